/*
 * Shows one news post handed over in the intent and lets the user share it as a screenshot with a
 * short dynamic link. onCreate copies the post's fields out of the NewsModel and fills the
 * collapsing toolbar, image, title, body and a time / category line. It then wires the share
 * button. Sharing runs as a fixed chain: a progress dialog appears, a long dynamic link for the
 * post is built locally, and Glide loads the launcher icon. That callback requests a short link,
 * and on completion the card is captured, saved by saveImageToInternalStorage and sent through a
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.databinding.LayoutFullViewBinding;
import com.fenromex.ranbheriapp.models.NewsModel;
import com.fenromex.ranbheriapp.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class FullViewActivity extends AppCompatActivity {

    // Integer
    int newsType,postViews;

    // String
    String Title="",Content="",ImagePath="",dateTime="",Category="", postKey = "";

    //NewsModel
    NewsModel fbModel;

    // Uri
    Uri imagepath;

    //Dynamic link
    Uri dynamicLinkUri;

    private final boolean isTtsPlaying = false;
    private String ttsText;

    LayoutFullViewBinding binding;

    /**
     * Holds the activity so that the click listener's anonymous class can pass it as the progress
     * dialog's context.
     */
    FullViewActivity activity;
    Context context;

    /**
     * Created on the first share tap and reused on later taps.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_full_view);
        activity = this;
        Utils.showFBBannerAd(this,binding.bannerContainer);
        // The launching intent must carry a serialized NewsModel under the key "data". Each field
        // below is copied from it once, when the screen is created.
        fbModel = (NewsModel) getIntent().getExtras().getSerializable("data");
        Title = fbModel.getpostTitle();
        Content = fbModel.getpostContent();
        ImagePath = fbModel.getpostImageUrl();
        dateTime = fbModel.getpostTimeStamp();
        Category = fbModel.getpostCategory();
        postKey = fbModel.getpostKey();
        newsType = fbModel.getpostNewsType();
        postViews = fbModel.getpostViews();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.collapsingToolbar.setTitle(Title);

        // The image is requested only when a URL is present. Glide shows the placeholder drawable
        // until the load finishes.
        if (ImagePath != null)
            Glide.with(this)
                    .load(ImagePath)
                    .placeholder(R.drawable.placeholder)
            .into(binding.imNewsIm);

        binding.tvTitle.setText(Title);
        binding.tvDesc.setText(Content);
        String dTime = Utils.getTimeAgoString(dateTime);
        // Both parts are wrapped in white font tags and parsed by Html.fromHtml into one styled
        // line. For example, with dTime D and Category C, the text reads "D / C" in white.
        String strTime = "<font color=#FFFFFF>"+dTime+" / </font>"+
                "<font color=#FFFFFF>"+Category+"</font>";
        binding.tvDateTime.setText(Html.fromHtml(strTime));

        binding.imShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built lazily on the first tap, with the area behind it dimmed
                // fully (dim amount 1), and it is kept for later taps.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity, R.style.Dialog_Theme);
                    progressDialog.setMessage("प्रोसेसिंग!");

                    Window window = progressDialog.getWindow();
                    if (window != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setDimAmount(1);
                    }
                }
                // While a share is still in progress the dialog is showing, so a second tap
                // returns here instead of starting a parallel share.
                if (progressDialog.isShowing()) {
                    return;
                }
                progressDialog.show();

                // buildDynamicLink assembles the long link on the device without a network call.
                // The link's target carries newsType and postKey as query parameters.
                DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setDomainUriPrefix("https://fenromex.page.link")
                        .setLink(Uri.parse("https://play.google.com/store/apps/details?id=com.fenromex.ranbheriapp&hl=en-GB-&postNewsType="+newsType+"&postKey="+postKey))
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .buildDynamicLink();

                // Kept in a field because the Glide callback below builds the short link from it.
                dynamicLinkUri = dynamicLink.getUri();
                Glide.with(FullViewActivity.this).asBitmap()
                        .load(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The description is hidden before the short link is requested, so
                                // the later screenshot of the card leaves out the body text.
                                binding.llDesc.setVisibility(View.GONE);
                                // buildShortDynamicLink is a network request, and the completion
                                // listener runs whether it succeeds or fails.
                                FirebaseDynamicLinks.getInstance().createDynamicLink()
                                        .setLongLink(dynamicLinkUri)  // manually set dynamic link
                                        .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                                        .addOnCompleteListener(dTask -> {
                                            // llApp is shown only for the capture and then set
                                            // INVISIBLE, which keeps its space in the layout.
                                            // llDesc is shown again after the capture.
                                            binding.llApp.setVisibility(View.VISIBLE);
                                            Bitmap bitmap = Utils.getScreenShot(binding.NewsCard);
                                            binding.llApp.setVisibility(View.INVISIBLE);
                                            binding.llDesc.setVisibility(View.VISIBLE);
                                            if (bitmap != null) {
                                                Uri imageUri = saveImageToInternalStorage(bitmap);
                                                Log.d("1", "1");
                                                // The dialog is dismissed as soon as the image is
                                                // saved, before the link result is checked.
                                                progressDialog.dismiss();
                                                if (imageUri != null) {
                                                    Log.d("2", "2");
                                                    // When the short-link request fails, the flow ends
                                                    // here without sharing, and the saved image stays in
                                                    // the cache directory.
                                                    if (dTask.isSuccessful()) {
                                                        Log.d("3", "3");

                                                        // requireNonNull throws if the task produced no
                                                        // result or no short link.
                                                        Uri shortLink = Objects.requireNonNull(dTask.getResult()).getShortLink();
                                                        String string = Objects.requireNonNull(shortLink).toString(); // short link in string
                                                        Log.d("SHORT_LINK", "===>>>" + string);

                                                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                                        // This flag lets the receiving app read the
                                                        // FileProvider content URI attached as the stream.
                                                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                                        sendIntent.setType("image/*");
                                                        sendIntent.putExtra(Intent.EXTRA_TEXT, "क्या आपने कभी इसे पढ़ा है? यदि नहीं, तो कृपया इसे अभी पढ़ें।\n\n" +
                                                                Title + "\n" + string);
                                                        // createChooser always shows the app picker. The
                                                        // shared text is the fixed prompt, the post title
                                                        // and the short link, each on its own line.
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
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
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
    }

    // Function to save image on local memory

    private Uri saveImageToInternalStorage(Bitmap bitmap) {
        // Writes the bitmap as a JPEG at quality 100 to a file in the app's external cache
        // directory, named after the current time in milliseconds (for example "<millis>.jpg"). It
        // returns a content URI for that file from the FileProvider whose authority is the package
        // name plus ".provider". An IOException is printed, and the URI is still built for the
        // same path.
        File dir = getApplicationContext().getExternalCacheDir();

        File mypath = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mypath);
        return contentUri;
    }
}
