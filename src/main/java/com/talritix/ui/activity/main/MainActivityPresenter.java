/*
 * Drives the main screen's network work: it posts and fetches through the Connect service, reads
 * the user's id from shared preferences under the key fbid, and reports results to the attached
 * MainActivityView. Every request runs asynchronously, either as an enqueued Retrofit call or as
 * an Rx stream moved to the io scheduler and observed on the main thread. Most posts ignore their
 * outcome; getCards, getMatches and getLikers hand user lists to the view. logOut clears stored
 * session keys and ends the Facebook session before telling the view.
 */
package com.talritix.ui.activity.main;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.talritix.di.Presenter;
import com.talritix.model.User;
import com.talritix.utils.UtilShared;
import com.talritix.web.Connect;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivityPresenter extends Presenter<MainActivityView> {
    private Connect connect;
    private Retrofit retrofit;
    /**
     * Only ever cleared, in getCards; the cards callback receives its own list parameter, which
     * shadows this field.
     */
    private List<User> userList = new ArrayList<>();
    private Activity activity;

    public MainActivityPresenter(Connect connect, Retrofit retrofit, Activity activity) {
        this.connect = connect;
        this.retrofit = retrofit;
        this.activity = activity;
    }

    /**
     * Stores and posts the match target before the card request starts. Both reads of matchwith
     * happen synchronously, so their order is fixed.
     */
    public void getCards(String matchwith) {
        // The preference write inside matchwithPost finishes before getSoru is called, but the
        // matchWith post is only enqueued, so the two network requests are not ordered against
        // each other.
        matchwithPost(matchwith);
        connect.getSoru(matchwith)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(null);
                }).subscribe(new Subscriber<List<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<User> userList) {
                        view.onCardsLoaded(userList);
                    }
                });

        // Runs right after subscribing, before any cards can arrive, because the request runs on
        // the io scheduler.
        userList.clear();

    }

    /**
     * Uses the injected Connect directly, while the other calls build a proxy with
     * retrofit.create; the server's answer is ignored.
     */
    public void normalpicPost(String img) {
        String fbid = UtilShared.getStringPreference(activity, "fbid");

        Call<String> call = connect.normalpicPost(fbid, img);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    public void insertLike(String like, String matchWith) {
        Call<String> call = retrofit.create(Connect.class).insertLike(like, matchWith);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                System.out.println();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                System.out.println();
            }
        });

    }

    public void getMatches() {
        String fbid = UtilShared.getStringPreference(activity, "fbid");

        Call<List<User>> call = retrofit.create(Connect.class).getMatches(fbid);
        call.enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                // Retrofit leaves body() null for a non-2xx response, so the view may receive
                // null.
                List<User> matchList = response.body();
                // The view may be detached by the time the callback runs, so delivery is skipped
                // then.
                if (view != null)
                    view.onMatchesLoaded(matchList);
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {

            }
        });

    }

    public void getLikers(String fbid) {
        Call<List<User>> call = retrofit.create(Connect.class).getLikers(fbid);
        call.enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                List<User> likerList = response.body();
                if (view != null)
                    view.onLikersLoaded(likerList);
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                System.out.println();
            }
        });
    }

    public void selectedPhotoPost(String imgid, String fbid) {
        Call<String> call = retrofit.create(Connect.class).photoStatus(fbid, imgid);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Saves the target under matchwith before sending it, so the stored value is set even when the
     * post fails.
     */
    private void matchwithPost(String gelen) {
        final String fbid = UtilShared.getStringPreference(activity, "fbid");
        UtilShared.setStringPreference(activity, "matchwith", gelen);

        Call<String> call = retrofit.create(Connect.class).matchWith(fbid, gelen);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    public void updateAboutMe(String fbid, String aboutme) {
        // An empty string is neither stored nor sent.
        if (aboutme.length() > 0) {
            UtilShared.setStringPreference(activity, "aboutme", aboutme);
            Call<String> call = retrofit.create(Connect.class).updateAboutMe(fbid, aboutme);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        }
    }

    /**
     * The four session keys are removed first, so the local session is gone even if the Facebook
     * request never completes.
     */
    public void logOut() {
        UtilShared.removeKey(activity, "normalpicpath");
        UtilShared.removeKey(activity, "matchwith");
        UtilShared.removeKey(activity, "fbid");
        UtilShared.removeKey(activity, "normalpicurl");
        if (view != null)
            view.showLogoutDialog();
        // With no current Facebook token there is nothing to revoke, so the view is told at once.
        if (AccessToken.getCurrentAccessToken() == null) {
            view.onLoggedOut();
            return;
        }
        // Revokes the app's Facebook permissions with a DELETE on /me/permissions/; the callback
        // does not inspect graphResponse, so the SDK logout and the view notification happen
        // whatever the server answered.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                LoginManager.getInstance().logOut();
                view.onLoggedOut();

            }
        }).executeAsync();
    }


}
