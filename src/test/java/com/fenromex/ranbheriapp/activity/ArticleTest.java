/*
 * Robolectric tests of the article screens. open starts an activity either with a serialized
 * NewsModel under "data", or with a "postKey" extra after TestData points the database at DATA,
 * whose LatestPosts holds the same post k1. It then idles the main looper. The tests check the
 * title, text and relative date shown, the banner container, the up arrow, the share chooser with
 * its card image, and that both web screens load the post's postWebUrl.
 */
package com.fenromex.ranbheriapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.fenromex.ranbheriapp.TestData;
import com.fenromex.ranbheriapp.databinding.LayoutFullViewBinding;
import com.fenromex.ranbheriapp.models.NewsModel;
import com.fenromex.ranbheriapp.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * A fixed timestamp in the format Utils.getTimeAgoString parses, so the expected date text can
     * be computed from it.
     */
    static final String TIME = "2024-05-01 09:30:00";
    /**
     * TestData.use turns the single quotes into double quotes; the fields match model(), so both
     * open paths must show the same article.
     */
    static final String DATA = "{'LatestPosts':{'k1':{'postTitle':'बड़ी ख़बर','postContent':'पूरा पाठ',"
            + "'postImageUrl':'http://localhost/k1.jpg','postCategory':'खेल','postTimeStamp':'" + TIME + "',"
            + "'postNewsType':1,'postWebUrl':'http://localhost/k1'}}}";

    private static NewsModel model() {
        NewsModel model = new NewsModel("खेल", "पूरा पाठ", "http://localhost/k1.jpg", 1, 1, "स्रोत",
                TIME, "बड़ी ख़बर", 7, "http://localhost/k1");
        model.setpostKey("k1");
        return model;
    }

    private static <T extends Activity> T open(Class<T> type, String key) {
        Intent intent = new Intent();
        // A null key selects the path that passes the whole model; any other key selects the
        // database lookup.
        if (key == null) {
            Bundle extras = new Bundle();
            extras.putSerializable("data", model());
            intent.putExtras(extras);
        } else {
            TestData.use(DATA);
            intent.putExtra("postKey", key);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work queued on the main looper during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertArticle(LayoutFullViewBinding binding) {
        assertEquals("बड़ी ख़बर", binding.tvTitle.getText().toString());
        assertEquals("पूरा पाठ", binding.tvDesc.getText().toString());
        String dateTime = binding.tvDateTime.getText().toString();
        // The date line is the relative text, then " / " and the category. The next check makes
        // sure the raw timestamp is not shown, which is what getTimeAgoString returns when parsing
        // fails.
        assertEquals(Utils.getTimeAgoString(TIME) + " / खेल", dateTime);
        assertFalse(dateTime.contains(TIME));
    }

    @Test
    public void fullArticleShowsThePostAndUpArrowCloses() {
        FullViewActivity activity = open(FullViewActivity.class, null);
        LayoutFullViewBinding binding = activity.binding;
        assertArticle(binding);
        assertNotNull(binding.imNewsIm.getDrawable());
        // The banner container is expected to hold exactly one added ad view.
        assertEquals(1, binding.bannerContainer.getChildCount());
        assertEquals("बड़ी ख़बर", binding.collapsingToolbar.getTitle().toString());

        // android.R.id.home is the up arrow's item id; handling it must return true and finish the
        // activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheCardImageWithTitleAndShortLink() throws InterruptedException {
        FullViewActivity activity = open(FullViewActivity.class, null);
        activity.binding.imShare.performClick();
        Intent chooser = null;
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each round until
        // a started activity appears.
        for (int i = 0; i < 100 && chooser == null; i++) { // Glide loads the icon on its own threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text is expected to be the title, a newline, then the short link.
        assertTrue(text.contains("बड़ी ख़बर\nhttps://fenromex.page.link/"));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("com.fenromex.ranbheriapp.provider", image.getAuthority());

        // The image is expected in the external cache dir under the URI's last path segment, as a
        // non-empty .jpg file.
        File saved = new File(activity.getExternalCacheDir(), image.getLastPathSegment());
        assertTrue(saved.getName().endsWith(".jpg"));
        assertTrue(saved.length() > 0);
        // After sharing, the test expects llApp left INVISIBLE and llDesc VISIBLE.
        assertEquals(View.INVISIBLE, activity.binding.llApp.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.llDesc.getVisibility());
    }

    @Test
    public void articleByKeyShowsThePostFromLatestPosts() {
        assertArticle(open(IntentNews.class, "k1").binding);
    }

    @Test
    public void webArticleLoadsThePostsWebUrl() {
        // Both the model path and the key lookup must load the same postWebUrl into the web view.
        WebViewActivity byModel = open(WebViewActivity.class, null);
        assertEquals("http://localhost/k1", shadowOf(byModel.binding.webView).getLastLoadedUrl());
        IntentWeb byKey = open(IntentWeb.class, "k1");
        assertEquals("http://localhost/k1", shadowOf(byKey.binding.webView).getLastLoadedUrl());
    }
}
