/*
 * Loads the web_url extra in a WebView with JavaScript and DOM storage on, showing a progress bar
 * while each page loads and using the page's title as the toolbar title; a missing extra closes
 * the screen at once, and the back key walks the WebView's history before leaving.
 */
package com.lanletia;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanletia.databinding.ActivityWebViewBinding;

/** Shows the page of the extra web_url (pushed links, time slips, onboarding forms). */
public class WebViewActivity extends AppCompatActivity {
    private static final String TAG = "WebViewActivity";
    ActivityWebViewBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        b.webView.getSettings().setJavaScriptEnabled(true);
        b.webView.getSettings().setDomStorageEnabled(true);
        b.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                b.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                b.progressBar.setVisibility(View.GONE);
                b.topAppBar.setTitle(view.getTitle());
            }
        });
        String url = getIntent().getStringExtra("web_url");
        // Only the part before the first ? is logged, so query parameters stay out of the log.
        Log.d(TAG, "web_url: " + (url == null ? null : url.split("\\?")[0]));
        if (url != null) {
            b.webView.loadUrl(url);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited inside the WebView first; only with no history left
        // does it close the activity.
        if (b.webView.canGoBack()) {
            b.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
