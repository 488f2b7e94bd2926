package com.obtator.shoppingguide.model;

/** One goods item of route goods/list. Field names are the JSON names. */
public class GoodsBean {
    private long id;
    private String title;
    private String pic;
    private double price;
    private double original_price;
    private int sales;
    private int cid;
    private String tab;
    private int round;
    private boolean discount;
    private boolean is_new;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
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

    public int getCid() {
        return cid;
    }

    public String getTab() {
        return tab;
    }

    public int getRound() {
        return round;
    }

    public boolean isDiscount() {
        return discount;
    }

    public boolean isIs_new() {
        return is_new;
    }
}
