/*
 * Binds MyQuestionBankActivity's annotated view fields: the constructor looks up each id under a
 * root view and stores it on the target, and it gives ll_container a debounced click listener that
 * calls onViewClicked. unbind reverses all of this and may run only once.
 */
package com.cysarix.qixueonlineschool.ui.my.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysarix.qixueonlineschool.R;

public class MyQuestionBankActivity_ViewBinding implements Unbinder {
  private MyQuestionBankActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  private View view7f0901b8;

  @UiThread
  public MyQuestionBankActivity_ViewBinding(MyQuestionBankActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionBankActivity_ViewBinding(final MyQuestionBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or has a different view
    // type. The quoted text names the field in that error.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.wrongcontainer = Utils.findRequiredViewAsType(source, R.id.fragment_wrongcontainer, "field 'wrongcontainer'", FrameLayout.class);
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.tvTwoclassifyname = Utils.findRequiredViewAsType(source, R.id.tv_twoclassifyname, "field 'tvTwoclassifyname'", TextView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoquestion = Utils.findRequiredViewAsType(source, R.id.lay_noquestion, "field 'layNoquestion'", LinearLayout.class);
    // ll_container is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer' and method 'onViewClicked'");
    target.llContainer = Utils.castView(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view7f0901b8 = view;
    // The debouncing listener drops rapid repeat clicks, so finish is not triggered twice by one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionBankActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.fragmentContainer = null;
    target.wrongcontainer = null;
    target.ivLeftIcon = null;
    target.tvTwoclassifyname = null;
    target.tevNocontent = null;
    target.layNoquestion = null;
    target.llContainer = null;

    // Removing the listener drops the view's reference to the target, letting the activity be
    // released.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
