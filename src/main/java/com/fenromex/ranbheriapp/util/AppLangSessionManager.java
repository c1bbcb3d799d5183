/*
 * Stores app settings as strings in the private SharedPreferences file AppLangPref. Every setter
 * puts a single key through one shared editor and commits at once, and every getter returns null
 * for a key that was never written. The constants are the key names under which values are stored,
 * not default values.
 */
package com.fenromex.ranbheriapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppLangSessionManager
{
    // Shared Preferences reference
    SharedPreferences pref;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREFER_NAME = "AppLangPref";

    // All Shared Preferences Keys

    public static final String PRIVACY_POLICY_URL = "privacy_policy";
    public static final String TERMS_AND_CONDITION = "tnc";
    /**
     * Even though these strings look like values, they are key names: the version is stored under
     * the key "1".
     */
    public static final String APP_VERSION        = "1";
    public static final String ABOUT_US           = "about_us";
    /**
     * The night-mode setting is stored under the key "no" and the language under the key "en".
     */
    public static final String KEY_IS_NIGHT_MODE  = "no";

    public static final String KEY_APP_LANGUAGE   = "en";



    // Constructor
    public AppLangSessionManager(Context context)
    {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // A single editor is created here and reused by all setters. Each setter commits
        // immediately, so nothing stays pending between calls.
        editor = pref.edit();
    }


    public void setPrivacyPolicyUrl(String url)
    {
        editor.putString(PRIVACY_POLICY_URL,url);
        // commit writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    public void setTermsAndCondition(String tnc)
    {
        editor.putString(TERMS_AND_CONDITION,tnc);
        editor.commit();
    }

    public void setAboutUs(String about_us)
    {
        editor.putString(ABOUT_US,about_us);
        editor.commit();
    }

    public void setAppVersion(String version)
    {
        editor.putString(APP_VERSION,version);
        editor.commit();
    }

    public void setNightMode(String nightMode)
    {
        editor.putString(KEY_IS_NIGHT_MODE,nightMode);
        editor.commit();
    }

    public void setLanguage(String lang)
    {
        editor.putString(KEY_APP_LANGUAGE, lang);
        editor.commit();
    }

    public String getPrivacyPolicyUrl()
    {
        return pref.getString(PRIVACY_POLICY_URL,null);
    }

    public String getTermsAndCondition()
    {
        return pref.getString(TERMS_AND_CONDITION,null);
    }

    public String getAboutUs()
    {
        return pref.getString(ABOUT_US,null);
    }

    public String getAppVersion()
    {
        return pref.getString(APP_VERSION,null);
    }

    public String getLanguage()
    {
        return pref.getString(KEY_APP_LANGUAGE, null);
    }

    /**
     * Despite its name, this returns the stored string rather than a boolean, and null if
     * setNightMode was never called.
     */
    public String isNightModeOn()
    {
        return pref.getString(KEY_IS_NIGHT_MODE,null);
    }

}
