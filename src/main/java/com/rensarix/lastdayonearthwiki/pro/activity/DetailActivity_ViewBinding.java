/*
 * Connects DetailActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each id in the source view and stores it in the activity's field. It also
 * wires img_back to back() and img_home to home() through debouncing listeners that ignore rapid
 * repeat taps. unbind reverses this by nulling the fields and removing both listeners, and it may
 * be called only once.
 */
package com.rensarix.lastdayonearthwiki.pro.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensarix.lastdayonearthwiki.pro.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Views that carry click listeners are kept so that unbind can detach them; img_home has no
   * field in the activity and is held only here.
   */
  private View view2131427423;

  private View view2131427425;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Without an explicit source the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // the wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'back'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131427423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItemName'", TextView.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_home, "method 'home'");
    view2131427425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mImgBack = null;
    target.mTvItemName = null;
    target.mFlLoading = null;

    view2131427423.setOnClickListener(null);
    view2131427423 = null;
    view2131427425.setOnClickListener(null);
    view2131427425 = null;
  }
}
