/*
 * Binds SplashA's imgUpdateimg and tevUpdate fields to their views by id and clears them again in
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * throws when an id is missing or the view has another type, and names the field in its message.
 */
package com.cysarix.qixueonlineschool.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cysarix.qixueonlineschool.R;

public class SplashA_ViewBinding implements Unbinder {
  private SplashA target;

  @UiThread
  public SplashA_ViewBinding(SplashA target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashA_ViewBinding(SplashA target, View source) {
    this.target = target;

    target.imgUpdateimg = Utils.findRequiredViewAsType(source, R.id.img_updateimg, "field 'imgUpdateimg'", ImageView.class);
    target.tevUpdate = Utils.findRequiredViewAsType(source, R.id.tev_update, "field 'tevUpdate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashA target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUpdateimg = null;
    target.tevUpdate = null;
  }
}
