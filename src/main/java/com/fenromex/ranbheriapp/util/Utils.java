package com.fenromex.ranbheriapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fenromex.ranbheriapp.BuildConfig;
import com.fenromex.ranbheriapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: version check, time-ago text, drawer actions, the banner
 * ad and card screenshots.
 */
public class Utils {

    // Play Store page of this app, the same address the share links use.
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Version code of the installed package. If the lookup fails, the build's own code is
     * returned, so the update check does not fire by mistake.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return BuildConfig.VERSION_CODE;
        }
    }

    /**
     * Turns a postTimeStamp such as "2021-03-05 14:20:00", read in the device's time zone, into
     * relative text like "5 minutes ago" in the device's language. Null or text that does not
     * parse comes back unchanged.
     */
    public static String getTimeAgoString(String timeStamp) {
        if (timeStamp == null)
            return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = format.parse(timeStamp);
            return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException e) {
            return timeStamp;
        }
    }

    /**
     * Shows the about text MainActivity saved from Settings. Nothing saved yet gives an empty
     * message.
     */
    public static void showDialogAbout(Activity activity) {
        String aboutUs = new AppLangSessionManager(activity).getAboutUs();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog_Theme);
        builder.setTitle("हमारे बारे में");
        builder.setMessage(aboutUs);
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Opens the privacy-policy URL MainActivity saved from Settings.
     */
    public static void PrivacyPolicy(Activity activity) {
        String url = new AppLangSessionManager(activity).getPrivacyPolicyUrl();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens this app's store page, for rating or updating.
     */
    public static void rateAction(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * Shares the store link as plain text through the system chooser.
     */
    public static void ShareApp(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, STORE_URL + activity.getPackageName());
        activity.startActivity(Intent.createChooser(sendIntent, "Share Using"));
    }

    /**
     * Adds an Audience Network 50dp banner to the container and starts loading it. When no ad
     * arrives the container stays empty.
     */
    public static void showFBBannerAd(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner_placement_id), AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    /**
     * Draws the view into a new bitmap of its current size. Returns null while the view has not
     * been laid out, so callers must check.
     */
    public static Bitmap getScreenShot(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
