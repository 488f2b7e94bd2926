package com.obtator.shoppingguide.net;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the app's API service. The system property "api.base.url", when set, replaces the base url
 * the caller gives, so every run and test can point the app at a server on this machine.
 */
public final class RetrofitClient {

    private static final Map<String, ApiService> SERVICES = new HashMap<>();

    private RetrofitClient() {
    }

    /** One service per base url, built once and then reused. */
    public static synchronized ApiService getApiService(String baseUrl) {
        String base = System.getProperty("api.base.url", baseUrl);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        ApiService service = SERVICES.get(base);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(base)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            SERVICES.put(base, service);
        }
        return service;
    }
}
