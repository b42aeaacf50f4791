/*
 * ButterKnife binding for LikerHolder. The constructor looks up five views by id in the row view
 * and assigns them to the holder's fields. It fails if any view is missing or has the wrong type.
 * unbind clears those fields and the stored target.
 */
package com.talritix.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haipq.android.flagkit.FlagImageView;
import com.talritix.R;

public class LikerHolder_ViewBinding implements Unbinder {
  private LikerHolder target;

  @UiThread
  public LikerHolder_ViewBinding(LikerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.flagImg = Utils.findRequiredViewAsType(source, R.id.flagImgCard, "field 'flagImg'", FlagImageView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImg'", ImageView.class);
    target.crossBtn = Utils.findRequiredViewAsType(source, R.id.cross_button, "field 'crossBtn'", ImageView.class);
    target.tickBtn = Utils.findRequiredViewAsType(source, R.id.tick_button, "field 'tickBtn'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikerHolder target = this.target;
    // A second unbind call throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagImg = null;
    target.userImg = null;
    target.crossBtn = null;
    target.tickBtn = null;
    target.userName = null;
  }
}
