/*
 * Turns each incoming FCM data message into a system notification and then a local broadcast.
 * onMessageReceived reads the post* fields from the data map and passes them to sendNotification,
 * which downloads the image synchronously, picks the activity a tap opens from the news type,
 * makes sure the "news" channel exists on API 26 and above, and posts the notification.
 * broadcastNewNotification then sends the "new_notification" action through LocalBroadcastManager
 * for listeners inside the app. onNewToken forwards each refreshed token to
 * sendRegistrationToServer.
 */
package com.fenromex.ranbheriapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenromex.ranbheriapp.activity.IntentNews;
import com.fenromex.ranbheriapp.activity.IntentWeb;
import com.fenromex.ranbheriapp.activity.WebViewActivity;
import com.fenromex.ranbheriapp.models.NewsModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    DatabaseReference myRef;
    public List<NewsModel> mListenerList;
    private Context context;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage);

        // getData holds only the data payload; a key absent from it comes back as null, which the
        // log lines below print as "null".
        Map<String, String> data = remoteMessage.getData();

        Log.d(TAG, "autoID" + data.get("autoID"));
        Log.d(TAG, "newsType" + data.get("newsType"));
        Log.d(TAG, "title" + data.get("title"));
        Log.d(TAG, "Imagepath" + data.get("Imagepath"));
        Log.d(TAG, "content" + data.get("content"));
        Log.d(TAG, "dateTime" + data.get("dateTime"));
        Log.d(TAG, "Category" + data.get("Category"));

        // Integer.parseInt throws NumberFormatException when postNewsType is missing or not
        // numeric, and then neither a notification nor a broadcast follows.
        sendNotification(data.get("postKey"),data.get("postCategory"),data.get("postContent"),data.get("postImageUrl"),Integer.parseInt(data.get("postNewsType")),data.get("postSource"),data.get("postTimeStamp"),data.get("postTitle"),data.get("postWebUrl"));
        // Sent only after notify has been called, so a receiver sees the notification already
        // posted.
        broadcastNewNotification();
    }

    @Override
    public void onNewToken(String token) {
        // Only a fixed text is logged, never the token value itself.
        Log.d(TAG, "Refreshed token received");

        sendRegistrationToServer(token);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Blocks the calling thread for the whole download and decode; FCM calls onMessageReceived off
     * the main thread, which is where this runs.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null for bytes that are not an image, so a null result can come
            // from here as well as from the catch.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            // Log exception
            e.printStackTrace();
            // Any IOException, including a MalformedURLException for a bad URL, ends in a null
            // bitmap.
            return null;
        }
    }

    /**
     * Create and show a notification for the received FCM message.
     *
     */
    private void sendNotification(String key, String category, String content, String imageurl, final int newsType, final String source, String timeStamp, final String Title, final String url) {
        Bitmap image = getBitmapFromURL(imageurl);
        Log.d(TAG, "sendNotification: "+imageurl+" JJJJJ "+image);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // One channel serves every message on API 26 and above.
            String channelId = "news";
            Intent notify = null;
            PendingIntent resultPendingIntent=null;
            // Only newsType 1 opens IntentNews, and any other value, e.g. 2, opens IntentWeb; both
            // carry just postKey and start in a cleared new task.
            if (newsType==1) {
                notify = new Intent(this, IntentNews.class);
                notify.putExtra("postKey", key);
                notify.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notify.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ONE_SHOT lets this PendingIntent fire only once. A request code of its own
                // per message keeps an earlier notification's PendingIntent, with its postKey, from
                // being reused.
                resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notify, PendingIntent.FLAG_ONE_SHOT);
            }
            else {
                notify = new Intent(this, IntentWeb.class);
                notify.putExtra("postKey", key);
                notify.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notify.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultPendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notify, PendingIntent.FLAG_ONE_SHOT);
            }
            // Sound
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // setChannelId must match the channel created below, or the notification does not show
            // on API 26 and above.
            NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(Title)
                    .setContentText(content)
                    .setLargeIcon(image)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                    .setAutoCancel(true)
                    .setVibrate(new long[]{1000, 1000})
                    .setSound(alarmSound).setChannelId(channelId)
                    .setContentIntent(resultPendingIntent);
        // Creating the channel on every message keeps a single "news" channel, because an id that
        // already exists is not duplicated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance=NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel= new NotificationChannel(channelId,getString(R.string.app_name),importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // The id is the current time in milliseconds cut to an int, so messages posted at
        // different moments stack instead of replacing each other.
        mNotificationManager.notify((int)System.currentTimeMillis(),mNotifyBuilder.build());
    }

    private void broadcastNewNotification() {
        Intent intent = new Intent("new_notification");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }
    /**
     * A newsType of "1" starts IntentNews with the article fields as extras; anything else starts
     * WebViewActivity with only the url under "strUrl", and a non-numeric value throws
     * NumberFormatException.
     */
    private void openNews(String newsType, String title, String imagePath, String content, String dateTime, String category, String url) {
        if (Integer.parseInt(newsType) == 1) {
            Intent intent = new Intent(this, IntentNews.class);
            intent.putExtra("title", title);
            intent.putExtra("Imagepath", imagePath);
            intent.putExtra("content", content);
            intent.putExtra("dateTime", dateTime);
            intent.putExtra("Category", category);
            context.startActivity(intent);

        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("strUrl", url);
            context.startActivity(intent);
        }
    }

    private void sendRegistrationToServer(String token) {
    }

}
