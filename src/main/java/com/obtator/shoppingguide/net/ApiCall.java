package com.obtator.shoppingguide.net;

import android.content.Context;

import com.obtator.shoppingguide.model.response.ApiResponse;
import com.obtator.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One request to the app's API: sent off the main thread, answered on it, with the data of a
 * status-0 answer or else the error.
 */
public final class ApiCall {

    private ApiCall() {
    }

    /** The API service; the system property api.base.url points it at the server in use. */
    public static ApiService api() {
        return RetrofitClient.getApiService("http://api.example/");
    }

    /** Route r and its own parameters, given as key, value, key, value... */
    public static Map<String, String> params(Context context, String route, Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.toParam(route));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return ApiParams.buildParams(map, context);
    }

    /**
     * onData gets a status-0 answer that has data; any other answer or a failure is logged and
     * handed to onError (when given) as its message.
     */
    public static <T> void run(Observable<ApiResponse<T>> request, final Action1<ApiResponse<T>> onData,
                               final Action1<String> onError) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<T>>() {
                    @Override
                    public void call(ApiResponse<T> response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            onData.call(response);
                        } else {
                            failed(response.getMsg(), onError);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        failed(String.valueOf(throwable), onError);
                    }
                });
    }

    private static void failed(String message, Action1<String> onError) {
        LogUtil.debug("ApiCall_error-->" + message);
        if (onError != null) {
            onError.call(message);
        }
    }
}
