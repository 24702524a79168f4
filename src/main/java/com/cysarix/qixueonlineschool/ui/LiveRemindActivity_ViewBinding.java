/*
 * Connects LiveRemindActivity's views and click handling in ButterKnife's binding form. The
 * constructor finds required views under a root view, stores the study button and hint image in
 * the activity's fields, and sends clicks on the study and close views through debouncing
 * listeners to onViewClicked. unbind undoes this exactly once, clearing the fields and listeners;
 * a second call throws.
 */
package com.cysarix.qixueonlineschool.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.qixueonlineschool.R;

public class LiveRemindActivity_ViewBinding implements Unbinder {
  private LiveRemindActivity target;

  private View tevTostudyView;
  private View tevCloseView;

  @UiThread
  public LiveRemindActivity_ViewBinding(LiveRemindActivity target) {
    // The activity's decor view is searched, so setContentView must run before binding, as
    // onCreate does. Otherwise the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRemindActivity_ViewBinding(final LiveRemindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tev_tostudy, "field 'tevTostudy' and method 'onViewClicked'");
    target.tevTostudy = Utils.castView(view, R.id.tev_tostudy, "field 'tevTostudy'", RoundTextView.class);
    tevTostudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final target, so a click calls back into the
        // activity for as long as the listener stays attached.
        target.onViewClicked(clicked);
      }
    });
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tev_close, "method 'onViewClicked'");
    tevCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRemindActivity target = this.target;
    // Because target is set to null right below, this check makes any repeated unbind fail instead
    // of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevTostudy = null;
    target.imgHint = null;

    // Removing the listeners drops their captured reference to the activity, so clicks after
    // unbind no longer reach onViewClicked.
    tevTostudyView.setOnClickListener(null);
    tevTostudyView = null;
    tevCloseView.setOnClickListener(null);
    tevCloseView = null;
  }
}
