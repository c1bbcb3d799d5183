/*
 * Builds the home screen from Firebase Realtime Database nodes: a horizontal category strip, the
 * three newest posts, one featured post in a pager, and settings that can show a blocking update
 * dialog. onCreate attaches the settings and category child listeners, then the value listeners
 * for latest and featured posts. These listeners fill list fields that the adapters were given
 * first and then notify them. onDestroy detaches all four listeners. A separate dialog covers
 * resolution of an incoming dynamic link, which opens a news or web screen. The drawer entries
 * start other screens or call helpers on Utils.
 */
package com.fenromex.ranbheriapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.adapters.CategoryAdapter;
import com.fenromex.ranbheriapp.adapters.LatestNewsAdapter;
import com.fenromex.ranbheriapp.adapters.ViewPagerAdapter;
import com.fenromex.ranbheriapp.databinding.ActivityMainBinding;
import com.fenromex.ranbheriapp.models.CategoriesModel;
import com.fenromex.ranbheriapp.models.NewsModel;
import com.fenromex.ranbheriapp.util.AppLangSessionManager;
import com.fenromex.ranbheriapp.util.Utils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    MainActivity activity;
    Context context;
    CategoryAdapter adapter;
    LatestNewsAdapter latestNewsAdapter;
    /**
     * One entry is appended per category child the listener reports, and the list is never
     * cleared.
     */
    ArrayList<CategoriesModel> fbCategories = new ArrayList<>();
    /**
     * Holds at most three latest posts, newest first, and is replaced whole on each update.
     */
    ArrayList<NewsModel> arrayList = new ArrayList<>();
    /**
     * Holds at most one post, the last child of the Featured node.
     */
    ArrayList<NewsModel> arrayListFeatured = new ArrayList<>();
    DatabaseReference myRef;
    DatabaseReference myRefNews;
    DatabaseReference myRefFeatured;
    DatabaseReference myRefVideos;
    DatabaseReference myRefSetting;
    AppLangSessionManager appLangSessionManager;
    ProgressDialog progressDialog;
    private ProgressDialog dialog;
    String appUpdateText;
    /**
     * The version number read from the Settings node, which is compared with the installed app's
     * version code.
     */
    int AppVersion;
    /**
     * Listeners are kept in fields so onDestroy can detach them from the same references.
     */
    ChildEventListener settingsListener, categoriesListener;
    ValueEventListener latestListener, featuredListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        activity = this;
        appLangSessionManager = new AppLangSessionManager(MainActivity.this);

        // for Deeplinging
        getDynamicLink();

        // Formatted in LONG style for the device's default locale and shown as the heading.
        Calendar calendar = Calendar.getInstance();
        String date = DateFormat.getDateInstance(DateFormat.LONG).format(calendar.getTime());
        binding.head.tvHeading.setText(date);
        binding.head.tvHeading2.setText("आज की ख़बरें");
        binding.head.imBack.setImageResource(R.drawable.ic_menu_black_24dp);

        // The back icon is swapped for a menu icon above and opens the left drawer here.
        binding.head.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawer.openDrawer(Gravity.LEFT);
            }
        });

        // get database
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        myRef = database.getReference("Categories");
        myRefNews = database.getReference("LatestPosts");
        myRefFeatured = database.getReference("Featured");
        myRefVideos = database.getReference("Videos");
        myRefSetting = database.getReference("Settings");

        // Stays up until the first latest or featured result arrives, because either of those
        // callbacks may dismiss it.
        dialog = new ProgressDialog(this, R.style.Dialog_Theme);
        dialog.setMessage("लोड हो रहा है...");
        dialog.show();

        // onChildAdded fires once for each existing setting when the listener attaches, and again
        // for any setting added later, so each key below is handled as it arrives.
        settingsListener = myRefSetting.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                // The key checks are independent. Each value is turned into a string by
                // concatenation, so a null value is stored as the text "null".
                if (dataSnapshot.getKey().equals("appAboutUs")) {
                    appLangSessionManager.setAboutUs("" + dataSnapshot.getValue());
                }

                if (dataSnapshot.getKey().equals("appPrivacyPolicy")) {
                    appLangSessionManager.setPrivacyPolicyUrl("" + dataSnapshot.getValue());
                }

                if (dataSnapshot.getKey().equals("appTerms")) {
                    appLangSessionManager.setTermsAndCondition("" + dataSnapshot.getValue());
                }

                if (dataSnapshot.getKey().equals("appUpdateText")) {
                    appUpdateText = "" + dataSnapshot.getValue();
                    Log.d("appUpdateText", "appupdateText" + appUpdateText);
                }


                if (dataSnapshot.getKey().equals("appVersion")) {
                    // Concatenation turns a stored number into text, for example 42 becomes "42",
                    // which parseInt then reads back as an int.
                    String versionCode = "" + dataSnapshot.getValue();
                    AppVersion = Integer.parseInt(versionCode);

                    Log.d("AppVersionCode1", "AppVersionCode1" + AppVersion);
                    // Any difference shows the dialog, whether the server value is higher or
                    // lower. For example, server 5 against installed 4 shows it, and server 4
                    // against installed 5 shows it too.
                    if (AppVersion != Utils.getVersionCode(MainActivity.this)) {
                        Log.d("VersionCode", "VersionCode" + Utils.getVersionCode(MainActivity.this));
                        Log.d("AppVersionCode2", "AppVersionCode2" + AppVersion);
                        dialogOutDate();
                    }
                }
            }

            // Edits to existing settings are ignored, so a changed appVersion is checked only when
            // a new onCreate attaches the listener again.
            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // A horizontal strip. It is not nested-scrolling, so it scrolls only sideways inside the
        // page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.categoryRecyclerView.setLayoutManager(layoutManager);
        binding.categoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.categoryRecyclerView.setNestedScrollingEnabled(false);
        binding.categoryRecyclerView.setHasFixedSize(false);
        // The adapter must exist before callCategoriesList runs, because each category callback
        // calls notifyDataSetChanged on it.
        adapter = new CategoryAdapter(fbCategories, this);
        binding.categoryRecyclerView.setAdapter(adapter);
        callCategoriesList();

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.reclLatestNews.setLayoutManager(layoutManager2);
        binding.reclLatestNews.setItemAnimator(new DefaultItemAnimator());
        binding.reclLatestNews.setNestedScrollingEnabled(false);
        binding.reclLatestNews.setHasFixedSize(false);
        // Set up before the latest and featured listeners attach, because both callbacks notify
        // this adapter.
        latestNewsAdapter = new LatestNewsAdapter(arrayList, this);
        binding.reclLatestNews.setAdapter(latestNewsAdapter);

        // RecyclerView Call Latest News
        latestListener = myRefNews.limitToLast(3).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The rows are collected in a local list first, so the shared list is cleared and
                // refilled in one step before the adapter is notified.
                List<NewsModel> arrayList_l = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    NewsModel data = ds.getValue(NewsModel.class);
                    // The node key is stored on the model, because the deserialised value does not
                    // carry its own key.
                    data.setpostKey(ds.getKey());
                    arrayList_l.add(data);
                }
                arrayList.clear();
                arrayList.addAll(arrayList_l);
                // limitToLast returns the last three children in key order, oldest first.
                // Reversing puts the newest on top, for example keys k1, k2, k3 become k3, k2, k1.
                Collections.reverse(arrayList);
                latestNewsAdapter.notifyDataSetChanged();
                dialog.dismiss();

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


        //ViewPager Adapter Call featured News
        featuredListener = myRefFeatured.limitToLast(1).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<NewsModel> arrayList_l = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    NewsModel data = ds.getValue(NewsModel.class);
                    data.setpostKey(ds.getKey());
                    arrayList_l.add(data);
                }
                arrayListFeatured.clear();
                arrayListFeatured.addAll(arrayList_l);
                // A new pager adapter is built on every update instead of notifying the old one.
                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(MainActivity.this, arrayListFeatured, MainActivity.this);
                binding.viewPager.setAdapter(viewPagerAdapter);
                latestNewsAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // NewsListActivity uses the postCategory extra both as the database path and to choose its
        // heading.
        binding.inclDrawer.LLALLNEWS.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, NewsListActivity.class);
            intent.putExtra("postCategory", "LatestPosts");
            startActivity(intent);
        });

        binding.imLatestForward.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, NewsListActivity.class);
            intent.putExtra("postCategory", "LatestPosts");
            startActivity(intent);

        });


        // The remaining drawer entries delegate to CategoriesActivity or to Utils helpers with
        // this activity as context.
        binding.inclDrawer.LLCATEGORIES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CategoriesActivity.class);
                startActivity(intent);
            }
        });

        binding.inclDrawer.LLNavAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDialogAbout(MainActivity.this);
            }
        });

        binding.inclDrawer.LLNavPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.PrivacyPolicy(MainActivity.this);
            }
        });
        binding.inclDrawer.LLNavRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.rateAction(MainActivity.this);
            }
        });
        binding.inclDrawer.LLNavShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.ShareApp(MainActivity.this);
            }
        });

    }

    /**
     * Runs only when the launch intent carries a data URI. It resolves that URI through Firebase
     * Dynamic Links and opens IntentNews or IntentWeb with the link's postKey.
     */
    private void getDynamicLink() {
        // This code for Deeplinging
        if (getIntent().getData() != null) {
            // A dialog separate from the main loading dialog, so the two loads can close
            // independently.
            progressDialog = new ProgressDialog(MainActivity.this, R.style.Dialog_Theme);
            progressDialog.setMessage("लोड हो रहा है...");
            progressDialog.show();

            Log.d("TestDeepLinking", "Calling for Deeplinging ");
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent().getData())
                    .addOnSuccessListener(this, pendingDynamicLinkData -> {
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            Log.d("TestDeepLinking", "Test Deeplinging " + deepLink);
                        }
                        // deepLink stays null when the data could not be resolved as a dynamic
                        // link. In that case nothing opens and the dialog closes.
                        if (deepLink != null) {
                            Log.d("TestDeepLinking", "deepLink data" + deepLink.toString());
                            try {
                                // A missing or non-numeric postNewsType makes parseInt below
                                // throw. The catch logs it, no screen is started and the dialog
                                // closes.
                                String newsType = deepLink.getQueryParameter("postNewsType");
                                String autoID = deepLink.getQueryParameter("postKey");

                                Log.d("TestDeepLinking", "newsType = " + newsType);
                                Log.d("TestDeepLinking", "autoID = " + autoID);

                                // newsType 1 opens the news screen, any other type the web screen
                                if (Integer.parseInt(newsType) == 1) {
                                    Intent i = new Intent(this, IntentNews.class);
                                    i.putExtra("postKey", autoID);
                                    startActivity(i);
                                    progressDialog.dismiss();
                                } else {
                                    Intent i = new Intent(this, IntentWeb.class);
                                    i.putExtra("postKey", autoID);
                                    startActivity(i);
                                    progressDialog.dismiss();
                                }
                            } catch (Throwable e) {
                                Log.d("TestDeepLinking", "autoID Error = " + e.getLocalizedMessage());
                            }

                        }
                        // Reached on every success path, including after the catch, so the dialog
                        // closes whether or not a screen was started.
                        progressDialog.dismiss();
                    })
                    .addOnFailureListener(this, e -> progressDialog.dismiss());

        }
    }

    /**
     * Not cancelable, so the user must choose a button. Both buttons finish this activity, and the
     * positive one calls Utils.rateAction first.
     */
    private void dialogOutDate() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Theme);
        builder.setTitle("नई अपडेट");
        builder.setMessage("This Application is out of date, please update to get latest version");
        builder.setCancelable(false);
        builder.setPositiveButton("एप अपडेट करे", (dialog, which) -> {
            dialog.dismiss();
            Utils.rateAction(MainActivity.this);
            finish();
        });
        builder.setNegativeButton("एप बंद करे", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.show();
    }

    /**
     * Attaches the category listener. Each category child reported, existing or added later, is
     * deserialised, appended to fbCategories and shown at once.
     */
    public void callCategoriesList() {

        categoriesListener = myRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                // Nothing here checks for duplicates, so each category is appended once for every
                // listener attached to this node.
                CategoriesModel event = dataSnapshot.getValue(CategoriesModel.class);
                fbCategories.add(event);
                adapter.notifyDataSetChanged();
            }

            // Edits, removals and moves on the server are not reflected in the strip.
            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Removes the database listeners, so a destroyed screen hears no more updates.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myRefSetting.removeEventListener(settingsListener);
        myRef.removeEventListener(categoriesListener);
        // Detaches through queries built with the same limits as the ones the listeners were
        // registered on.
        myRefNews.limitToLast(3).removeEventListener(latestListener);
        myRefFeatured.limitToLast(1).removeEventListener(featuredListener);
    }

    /**
     * A null language falls back to "en". The resource configuration is updated with that locale,
     * then a fresh MainActivity is started and this one finishes, so the new strings load.
     */
    public void setLocale(String lang) {
        if (lang == null)
            lang = "en";
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(this, MainActivity.class);
        startActivity(refresh);
        finish();
    }
}
