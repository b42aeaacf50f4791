/*
 * Lists the user's matches, each row showing name, last message and a circle-cropped photo. Rows
 * are recycled through a ViewHolder kept in the view's tag. Tapping a photo opens a dialog with
 * the same image uncropped, and tapping that image closes the dialog.
 */
package com.talritix.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talritix.R;
import com.talritix.model.User;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class MatchAdapter extends ArrayAdapter<User> {

    public MatchAdapter(final Context context) {
        super(context, 0);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.matchview, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final User u = getItem(position);

        if (u != null) {
            viewHolder.name.setText(u.getName());
            viewHolder.lastmsg.setText(u.getLastmessage());
            String url;
            // With whichphoto "1" the user's own URL is used, otherwise the Graph API picture at
            // 512x512; only the first branch can yield null or empty, since the second always
            // contains the fixed prefix.
            if ("1".equals(u.getWhichphoto())) {
                url = u.getNormalpicurl();
            } else {
                url = "https://graph.facebook.com/" + u.getFbid() + "/picture?width=512&height=512";
            }
            // A null or empty URL skips the load, e.g. whichphoto "1" with no normal picture URL.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(getContext()).load(url).transform(new CropCircleTransformation()).into(viewHolder.image);
            }

            // setOnClickListener replaces any listener from the row's earlier bind, so the dialog
            // always shows this row's url.
            viewHolder.image.setOnClickListener(view -> {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                // The dialog view is inflated with no parent because the AlertDialog provides its
                // own window.
                View vv = LayoutInflater.from(getContext()).inflate(R.layout.dialog_match_image, null);
                final AlertDialog dial = alert.create();
                dial.setView(vv);
                ImageView matchImage = vv.findViewById(R.id.matchImage);
                matchImage.setOnClickListener(view1 -> {
                    dial.dismiss();
                });
                // The dialog is shown only when there is an image to load, so a tap on a row with
                // no URL does nothing.
                if (!TextUtils.isEmpty(url)) {
                    Picasso.with(getContext()).load(url).into(matchImage);
                    dial.show();
                }
            });

        }

        return convertView;
    }

    private static class ViewHolder {
        public TextView name;
        TextView lastmsg;
        public ImageView image;

        ViewHolder(final View v) {
            name = v.findViewById(R.id.name);
            lastmsg = v.findViewById(R.id.lastmsg);
            image = v.findViewById(R.id.img);
        }
    }

}
