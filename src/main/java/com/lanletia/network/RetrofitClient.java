/*
 * Builds a new Retrofit on every call, on a copy of the application's OkHttp client with
 * RetrofitRequest.SERVER_SETTING added, so that interceptor applies only to this copy. Gson
 * converts the bodies, and endpoint methods may return RxJava 2 types.
 */
package com.lanletia.network;

import com.lanletia.AppController;
import com.lanletia.helpers.RetrofitRequest;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The RxJava Retrofit on Consts.DOMAIN, over the application's HTTP client. */
public class RetrofitClient {

    public static Retrofit getRetrofitClient() {
        return new Retrofit.Builder()
                .baseUrl(Consts.DOMAIN)
                .client(AppController.getInstance().getMyHttpClient().newBuilder()
                        .addInterceptor(RetrofitRequest.SERVER_SETTING).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
