package com.fenromex.ranbheriapp.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.databinding.ActivityWebviewBinding;

/**
 * Uses the same layout as WebViewActivity. Opened from notifications and deep links, it loads the
 * post from "LatestPosts" by key and shows its postWebUrl.
 */
public class IntentWeb extends AppCompatActivity {

    ActivityWebviewBinding binding;

    // String
    String autoID, webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

        // Links stay inside this WebView, and JavaScript is on as in WebViewActivity.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);

        // The launching Intent must carry extras with a "postKey" string. It is used directly as
        // the child key under "LatestPosts".
        autoID = getIntent().getExtras().getString("postKey");

        // A single-value read: onDataChange fires once and the page loads from inside it.
        FirebaseDatabase.getInstance().getReference("LatestPosts").child(autoID)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // postWebUrl must exist under the post, as IntentNews expects of its
                        // children.
                        webUrl = snapshot.child("postWebUrl").getValue().toString();
                        binding.webView.loadUrl(webUrl);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }
}
