package com.obtator.shoppingguide.model.db;

/** One category of the today tab (route today/classify). */
public class Today_Classify {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
