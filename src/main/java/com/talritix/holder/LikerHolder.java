/*
 * Binds one User into a list row sized to a third of the display height, showing the user's name,
 * country flag and photo. The cross button forwards straight to the holder's listener. The tick
 * button first tries to blink matches on MainActivity, then slides the row upward. The listener is
 * called only when that animation ends. The listener and the old position come from BaseHolder.
 */
package com.talritix.holder;

import android.app.Activity;
import android.graphics.Point;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haipq.android.flagkit.FlagImageView;
import com.squareup.picasso.Picasso;
import com.talritix.R;
import com.talritix.model.User;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.ui.base.BaseHolder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * class for viewholder
 */
public class LikerHolder extends BaseHolder<User> {

    @BindView(R.id.user_image)
    ImageView userImg;

    @BindView(R.id.cross_button)
    ImageView crossBtn;

    @BindView(R.id.tick_button)
    ImageView tickBtn;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.flagImgCard)
    FlagImageView flagImg;

    private Activity activity;

    public LikerHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    /**
     * bind with viewholder
     * @param obj get the user object
     */
    @Override
    public void bind(final User obj) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Integer division of the display height reported by the default display; for example, a
        // 1920-pixel height gives 640-pixel rows.
        params.height = size.y / 3;
        itemView.setLayoutParams(params);
        // Both button listeners are set even when obj is null, so a tap then passes null on to the
        // listener.
        crossBtn.setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onClickListener(crossBtn, obj);
            }
        });
        tickBtn.setOnClickListener(v -> {
            animateToMatches(obj);
        });
        if (obj != null) {

            userName.setText(obj.getName());
            // country_code must be non-null here, otherwise toLowerCase throws; the User default
            // is an empty string.
            flagImg.setCountryCode(obj.getCountry_code().toLowerCase(Locale.ENGLISH));
            try {
                // The Graph picture URL built from fbid is the default. It is replaced only when
                // whichphoto is exactly "1" and normalpicurl is non-null.
                URL url = new URL("https://graph.facebook.com/" + obj.getFbid() + "/picture?width=512&height=512");
                if (obj.getWhichphoto() != null) {
                    if (obj.getWhichphoto().equals("1") && obj.getNormalpicurl() != null) {
                        url = new URL(obj.getNormalpicurl());
                    }
                }
                // Overwrites picurl on the bound User with "1" on every bind whose URL is built
                // without error.
                obj.setPicurl("1");
                Picasso.with(getContext()).load(url.toString()).into(userImg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Picasso.with(getContext()).load((String) null).into(userImg);
            }
        }
    }

    private void animateToMatches(User obj) {
        // Without a listener, the tick button does nothing, not even the animation.
        if (getListener() != null) {
            // Any failure here, such as the activity not being a MainActivity, is swallowed so
            // that the animation still runs.
            try {
                ((MainActivity) activity).blinkMatches();
            } catch (Exception e) {
            }
            // Moves the row to x 0 and y -400 over 340 ms. Calling the listener on end means the
            // row is handed on only after it has slid away.
            ViewCompat.animate(itemView).x(0f).y(-400f).setDuration(340).setInterpolator(new DecelerateInterpolator()).setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    getListener().onClickListener(tickBtn, obj);
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            }).setStartDelay(Math.abs(getOldPosition() * 340 / 4)).start();
        }
    }
}
