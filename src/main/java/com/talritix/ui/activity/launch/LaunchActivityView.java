/*
 * Callbacks the launch presenter uses to continue with a user or force a new login.
 */
package com.talritix.ui.activity.launch;

import com.talritix.model.User;

public interface LaunchActivityView {
    void goToMainWithGender(User user);

    void removeUserGoToLogin();
}
