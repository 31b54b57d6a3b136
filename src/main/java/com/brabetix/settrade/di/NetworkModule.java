package com.brabetix.settrade.di;

import com.brabetix.settrade.local.GsonFactory;
import com.brabetix.settrade.services.ApiService;

import d.v;

import f.l;

import java.util.concurrent.TimeUnit;

public class NetworkModule {

  public ApiService provideApiService(l retrofit) {
        return retrofit.a(ApiService.class);
  }

  /**
   * Builds a new client on every call. Both durations are 60 seconds, and the interceptor is added
   * before building.
   */
  public v provideOkHttpClient() {

    d.b.a_2 loggingInterceptor = new d.b.a_2();
    loggingInterceptor.a(d.b.a_2.a_3.HEADERS);
    return new v.a_2()
        .b(60L, TimeUnit.SECONDS)
        .a(60L, TimeUnit.SECONDS)
        .a(loggingInterceptor)
        .a();
  }

  /**
   * JSON conversion uses the shared Gson from GsonFactory.getGson().
   */
  public l provideRetrofit(v httpClient) {
    return new l.a_2()
        .a("https://api.stock-quotes.example/api/")
        .a(httpClient)
        .a(f.a.a.a_2.a(GsonFactory.getGson()))
        .a(com.c.a.a.a.g.a())
        .a();
  }
}
