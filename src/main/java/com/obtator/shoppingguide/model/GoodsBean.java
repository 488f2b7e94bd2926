package com.obtator.shoppingguide.model;

/** One goods item of route goods/list. Field names are the JSON names. */
public class GoodsBean {
    private String title;
    private double price;
    private double original_price;
    private int sales;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public int getSales() {
        return sales;
    }
}
