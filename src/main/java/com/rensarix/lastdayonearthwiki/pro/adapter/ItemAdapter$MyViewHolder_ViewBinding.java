/*
 * Stores the card, image and title views of an item row into the fields of
 * ItemAdapter.MyViewHolder, then clears them on unbind. Unbind may run only once, because it nulls
 * the target and a second call throws.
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

public class ItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemAdapter.MyViewHolder target;

  @UiThread
  public ItemAdapter$MyViewHolder_ViewBinding(ItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view there has another class; the quoted field
    // name goes into that error message.
    target.mCvItem = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'mCvItem'", CardView.class);
    target.mImgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'mImgItem'", ImageView.class);
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvItem = null;
    target.mImgItem = null;
    target.mTvItem = null;
  }
}
