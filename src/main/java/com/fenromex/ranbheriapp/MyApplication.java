/*
 * onCreate does its setup in order and ends with the language step, which needs
 * appLangSessionManager built from the application context first; setLocale then sets the locale
 * in this Application's resource configuration.
 */
package com.fenromex.ranbheriapp;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fenromex.ranbheriapp.util.AppLangSessionManager;

import java.util.Locale;

/**
 * Registers the network receiver, subscribes to the "all" topic and applies the saved language.
 */

public class MyApplication extends Application {
    AppLangSessionManager appLangSessionManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mNetworkReceiver = new NetworkChangeReceiver();
        // The receiver is registered on the Application itself, so it is tied to the process
        // rather than to any one activity.
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        FirebaseMessaging.getInstance().subscribeToTopic("all");

        AudienceNetworkAds.initialize(this);
        appLangSessionManager=new AppLangSessionManager(getApplicationContext());

        String mLanguage = appLangSessionManager.getLanguage();
        setLocale(mLanguage);
    }

    private BroadcastReceiver mNetworkReceiver;

    public void setLocale(@Nullable String lang) {
        // A null saved language falls back to English; e.g. "hi" becomes new Locale("hi").
        if (lang == null)
            lang = "en";
        Log.d("Support",""+lang);
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

}
