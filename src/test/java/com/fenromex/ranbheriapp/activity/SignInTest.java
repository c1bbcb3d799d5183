/*
 * Checks that tapping sign-in on SignInSignUpActivity opens MainActivity, finishes the screen and
 * closes its progress dialog, both before and after a user is signed in.
 */
package com.fenromex.ranbheriapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenromex.ranbheriapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signInOpensTheHomeScreenAndFinishesAsDoesATapWhenSignedIn() {
        for (int time = 0; time < 2; time++) { // the second screen opens with the user signed in
            SignInSignUpActivity activity = Robolectric.setupActivity(SignInSignUpActivity.class);
            activity.findViewById(R.id.signInButton).performClick();
            // The sign-in task's listeners run through the main looper, so it is idled before the
            // outcome is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertFalse(activity.progressDialog.isShowing());
        }
    }
}
