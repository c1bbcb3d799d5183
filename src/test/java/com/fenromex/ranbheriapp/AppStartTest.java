/*
 * Robolectric tests of application start and the toast helpers. One test saves a language, runs
 * onCreate, and checks the applied locale and that a NetworkChangeReceiver is registered for
 * connectivity changes. Another broadcasts that action and reads the toast for the connected and
 * disconnected states. The third drives customToast through each type and checks its icon and
 * message, reading both from the latest toast's view by id.
 */
package com.fenromex.ranbheriapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenromex.ranbheriapp.databinding.ToastBinding;
import com.fenromex.ranbheriapp.util.AppLangSessionManager;
import com.fenromex.ranbheriapp.util.ExtraJavaClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The cast holds because the application Robolectric starts is TestMyApplication, a
     * MyApplication subclass.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startRegistersTheNetworkReceiverAndAppliesTheSavedLanguage() {
        // The language is saved before onCreate so that start-up finds it and applies it.
        new AppLangSessionManager(app).setLanguage("hi");
        app.onCreate();
        assertEquals("hi", app.getResources().getConfiguration().locale.getLanguage());
        boolean registered = false;
        // Checks every registered receiver; the flag ends true if any one is a
        // NetworkChangeReceiver whose filter has CONNECTIVITY_ACTION.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver instanceof NetworkChangeReceiver
                    && wrapper.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(registered);

        // The test expects a null locale to leave English applied.
        app.setLocale(null);
        assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void networkChangeToastSaysWhetherTheNetworkIsThere() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, so it is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("इंटरनेट कनेक्ट है", toastText());

        // Clearing the active network makes the next broadcast report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("इंटरनेट कनेक्शन नहीं है", toastText());
    }

    private static ImageView toastIcon() {
        return ShadowToast.getLatestToast().getView().findViewById(R.id.icon);
    }

    @Test
    public void customToastShowsTheIconOfItsTypeAndNoMessageForAnUnknownType() {
        ExtraJavaClass.customToast(app, "ठीक", "success");
        assertEquals("ठीक", toastText());
        // The icon is matched by the drawable resource it was created from, so success and error
        // must each load their own drawable.
        assertEquals(R.drawable.ic_icons8_ok, shadowOf(toastIcon().getDrawable()).getCreatedFromResId());
        ExtraJavaClass.customToast(app, "ग़लत", "error");
        assertEquals("ग़लत", toastText());
        assertEquals(R.drawable.ic_icons8_cancel, shadowOf(toastIcon().getDrawable()).getCreatedFromResId());
        ExtraJavaClass.customToast(app, "सूचना", "normal");
        assertEquals("सूचना", toastText());
        assertEquals(View.GONE, toastIcon().getVisibility());
        // An unknown type is expected to leave the message empty rather than show the given text.
        ExtraJavaClass.customToast(app, "सूचना", "other");
        assertEquals("", toastText());

        // Inflating the binding directly checks that it exposes views under the ids the helpers
        // look up.
        ToastBinding binding = ToastBinding.inflate(LayoutInflater.from(app));
        assertEquals(R.id.icon, binding.icon.getId());
        assertEquals(R.id.message, binding.message.getId());
    }
}
