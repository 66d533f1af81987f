/*
 * Feeds a RecyclerView with Menu rows, each showing a name and icon and reporting taps by position
 * to an OnClickItemListener. There is a single view type: onCreateViewHolder inflates the menu row
 * layout, and onBindViewHolder hands the position to MyViewHolder.bind, which reads the adapter's
 * current list. addData swaps in a new list and refreshes every row.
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

import com.squareup.picasso.Picasso;
import com.rensarix.lastdayonearthwiki.pro.R;
import com.rensarix.lastdayonearthwiki.pro.interfaces.OnClickItemListener;
import com.rensarix.lastdayonearthwiki.pro.model.Menu;

import java.util.ArrayList;

public class ItemMenuAdapter extends RecyclerView.Adapter<ItemMenuAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<Menu> mList = new ArrayList<>();
    private OnClickItemListener mClick;

    public ItemMenuAdapter(Context context,
                           ArrayList<Menu> list,
                           OnClickItemListener onClick) {
        mContext = context;
        // Stores the caller's list object itself; only addData swaps in a copy.
        mList = list;
        mClick = onClick;
    }

    public void addData(ArrayList<Menu> data) {
        // Replaces rather than appends: old rows are dropped and the copy is detached from data,
        // which must not be null.
        mList = new ArrayList<>();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public ArrayList<Menu> getData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The holder reads the adapter list directly, so the list must not shrink between
        // getItemCount and this call without a notify.
        holder.bind(position, mClick);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_menu, parent, false);
        return new MyViewHolder(inflatedView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_item_menu)
        protected CardView mCvItemMenu;
        @BindView(R.id.img_item_menu)
        protected ImageView mImgItemMenu;
        @BindView(R.id.tv_item_menu)
        protected TextView mTvItemMenu;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position, final OnClickItemListener mClick) {
            String name = mList.get(position).getName();
            String icon = mList.get(position).getIcon();

            mTvItemMenu.setText(name);
            // An empty icon shows the no-image drawable, so a recycled row never keeps an older
            // picture. A null icon throws.
            if (!icon.equals("")) {
                Picasso.with(mContext).load(icon).into(mImgItemMenu);
            } else {
                Picasso.with(mContext).load(R.drawable.ic_no_image).into(mImgItemMenu);
            }
            mCvItemMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position fixed when bind ran, not the row's current position.
                    mClick.OnClick(position);
                }
            });
        }
    }
}
