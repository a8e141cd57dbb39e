package io.github.lorlabex.hermesVpn.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for the panel; the base URL comes from the hermes.panel.url property.
 * RxJava3CallAdapterFactory.create() runs each call asynchronously on OkHttp's threads.
 */
public class ApiHelper {
    public Retrofit create() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("hermes.panel.url", "http://127.0.0.1:8765/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
