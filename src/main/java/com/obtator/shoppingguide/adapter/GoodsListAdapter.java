/*
 * Shows goods in a RecyclerView, one item_goods row each, from a list the adapter owns: setData
 * replaces its contents and addData appends a further page, both ending in a full
 * notifyDataSetChanged. Each row shows title, price, struck-through original price and sales
 * count; the caller sets the layout manager, so the adapter does not depend on it.
 */
package com.obtator.shoppingguide.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Goods rows of every goods list, linear or grid: picture, title, price, original price, sales.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {

    private final Context context;
    /**
     * addAll copies the given elements in here, so a caller may reuse or change its own list after
     * setData or addData without touching the rows.
     */
    private final List<GoodsBean> goodsList = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    /** Shows list in place of the goods shown so far. */
    public void setData(List<GoodsBean> list) {
        goodsList.clear();
        // Clearing and then adding means one notify for the whole swap; an empty list leaves no
        // rows.
        addData(list);
    }

    /** Adds the goods of a further page. */
    public void addData(List<GoodsBean> list) {
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    public GoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle());
        // Locale.US keeps a dot as the decimal mark: 12.5 shows as ¥12.50, 3 as ¥3.00.
        holder.price.setText(String.format(Locale.US, "¥%.2f", goods.getPrice()));
        holder.originalPrice.setText(String.format(Locale.US, "¥%.2f", goods.getOriginal_price()));
        holder.sales.setText(context.getString(R.string.goods_sales, goods.getSales()));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView originalPrice;
        final TextView sales;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            // Set once per holder; holders are reused, so binding never has to set the
            // strike-through again.
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
