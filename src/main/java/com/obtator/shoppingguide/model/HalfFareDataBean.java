package com.obtator.shoppingguide.model;

/**
 * One half-price item of route ddq/every. start_time is "yyyy-MM-dd HH:mm:ss" in the default time
 * zone; server_time is the server clock in seconds when it answered. countTime (seconds left until
 * start_time) is computed on the device and is not part of the JSON.
 */
public class HalfFareDataBean {
    private String title;
    private double price;
    private String start_time;
    private long server_time;
    private transient long countTime;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}
