/*
 * Tests drive the profile photo dialog of a real MainActivity through Robolectric shadows, with
 * the server reached through the AppTestBase helpers. openDialogAndPress signs in and builds the
 * activity only on its first call in a test, keeping it in the controller and main fields, so a
 * second press in the same test reuses the same screen. The gallery path is followed step by step:
 * the permission request, a denial, a grant, the started picker intent, and a result carrying a
 * temp file. After that the tests check the preferences, the server's user record and the uploaded
 * image.
 */
package com.talritix;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.talritix.ui.activity.main.MainActivity;
import com.talritix.utils.UtilShared;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** The profile photo dialog: Facebook picture, or a gallery pick that is uploaded. */
public class ProfilePhotoTest extends AppTestBase {

    /**
     * Bytes written to the file the picker hands back; the last gallery assertion compares them,
     * decoded as UTF-8, with what the image URL serves.
     */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAA"
            + "fFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Kept so a test can take the activity past creation, as the picker error test does with
     * pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Null until the first openDialogAndPress in a test; later calls skip sign-in and reuse this
     * activity and its shadow.
     */
    private MainActivity main;

    private void openDialogAndPress(int button) throws Exception {
        if (main == null) {
            signIn("100", "Ada", "female");
            // Sent before the activity is built, so any state the activity reads at start already
            // includes this photo status.
            post("photostatus", "fbid=100&imgid=1");
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            // Runs what setup queued on the main looper before the pager page is chosen.
            idle();
            ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(0);
        }
        // Each press opens a new dialog, so getLatestDialog returns the one just shown.
        main.findViewById(R.id.floatingActionButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        // The press must dismiss the dialog itself, or the helper fails here.
        assertFalse(dialog.isShowing());
    }

    private Intent startedPicker() throws Exception {
        // The picker can start after asynchronous work, so the test waits until peek sees it; the
        // get on the next line consumes it.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        return picker;
    }

    private String user() {
        // The tests only search this text for the signed-in user's fields, so it is matched as
        // plain substrings and key order counts.
        return get("users?matchwith=male");
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper, so posted UI work finishes before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void facebookPictureIsPosted() throws Exception {
        openDialogAndPress(R.id.use_fb_pic);
        // Checked right after the click, which means the preference is written before the server
        // update that the next line waits for.
        assertEquals("0", UtilShared.getStringPreference(app, "whichphoto"));
        waitFor(() -> user().contains("\"whichphoto\":\"0\""));
        assertTrue(user().contains("\"whichphoto\":\"0\""));
    }

    @Test
    public void galleryPickAsksPermissionThenUploads() throws Exception {
        openDialogAndPress(R.id.add_photo);
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Consumes the prompt so that the null check further down can only see a picker started
        // after the denial.
        shadowOf(main).getNextStartedActivityForResult(); // the system's permission prompt
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PERMISSION_DENIED});
        idle();
        // After a denial no picker may be started.
        assertNull(shadowOf(main).peekNextStartedActivityForResult());

        // With the grant in place, the second press goes straight to the picker without a new
        // request.
        shadowOf((Application) app).grantPermissions(READ_EXTERNAL_STORAGE);
        openDialogAndPress(R.id.add_photo);
        File picked = File.createTempFile("pick", ".png");
        picked.deleteOnExit();
        Files.write(picked.toPath(), PNG);
        // The picked content is a file URI pointing at the temp PNG.
        shadowOf(main).receiveResult(startedPicker(), RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The upload keeps the temp file's name; for example pick123.png is expected under the
        // image host's images path.
        String url = "http://www.images-host.example/images/" + picked.getName();
        // The substring requires normalpicurl to be followed directly by whichphoto "1" in the
        // server's JSON.
        waitFor(() -> user().contains("\"normalpicurl\":\"" + url + "\",\"whichphoto\":\"1\""));
        assertEquals(url, UtilShared.getStringPreference(app, "normalpicurl"));
        assertEquals("1", UtilShared.getStringPreference(app, "whichphoto"));
        assertTrue(user().contains("\"normalpicurl\":\"" + url + "\",\"whichphoto\":\"1\""));
        // Reads the image back from its URL; both sides are compared as strings, so call is
        // expected to return the body as text.
        assertEquals(new String(PNG, StandardCharsets.UTF_8), call("GET", url, null, null));
    }

    @Test
    public void cancelledPickChangesNothing() throws Exception {
        shadowOf((Application) app).grantPermissions(READ_EXTERNAL_STORAGE);
        openDialogAndPress(R.id.add_photo);
        // A cancelled result carries no data intent.
        shadowOf(main).receiveResult(startedPicker(), RESULT_CANCELED, null);
        idle();
        assertFalse(UtilShared.contains(app, "normalpicurl"));
        // whichphoto is expected to keep the value "0", and the URL preference is never written.
        assertEquals("0", UtilShared.getStringPreference(app, "whichphoto"));
    }

    @Test
    public void pickerErrorAfterLeavingTheScreenDoesNotCrash() throws Exception {
        List<Throwable> unhandled = new ArrayList<>();
        // Every error RxJava would send to its global handler lands in the list, which must stay
        // empty.
        RxJavaPlugins.setErrorHandler(unhandled::add); // on a device these end the app
        try {
            shadowOf((Application) app).grantPermissions(READ_EXTERNAL_STORAGE);
            openDialogAndPress(R.id.add_photo);
            controller.pause().stop().destroy(); // before the picker opens: it reports an error
            settle();
            // Comparing with an empty list makes a failure print the collected errors.
            assertEquals(new ArrayList<Throwable>(), unhandled);
        } finally {
            // Runs in finally so that the handler does not stay installed for later tests in the
            // same JVM.
            RxJavaPlugins.reset();
        }
    }
}
