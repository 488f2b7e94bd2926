/*
 * Shows half-price items in a RecyclerView, each row with title, price and a countdown built from
 * the item's countTime. The adapter keeps the caller's list itself; setData swaps it for another,
 * and markStarted writes 0 into one item's countTime and rebinds only that row, which then shows
 * the started text.
 */
package com.obtator.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.model.HalfFareDataBean;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the upcoming half-price list: title, price and the time left until the item starts.
 */
public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<RecHalfFareReadyListAdapter1120.Holder> {

    private final Context context;
    /**
     * Held by reference, so markStarted changes the bean in the caller's list as well.
     */
    private List<HalfFareDataBean> dataList;

    public RecHalfFareReadyListAdapter1120(Context context, List<HalfFareDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setData(List<HalfFareDataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /** The item at position has started. */
    public void markStarted(int position) {
        dataList.get(position).setCountTime(0);
        notifyItemChanged(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_every_rush, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HalfFareDataBean data = dataList.get(position);
        holder.title.setText(data.getTitle());
        holder.price.setText(String.format(Locale.US, "¥%.2f", data.getPrice()));
        // Any value of 0 or less, as markStarted sets it, shows R.string.started instead of a
        // time.
        long left = data.getCountTime();
        // Hours are not wrapped at 24: 3725 s gives 01:02:05 and 90000 s gives 25:00:00; Locale.US
        // keeps the digits ASCII.
        holder.countdown.setText(left > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
                : context.getString(R.string.started));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView countdown;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_every_title);
            price = (TextView) itemView.findViewById(R.id.tv_every_price);
            countdown = (TextView) itemView.findViewById(R.id.tv_every_countdown);
        }
    }
}
