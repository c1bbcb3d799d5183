/*
 * Checks Utils.getTimeAgoString on a recent stamp, on text it cannot parse and on null.
 */
package com.fenromex.ranbheriapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void timeAgoTellsTheTimeSinceTheStampAndGivesBackTextItCannotRead() {
        // The stamp uses the yyyy-MM-dd HH:mm:ss form and lies five minutes before now, so the
        // expected text is fixed.
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() - 5 * 60 * 1000));
        assertEquals("5 minutes ago", Utils.getTimeAgoString(stamp));
        // Text that does not parse comes back unchanged.
        assertEquals("कल सुबह", Utils.getTimeAgoString("कल सुबह"));
        assertNull(Utils.getTimeAgoString(null));
    }
}
