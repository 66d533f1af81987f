/*
 * Stores the card, icon and title views of a menu row into the fields of
 * ItemMenuAdapter.MyViewHolder, and nulls them again on unbind. Construction must come first; a
 * second unbind finds target already null and throws IllegalStateException.
 */
package com.rensarix.lastdayonearthwiki.pro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensarix.lastdayonearthwiki.pro.R;

public class ItemMenuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemMenuAdapter.MyViewHolder target;

  @UiThread
  public ItemMenuAdapter$MyViewHolder_ViewBinding(ItemMenuAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view is not of the
    // requested class, naming the field in the error.
    target.mCvItemMenu = Utils.findRequiredViewAsType(source, R.id.cv_item_menu, "field 'mCvItemMenu'", CardView.class);
    target.mImgItemMenu = Utils.findRequiredViewAsType(source, R.id.img_item_menu, "field 'mImgItemMenu'", ImageView.class);
    target.mTvItemMenu = Utils.findRequiredViewAsType(source, R.id.tv_item_menu, "field 'mTvItemMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMenuAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvItemMenu = null;
    target.mImgItemMenu = null;
    target.mTvItemMenu = null;
  }
}
