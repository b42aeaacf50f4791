/*
 * Shows the users who liked the current user in a RecyclerView, with one shared click listener per
 * row. The cross button unmatches the user, and any other tapped view likes them back; either way
 * the row is dropped from the backing list at once. A like back then asks the hosting activity to
 * reload matches through the request's callback.
 */
package com.talritix.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.talritix.R;
import com.talritix.holder.LikerHolder;
import com.talritix.model.User;
import com.talritix.ui.activity.main.MainActivity;
import com.talritix.ui.base.BaseRecyclerAdapter;
import com.talritix.utils.UtilShared;
import com.talritix.utils.UtilsRetrofit;

import java.util.List;

public class LikerAdapter extends BaseRecyclerAdapter<LikerHolder, User> {

    private Activity activity;

    /**
     * The activity supplies the stored "fbid" preference and must be a MainActivity, because a
     * like back casts it to reload matches.
     */
    public LikerAdapter(List<User> allData, Activity activity) {
        super(allData);
        this.activity = activity;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_liker;
    }

    @Override
    public boolean isMainListenerDisable() {
        return false;
    }

    @Override
    public void onCustomBindViewHolder(LikerHolder likerHolder, User user, int i) {
        // The position i is captured at bind time and is the row removed on click.
        likerHolder.setListener((view, user1) -> {
            if (user1 != null && user1.getFbid() != null) {
                if (view.getId() == R.id.cross_button) {
                    //unmatch
                    UtilsRetrofit.newInstance().unmatch(user1.getFbid(), UtilShared.getStringPreference(activity, "fbid"));
                    removeAt(i);

                } else {
                    // like back, then refresh the matches
                    removeAt(i);
                    // The row is removed before the request runs, so the list updates without
                    // waiting; the callback then calls getMatches on the activity.
                    UtilsRetrofit.newInstance().insertLike(UtilShared.getStringPreference(activity, "fbid"), user1.getFbid(), () -> ((MainActivity)activity).getMatches());
                }

            }
        });
        likerHolder.bind(user);
    }

    @Override
    public LikerHolder onCustomCreateViewHolder(View view) {
        return new LikerHolder(view, activity);
    }

    /**
     * Notifying the range change after the removal makes rows below rebind with their shifted
     * positions.
     */
    private void removeAt(int position) {
        getAllData().remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getAllData().size());
    }
}
