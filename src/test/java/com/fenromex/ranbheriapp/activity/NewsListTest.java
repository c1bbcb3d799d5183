/*
 * Robolectric tests of the category list, the home category strip and NewsListActivity, which
 * pages the posts of one node. list() puts the same five posts under LatestPosts and under a node
 * named देश, with one title changed there, and opens the list for the node given as postCategory.
 * scrollThrough collects titles by adapter position while scrolling to the end, idling after each
 * step so later pages can load. opened and categoryOpened tap a row and read back the intent it
 * started.
 */
package com.fenromex.ranbheriapp.activity;

import static com.fenromex.ranbheriapp.TestData.post;
import static com.fenromex.ranbheriapp.TestData.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.TestData;
import com.fenromex.ranbheriapp.adapters.FeaturedNewsAdapter;
import com.fenromex.ranbheriapp.models.NewsModel;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    /**
     * Sort numbers 30, 10, 50, 20 and 40 give the list order b, d, a, e, c; b and e carry type 2,
     * which the tap test shows opens the web screen.
     */
    static final String POSTS = post("a", 1, 30, "ए") + "," + post("b", 2, 10, "बी") + "," + post("c", 1, 50, "सी")
            + "," + post("d", 1, 20, "डी") + "," + post("e", 2, 40, "ई");

    private static NewsListActivity list(String node) {
        TestData.use("{'LatestPosts':{" + POSTS + "},'देश':{" + POSTS.replace("'ए'", "'देश ए'") + "}}");
        return Robolectric.buildActivity(NewsListActivity.class, new Intent().putExtra("postCategory", node)).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Titles of the rows by position, collected while scrolling down to the list's end. */
    private static List<String> scrollThrough(RecyclerView list) {
        // Keyed by adapter position, so a row seen on several steps is kept once and rows come out
        // in list order.
        Map<Integer, String> rows = new TreeMap<>();
        for (int step = 0; step < 100; step++) { // a list that never ends fails rather than hangs
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                rows.put(list.getChildAdapterPosition(row), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            }
            if (!list.canScrollVertically(1)) return new ArrayList<>(rows.values());
            // Scrolling 100 px at a time and then idling lets the list bind new rows and fetch the
            // next page.
            list.scrollBy(0, 100);
            idle();
        }
        throw new AssertionError("the list never ends: " + rows.values());
    }

    private static String opened(Activity activity, View row, Class<?> screen) {
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The post is handed over as the serializable extra "data".
        return ((NewsModel) intent.getSerializableExtra("data")).getpostTitle();
    }

    private static String categoryOpened(Activity activity, RecyclerView rows, int row) {
        rows.getChildAt(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("postCategory");
    }

    @Test
    public void categoriesAndTheHomeStripOpenTheListOfTheTappedCategory() {
        TestData.use(HomeScreenTest.DATA);
        CategoriesActivity topics = Robolectric.setupActivity(CategoriesActivity.class);
        assertEquals("टोपिक्स", topics.binding.inclHeader.tvHeading2.getText().toString());
        RecyclerView rows = topics.binding.reclNewsCategory;
        assertEquals(Arrays.asList("देश", "खेल"), texts(rows, R.id.tv_CatName));
        // A tap sends the category's name, not its key c1, as postCategory, so the name is also
        // the node that is read.
        assertEquals("देश", categoryOpened(topics, rows, 0));
        assertEquals("खेल", categoryOpened(topics, rows, 1));

        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertEquals("देश", categoryOpened(home, home.binding.categoryRecyclerView, 0));
        assertEquals("खेल", categoryOpened(home, home.binding.categoryRecyclerView, 1));
    }

    @Test
    public void latestPostsShowTwoAPageBySortIdAndScrollingLoadsTheNext() {
        NewsListActivity activity = list("LatestPosts");
        RecyclerView rows = activity.binding.rvContent;
        assertEquals("ताज़ा ख़बरें", activity.binding.inclHeader.tvHeading2.getText().toString());
        // The first page holds the two lowest sort numbers, 10 and 20.
        assertEquals(Arrays.asList("बी", "डी"), texts(rows, R.id.tv_title));
        assertTrue(rows.getAdapter().getItemCount() < 5); // pages, not the whole node at once
        assertEquals(Arrays.asList("बी", "डी", "ए", "ई", "सी"), scrollThrough(rows));

        FirebaseDatabase.getInstance().getReference("LatestPosts/b/postTitle").setValue("बी फिर");
        // setValue notifies listeners through the main looper.
        idle();
        assertEquals(5, rows.getAdapter().getItemCount()); // a change on the server adds no rows
    }

    @Test
    public void anotherNodeShowsItsOwnNameAndPosts() {
        NewsListActivity activity = list("देश");
        // The header shows the node's own name, and the list shows its own copy of the posts with
        // a's title changed.
        assertEquals("देश", activity.binding.inclHeader.tvHeading2.getText().toString());
        assertEquals(Arrays.asList("बी", "डी", "देश ए", "ई", "सी"), scrollThrough(activity.binding.rvContent));
    }

    @Test
    public void aTappedPostOpensTheArticleForType1AndTheWebPageOtherwise() {
        NewsListActivity activity = list("LatestPosts");
        RecyclerView rows = activity.binding.rvContent;
        // b (type 2) opens the web view and d (type 1) the full article; the click goes to the
        // RLItem inside the row.
        assertEquals("बी", opened(activity, rows.getChildAt(0).findViewById(R.id.RLItem), WebViewActivity.class));
        assertEquals("डी", opened(activity, rows.getChildAt(1).findViewById(R.id.RLItem), FullViewActivity.class));

        List<NewsModel> featured = Arrays.asList(
                new NewsModel("खेल", "पहली का पाठ", null, 1, 1, null, "2026-12-16 10:00:00", "पहली", 5, null),
                new NewsModel("खेल", "दूसरी का पाठ", null, 3, 2, null, "2026-12-16 10:00:00", "दूसरी", 9, "http://localhost/f"));
        // Reuses the same list with FeaturedNewsAdapter to check that it binds title, content and
        // view count and opens screens the same way.
        rows.setAdapter(new FeaturedNewsAdapter(featured, activity));
        // Lets the list lay out rows for the new adapter before they are read.
        idle();
        assertEquals(Arrays.asList("पहली", "दूसरी"), texts(rows, R.id.tv_title));
        assertEquals(Arrays.asList("पहली का पाठ", "दूसरी का पाठ"), texts(rows, R.id.tv_content));
        assertEquals(Arrays.asList("5", "9"), texts(rows, R.id.tv_view));
        assertEquals("पहली", opened(activity, rows.getChildAt(0), FullViewActivity.class));
        assertEquals("दूसरी", opened(activity, rows.getChildAt(1), WebViewActivity.class));
    }
}
