package com.fenromex.ranbheriapp.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fenromex.ranbheriapp.R;
import com.fenromex.ranbheriapp.databinding.ActivityWebviewBinding;
import com.fenromex.ranbheriapp.models.NewsModel;

/**
 * Shows the web page of a post that is not a type 1 article. The post arrives as a NewsModel
 * under the "data" extra, and its postWebUrl is loaded in the WebView.
 */
public class WebViewActivity extends AppCompatActivity {

    ActivityWebviewBinding binding;

    // NewsModel
    NewsModel fbModel;

    // String
    String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        // The adapters put the model under "data". MyFirebaseMessagingService.openNews sends only
        // the URL under "strUrl", so that is the fallback when no model came.
        fbModel = (NewsModel) getIntent().getSerializableExtra("data");
        if (fbModel != null)
            webUrl = fbModel.getpostWebUrl();
        else
            webUrl = getIntent().getStringExtra("strUrl");

        // A plain WebViewClient keeps every followed link inside this WebView instead of handing
        // it to the browser. News pages need JavaScript to render.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        if (webUrl != null)
            binding.webView.loadUrl(webUrl);
    }
}
