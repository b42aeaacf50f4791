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

                        try
                        {
                            String name = object.getString("name");

                            user.setFull_name(name);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {

                            String middle_name = object.getString("middle_name");

                            user.setMiddle_name(middle_name);

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            String firstName = object.getString("first_name");

                            user.setName(firstName);

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            String id = object.getString("id");

                            user.setFbid(id);

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            String gender = object.getString("gender");

                            user.setGender(gender);

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            String birthday = object.getString("birthday");

                            user.setBirthday(birthday);

                        } catch (JSONException e)
                        {

                            e.printStackTrace();

                        }
                        try
                        {

                            String picurl = response.getJSONObject().getJSONObject("picture").getJSONObject("data").getString("url");

                            user.setPicurl(picurl);

                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                    }

                    user.setWhichphoto("0");

                    if (user.getName() != null && user.getFbid() != null && object != null)
                    {

                        view.goToMainWithGender(user);
                    } else
                    {
                        if (view != null)
                            view.removeUserGoToLogin();
                    }

                });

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
