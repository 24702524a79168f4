/*
 * Looks up each view that MakeQuestionActivity needs and stores it in the activity's fields.
 * Clickable views also get debounced listeners that call the activity's onViewClicked. Those
 * clickable views are kept in this object's own fields as well, so that unbind can detach their
 * listeners; views without handlers are only stored on the target. A missing view, or one of the
 * wrong type, fails at binding time with a message naming the field. unbind may run only once per
 * binding.
 */
package com.cysarix.qixueonlineschool.ui.newquestionbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.cysarix.qixueonlineschool.R;

/**
 * Binds MakeQuestionActivity's views and its click handlers. lay_collection carries two
 * @OnClick methods, so its one listener calls both. unbind clears everything and may run once.
 */
public class MakeQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and that is how a second unbind is detected.
   */
  private MakeQuestionActivity target;

  /**
   * This field and the five below each hold one clickable view, in this order: ll_back,
   * lay_collection, lay_hint, lay, tev_look and tev_endquestion.
   */
  private View view7f090167;

  private View view7f090174;

  private View view7f090178;

  private View view7f090173;

  private View view7f0902d9;

  private View view7f0902c6;

  @UiThread
  public MakeQuestionActivity_ViewBinding(MakeQuestionActivity target) {
    // Binds against the activity's whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeQuestionActivity_ViewBinding(final MakeQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llLeftContainer' and method 'onViewClicked'");
    // The view is looked up once and then cast, because the same object also receives a listener
    // and is kept for unbind.
    target.llLeftContainer = Utils.castView(view, R.id.ll_back, "field 'llLeftContainer'", RelativeLayout.class);
    view7f090167 = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still being
    // handled in the same main-loop turn, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mqViewpager = Utils.findRequiredViewAsType(source, R.id.mq_viewpager, "field 'mqViewpager'", ViewPager.class);
    target.tevSubmit = Utils.findRequiredViewAsType(source, R.id.tev_submit, "field 'tevSubmit'", TextView.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_collection, "field 'layCollection' and methods 'onViewClicked' and 'onViewClicked'");
    target.layCollection = Utils.castView(view, R.id.lay_collection, "field 'layCollection'", LinearLayout.class);
    view7f090174 = view;
    // Two @OnClick methods on one view share this listener: the switch handler, then the no-arg one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        // Runs after onViewClicked(View), so it sees whatever state that call left behind.
        target.onViewClicked();
      }
    });
    target.bottomBut = Utils.findRequiredViewAsType(source, R.id.bottom_but, "field 'bottomBut'", RelativeLayout.class);
    target.layNoquestion = Utils.findRequiredViewAsType(source, R.id.lay_noquestion, "field 'layNoquestion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_hint, "field 'layHint' and method 'onViewClicked'");
    target.layHint = Utils.castView(view, R.id.lay_hint, "field 'layHint'", LinearLayout.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay, "field 'lay' and method 'onViewClicked'");
    target.lay = Utils.castView(view, R.id.lay, "field 'lay'", LinearLayout.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_look, "field 'tevLook' and method 'onViewClicked'");
    target.tevLook = Utils.castView(view, R.id.tev_look, "field 'tevLook'", TextView.class);
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here, so the view is only stored on the target and unbind simply
    // nulls it.
    target.reyTiliang = Utils.findRequiredViewAsType(source, R.id.rey_tiliang, "field 'reyTiliang'", RecyclerView.class);
    target.layTiliang = Utils.findRequiredViewAsType(source, R.id.lay_tiliang, "field 'layTiliang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_endquestion, "field 'tevEndquestion' and method 'onViewClicked'");
    target.tevEndquestion = Utils.castView(view, R.id.tev_endquestion, "field 'tevEndquestion'", RoundTextView.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeQuestionActivity target = this.target;
    // A second unbind throws rather than passing over views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    // Dropping the view references lets the activity's views be collected even if this object
    // lives on.
    target.ivLeftIcon = null;
    target.tvLeftText = null;
    target.llLeftContainer = null;
    target.mqViewpager = null;
    target.tevSubmit = null;
    target.imgCollection = null;
    target.layCollection = null;
    target.bottomBut = null;
    target.layNoquestion = null;
    target.layHint = null;
    target.lay = null;
    target.tevLook = null;
    target.reyTiliang = null;
    target.layTiliang = null;
    target.tevEndquestion = null;
    target.layBottom = null;

    // The listeners reference the target, so each one is detached before its view reference is
    // dropped.
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
  }
}
