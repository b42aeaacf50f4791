/*
 * Displays users in a vertical RecyclerView and loads a banner ad in onCreateView. A list given to
 * setLikers before the view exists is kept and applied by onCreateView once the RecyclerView is
 * ready.
 */
package com.talritix.ui.activity.main.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talritix.R;
import com.talritix.model.User;
import com.talritix.ui.adapter.LikerAdapter;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the users who liked this user, with a banner ad below.
 */
public class LikersFragment extends DaggerFragment {

    @Inject
    AdRequest adRequest;

    /**
     * Starts empty so onCreateView sets an adapter even when no list has arrived.
     */
    private List<User> likers = new ArrayList<>();
    private RecyclerView likersList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_likers, container, false);
        likersList = v.findViewById(R.id.likers_list);
        likersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdView adView = v.findViewById(R.id.adView);
        // The banner loads each time the view is created, using the injected request.
        adView.loadAd(adRequest);
        setLikers(likers);
        return v;
    }

    public void setLikers(List<User> likers) {
        this.likers = likers;
        if (likersList != null) {
            // A new LikerAdapter replaces the old one on each call rather than updating it.
            likersList.setAdapter(new LikerAdapter(likers, getActivity()));
        }
    }
}
