/*
 * Builds the networking chain one step at a time: an HTTP client with timeouts and header logging,
 * a Retrofit instance on that client, and an ApiService proxy from that Retrofit. Each method
 * builds a new object on every call, so any sharing is up to the caller.
 */
package com.brabetix.settrade.di;

import com.brabetix.settrade.local.GsonFactory;
import com.brabetix.settrade.services.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public class NetworkModule {

  public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
  }

  public OkHttpClient provideOkHttpClient() {

    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
    // Only request and response headers are logged, not bodies.
    loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
    return new OkHttpClient.Builder()
        .readTimeout(60L, TimeUnit.SECONDS)
        .connectTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor)
        .build();
  }

  public Retrofit provideRetrofit(OkHttpClient httpClient) {
    // The base URL comes from the settrade.api system property when it is set, and Retrofit
    // rejects a base URL whose path does not end in a slash.
    return new Retrofit.Builder()
        .baseUrl(System.getProperty("settrade.api", "https://api.stock-quotes.example/api/"))
        .client(httpClient)
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonFactory.getGson()))
        .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
        .build();
  }
}
