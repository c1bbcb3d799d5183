package com.fenromex.ranbheriapp;

import com.google.firebase.FirebaseApp;

/**
 * The application Robolectric starts in place of MyApplication. It does the host's part that
 * FirebaseInitProvider does on a device, initialising FirebaseApp from the app's resources before
 * the application starts, then runs MyApplication as it is.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
