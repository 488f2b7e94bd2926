package com.obtator.shoppingguide.model.response;

import com.obtator.shoppingguide.model.HalfFareDataBean;

import java.util.List;

/** Answer of route ddq/every: the half-price items of the day. */
public class ResponseHalfFare extends ApiResponse<List<HalfFareDataBean>> {
}
