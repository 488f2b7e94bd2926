package com.obtator.shoppingguide.model;

import java.io.Serializable;

/** One rush-buy (ddq) round of route ddq/rounds, e.g. round_show "10:00". */
public class RushBuyRoundBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String round_show;

    public RushBuyRoundBean() {
    }

    public int getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }
}
