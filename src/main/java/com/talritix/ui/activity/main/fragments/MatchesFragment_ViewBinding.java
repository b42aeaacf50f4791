/*
 * Binds three views of a MatchesFragment layout to its fields by id and clears them on unbind. The
 * constructor fails at once if list, no_match_layout or adView is missing or of the wrong type.
 */
package com.talritix.ui.activity.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talritix.R;

public class MatchesFragment_ViewBinding implements Unbinder {
  private MatchesFragment target;

  @UiThread
  public MatchesFragment_ViewBinding(MatchesFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.list, "field 'listview'", ListView.class);
    target.noMatchLayout = Utils.findRequiredViewAsType(source, R.id.no_match_layout, "field 'noMatchLayout'", ConstraintLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again; the fields are
    // then nulled so the fragment holds no views.
    this.target = null;

    target.listview = null;
    target.noMatchLayout = null;
    target.mAdView = null;
  }
}
