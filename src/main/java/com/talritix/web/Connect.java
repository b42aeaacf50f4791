/*
 * Retrofit turns each method into an HTTP request: the path is relative to the base URL, @Query
 * values go into the URL, @Field values into a form body, and insertUser's User becomes a JSON
 * body through the Gson converter. Call methods run only when executed or enqueued, and each Call
 * runs once.
 */
package com.talritix.web;

import com.talritix.model.Message;
import com.talritix.model.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The backend's API. Reads are GETs with query parameters, writes are form POSTs that answer a
 * JSON string.
 */
public interface Connect {

    /**
     * The only Observable method, served by the RxJava adapter; the request starts on subscribe,
     * not when the method is called.
     */
    @GET("users")
    Observable<List<User>> getSoru(@Query("matchwith") String matchwith);

    @GET("matches")
    Call<List<User>> getMatches(@Query("fbid") String fbid);

    @GET("likers")
    Call<List<User>> getLikers(@Query("fbid") String fbid);

    @GET("messages")
    Call<List<Message>> getMessage(@Query("fbid") String fbid, @Query("getterfbid") String getterfbid);

    /**
     * Unlike the other POSTs this is not form-encoded; Gson serializes the User as the body.
     */
    @POST("user")
    Call<String> insertUser(@Body User user);

    @FormUrlEncoded
    @POST("fcmid")
    Call<String> updateFcmID(@Field("fbid") String fbid, @Field("fcmid") String fcmid);

    /**
     * The Java parameter names differ from the form field names: like carries the liking user's id
     * and matchWith the liked user's id, as UtilsRetrofit passes them.
     */
    @FormUrlEncoded
    @POST("like")
    Call<String> insertLike(@Field("like") String like, @Field("matchwith") String matchWith);

    @FormUrlEncoded
    @POST("unmatch")
    Call<String> unmatch(@Field("personfbid") String personfbid, @Field("myfbid") String myfbid);

    @FormUrlEncoded
    @POST("matchwith")
    Call<String> matchWith(@Field("fbid") String fbid, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("aboutme")
    Call<String> updateAboutMe(@Field("fbid") String fbid, @Field("aboutme") String aboutme);

    @FormUrlEncoded
    @POST("normalpic")
    Call<String> normalpicPost(@Field("fbid") String fbid, @Field("img") String img);

    @FormUrlEncoded
    @POST("photostatus")
    Call<String> photoStatus(@Field("fbid") String fbid, @Field("imgid") String imgid);

    @FormUrlEncoded
    @POST("message")
    Call<String> sendMessage(@Field("sender") String sender, @Field("getter") String getter, @Field("message") String message);
}
