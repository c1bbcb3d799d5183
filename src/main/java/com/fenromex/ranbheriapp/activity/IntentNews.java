/*
 * Shows a news post looked up by its key and shares it as a screenshot with a short dynamic link.
 * onCreate reads the "postKey" extra and asks the Realtime Database once for LatestPosts/<key>.
 * When the snapshot arrives, it fills the title, body, image and time / category line and stores
 * newsType. The share handler waits for that load through its newsType check. It then follows a
 * fixed chain: progress dialog, a long dynamic link built locally from newsType and autoID, and a
 * Glide load of the launcher icon whose callback requests a short link. On completion, a
 * screenshot of the card is saved by saveImageToInternalStorage and sent with the link through a
 * chooser. The progressDialog and dynamicLinkUri fields carry state between these asynchronous
 * steps.
 */
package com.fenromex.ranbheriapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.databinding.LayoutFullViewBinding;
import com.fenromex.ranbheriapp.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class IntentNews extends AppCompatActivity {

    // Boolean
    private boolean isTtsPlaying = false;

    // String
    String Title,Content,ImagePath,dateTime,Category, autoID;

    // Uri
    Uri imagepath;

    //Dynamic link
    Uri dynamicLinkUri;

    private String ttsText;
    /**
     * Set from the postNewsType child once the post loads, and null until then. The share handler
     * uses this as its readiness test.
     */
    String newsType;

    LayoutFullViewBinding binding;

    /**
     * Holds the activity so that the click listener's anonymous class can use it as the dialog's
     * context.
     */
    IntentNews activity;
    Context context;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_full_view);
        activity = this;
        Utils.showFBBannerAd(this,binding.bannerContainer);
        // The intent must carry the post's key under "postKey". The key selects the child of
        // LatestPosts to read and later goes into the share link.
        autoID = getIntent().getExtras().getString("postKey");

        // addListenerForSingleValueEvent reads the record once and then detaches, so later edits
        // to the post do not update this screen. The callback runs after onCreate has returned,
        // once the data arrives.
        FirebaseDatabase.getInstance().getReference("LatestPosts").child(autoID)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Every child read in this callback must exist in the record: getValue()
                        // is null for a missing child, and toString() would then throw.
                        Title = snapshot.child("postTitle").getValue().toString();
                        binding.tvTitle.setText(Title);
                        binding.collapsingToolbar.setTitle(Title);

                        Content = snapshot.child("postContent").getValue().toString();
                        binding.tvDesc.setText(Content);

                        ImagePath = snapshot.child("postImageUrl").getValue().toString();
                        // Glide is bound to the application context here, so this load is not tied
                        // to the activity's lifecycle.
                        Glide.with(getApplicationContext())
                                .load(ImagePath)
                                .placeholder(R.drawable.placeholder)
                                .into(binding.imNewsIm);

                        Category = snapshot.child("postCategory").getValue().toString();

                        dateTime = snapshot.child("postTimeStamp").getValue().toString();
                        String dTime = Utils.getTimeAgoString(dateTime);
                        // Both parts are wrapped in white font tags and parsed into one styled
                        // line. For example, with dTime D and Category C, it reads "D / C".
                        String strTime = "<font color=#FFFFFF>"+dTime+" / </font>"+
                                "<font color=#FFFFFF>"+Category+"</font>";
                        binding.tvDateTime.setText(Html.fromHtml(strTime));

                        // Stored as text. Once it is non-null, the share button can proceed.
                        newsType = snapshot.child("postNewsType").getValue().toString();
                        Log.d("newstype","newstype"+newsType);

                        Log.d("newstype","newstype"+newsType);
                        Log.d("newstype","newstype"+newsType);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
        // The toolbar is installed right away, and the up arrow is enabled before the post has
        // loaded.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.collapsingToolbar.setTitle(Title);
        binding.imShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the post has loaded there is nothing to share.
                if (newsType == null) {
                    return;
                }
                // Built once on the first tap that gets past the load check, with the area behind
                // it dimmed fully, then reused.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity, R.style.Dialog_Theme);
                    progressDialog.setMessage("प्रोसेसिंग!");

                    Window window = progressDialog.getWindow();
                    if (window != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setDimAmount(1);
                    }
                }
                // A share already in progress keeps the dialog showing, so a repeat tap stops
                // here.
                if (progressDialog.isShowing()) {
                    return;
                }
                progressDialog.show();

                // Built on the device without a network call. The target carries the loaded
                // newsType and the key from the intent as query parameters.
                DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setDomainUriPrefix("https://fenromex.page.link")
                        .setLink(Uri.parse("https://play.google.com/store/apps/details?id=com.fenromex.ranbheriapp&hl=en-GB-&postNewsType="+newsType+"&postKey="+autoID))
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .buildDynamicLink();
                // The Glide callback below reads this field to request the short form of the link.
                dynamicLinkUri = dynamicLink.getUri();
                Glide.with(IntentNews.this).asBitmap()
                        .load(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Hiding the description before the request keeps the body text
                                // out of the later screenshot.
                                binding.llDesc.setVisibility(View.GONE);
                                // The short-link request goes over the network, and the completion
                                // listener runs on both success and failure.
                                FirebaseDynamicLinks.getInstance().createDynamicLink()
                                        .setLongLink(dynamicLinkUri)  // manually set dynamic link
                                        .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                                        .addOnCompleteListener(dTask -> {
                                            // llApp is visible only while the card is captured.
                                            // INVISIBLE afterwards keeps its space, and llDesc is
                                            // then restored.
                                            binding.llApp.setVisibility(View.VISIBLE);
                                            Bitmap bitmap = Utils.getScreenShot(binding.NewsCard);
                                            binding.llApp.setVisibility(View.INVISIBLE);
                                            binding.llDesc.setVisibility(View.VISIBLE);
                                            if (bitmap != null) {
                                                Uri imageUri = saveImageToInternalStorage(bitmap);
                                                Log.d("1", "1");
                                                // The dialog closes once the image is saved, before
                                                // the link result is checked.
                                                progressDialog.dismiss();
                                                if (imageUri != null) {
                                                    Log.d("2", "2");
                                                    // On a failed short-link request, nothing is shared,
                                                    // and the saved file stays in the cache directory.
                                                    if (dTask.isSuccessful()) {
                                                        Log.d("3", "3");

                                                        // requireNonNull throws if the task gave no result
                                                        // or no short link.
                                                        Uri shortLink = Objects.requireNonNull(dTask.getResult()).getShortLink();
                                                        String string = Objects.requireNonNull(shortLink).toString(); // short link in string
                                                        Log.d("SHORT_LINK", "===>>>" + string);

                                                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                                        // Grants the receiving app read access to the
                                                        // FileProvider content URI passed as the stream.
                                                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                                        sendIntent.setType("image/*");
                                                        sendIntent.putExtra(Intent.EXTRA_TEXT, "क्या आपने कभी इसे पढ़ा है? यदि नहीं, तो कृपया इसे अभी पढ़ें।\n\n" +
                                                                Title + "\n" + string);
                                                        // The chooser always shows the app picker. The
                                                        // shared text is the fixed prompt, the title and the
                                                        // short link.
                                                        startActivity(Intent.createChooser(sendIntent, "Share Using"));
                                                    }
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.about_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow arrives as android.R.id.home and acts as back. Other items fall through
            // to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a long dynamic link on the device, under a different domain prefix, and stores it in
     * dynamicLinkUri. Its target text has the loaded title, content, image path, time and category
     * appended after "?" separators, and no network call is made.
     */
    public void buildDynamicLink(){

        dynamicLinkUri = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setDomainUriPrefix("https://ranbherii.page.link")
                .setLink(Uri.parse("https://play.google.com/store/apps/details?id=com.insane.android&hl=en-GB-" +
                        "?title="+Title+"?content="+Content+"?Imagepath="+ImagePath+
                        "?dateTime="+dateTime+"?Category="+Category))

                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink()
                .getUri();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the flag when the activity returns to the foreground.
        if (isTtsPlaying) {
            isTtsPlaying = false;
        }
    }

    // Function to save image on local memory

    private Uri saveImageToInternalStorage(Bitmap bitmap) {

        // Writes the bitmap as a JPEG at quality 100 into the external cache directory, named
        // after the current time in milliseconds, e.g. "<millis>.jpg". It returns a content URI
        // from the FileProvider with authority package name plus ".provider". An IOException is
        // printed, and the URI is still built for that path.
        File dir = getApplicationContext().getExternalCacheDir();

        File mypath = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);


            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Parsing the file to a Uri and return
        Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mypath);
        return contentUri;
    }
}
