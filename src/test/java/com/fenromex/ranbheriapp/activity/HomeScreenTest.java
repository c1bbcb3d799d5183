/*
 * Robolectric tests of MainActivity, the home screen: each test passes a JSON tree to
 * TestData.use, starts the activity and checks the views, dialogs and started intents. Writes made
 * with setValue reach listeners only through messages on the main looper, so tests idle it before
 * reading results. getNextStartedActivity hands out each started intent once, so each click is
 * checked before the next one. alertDialog finds the first AlertDialog still showing.
 */
package com.fenromex.ranbheriapp.activity;

import static com.fenromex.ranbheriapp.TestData.post;
import static com.fenromex.ranbheriapp.TestData.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.TestData;
import com.fenromex.ranbheriapp.databinding.ActivityMainBinding;
import com.fenromex.ranbheriapp.util.AppLangSessionManager;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Judging by the assertions, post's third number orders the posts. The home strip shows the
     * highest three, p4, p3 and p2, and the one featured page is f2, whose 2 beats f1's 1. Tests
     * swap appVersion 3 for 2 or 4 to bring up the update prompt.
     */
    static final String DATA = "{'Categories':{'c1':{'categoryName':'देश'},'c2':{'categoryName':'खेल'}},"
            + "'LatestPosts':{" + post("p1", 1, 1, "एक") + "," + post("p2", 2, 2, "दो") + ","
            + post("p3", 1, 3, "तीन") + "," + post("p4", 1, 4, "चार") + "},"
            + "'Featured':{" + post("f1", 1, 1, "पहली") + "," + post("f2", 2, 2, "दूसरी") + "},"
            + "'Settings':{'appAboutUs':'हम ख़बरें लाते हैं','appPrivacyPolicy':'http://localhost/privacy',"
            + "'appTerms':'शर्तें','appUpdateText':'नया संस्करण','appVersion':3}}";

    /**
     * The data goes to TestData.use before setupActivity runs create, start, resume and visible.
     */
    private static MainActivity open(String data) {
        TestData.use(data);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * ShadowDialog keeps every dialog shown so far, dismissed ones included, so only an
     * AlertDialog that is still showing counts; null if there is none.
     */
    private static AlertDialog alertDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) return (AlertDialog) dialog;
        }
        return null;
    }

    @Test
    public void homeShowsDateCategoriesLatestThreeNewestFirstAndLastFeatured() {
        MainActivity activity = open(DATA);
        ActivityMainBinding binding = activity.binding;

        // The heading is today's date in the default locale's long format, so the expected text is
        // built the same way.
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(new Date()), binding.head.tvHeading.getText().toString());
        assertEquals("आज की ख़बरें", binding.head.tvHeading2.getText().toString());
        assertEquals(Arrays.asList("देश", "खेल"), texts(binding.categoryRecyclerView, R.id.tv_category_name));
        assertEquals(Arrays.asList("चार", "तीन", "दो"), texts(binding.reclLatestNews, R.id.tv_title));
        assertEquals(1, binding.viewPager.getAdapter().getCount());
        assertEquals("दूसरी", ((TextView) binding.viewPager.findViewById(R.id.tv_title)).getText().toString());
        // The first dialog shown during start-up is closed by the time setup returns.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }

    @Test
    public void settingsAreStoredAndOnlyAnotherVersionAsksForTheUpdate() {
        MainActivity current = open(DATA);
        AppLangSessionManager settings = new AppLangSessionManager(current);
        assertEquals("हम ख़बरें लाते हैं", settings.getAboutUs());
        assertEquals("http://localhost/privacy", settings.getPrivacyPolicyUrl());
        assertEquals("शर्तें", settings.getTermsAndCondition());
        // appVersion 3 brings no prompt, while 2 and 4 below both do.
        assertNull(alertDialog());

        MainActivity old = open(DATA.replace("'appVersion':3", "'appVersion':2"));
        AlertDialog update = alertDialog();
        assertFalse(shadowOf(update).isCancelable());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog buttons reach their listener through a message on the main looper, so the
        // looper is idled before checking; declining finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(old.isFinishing());

        MainActivity newer = open(DATA.replace("'appVersion':3", "'appVersion':4"));
        alertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting starts an ACTION_VIEW intent and also finishes the screen.
        assertEquals(Intent.ACTION_VIEW, shadowOf(newer).getNextStartedActivity().getAction());
        assertTrue(newer.isFinishing());
    }

    @Test
    public void afterARotationOnlyTheNewHomeScreenHearsUpdates() {
        TestData.use(DATA);
        // A rotation: the first instance is set up and destroyed before a second is set up over
        // the same data.
        MainActivity old = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        MainActivity current = Robolectric.setupActivity(MainActivity.class);
        // setValue compares each registered listener's result before and after the write. It posts
        // a notice to the main looper only for listeners whose result changed, and checks again
        // that they are still registered when it runs, hence the idle below.
        FirebaseDatabase.getInstance().getReference("LatestPosts/p4/postTitle").setValue("चार फिर");
        FirebaseDatabase.getInstance().getReference("Categories/c3/categoryName").setValue("दुनिया");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("चार फिर", "तीन", "दो"), texts(current.binding.reclLatestNews, R.id.tv_title));
        // c3 is new, so two categories become three.
        assertEquals(3, current.fbCategories.size());
        // The destroyed screen still holds the old title and two categories; write copies every
        // map on the path, so data read earlier is not altered in place.
        assertEquals("चार", old.arrayList.get(0).getpostTitle());
        assertEquals(2, old.fbCategories.size());
    }

    @Test
    public void drawerOpensAndEachEntryDoesItsJob() {
        MainActivity activity = open(DATA);
        ActivityMainBinding binding = activity.binding;
        binding.head.imBack.performClick();
        for (int frame = 0; frame < 20; frame++) { // the slide moves as the drawer is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll advances the drawer's settle animation after each 50 ms step, and 20
            // steps give it one second.
            binding.drawer.computeScroll();
        }
        assertTrue(binding.drawer.isDrawerOpen(GravityCompat.START));

        binding.inclDrawer.LLALLNEWS.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("LatestPosts", intent.getStringExtra("postCategory"));
        binding.imLatestForward.performClick();
        assertEquals("LatestPosts", shadowOf(activity).getNextStartedActivity().getStringExtra("postCategory"));
        binding.inclDrawer.LLCATEGORIES.performClick();
        assertEquals(CategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        binding.inclDrawer.LLNavAboutUs.performClick();
        assertEquals("हम ख़बरें लाते हैं", ((TextView) alertDialog().findViewById(android.R.id.message)).getText().toString());
        binding.inclDrawer.LLNavPrivacy.performClick();
        assertEquals(Uri.parse("http://localhost/privacy"), shadowOf(activity).getNextStartedActivity().getData());
        binding.inclDrawer.LLNavRateApp.performClick();
        // Store page for the app's package; rating opens it and sharing sends it as text.
        String store = "https://play.google.com/store/apps/details?id=com.fenromex.ranbheriapp";
        assertEquals(Uri.parse(store), shadowOf(activity).getNextStartedActivity().getData());
        binding.inclDrawer.LLNavShareApp.performClick();
        // Sharing goes through a chooser, which holds the ACTION_SEND intent in EXTRA_INTENT.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(store, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Starts MainActivity from a VIEW intent with the link, checks that the progress dialog is
     * closed again, and returns the screen it started, or null.
     */
    private static Intent openedByLink(Uri link) {
        TestData.use(DATA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        assertFalse(activity.progressDialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The deep link is the store URL followed by the query; as each query starts with '&',
     * postNewsType and postKey become parameters of their own.
     */
    private static Uri longLink(String query) {
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setDomainUriPrefix("https://fenromex.page.link")
                .setLink(Uri.parse("https://play.google.com/store/apps/details?id=com.fenromex.ranbheriapp&hl=en-GB-" + query))
                .buildDynamicLink().getUri();
    }

    @Test
    public void dynamicLinkOpensTheArticleOrTheWebPageByType() {
        Intent article = openedByLink(longLink("&postNewsType=1&postKey=p1"));
        assertEquals(IntentNews.class.getName(), article.getComponent().getClassName());
        assertEquals("p1", article.getStringExtra("postKey"));

        Uri[] shortLink = new Uri[1];
        // The short link is made from a long one; its success listener runs on the main looper, so
        // the idle fills shortLink before use.
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(longLink("&postNewsType=2&postKey=p2"))
                .buildShortDynamicLink(2).addOnSuccessListener(link -> shortLink[0] = link.getShortLink());
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = openedByLink(shortLink[0]);
        assertEquals(IntentWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("p2", web.getStringExtra("postKey"));
    }

    @Test
    public void linkWithoutOrWithBadTypeOrUnknownOpensNothing() {
        // No type, a type that is not a number, and a short link that was never created each start
        // no screen.
        assertNull(openedByLink(longLink("&postKey=p1")));
        assertNull(openedByLink(longLink("&postNewsType=web&postKey=p1")));
        assertNull(openedByLink(Uri.parse("https://fenromex.page.link/unknown")));
    }

    @Test
    public void setLocaleChangesTheLanguageAndRestartsTheHomeScreen() {
        MainActivity activity = open(DATA);
        activity.setLocale("hi");
        assertEquals("hi", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // A null language falls back to English.
        activity.setLocale(null);
        assertEquals("en", activity.getResources().getConfiguration().locale.getLanguage());
    }
}
