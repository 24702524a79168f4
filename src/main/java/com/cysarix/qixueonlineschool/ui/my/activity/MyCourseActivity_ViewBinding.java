/*
 * Connects MyCourseActivity's four annotated view fields to the views with matching ids and clears
 * them again on unbind. ButterKnife.bind in the activity creates this binding, and the returned
 * Unbinder is the handle that releases the views.
 */
package com.cysarix.qixueonlineschool.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysarix.qixueonlineschool.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name is used in that error.
    target.recommendRecy = Utils.findRequiredViewAsType(source, R.id.recommend_recy, "field 'recommendRecy'", RecyclerView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.tevTuijian = Utils.findRequiredViewAsType(source, R.id.tev_tuijian, "field 'tevTuijian'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws. target is cleared first so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRecy = null;
    target.myRecyclerView = null;
    target.tevTuijian = null;
    target.swipeView = null;
  }
}
