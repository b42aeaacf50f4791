/*
 * Shows one conversation between the local user, whose id is read from the fbid preference, and a
 * partner given by Intent extras or restored state. getMsgs fetches the whole message list from
 * the Connect Retrofit service, replaces itemList and hands it to onresponse, which rebuilds the
 * RecyclerView adapter when the count changed. A CountDownTimer fetches again every five seconds
 * until onDestroy cancels it. Sending posts the text, then fetches right away and again after 200
 * ms. The partner picture opens a full-size dialog, the three-dot button opens an Unmatch dialog,
 * and a rating prompt may appear on entry.
 */
package com.talritix.ui.activity.chat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.talritix.R;
import com.talritix.model.Message;
import com.talritix.ui.adapter.MessageAdapter;
import com.talritix.utils.Unmatch;
import com.talritix.utils.UtilShared;
import com.talritix.web.Connect;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatActivity extends AppCompatActivity {

    /**
     * name, getterfbid and picurl describe the partner and survive recreation through
     * onSaveInstanceState; fbid is the local user's id.
     */
    String name, getterfbid, fbid,picurl;
    ImageView left, threedot, userPic;
    RecyclerView chatlist;
    private EditText msgedit;
    private ImageView send;
    /**
     * Replaced wholesale by each fetch response and null whenever a response has no body, so
     * readers check it for null.
     */
    private List<Message> itemList = new ArrayList<>();
    private CountDownTimer pollTimer;

    /**
     * One Retrofit instance per activity; each call creates a Connect service from it.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://chat-service.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        TextView nameLabel = findViewById(R.id.name);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/test2.ttf");
        nameLabel.setTypeface(type);
        threedot = findViewById(R.id.threedot);
        left = findViewById(R.id.leftbtn);
        userPic = findViewById(R.id.userPic);
        chatlist = findViewById(R.id.chatlist);
        msgedit = findViewById(R.id.msgedit);
        send = findViewById(R.id.send);
        fbid = UtilShared.getStringPreference(this,"fbid");


        // The extras key for the partner id is fbid, while saved state uses getterfbid. With no
        // extras, name and getterfbid stay null and no initial fetch or header update runs.
        if (savedInstanceState == null) {

            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                name = null;
                getterfbid = null;
            } else {
                name = extras.getString("name");
                getterfbid = extras.getString("fbid");
                picurl = extras.getString("chatpicurl");
                showPartner(nameLabel);
            }
        } else {
            name = savedInstanceState.getString("name");
            getterfbid = savedInstanceState.getString("getterfbid");
            picurl = savedInstanceState.getString("chatpicurl");
            showPartner(nameLabel);
        }


        // chatadcount defaults to 2 when unset, so the prompt shows only when the stored counter
        // is a multiple of 8 (8 or 16, not 2 or 10) and rated is still false.
        if ((UtilShared.getIntegerPreference(this,"chatadcount",2) % 8 == 0) && (!UtilShared.getBooleanPreference(this,"rated",false)))
        {
            showRateDialog();
        }


        userPic.setOnClickListener(view -> {

            AlertDialog.Builder createAlertDialog = new AlertDialog.Builder(this);
            View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_match_image, null);
            final AlertDialog alertDialog = createAlertDialog.create();
            alertDialog.setView(layoutView);

            ImageView profileImage = layoutView.findViewById(R.id.matchImage);
            profileImage.setOnClickListener(view2 -> {
                alertDialog.dismiss();
            });

            // Without a picture URL the click does nothing.
            if (!TextUtils.isEmpty(picurl))
            {
                Picasso.with(this).load(picurl).into(profileImage);
                alertDialog.show();
            }

        });


        // 60,000,000 ms in steps of 5,000 ms gives about 12,000 fetches, roughly 16.7 hours,
        // before onFinish, which does nothing.
        pollTimer = new CountDownTimer(60000000, 5000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getMsgs(getterfbid);
            }

            @Override
            public void onFinish() {

            }
        }.start();


        left.setOnClickListener(view -> {
            onBackPressed();
        });

        threedot.setOnClickListener(view -> {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            Unmatch unmatch = new Unmatch(getterfbid, fbid, "activity", ChatActivity.this);
            unmatch.show(fragmentTransaction, "sup");


        });

        send.setOnClickListener(view -> {

            // A 200 ms timer with a 1000 ms interval fires onFinish without ticking, acting as a
            // one-shot delay that fetches again shortly after the send is queued.
            new CountDownTimer(200, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    getMsgs(getterfbid);
                }
            }.start();

            // Only an empty field is skipped; whitespace-only text is sent. The fetch here runs at
            // once, and the delayed one above runs 200 ms later.
            if (!msgedit.getText().toString().equals("")) {

                String message = msgedit.getText().toString();
                sendMsg(fbid, getterfbid, message);
                getMsgs(getterfbid);

                msgedit.setText("");
            }
        });

        // With more than 7 messages, touching the input scrolls to the last message after 200 ms;
        // returning false lets the EditText still handle the touch.
        msgedit.setOnTouchListener((arg0, arg1) -> {
            if (itemList != null) {
                if (itemList.size() > 7) {
                    new CountDownTimer(200, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            if (itemList != null)
                                chatlist.scrollToPosition(itemList.size() - 1);

                        }
                    }.start();
                }
            }
            return false;
        });

        getActionBar();


        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        chatlist.setLayoutManager(mLinearLayoutManager);
        chatlist.getLayoutManager().onSaveInstanceState();


    }

    /**
     * Starts the first fetch, then sets the header name and the circle-cropped partner picture,
     * skipping the picture when picurl is empty.
     */
    private void showPartner(TextView nameLabel) {
        getMsgs(getterfbid);

        nameLabel.setText(name);

        if (!TextUtils.isEmpty(picurl))
        {
            Picasso.with(this).load(picurl).transform(new CropCircleTransformation()).into(userPic);
        }
    }

    /**
     * Retrofit delivers these callbacks on the Android main thread, so the views can be changed
     * here. A failure is dropped and the next poll tries again.
     */
    private void getMsgs(String getterFbId) {


        Connect service = retrofit.create(Connect.class);

        service.getMessage(fbid, getterFbId).enqueue(new Callback<List<Message>>() {

            @Override
            public void onResponse(Call<List<Message>> call, Response<List<Message>> response) {

                // body() is null for a non-2xx response, which leaves itemList null until a later
                // success.
                itemList = response.body();
                onresponse();
                msgedit.setFocusableInTouchMode(true);
                msgedit.requestFocus();

            }

            @Override
            public void onFailure(Call<List<Message>> call, Throwable t) {

            }
        });

    }


    private void sendMsg(String senderFbid, String getterFbId, String message) {

        Connect service = retrofit.create(Connect.class);


        // On failure the text goes back into the input so the user can resend, and a toast is
        // shown; success needs no action because polling picks the message up.
        service.sendMessage(senderFbid, getterFbId, message).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                msgedit.setText(message);
                Toast.makeText(ChatActivity.this, R.string.message_not_sent, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void onresponse() {

        // Rebuilds only when no adapter exists yet or the size differs, e.g. 5 shown and 6
        // fetched; a poll with the same count leaves the list and its scroll position untouched.
        if (itemList != null && (chatlist.getAdapter() == null || chatlist.getAdapter().getItemCount() != itemList.size())) {

            MessageAdapter itemsAdapter = new MessageAdapter(itemList, getApplicationContext());
            chatlist.setAdapter(itemsAdapter);

            chatlist.scrollToPosition(itemList.size() - 1);

        }



    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", name);
        outState.putString("getterfbid", getterfbid);
        outState.putString("chatpicurl", picurl);
    }

    @Override
    protected void onDestroy() {
        // Stops the five-second polling when the activity is destroyed.
        pollTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    //Rating

    private void showRateDialog() {
        AlertDialog.Builder createAlertDialog = new AlertDialog.Builder(this);
        View layoutView = LayoutInflater.from(this).inflate(R.layout.rate_us, null);
        final AlertDialog alertDialog = createAlertDialog.create();
        alertDialog.setView(layoutView);
        final RatingBar ratingBar = layoutView.findViewById(R.id.ratingBar);
        final TextView later = layoutView.findViewById(R.id.laterTxt);

        later.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

        // Any rating change, whatever the star count, closes the dialog and opens the store page.
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            alertDialog.dismiss();
            launchMarket();

        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
    private void launchMarket() {
        // rated is stored before the store opens, so the prompt stays off even when no app handles
        // the market URI.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        UtilShared.setBooleanPreference(this, "rated", true);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }

    }
}
