/*
 * Base for API clients. getRetrofit builds an OkHttp client with a TokenInterceptor and one
 * timeout for connect, read and write, then a Retrofit with Gson conversion and RxJava2 call
 * adapters. Subclasses supply the timeout value, its unit and a default base url; WeatherCommonApi
 * calls getRetrofit once, from its constructor.
 */
package com.jalbevex.smallears.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 基类：OkHttp 加 TokenInterceptor，子类给出超时和服务器地址。
 * 系统属性 smallears.api 有值时用它作服务器地址（运行和测试时指向本机的替身服务器）。
 */
public abstract class BaseApi {
    protected Context context;

    protected Retrofit getRetrofit(Context context) {
        // The application context is kept, so a client held for the app's lifetime does not pin an
        // Activity.
        this.context = context.getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor(this.context))
                .connectTimeout(getTimeOut(), getTimeOutUnit())
                .readTimeout(getTimeOut(), getTimeOutUnit())
                .writeTimeout(getTimeOut(), getTimeOutUnit())
                .build();
        String baseUrl = System.getProperty("smallears.api");
        // A null or empty property falls back to the subclass url, so the override only applies
        // when the property has a value.
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = getBaseUrl();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    protected abstract long getTimeOut();

    protected abstract TimeUnit getTimeOutUnit();

    protected abstract String getBaseUrl();
}
