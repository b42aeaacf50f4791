// Stand-in for the Facebook login SDK (sign-in service): only the members this app calls.
package com.facebook;

import android.content.Intent;

/**
 * Routes activity results to login callbacks. The stand-in's LoginButton reports its result
 * directly, so no activity result ever belongs to this manager.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
