/*
 * Turns a service interface into an implementation. Its calls go to Config.API_URL, carry JSON
 * through the Jackson mapper that MasterclassApp holds, and come back as RxJava 2 types.
 */
package com.ralleria.masterclass.api.rest;

import com.ralleria.masterclass.Config;
import com.ralleria.masterclass.MasterclassApp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds Retrofit services on Config.API_URL. Each request carries RestClient's current token as a
 * bearer token, so a later setToken reaches a service built before it.
 */
public class ServiceGenerator {

    /**
     * Builds a new OkHttpClient and Retrofit on every call, so services made by separate calls
     * don't share a connection pool.
     */
    public static <S> S createService(Class<S> serviceClass) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every request, not when the service is built. A null
                    // token, as before login, sends the request without an Authorization header.
                    String token = RestClient.INSTANCE.getToken();
                    if (token != null) {
                        // header() replaces any Authorization header already on the request. A
                        // token abc goes out as "Bearer abc".
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Retrofit rejects a base URL whose path doesn't end in a slash. The RxJava 2 adapter lets
        // service methods return Observable, Single and similar types, and each request runs on
        // the thread that subscribes.
        return new Retrofit.Builder()
                .baseUrl(Config.API_URL)
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(MasterclassApp.getJacksonObjectMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
