/*
 * Each instance builds its own Retrofit and Connect from NetModule's provider methods with a plain
 * OkHttpClient, so it shares nothing with the injected graph and has no disk cache. Every method
 * enqueues one asynchronous call; all but insertLike pass IGNORED, which drops responses and
 * failures alike.
 */
package com.talritix.utils;

import com.talritix.di.modules.NetModule;
import com.talritix.model.User;
import com.talritix.web.Connect;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Backend calls made outside the Dagger graph, through a Retrofit built by NetModule. Results are
 * not reported, except for insertLike's callback.
 */
public class UtilsRetrofit {

    /**
     * Keeps no state, so one instance serves every call.
     */
    private static final Callback<String> IGNORED = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
        }
    };

    private final Connect connect;

    public UtilsRetrofit() {
        NetModule netModule = new NetModule();
        connect = netModule.provideConnect(
                netModule.provideRetrofit(netModule.provideGson(), new OkHttpClient()));
    }

    /**
     * Builds a whole new Retrofit each time; Unmatch calls it once per unmatch.
     */
    public static UtilsRetrofit newInstance() {
        return new UtilsRetrofit();
    }

    public void insertUser(User user) {
        connect.insertUser(user).enqueue(IGNORED);
    }

    public void updateFcmID(String fbid, String fcmid) {
        connect.updateFcmID(fbid, fcmid).enqueue(IGNORED);
    }

    public void unmatch(String personfbid, String myfbid) {
        connect.unmatch(personfbid, myfbid).enqueue(IGNORED);
    }

    /**
     * Runs the callback on the main thread once the backend has stored the like.
     */
    public void insertLike(String myfbid, String otherfbid, Runnable callback) {
        // The own id goes to the form field "like" and the other id to "matchwith", as Connect
        // declares.
        connect.insertLike(myfbid, otherfbid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 2xx status runs the callback; an error status or a network failure does
                // nothing.
                if (response.isSuccessful()) {
                    callback.run();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
