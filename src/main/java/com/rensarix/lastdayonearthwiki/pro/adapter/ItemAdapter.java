/*
 * Feeds a RecyclerView with Item rows: each row shows an item's name and picture and reports taps,
 * by position, to an OnClickItemListener. onCreateViewHolder inflates a layout for the view type,
 * onBindViewHolder asks getItemViewType again to pick its branch, and MyViewHolder.bind reads the
 * adapter's list. Rows therefore show whichever list the constructor or addItem last installed.
 * The ad branch fills a card with a native express ad once that ad finishes loading.
 */
package com.rensarix.lastdayonearthwiki.pro.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.squareup.picasso.Picasso;
import com.rensarix.lastdayonearthwiki.pro.R;
import com.rensarix.lastdayonearthwiki.pro.interfaces.OnClickItemListener;
import com.rensarix.lastdayonearthwiki.pro.model.Item;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Replaced by the constructor and by addItem; getItemCount and bind read it, so a null list
     * passed in throws on the first count.
     */
    private ArrayList<Item> mList = new ArrayList<>();
    private OnClickItemListener mClick;
    private RecyclerView mRecycle;

    public ItemAdapter(Context context, ArrayList<Item> list, OnClickItemListener onClick, RecyclerView recyclerView) {
        mContext = context;
        // Keeps the caller's list object itself, not a copy, so later changes the caller makes to
        // it alter what the adapter reports.
        mList = list;
        mClick = onClick;
        mRecycle = recyclerView;
    }

    public void addItem(ArrayList<Item> data) {
        // Copies into a fresh list rather than appending: earlier rows are dropped and later
        // changes to data do not reach the adapter. A null data throws.
        mList = new ArrayList<>();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Item> getItem() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private static final int ITEM_VIEW_TYPE = 0;
    private static final int AD_VIEW_TYPE = 1;

    @Override
    public int getItemViewType(int position) {
        // Ad slots are disabled: every position uses the item layout
        if (position % 20 != 2) {

        }
        return ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recomputed from the position rather than read from the holder, so it must match the type
        // this holder was created with, or the cast below fails.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case AD_VIEW_TYPE:
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                final CardView cv = (CardView) nativeAdViewHolder.itemView;
                // Clears any ad left from an earlier bind of this reused card before a new one
                // loads.
                cv.removeAllViews();
                final NativeExpressAdView adView = new NativeExpressAdView(mContext);
                adView.setAdSize(new AdSize(300, 100));
                adView.setAdUnitId(mContext.getResources().getString(R.string.id_ads_native_express));

                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Attached only after loading, so the card stays empty until then, or for
                        // good if loading fails.
                        cv.addView(adView);
                    }
                });
                break;
            default:
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.bind(position, mClick);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case AD_VIEW_TYPE:
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ads, parent, false);
                viewHolder = new NativeAdViewHolder(adView);
                break;
            default:
                View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_item, parent, false);
                viewHolder = new MyViewHolder(inflatedView);
                break;
        }
        return viewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_item)
        protected CardView mCvItem;
        @BindView(R.id.img_item)
        protected ImageView mImgItem;
        @BindView(R.id.tv_item)
        protected TextView mTvItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position, final OnClickItemListener mClick) {
            // Reads the adapter's current list at this position; a null img makes the equals check
            // below throw.
            String name = mList.get(position).getName();
            String img = mList.get(position).getImg();

            mTvItem.setText(name);

            // With an empty address the no-image drawable is loaded instead, so a reused row does
            // not keep the previous item's picture.
            if (!img.equals("")) {
                Picasso.with(mContext).load(img).into(mImgItem);
            } else {
                Picasso.with(mContext).load(R.drawable.ic_no_image).into(mImgItem);
            }

            mCvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound, not one looked up at
                    // tap time.
                    mClick.OnClick(position);
                }
            });
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public NativeAdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
