/*
 * Builds an AlertDialog on the given activity. Ok sends the unmatch through a new UtilsRetrofit
 * without waiting for a reply, then finishes the activity when from is "activity"; No only closes
 * the dialog.
 */
package com.talritix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * Asks "Unmatch?"; Ok unmatches the two users and, opened from an activity, closes it.
 */
public class Unmatch extends DialogFragment {

    private final String personfbid;
    private final String myfbid;
    private final String from;
    private final Activity activity;

    public Unmatch(String personfbid, String myfbid, String from, Activity activity) {
        this.personfbid = personfbid;
        this.myfbid = myfbid;
        this.from = from;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(activity)
                .setMessage("Unmatch?")
                .setPositiveButton("Ok", (dialog, which) -> {
                    // The request is enqueued, so the activity may finish before the server
                    // answers.
                    UtilsRetrofit.newInstance().unmatch(personfbid, myfbid);
                    // Calling equals on the literal lets a null from fall through without an
                    // exception.
                    if ("activity".equals(from)) {
                        activity.finish();
                    }
                })
                .setNegativeButton("No", (dialog, which) -> { })
                .create();
    }
}
