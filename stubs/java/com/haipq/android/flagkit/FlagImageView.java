// Small working replacement for FlagKit's FlagImageView: a coloured box stands in for the flag.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

/**
 * Shows a plain rectangle whose colour is derived from the country code, so different
 * countries look different. No flag art is drawn or fetched.
 */
public class FlagImageView extends ImageView {

    private String countryCode;

    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryCode(Locale locale) {
        setCountryCode(locale == null ? null : locale.getCountry());
    }

    public void setCountryCode(String code) {
        countryCode = code == null ? "" : code.toLowerCase(Locale.ENGLISH);
        int color = 0xFF000000 | (countryCode.hashCode() * 0x9E3779B1 >>> 8);
        float density = getResources().getDisplayMetrics().density;
        ShapeDrawable flag = new ShapeDrawable(new RectShape());
        flag.getPaint().setColor(color);
        flag.setIntrinsicWidth((int) (21 * density));
        flag.setIntrinsicHeight((int) (15 * density));
        setImageDrawable(flag);
    }
}
