package com.obtator.shoppingguide.model.db;

/** A hot search word or search category; act 1 means "search its keyword (describe)". */
public class Goods_Search_Hot_New {
    private int act;
    private String name;
    private String describe;

    public Goods_Search_Hot_New() {
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
