/*
 * Builds the Retrofit client on the first getRetrofit call and returns that same instance
 * afterwards, so the service proxies share one base URL, HTTP client and converter setup.
 */
package com.brabetix.settrade.services;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.brabetix.settrade.local.ApiManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * creates the shared retrofit instance for the api.
 */

public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // The base URL is the settrade.api system property when set, otherwise the built-in
            // default.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("settrade.api", "https://api.example/api/"))
                    .client(ApiManager.getHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
