/*
 * Provides a lazily created singleton client for a weather endpoint. The private constructor
 * builds the Retrofit service once through BaseApi with a 10-second timeout.
 * getWeatherCurrentDayInfo calls GET weather/now with the city as a query parameter, unwraps the
 * HttpResult through ApiUtil.flatResult and applies ApiSchedulers.
 */
package com.jalbevex.smallears.http;

import android.content.Context;

import com.jalbevex.library.http.ApiSchedulers;
import com.jalbevex.library.http.ApiUtil;
import com.jalbevex.library.http.HttpResult;
import com.jalbevex.smallears.bean.BaseWeatherNowDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 天气接口
 */
public class WeatherCommonApi extends BaseApi {
    private final WeatherService service;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WeatherCommonApi instance = null;

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static WeatherCommonApi getInstance(Context context) {
        if (instance == null) {
            synchronized (WeatherCommonApi.class) {
                if (instance == null) {
                    instance = new WeatherCommonApi(context);
                }
            }
        }
        return instance;
    }

    private WeatherCommonApi(Context context) {
        service = getRetrofit(context).create(WeatherService.class);
    }

    @Override
    protected long getTimeOut() {
        return 10;
    }

    @Override
    protected TimeUnit getTimeOutUnit() {
        return TimeUnit.SECONDS;
    }

    @Override
    protected String getBaseUrl() {
        return "https://weather.hearing.example/";
    }

    /**
     * 城市当天的实时天气
     */
    public Observable<List<BaseWeatherNowDetailBean>> getWeatherCurrentDayInfo(String city) {
        return service.getWeatherNow(city)
                .flatMap(ApiUtil::flatResult)
                .compose(new ApiSchedulers<>());
    }

    interface WeatherService {
        @GET("weather/now")
        Observable<HttpResult<List<BaseWeatherNowDetailBean>>> getWeatherNow(@Query("city") String city);
    }
}
