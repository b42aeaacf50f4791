/*
 * Renders each User as a swipe-style card with name, profile photo, country name with flag and an
 * about-me text. Each row is inflated once and then recycled, with a ViewHolder stored in the
 * view's tag so the child lookups run only at inflation. Picasso loads the photo asynchronously
 * from either a Graph API picture URL or the user's own picture URL.
 */
package com.talritix.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;
import com.squareup.picasso.Picasso;
import com.talritix.R;
import com.talritix.model.User;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class CardAdapter extends ArrayAdapter<User> {
    public CardAdapter(final Context context) {
        // The resource id 0 is never used because getView inflates the card layout itself.
        super(context, 0);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated with attachToRoot false, since the ListView or card stack attaches
        // it; a recycled row already carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_tourist_spot_card, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final User u = getItem(position);

        if (u != null && u.getName() != null) {
            viewHolder.name.setText(u.getName());
        }
        if (u != null && u.getFbid() != null) {
            try {

                // The default photo is the Graph API picture for the fbid at 480x480; it is
                // replaced only when whichphoto is exactly "1" and a normal picture URL exists.
                URL url = new URL("https://graph.facebook.com/" + u.getFbid() + "/picture?width=480&height=480");
                if(u.getWhichphoto() != null && u.getWhichphoto().equals("1") && u.getNormalpicurl() != null){
                    url = new URL(u.getNormalpicurl());
                }
                u.setPicurl("1");
                Picasso.with(getContext()).load(url.toString()).into(viewHolder.image);
            } catch (MalformedURLException e) {
            }

        }
        // A code such as "DE" becomes a Locale with only a country, whose display name follows the
        // device's default language, for example "Germany" in English; the flag widget gets the
        // lowercase "de".
        if (u != null && !u.getCountry_code().equals("")) {
            Locale loc = new Locale("", u.getCountry_code());
            viewHolder.city.setText(loc.getDisplayCountry());
            viewHolder.city.setVisibility(View.VISIBLE);
            viewHolder.flagImg.setCountryCode(u.getCountry_code().toLowerCase(Locale.ENGLISH));
            viewHolder.flagImg.setVisibility(View.VISIBLE);
        } else {
            // Both views are hidden together so a recycled card does not show the previous user's
            // country.
            viewHolder.flagImg.setVisibility(View.GONE);
            viewHolder.city.setVisibility(View.GONE);
        }

        // The about-me text must be longer than five characters to appear, so "hello" stays hidden
        // while "hello!" is shown.
        if ((u != null ? u.getAbout_me() : null) != null && u.getAbout_me().length() > 5) {
            viewHolder.aboutme_txt.setVisibility(View.VISIBLE);
            viewHolder.aboutme_txt.setText(u.getAbout_me());
        } else {
            viewHolder.aboutme_txt.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the card's child views so each bind skips findViewById.
     */
    private static class ViewHolder {
        public TextView name;
        TextView city;
        public ImageView image;
        public TextView aboutme_txt;
        public FlagImageView flagImg;

        ViewHolder(final View v) {
            name = v.findViewById(R.id.item_tourist_spot_card_name);
            city = v.findViewById(R.id.item_tourist_spot_card_city);
            image = v.findViewById(R.id.item_tourist_spot_card_image);
            flagImg = v.findViewById(R.id.flagImgCard);
            aboutme_txt = v.findViewById(R.id.aboutme_txt);
        }
    }

}
