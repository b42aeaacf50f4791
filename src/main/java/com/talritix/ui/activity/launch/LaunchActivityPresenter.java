/*
 * Connects the login button to a profile lookup: registerCallback sets the read permissions and,
 * after a successful login, sends a Graph me request for the fields listed below. The response
 * fills the single User field, and the view is then told to continue with that user or to clear
 * data and log in again. Cancel and error results are ignored. LaunchActivity calls onViewAttached
 * before registerCallback, so the view is set when results arrive.
 */
package com.talritix.ui.activity.launch;

import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.talritix.di.Presenter;
import com.talritix.model.User;

import java.util.Arrays;

import org.json.JSONException;

public class LaunchActivityPresenter extends Presenter<LaunchActivityView>
{

    /**
     * One User is reused for every login, so values from an earlier response remain when a later
     * one lacks them.
     */
    private User user = new User();

    void registerCallback(LoginButton loginButton, CallbackManager callbackManager)
    {
        loginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_gender", "user_birthday"));

        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {

                    if (object != null)
                    {

                        // Each field has its own try, so a missing key such as middle_name skips
                        // only that setter and the remaining fields are still read.
                        try
                        {
                            user.setFull_name(object.getString("name"));
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {

                            user.setMiddle_name(object.getString("middle_name"));

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            user.setName(object.getString("first_name"));

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            user.setFbid(object.getString("id"));

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            user.setGender(object.getString("gender"));

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            user.setBirthday(object.getString("birthday"));

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            // The URL is read from the raw response JSON at picture.data.url, the
                            // shape of the picture.width(800).height(800) field requested below.
                            user.setPicurl(response.getJSONObject().getJSONObject("picture").getJSONObject("data").getString("url"));

                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }

                    // whichphoto is set to "0" on every response, even when object is null.
                    user.setWhichphoto("0");

                    // Continuing needs a first name, an id and a non-null object; a response
                    // lacking first_name, for example, goes to removeUserGoToLogin.
                    if (user.getName() != null && user.getFbid() != null && object != null)
                    {

                        view.goToMainWithGender(user);
                    } else
                    {
                        if (view != null)
                            view.removeUserGoToLogin();
                    }

                });

                // The fields are set after the callback is built but before executeAsync, so the
                // request asks for exactly these.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,birthday,name,first_name,middle_name,gender,picture.width(800).height(800)");
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel()
            {

            }

            @Override
            public void onError(FacebookException error)
            {

            }
        });

    }
}
