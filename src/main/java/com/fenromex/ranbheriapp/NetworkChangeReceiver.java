package com.fenromex.ranbheriapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenromex.ranbheriapp.util.ExtraJavaClass;

/**
 * Registered by MyApplication for CONNECTIVITY_ACTION. Every broadcast shows a toast saying
 * whether the device is online.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isOnline(context)) {
            ExtraJavaClass.customToast(context, "इंटरनेट कनेक्ट है", "success");
        } else {
            ExtraJavaClass.customToast(context, "इंटरनेट कनेक्शन नहीं है", "error");
        }
    }

    /**
     * Online means there is an active network and it is connected.
     */
    private boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
