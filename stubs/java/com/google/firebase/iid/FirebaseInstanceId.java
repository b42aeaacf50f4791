// Stand-in for Firebase Instance ID (token service): only the members this app calls.
package com.google.firebase.iid;

import java.util.UUID;

/** Hands out one random token per process; nothing is registered anywhere. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
