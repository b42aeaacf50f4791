/*
 * Shows and edits the signed-in user's profile: name, about-me text, country with flag, profile
 * picture and which genders to be matched with. Stored values come from shared preferences through
 * UtilShared. Changes go to the injected MainActivityPresenter, which is attached to the host
 * activity when the view is created. The picture is either the Facebook Graph picture for the
 * stored fbid or a gallery photo picked with RxPaparazzo, and the choice is kept in the
 * "whichphoto" preference as "0" or "1". Picking from the gallery first needs storage permission,
 * and granting the request resumes the pick.
 */
package com.talritix.ui.activity.main.fragments;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.squareup.picasso.Picasso;
import com.talritix.R;
import com.talritix.ui.activity.main.MainActivityPresenter;
import com.talritix.ui.activity.main.MainActivityView;
import com.talritix.utils.UtilShared;
import com.talritix.web.PictureUpload;

import dagger.android.support.DaggerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.CropSquareTransformation;

public class ProfileFragment extends DaggerFragment implements View.OnClickListener {

    /**
     * Request code that onRequestPermissionsResult matches to resume the gallery pick.
     */
    final int storagePermissionRequestCode = 0;
    @Inject
    MainActivityPresenter presenter;
    private TextView userNameText;
    private EditText aboutMeEdt;
    private ImageView imgView;
    private Switch women;
    private Switch men;
    private FlagImageView flagImg;
    private TextView countryTxt;

    public ProfileFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v;
        try {
            v = inflater.inflate(R.layout.fragment_profile50, container, false);
        } catch (Exception e) {
            v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_profile50, null);
        }
        // Casts the host to MainActivityView, so the fragment needs a host activity that
        // implements it; any other host throws ClassCastException here.
        presenter.onViewAttached((MainActivityView) getActivity());
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        String matchWithGender = UtilShared.getStringPreference(getActivity(), "matchwith");
        // Any stored value other than "male" or "female" checks both switches. The switches are
        // set before switchListener attaches the listeners, so restoring them here does not call
        // presenter.getCards.
        switch (matchWithGender) {
            case "male":
                women.setChecked(false);
                men.setChecked(true);
                break;
            case "female":
                women.setChecked(true);
                men.setChecked(false);
                break;
            default:
                women.setChecked(true);
                men.setChecked(true);
                break;
        }
        init(view);
        printfbData(view);
        switchListener();
        // Builds a locale with an empty language and the stored code as its region;
        // getDisplayCountry then gives that country's name in the device's default locale.
        Locale locale = new Locale("",
                UtilShared.getStringPreference(getContext(), "countrycode"));
        countryTxt.setText(locale.getDisplayCountry());
        flagImg.setCountryCode(locale);
    }

    private void init(View v) {
        countryTxt = v.findViewById(R.id.countryTxt);
        flagImg = v.findViewById(R.id.flagImg);
        imgView = v.findViewById(R.id.facebookPicture);
        aboutMeEdt = v.findViewById(R.id.aboutme_edt);
        aboutMeEdt.setText(UtilShared.getStringPreference(getActivity(), "aboutme"));
        FloatingActionButton fab = v.findViewById(R.id.floatingActionButton);
        fab.setOnClickListener(this);
        Button deleteacc = v.findViewById(R.id.deleteacc);
        deleteacc.setOnClickListener(this);
        women = v.findViewById(R.id.women);
        men = v.findViewById(R.id.men);
        Button logOut = v.findViewById(R.id.logout);
        userNameText = v.findViewById(R.id.isim);
        logOut.setOnClickListener(this);
    }

    /**
     * Any exception from reading the text or from the presenter is swallowed, so a call before the
     * view exists does nothing.
     */
    public void updateAboutMe(String fbid) {
        try {
            presenter.updateAboutMe(fbid, aboutMeEdt.getText().toString());
        } catch (Exception e) {

        }
    }

    private void printfbData(final View v) {
        String fbAdSoyad = UtilShared.getStringPreference(getActivity(), "profileName");
        String isNormalPhoto = UtilShared.getStringPreference(getActivity(), "whichphoto");

        // Only the exact value "1" selects the stored gallery photo; any other value shows the
        // Facebook picture.
        if (isNormalPhoto.equals("1")) {
            switchToNormalPic();
        } else {
            switchToFbPic();
        }
        userNameText.setText(fbAdSoyad);
    }

    /**
     * With no stored path, "whichphoto" is set to "0" but no image is loaded here. If a path is
     * stored but its file is gone, both the image and the preference stay as they were.
     */
    private void switchToNormalPic() {
        if (UtilShared.contains(getActivity(), "normalpicpath")) {
            File imgFile = new File(UtilShared.getStringPreference(getActivity(), "normalpicpath"));
            if (imgFile.exists()) {
                UtilShared.setStringPreference(getActivity(), "whichphoto", "1");
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                imgView.setImageBitmap(myBitmap);
            }
        } else {
            UtilShared.setStringPreference(getActivity(), "whichphoto", "0");
        }
    }

    private void switchToFbPic() {
        String fbid = UtilShared.getStringPreference(getActivity(), "fbid");
        String imgUrl = "https://graph.facebook.com/" + fbid + "/picture?width=480&height=480";
        UtilShared.setStringPreference(getActivity(), "whichphoto", "0");
        // Picasso loads the picture asynchronously and crops it to a square before setting it on
        // imgView.
        Picasso.with(getActivity())
                .load(imgUrl)
                .transform(new CropSquareTransformation())
                .into(imgView);

    }

    private void switchListener() {
        // Keeps at least one switch on, because turning one off forces the other on. That
        // setChecked call fires the other listener when its state changes, so one tap can call
        // getCards twice. Example: men off, then women turned off; men is forced on, its listener
        // requests "male", and this listener then requests "male" again.
        women.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!women.isChecked()) {
                    men.setChecked(true);
                }
                if (women.isChecked() && !men.isChecked()) {
                    presenter.getCards("female");
                } else if (men.isChecked() && !women.isChecked()) {
                    presenter.getCards("male");
                } else {
                    presenter.getCards("all");
                }
            });
        // Mirror of the women listener, forcing women on when men is turned off.
        men.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!men.isChecked()) {
                    women.setChecked(true);
                }
                if (women.isChecked() && !men.isChecked()) {
                    presenter.getCards("female");
                } else if (men.isChecked() && !women.isChecked()) {
                    presenter.getCards("male");
                } else {
                    presenter.getCards("all");
                }
            });
    }

    @Override
    public void onClick(View view) {
        // Both the delete-account and log-out buttons call presenter.logOut.
        switch (view.getId()) {
            case R.id.deleteacc:
                presenter.logOut();
                break;
            case R.id.floatingActionButton:
                onFabPressed();
                break;
            case R.id.logout:
                presenter.logOut();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void choosePic() {
        // Without READ_EXTERNAL_STORAGE the method only requests the permission;
        // onRequestPermissionsResult calls back here once it is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE)
                != PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{READ_EXTERNAL_STORAGE},
                    storagePermissionRequestCode
            );
        } else {
            // The gallery picker runs on the io scheduler and delivers on the main thread. A
            // result other than RESULT_OK, such as a cancelled pick, is dropped, and errors are
            // only printed.
            RxPaparazzo
                    .single(this)
                    .usingGallery()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.resultCode() != RESULT_OK) {
                            return;
                        }
                        // targetUI() is the fragment passed to single(), so this reaches that
                        // instance's onImageSelected.
                        response.targetUI().onImageSelected(response.data());
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == storagePermissionRequestCode) {
            // An empty result array, as on a cancelled request, or a denial leaves the picker
            // closed.
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                choosePic();
            }
        }
    }

    /**
     * Stores the image's remote URL, built from the host and the file name, together with its
     * local path. It then starts the upload and shows the local file.
     */
    public void onImageSelected(final FileData data) {
        if (data != null) {
            String normalpicPath = data.getFile().getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ALPHA_8;

            String fileName = data.getFilename();
            UtilShared.setStringPreference(getActivity(), "normalpicurl",
                    "http://www.images-host.example/images/" + fileName);
            UtilShared.setStringPreference(getActivity(), "normalpicpath", normalpicPath);

            // execute() starts the upload without waiting for it, so the local preview and the
            // presenter posts below run straight away.
            new PictureUpload(normalpicPath).execute();
            File imgFile = new File(UtilShared.getStringPreference(getActivity(), "normalpicpath"));
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                imgView.setImageBitmap(myBitmap);
                UtilShared.setStringPreference(getActivity(), "whichphoto", "1");
                // The switch to the gallery photo is posted only if the local file exists, but
                // normalpicPost below runs either way.
                presenter.selectedPhotoPost("1",
                        UtilShared.getStringPreference(getActivity(), "fbid"));
            }
            presenter.normalpicPost("http://www.images-host.example/images/" + fileName);
        }
    }

    /**
     * Opens a dialog that previews the Facebook picture at 1024 pixels. Tapping that preview
     * switches to it and posts "0", while the other button starts the gallery flow; either tap
     * dismisses the dialog.
     */
    public void onFabPressed() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_photo_selection, null);

        // The custom layout is set on the built dialog, not on the builder, before the dialog is
        // shown.
        final AlertDialog dialog = builder.create();
        dialog.setView(v);
        ImageButton fbImgButton = v.findViewById(R.id.use_fb_pic);
        ImageButton normalImgButton = v.findViewById(R.id.add_photo);

        String fbid = UtilShared.getStringPreference(getActivity(), "fbid");
        String imgUrl = "https://graph.facebook.com/" + fbid + "/picture?width=1024&height=1024";
        Picasso.with(getActivity())
                .load(imgUrl)
                .transform(new CropSquareTransformation())
                .into(fbImgButton);

        fbImgButton.setOnClickListener(view -> {
                switchToFbPic();
                presenter.selectedPhotoPost("0", fbid);
                dialog.dismiss();
            });

        normalImgButton.setOnClickListener(view -> {
                choosePic();
                dialog.dismiss();
            });
        dialog.setCancelable(true);
        dialog.show();
    }
}
