/*
 * Callbacks the main screen implements so MainActivityPresenter can show the logout dialog, user
 * lists and the logged-out state.
 */
package com.talritix.ui.activity.main;

import com.talritix.model.User;

import java.util.List;

public interface MainActivityView {

    void showLogoutDialog();
    void onMatchesLoaded(List<User> matches);

    void onLikersLoaded(List<User> likers);

    void onLoggedOut();

    void onCardsLoaded(List<User> userList);
}
