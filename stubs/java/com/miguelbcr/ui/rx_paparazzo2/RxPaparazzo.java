// Small working replacement for RxPaparazzo 2: picks one image from the gallery for a fragment.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * On subscribe, opens the system image picker from the fragment's activity (on the main thread)
 * through a headless fragment. A picked image is copied into the activity's files dir and
 * emitted as Response(target, RESULT_OK, FileData); a cancelled or failed pick is emitted as
 * Response(target, resultCode, null). Either way the observable then completes.
 */
public final class RxPaparazzo {

    private RxPaparazzo() {
    }

    public static <T extends Fragment> SingleSelectionBuilder<T> single(T fragment) {
        return new SingleSelectionBuilder<>(fragment);
    }

    public static final class SingleSelectionBuilder<T extends Fragment> {

        private final T target;

        SingleSelectionBuilder(T target) {
            this.target = target;
        }

        public Observable<Response<T, FileData>> usingGallery() {
            return Observable.create(new ObservableOnSubscribe<Response<T, FileData>>() {
                @Override
                public void subscribe(final ObservableEmitter<Response<T, FileData>> emitter) {
                    Runnable launch = new Runnable() {
                        @Override
                        public void run() {
                            PickerFragment.launch(target, emitter);
                        }
                    };
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        launch.run();
                    } else {
                        new Handler(Looper.getMainLooper()).post(launch);
                    }
                }
            });
        }
    }

    /** Headless fragment that starts the picker and receives its result. */
    public static class PickerFragment extends Fragment {

        private static final String TAG = "RxPaparazzo";
        private static final int REQUEST_PICK = 0x5A1;

        private Fragment target;
        private ObservableEmitter<Response<Fragment, FileData>> emitter;

        @SuppressWarnings({"unchecked", "rawtypes"})
        static <T extends Fragment> void launch(T target, ObservableEmitter<Response<T, FileData>> emitter) {
            FragmentActivity activity = target.getActivity();
            if (activity == null) {
                emitter.onError(new IllegalStateException("Fragment is not attached to an activity"));
                return;
            }
            PickerFragment picker = new PickerFragment();
            picker.target = target;
            picker.emitter = (ObservableEmitter) emitter;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(picker, TAG).commitNowAllowingStateLoss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            try {
                picker.startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "No image picker available", e);
                picker.finish(Activity.RESULT_CANCELED, null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            Uri uri = data == null ? null : data.getData();
            if (resultCode != Activity.RESULT_OK) {
                finish(resultCode, null);
            } else if (uri == null) {
                finish(Activity.RESULT_CANCELED, null);
            } else {
                try {
                    finish(Activity.RESULT_OK, copy(uri));
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "Could not read the picked image " + uri, e);
                    finish(Activity.RESULT_CANCELED, null);
                }
            }
        }

        private FileData copy(Uri uri) throws IOException {
            Activity activity = getActivity();
            String name = uri.getLastPathSegment();
            name = name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
            if (name.isEmpty() || name.startsWith(".")) {
                name = "image_" + System.currentTimeMillis() + ".jpg";
            }
            File file = new File(activity.getFilesDir(), name);
            InputStream in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("No content for " + uri);
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return new FileData(file, name);
        }

        private void finish(int resultCode, FileData data) {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onNext(new Response<>(target, resultCode, data));
                emitter.onComplete();
            }
            emitter = null;
        }
    }
}
