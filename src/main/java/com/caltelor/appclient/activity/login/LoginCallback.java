package com.caltelor.appclient.activity.login;

public interface LoginCallback
{

    public abstract void onError(Integer integer);

    public abstract void onSuccess(String s);
}
