/*
 * Binds a list of chat messages to a RecyclerView and styles each bubble by sender. On each bind
 * the sender fbid is compared with the "fbid" preference: own messages align right in white text
 * on one background, others align left in black text on another. The context passed in serves both
 * the preference lookup and the drawables.
 */
package com.talritix.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.R;
import com.talritix.model.Message;
import com.talritix.utils.UtilShared;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private List<Message> messages;
    private Context context;

    /**
     * Only the text view is looked up; the intext field is left unassigned.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public LinearLayout intext;
        ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.textter);
        }
    }

    public MessageAdapter(List<Message> messages, Context context) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mesaj_view, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onBindViewHolder(@NonNull MessageAdapter.ViewHolder holder, int position) {
        Message message = messages.get(position);
        holder.text.setText(message.getMessage());
        // The preference is read on every bind rather than cached, so a changed stored fbid takes
        // effect on the next bind.
        String myfbid = UtilShared.getStringPreference(context, "fbid");
        if(message.getSenderfbid().equals(myfbid)){
            // own message: right-aligned bubble
            holder.text.setText(message.getMessage());
            // New layout params are built on each bind so a recycled holder never keeps the other
            // sender's alignment.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.FILL_PARENT);
            lp.weight = 1.0f;
            lp.gravity = Gravity.RIGHT;
            lp.rightMargin = 4;
            // The margins are in pixels: 180 on the left and 4 on the right leave a wide gap on
            // the opposite side of the bubble.
            lp.leftMargin = 180;

            holder.text.setBackground(context.getResources().getDrawable(R.drawable.chat_rounded_rect_bg));
            holder.text.setLayoutParams(lp);
            holder.text.setTextColor(Color.WHITE);
        }else {
            holder.text.setText(message.getMessage());
            // Mirrors the own-message branch with left gravity and the wide 180 margin on the
            // right.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.FILL_PARENT);
            lp.weight = 1.0f;
            lp.gravity = Gravity.LEFT;
            lp.leftMargin = 4;
            lp.rightMargin = 180;
            holder.text.setTextColor(Color.BLACK);
            holder.text.setBackground(context.getResources().getDrawable(R.drawable.chat_rounded_rect_bg1));
            holder.text.setLayoutParams(lp);
        }

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
