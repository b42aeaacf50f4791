/*
 * Shows the user's matches in a list, with a banner ad and an interstitial ad that may come before
 * a chat opens. Dagger supplies the adapter, ad request and interstitial, and ButterKnife binds
 * the list, empty-state layout and banner after inflation, so setMatches only takes effect once
 * both have happened. A long press offers to unmatch, which calls the server helper and removes
 * the row from the adapter. A tap opens ChatActivity, sometimes after the interstitial, depending
 * on a click counter kept in shared preferences.
 */
package com.talritix.ui.activity.main.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talritix.R;
import com.talritix.model.User;
import com.talritix.ui.activity.chat.ChatActivity;
import com.talritix.ui.adapter.MatchAdapter;
import com.talritix.utils.UtilShared;
import com.talritix.utils.UtilsRetrofit;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchesFragment extends DaggerFragment {

    @Inject
    MatchAdapter itemAdapter;
    @Inject
    AdRequest adRequest;
    @BindView(R.id.list) ListView listview;
    @BindView(R.id.no_match_layout) ConstraintLayout noMatchLayout;
    @BindView(R.id.adView) AdView mAdView;
    @Inject
    InterstitialAd mInterstitialAd;
    /**
     * Last list accepted by setMatches; onViewCreated passes it in again, so a recreated view
     * shows the matches set earlier.
     */
    private List<User> userList = new ArrayList<>();

    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View v;
        // If inflating against the container throws, the layout is inflated again with no parent,
        // so the container's layout params are not applied to it.
        try {
            v = inflater.inflate(R.layout.fragment_messages, container, false);
        } catch (Exception e) {
            v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_messages, null);
        }
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String adUnitId = "YOUR_AD_UNIT_ID";
        mInterstitialAd.setAdUnitId(adUnitId);
        // The same injected AdRequest is used for the interstitial and for the banner.
        mInterstitialAd.loadAd(adRequest);
        mAdView.loadAd(adRequest);
        setMatches(userList);

        // Read once when the view is created; the unmatch dialog uses this captured value.
        String myfbid = UtilShared.getStringPreference(getActivity(), "fbid");

        listview.setOnItemLongClickListener((parent, v, position, id) -> {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Unmatch?")
                .setPositiveButton("Ok", (dialog, which) -> {
                    UtilsRetrofit utilsRetrofit = new UtilsRetrofit();
                    // The user is read from the adapter, which drops each unmatched row, so the
                    // position matches the row that was pressed.
                    String personfbid = itemAdapter.getItem(position).getFbid();
                    utilsRetrofit.unmatch(personfbid, myfbid);
                    itemAdapter.remove(itemAdapter.getItem(position));
                    itemAdapter.notifyDataSetChanged();
                })
                .setNegativeButton("No", (dialog, which) -> { })
                .create();
                builder.show();
                builder.setCancelable(true);
                return true;
            });
        listview.setOnItemClickListener((parent, v, position, id) -> {
                // The counter defaults to 2, so the first tap counts as even. Example: stored 2
                // and ad loaded, so the ad shows and 3 is saved; the next tap reads 3, the chat
                // opens at once and 4 is saved. The counter goes up whether or not an ad was
                // shown.
                int chatAdCount = UtilShared.getIntegerPreference(getActivity(),
                        "chatadcount", 2);
                if (mInterstitialAd.isLoaded() && chatAdCount%2 == 0) {
                    mInterstitialAd.show();
                    // The chat for the tapped position opens only when the ad is closed, and a new
                    // interstitial load starts then, ready for a later even tap.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            goToChat(itemAdapter.getItem(position));
                            mInterstitialAd.loadAd(adRequest);
                        }
                    });
                } else {
                    goToChat(itemAdapter.getItem(position));
                }
                chatAdCount++;
                UtilShared.setIntegerPreference(getActivity(), "chatadcount", chatAdCount);
            });
    }

    /**
     * Passes the name, the fbid and a picture URL to ChatActivity as extras; a null user opens
     * nothing.
     */
    private void goToChat(final User user) {
        if (user == null) {
            return;
        }
        Intent i = new Intent(getActivity(), ChatActivity.class);
        i.putExtra("name", user.getName());
        i.putExtra("fbid", user.getFbid());
        // "0" selects the Graph picture built from the fbid; any other value, null too, uses the
        // stored normal picture URL.
        if ("0".equals(user.getWhichphoto())) {
            i.putExtra("chatpicurl", "https://graph.facebook.com/" + user.getFbid()
                    + "/picture?width=480&height=480");
        } else {
            i.putExtra("chatpicurl", user.getNormalpicurl());
        }
        startActivity(i);
    }

    /**
     * Null input, or a call before injection or view binding, is ignored. The no-match layout
     * shows while the list is empty.
     */
    public void setMatches(final List<User> userList) {
        if ((userList != null) && (itemAdapter != null) && (listview != null)) {
            this.userList = userList;
            // Clearing before addAll makes repeated calls replace the rows instead of appending to
            // them.
            itemAdapter.clear();
            itemAdapter.addAll(userList);
            listview.setAdapter(itemAdapter);
            // Relies on noMatchLayout being bound, which the listview check implies, since
            // ButterKnife binds both together.
            noMatchLayout.setVisibility(userList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
