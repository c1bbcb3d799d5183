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
        // The launching Intent must carry extras with key "data" holding a serialized NewsModel.
        fbModel = (NewsModel) getIntent().getExtras().getSerializable("data");
        webUrl = fbModel.getpostWebUrl();

        // A plain WebViewClient keeps every followed link inside this WebView instead of handing
        // it to the browser. News pages need JavaScript to render.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(webUrl);
    }
}
