package com.evlador.library.http.client;

import com.evlador.library.config.ApiConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Builds the Retrofit instance (Gson bodies, RxJava 1 calls) against the current base URL. A
 * Retrofit built earlier keeps its URL, so after setBaseUrl callers build again.
 */
public class ServiceFactory {

    /**
     * Gets every outgoing request's builder, so the app can add its headers.
     */
    public interface HeaderInterceptor {
        Request.Builder intercept(Request.Builder nativeRequestBuilder);
    }

    public static void setBaseUrl(String baseUrl) {
        ApiConfig.setBaseUrl(baseUrl);
    }

    public static Retrofit build(final HeaderInterceptor headerInterceptor) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(headerInterceptor.intercept(chain.request().newBuilder()).build());
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
