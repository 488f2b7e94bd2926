package com.obtator.shoppingguide.model;

import com.obtator.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/** Answer of route search/hot: hot words and search categories. */
public class SearchHotBean {
    private List<Goods_Search_Hot_New> hot;
    private List<Goods_Search_Hot_New> category;

    public List<Goods_Search_Hot_New> getHot() {
        return hot;
    }

    public List<Goods_Search_Hot_New> getCategory() {
        return category;
    }
}
