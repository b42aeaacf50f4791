/*
 * Builds the network stack as singletons of the component: Gson and a 10 MiB disk cache go into an
 * OkHttpClient, Gson and that client go into one Retrofit, and the Retrofit makes the Connect API.
 * Each provider takes the earlier products as parameters, so the graph builds them in that order.
 */
package com.talritix.di.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.talritix.web.Connect;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {

    static final String BASE_URL = "http://chat-service.example/";

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Cache provideHttpCache(Application application) {
        // 10 * 1024 * 1024 is 10,485,760 bytes, kept in the app's cache directory.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkhttpClient(Cache cache) {
        return new OkHttpClient.Builder().cache(cache).build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Retrofit resolves each relative path in Connect, such as "users", against BASE_URL,
        // which must end in a slash; the RxJava adapter lets methods return Observable as well as
        // Call.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    public Connect provideConnect(Retrofit retrofit) {
        return retrofit.create(Connect.class);
    }
}
