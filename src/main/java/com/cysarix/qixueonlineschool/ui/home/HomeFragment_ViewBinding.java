/*
 * Binds a HomeFragment's views from a root view: each field is looked up by its resource id and
 * cast to its declared type. The two clickable views, the all-courses layout and the refresh
 * button, both send clicks to the fragment's onViewClicked. unbind must be called at most once,
 * and it clears every field and both listeners.
 */
package com.cysarix.qixueonlineschool.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiangjun.library.utils.VerticalTextview;
import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.qixueonlineschool.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View view38d4;

  private View view4ff2;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A required lookup, which fails with an error naming the field when the id is missing or the
    // view has the wrong type.
    target.verticalText = Utils.findRequiredViewAsType(source, R.id.text, "field 'verticalText'", VerticalTextview.class);
    View view = Utils.findRequiredView(source, R.id.lay_quabu, "field 'layQuabu' and method 'onViewClicked'");
    target.layQuabu = Utils.castView(view, R.id.lay_quabu, "field 'layQuabu'", LinearLayout.class);
    view38d4 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so quick taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendRecy = Utils.findRequiredViewAsType(source, R.id.recommend_recy, "field 'recommendRecy'", RecyclerView.class);
    target.recyTer = Utils.findRequiredViewAsType(source, R.id.recy_ter, "field 'recyTer'", RecyclerView.class);
    target.recyLive = Utils.findRequiredViewAsType(source, R.id.recy_live, "field 'recyLive'", RecyclerView.class);
    target.layLive = Utils.findRequiredViewAsType(source, R.id.lay_live, "field 'layLive'", LinearLayout.class);
    target.layTuijian = Utils.findRequiredViewAsType(source, R.id.lay_tuijian, "field 'layTuijian'", LinearLayout.class);
    // The local variable is reused for the second clickable view, which is why view4ff2 keeps its
    // own reference.
    view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
    target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
    view4ff2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is set to null below, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalText = null;
    target.layQuabu = null;
    target.recommendRecy = null;
    target.recyTer = null;
    target.recyLive = null;
    target.layLive = null;
    target.layTuijian = null;
    target.tevRefresh = null;
    target.icNonetwork = null;

    // Listeners are removed so that the views no longer call back into a fragment whose fields
    // have been cleared.
    view38d4.setOnClickListener(null);
    view38d4 = null;
    view4ff2.setOnClickListener(null);
    view4ff2 = null;
  }
}
