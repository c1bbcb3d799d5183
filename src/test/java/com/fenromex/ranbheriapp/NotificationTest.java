/*
 * Robolectric test of push handling. Each message, built with postKey, postNewsType, postTitle and
 * postContent, goes to MyFirebaseMessagingService.onMessageReceived, which is expected to post one
 * notification and send one local new_notification broadcast. receive checks both counts against
 * the number of notifications before the call and finds the new notification by title. assertOpens
 * checks the content intent's target screen and postKey; type 1 is expected to open IntentNews and
 * type 2 IntentWeb.
 */
package com.fenromex.ranbheriapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenromex.ranbheriapp.activity.IntentNews;
import com.fenromex.ranbheriapp.activity.IntentWeb;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Held in an array so the anonymous receiver can increment it; it counts every
     * new_notification broadcast across all calls.
     */
    private final int[] broadcasts = {0};

    /** Sends the message and returns the notification it posted, checking the broadcast that follows. */
    private Notification receive(String key, String type, String title) {
        int before = shadowOf(manager).size();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("x@fcm")
                .addData("postKey", key).addData("postNewsType", type).addData("postTitle", title)
                .addData("postContent", title + " का पाठ").build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the notification id is the clock time
        // The broadcast total grows by one per message, so before + 1 holds only if each earlier
        // message also sent exactly one broadcast.
        assertEquals(before + 1, broadcasts[0]);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(before + 1, all.size());
        // Titles differ for each message, so the title picks this message's notification out of
        // all those posted.
        for (Notification n : all) {
            if (title.equals(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())) return n;
        }
        throw new AssertionError("no notification " + title);
    }

    private static void assertOpens(Notification notification, Class<?> screen, String key) {
        // getSavedIntent returns the Intent the PendingIntent was built from, without firing it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("postKey"));
    }

    @Test
    public void messageIsNotifiedAndOpensTheArticleOrTheWebPageByType() {
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("new_notification"));

        Notification article = receive("p1", "1", "ख़बर");
        assertEquals("ख़बर का पाठ", article.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertOpens(article, IntentNews.class, "p1");
        assertOpens(receive("p2", "2", "वेब"), IntentWeb.class, "p2");
        // A second type 1 message checks that a later article still gets its own notification
        // carrying its own key.
        assertOpens(receive("p3", "1", "दूसरी ख़बर"), IntentNews.class, "p3");
        // All three notifications are expected to share one channel, rather than one channel per
        // message.
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
    }
}
