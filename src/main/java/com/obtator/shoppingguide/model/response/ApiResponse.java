package com.obtator.shoppingguide.model.response;

/**
 * Envelope of every API answer: {"status":0, "msg":"", "data":..., "total":N}.
 * status 0 means success; any other status is an error described by msg.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;
    private int total;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /** Number of all matching items (for goods lists: over all pages). */
    public int getTotal() {
        return total;
    }
}
