/*
 * Hosts a pager with the injected matches fragment at position 0 and the likers fragment at 1,
 * switched by taps on two labels. setMatches and setLikers store the latest lists and pass them
 * on; lists that come too early are passed again from onCreateView for likers, or from a lifecycle
 * callback once the matches fragment's view is created. blinkMatches flashes the matches label.
 */
package com.talritix.ui.activity.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.talritix.R;
import com.talritix.model.User;
import com.talritix.ui.adapter.MainPagerAdapter;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages between the matches and the likers, switched by the Matches and Likes labels.
 */
public class MatchesAndLikersFragment extends DaggerFragment {

    @Inject
    MatchesFragment matchesFragment;
    @Inject
    LikersFragment likersFragment;
    @Inject
    MainPagerAdapter adapter;

    private TextView matchesTab;
    private List<User> matches;
    private List<User> likers;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matches_and_likers, container, false);
        ViewPager pager = v.findViewById(R.id.matches_likers_pager);
        // The order added sets the page positions the tab listeners use below: 0 for matches, 1
        // for likers.
        adapter.addFragment(matchesFragment);
        adapter.addFragment(likersFragment);
        pager.setAdapter(adapter);
        matchesTab = v.findViewById(R.id.matches_tab);
        matchesTab.setOnClickListener(view -> pager.setCurrentItem(0));
        v.findViewById(R.id.likers_tab).setOnClickListener(view -> pager.setCurrentItem(1));
        // Re-applies a likers list stored before this view existed; LikersFragment keeps it even
        // if its own view is not built yet.
        setLikers(likers);
        // The matches fragment ignores lists that arrive before its view is bound, so the kept
        // matches are handed on again once that view exists.
        getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                    @NonNull View view, Bundle savedInstanceState) {
                if (f == matchesFragment) {
                    setMatches(matches);
                }
            }
        }, false);
        return v;
    }

    /**
     * The lists may arrive before this fragment is injected; they are kept and handed on then.
     */
    public void setMatches(List<User> matches) {
        this.matches = matches;
        // A null list is stored but not passed on, so a later callback has nothing to pass either.
        if (matchesFragment != null && matches != null) {
            matchesFragment.setMatches(matches);
        }
    }

    public void setLikers(List<User> likers) {
        this.likers = likers;
        if (likersFragment != null && likers != null) {
            likersFragment.setLikers(likers);
        }
    }

    public void blinkMatches() {
        Animation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(200);
        blink.setRepeatMode(Animation.REVERSE);
        // Repeat count 3 gives four 200 ms runs, fading to 0.2 and back twice, 800 ms in all and
        // ending fully opaque; matchesTab must already have been set by onCreateView.
        blink.setRepeatCount(3);
        matchesTab.startAnimation(blink);
    }
}
