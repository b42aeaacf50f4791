// Stand-in for the Facebook login SDK (sign-in service): only the members this app calls.
package com.facebook;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** The stand-in needs no set-up. */
    public static void sdkInitialize(Context context) {
    }

    /** A SHA-1 hash of the package name, Base64 encoded without padding. */
    public static String getApplicationSignature(Context context) {
        if (context == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // The real SDK hashes the app's signing certificate, not the package name.
            byte[] digest = md.digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
