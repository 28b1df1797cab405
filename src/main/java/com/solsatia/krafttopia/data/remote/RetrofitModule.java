package com.solsatia.krafttopia.data.remote;

import com.solsatia.krafttopia.data.remote.interceptors.HeadersInterceptor;
import com.solsatia.krafttopia.data.remote.interceptors.NetworkInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService every presenter calls. The server address is the system property
 * "api.base.url" (ending in "/"), read each time so a changed value rebuilds the client; without
 * it the production API is used.
 */
public class RetrofitModule {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "https://api.shop-app.example/";

    private static ApiService apiService;
    private static String apiServiceBaseUrl;

    public static synchronized ApiService anInterface() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (apiService == null || !baseUrl.equals(apiServiceBaseUrl)) {
            // NetworkInterceptor must stay an application interceptor: it turns connection
            // failures into replies, and those happen before network interceptors run.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeadersInterceptor())
                    .addInterceptor(new NetworkInterceptor())
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiServiceBaseUrl = baseUrl;
        }
        return apiService;
    }
}
