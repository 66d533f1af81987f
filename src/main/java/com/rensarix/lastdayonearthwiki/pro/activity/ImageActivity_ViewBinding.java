/*
 * Binds ImageActivity's two image views from the layout and wires img_back to back() through a
 * debouncing click listener. unbind nulls both fields, detaches that listener and throws if the
 * bindings were already cleared.
 */
package com.rensarix.lastdayonearthwiki.pro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensarix.lastdayonearthwiki.pro.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View view2131427423;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once, stored in the field and given the listener; a missing id or
    // a view that is not an ImageView fails here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'back'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131427423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mImgImage = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'mImgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.mImgBack = null;
    target.mImgImage = null;

    view2131427423.setOnClickListener(null);
    view2131427423 = null;
  }
}
