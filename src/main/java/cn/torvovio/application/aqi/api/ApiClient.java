/*
 * Wraps a Retrofit service of three GET queries behind a lazily created singleton. Each public
 * query builds its Observable and hands it to subscribe(), which unwraps the HttpResult envelope
 * and sets the threads, so every caller gets the same delivery and error rules.
 */
package cn.torvovio.application.aqi.api;

import cn.torvovio.application.aqi.model.retrofit.HttpResult;
import cn.torvovio.application.aqi.model.retrofit.result.RePM25ByCity;
import cn.torvovio.application.aqi.model.retrofit.result.RePM25Rank;
import cn.torvovio.application.aqi.model.retrofit.result.ReWeather;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The air-quality and weather service. Each query runs on an io thread and reaches its subscriber
 * on the main thread: the body of a successful HttpResult goes to onNext, a failed one to onError.
 * The returned Subscription cancels the query.
 */
public class ApiClient {
    public static final String BASE_URL = "http://route.showapi.com/";

    private static ApiClient instance;

    private final ApiService service;

    interface ApiService {
        @GET("aqi/city")
        Observable<HttpResult<RePM25ByCity>> queryPm25ByCity(@Query("city") String city);

        @GET("aqi/rank")
        Observable<HttpResult<RePM25Rank>> queryRank();

        @GET("weather/area")
        Observable<HttpResult<ReWeather>> queryWeather(@Query("area") String area);
    }

    private ApiClient() {
        // Gson turns each JSON answer into HttpResult<T>, and the RxJava adapter lets the methods
        // return Observables; without it the service methods can't serve these return types.
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Built on first use; every later call returns the same client and so the same service.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * On success the subscriber's onNext receives an RePM25ByCity.
     */
    public Subscription queryPm25ByCity(Subscriber subscriber, String city) {
        return subscribe(service.queryPm25ByCity(city), subscriber);
    }

    public Subscription queryWeather(Subscriber subscriber, String city) {
        return subscribe(service.queryWeather(city), subscriber);
    }

    public Subscription queryRank(Subscriber subscriber) {
        return subscribe(service.queryRank(), subscriber);
    }

    /**
     * The Subscriber is raw, so T reaches it unchecked; a subscriber written for a different type
     * fails with a ClassCastException when the value is delivered.
     */
    @SuppressWarnings("unchecked")
    private <T> Subscription subscribe(Observable<HttpResult<T>> observable, Subscriber subscriber) {
        return observable.map(new Func1<HttpResult<T>, T>() {
            @Override
            public T call(HttpResult<T> result) {
                // A service-level failure arrives as an ordinary HTTP answer, so it becomes an
                // exception here; map routes it to onError and the stream ends without onNext.
                if (!result.isSuccess()) {
                    throw new RuntimeException(result.getShowapi_res_error());
                }
                return result.getShowapi_res_body();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
