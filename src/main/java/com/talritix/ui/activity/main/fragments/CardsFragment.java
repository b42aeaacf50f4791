/*
 * Steps through a list of users one card at a time. setCards replaces the list and resets the
 * index, showCard renders the card at current, and like, pass and rose all end in nextCard, which
 * advances the index and counts steps in the "cardadcount" preference to pace the interstitial.
 * Roses are counted in the "roseCount" preference and spent one per rose-like. Views are null
 * until onCreateView, so setters called earlier only store state and the first render happens in
 * onViewCreated.
 */
package com.talritix.ui.activity.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talritix.R;
import com.talritix.model.User;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.ui.activity.main.MainActivityPresenter;
import com.talritix.ui.adapter.CardAdapter;
import com.talritix.utils.UtilShared;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the loaded users one card at a time: like, pass, or like with a rose; roses and premium
 * are bought through MainActivity. While ads are on, an interstitial shows every tenth card.
 */
public class CardsFragment extends DaggerFragment {

    @Inject
    MainActivityPresenter presenter;
    @Inject
    InterstitialAd mInterstitialAd;
    @Inject
    AdRequest adRequest;
    @Inject
    CardAdapter adapter;

    private List<User> cards = new ArrayList<>();
    /**
     * Index of the shown card; it equals cards.size() once the last card is passed, which shows
     * the no-cards text.
     */
    private int current;
    /**
     * Checked before the first ad load and before each show, so setAdsEnabled(false) must come
     * before the view is created to stop that first load.
     */
    private boolean adsEnabled = true;
    private FrameLayout cardHolder;
    private TextView noCardsTxt;
    private TextView roseCountTxt;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cards, container, false);
        cardHolder = v.findViewById(R.id.card_holder);
        noCardsTxt = v.findViewById(R.id.no_cards_txt);
        roseCountTxt = v.findViewById(R.id.rose_count);
        v.findViewById(R.id.like_button).setOnClickListener(view -> likeShownCard());
        v.findViewById(R.id.pass_button).setOnClickListener(view -> nextCard());
        v.findViewById(R.id.rose_button).setOnClickListener(view -> sendRose());
        // Both purchase paths cast the host to MainActivity, so any other host activity throws
        // ClassCastException on a tap.
        v.findViewById(R.id.premium_button).setOnClickListener(
                view -> ((MainActivity) getActivity()).purchase("premium", false));
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        if (adsEnabled) {
            mInterstitialAd.loadAd(adRequest);
        }
        // Reads the stored count so the label is right even if setRoseCount was called before the
        // view existed.
        setRoseCount(UtilShared.getIntegerPreference(getActivity(), "roseCount", 0));
        showCard();
    }

    public void setCards(List<User> cards) {
        this.cards = cards;
        // Resetting to 0 drops progress on the old list; the ad counter in preferences is not
        // reset.
        current = 0;
        showCard();
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public void setRoseCount(int roseCount) {
        if (roseCountTxt != null) {
            roseCountTxt.setText(String.valueOf(roseCount));
        }
    }

    private void showCard() {
        if (cardHolder == null) {
            return;
        }
        // The adapter is refilled from cards on every render so it matches the current list; only
        // the view at current is added.
        adapter.clear();
        adapter.addAll(cards);
        cardHolder.removeAllViews();
        // With 3 cards and current 3, hasCard is false, the holder stays empty and the no-cards
        // text shows.
        boolean hasCard = current < adapter.getCount();
        if (hasCard) {
            cardHolder.addView(adapter.getView(current, null, cardHolder));
        }
        noCardsTxt.setVisibility(hasCard ? View.GONE : View.VISIBLE);
    }

    private void likeShownCard() {
        // Reads the own id from the "fbid" preference and the shown card's id before nextCard
        // moves current.
        if (current < cards.size()) {
            presenter.insertLike(UtilShared.getStringPreference(getActivity(), "fbid"),
                    cards.get(current).getFbid());
            nextCard();
        }
    }

    private void sendRose() {
        int roseCount = UtilShared.getIntegerPreference(getActivity(), "roseCount", 0);
        if (roseCount > 0) {
            // A rose with no card left is not spent; the count drops only when a like will be
            // sent.
            if (current < cards.size()) {
                UtilShared.setIntegerPreference(getActivity(), "roseCount", roseCount - 1);
                setRoseCount(roseCount - 1);
                likeShownCard();
            }
        } else {
            ((MainActivity) getActivity()).purchase("rose", true);
        }
    }

    /**
     * Counts the cards seen in "cardadcount"; every tenth one shows the interstitial when loaded.
     */
    private void nextCard() {
        // Past the last card nothing advances, so extra pass taps do not count toward the ad.
        if (current >= cards.size()) {
            return;
        }
        current++;
        showCard();
        // The counter starts at 1 and is read before incrementing, so the nth step reads n: steps
        // 10, 20, 30 show the ad if it is loaded, and a multiple missed while loading waits for
        // the next one.
        int cardAdCount = UtilShared.getIntegerPreference(getActivity(), "cardadcount", 1);
        if (adsEnabled && mInterstitialAd.isLoaded() && cardAdCount % 10 == 0) {
            mInterstitialAd.show();
            // The listener reloads after close so a fresh ad is ready for the next tenth step.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(adRequest);
                }
            });
        }
        // Incremented on every step, whether or not an ad showed, and kept across launches.
        cardAdCount++;
        UtilShared.setIntegerPreference(getActivity(), "cardadcount", cardAdCount);
    }
}
