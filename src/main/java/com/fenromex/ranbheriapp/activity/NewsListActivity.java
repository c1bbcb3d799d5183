/*
 * Shows a paged list of posts from the database node named by the postCategory intent extra,
 * sorted by postSortId. The first page is loaded in onCreate. A scroll listener requests each
 * further page when the user nears the end of the list. Each page is read once and appended to the
 * list the adapter was given, and the mIsLoading flag prevents a second request while one is
 * pending.
 */
package com.fenromex.ranbheriapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.adapters.NewsListAdapter;
import com.fenromex.ranbheriapp.databinding.LayoutAllNewsBinding;
import com.fenromex.ranbheriapp.models.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends AppCompatActivity {

    LayoutAllNewsBinding binding;
    DatabaseReference myRef;
    ProgressDialog dialog;
    String IntentCatName;
    NewsListAdapter newsListAdapter;
    String fileURL = "";
    ArrayList<NewsModel> newsModelArrayList = new ArrayList<>();

    /**
     * The item count and last visible position are refreshed on every scroll event to decide
     * whether to fetch more.
     */
    private int mTotalItemCount = 0;
    private int mLastVisibleItemPosition;
    /**
     * Set after a page request is issued and cleared in both callbacks, so only one request is
     * pending at a time.
     */
    private boolean mIsLoading = false;
    /**
     * Page size. Each query asks for at most two posts.
     */
    private final int mPostsPerPage = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_all_news);

        // The extra is the database path, for example "LatestPosts" from the main screen.
        IntentCatName = getIntent().getStringExtra("postCategory");
        myRef = FirebaseDatabase.getInstance().getReference(IntentCatName);

        dialog = new ProgressDialog(this, R.style.Dialog_Theme);
        dialog.setMessage("लोड हो रहा है...");
        dialog.show();



        binding.inclHeader.tvHeading.setText("रणभेरी");
        // LatestPosts gets a fixed heading, and any other category shows its node name as the
        // heading.
        if (IntentCatName.equals("LatestPosts"))
            binding.inclHeader.tvHeading2.setText("ताज़ा ख़बरें");
        else
            binding.inclHeader.tvHeading2.setText(IntentCatName);
        binding.inclHeader.imBack.setOnClickListener(v -> onBackPressed());

        newsModelArrayList.clear();
        GridLayoutManager mLayoutManager1 = new GridLayoutManager(this, 1);
        binding.rvContent.setLayoutManager(mLayoutManager1);
        binding.rvContent.setItemAnimator(new DefaultItemAnimator());
        binding.rvContent.setNestedScrollingEnabled(false);
        binding.rvContent.setHasFixedSize(false);
        newsListAdapter = new NewsListAdapter(this, newsModelArrayList);
        binding.rvContent.setAdapter(newsListAdapter);

        // A null node ID selects the first-page query.
        loadNews(null);

        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    mTotalItemCount = mLayoutManager1.getItemCount();
                    mLastVisibleItemPosition = mLayoutManager1.findLastVisibleItemPosition();

                    Log.d("ffffffff", "-----------nodeID: " + mLastVisibleItemPosition);
                    // Loads more only while the last item's sort id is below 1000000, no load is
                    // pending, and the end is within reach. For example, with 2 items and position
                    // 1 visible, 2 <= 1 + 2 holds, so the next page is requested.
                    if (newsListAdapter.getLastItemSortID() < 1000000 && !mIsLoading && mTotalItemCount <= (mLastVisibleItemPosition + 2)) {
                        loadNews(newsListAdapter.getLastItemId());
                        Log.d("DDDD", "-----------LastNewsID: " + newsListAdapter.getLastItemId());
                        mIsLoading = true;
                    }
                }
            });
    }

    /**
     * The node ID only decides between the first page and a following page. The following page
     * starts from the adapter's last sort id, not from this value.
     */
    public void loadNews(String nodeID){
        Query query;
        if (nodeID == null) {
            query = myRef.orderByChild("postSortId").limitToFirst(mPostsPerPage);
        } else {
            // Starts one past the last loaded sort id, so a last id of 7 asks for two posts with
            // postSortId 8 or more. This relies on sort ids being whole numbers.
            query = myRef.orderByChild("postSortId").startAt(newsListAdapter.getLastItemSortID() + 1).limitToFirst(mPostsPerPage);
            Log.d("xxxxxxx", "-----------nodeID: " + nodeID);
        }

        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.d("SSSS", "onDataChange: "+dataSnapshot.getChildren().iterator());
                Log.d("SSSS", "onDataChange: "+dataSnapshot.getChildrenCount());
                Log.d("SSSS", "onDataChange: "+dataSnapshot.getValue());
                List<NewsModel> arrayList = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    NewsModel data = ds.getValue(NewsModel.class);
                    data.setpostKey(ds.getKey());
                    arrayList.add(data);
                }
                // Pages are appended, so each query's result adds to the rows from earlier pages.
                // Each page is read once, so a later change on the server does not append it again.
                newsModelArrayList.addAll(arrayList);
                newsListAdapter.notifyDataSetChanged();
                dialog.dismiss();
                mIsLoading = false;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                mIsLoading = false;
                dialog.dismiss();
            }
        });
    }
}
