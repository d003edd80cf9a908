/*
 * Shows one document from the URL extra, titled with the name extra. A type extra that matches one
 * of the listed image names (ignoring case) makes Picasso load the URL into the image view and
 * hides the web view. Any other or missing type loads the URL in the web view instead, whose
 * progress bar stays until a page finishes. Without a URL the screen closes at once.
 */
package com.lanletia.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityCareerResourcesViewerBinding;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

/**
 * One document (career resource or chat attachment): an image is shown as it is, any other type
 * (pdf, web page ...) in the web view.
 */
public class CareerResourceViewerActivity extends AppCompatActivity {
    /**
     * Extra keys that CareerResourcesActivity fills from each Career.
     */
    public static final String KEY_DOCUMENT_NAME = "document_name";
    public static final String KEY_DOCUMENT_URL = "document_url";
    public static final String KEY_TYPE = "type";
    ActivityCareerResourcesViewerBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_career_resources_viewer);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        b.topAppBar.setTitle(getIntent().getStringExtra(KEY_DOCUMENT_NAME));
        String url = getIntent().getStringExtra(KEY_DOCUMENT_URL);
        String type = getIntent().getStringExtra(KEY_TYPE);
        // Checked after the title is set but before any load; finish plus return keeps a null URL
        // from reaching Picasso or loadUrl.
        if (url == null) {
            finish();
            return;
        }
        // Example: "PNG" lower-cases to "png" and is shown as an image; "pdf" or a null type goes
        // to the web view.
        if (type != null && Arrays.asList("image", "png", "jpg", "jpeg", "gif", "webp").contains(type.toLowerCase())) {
            b.webView.setVisibility(View.GONE);
            b.ivDocument.setVisibility(View.VISIBLE);
            b.progressBar.setVisibility(View.GONE);
            Picasso.get().load(url).placeholder(R.drawable.ic_menu_document).into(b.ivDocument);
        } else {
            b.webView.getSettings().setJavaScriptEnabled(true);
            b.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String u) {
                    // Runs on every finished page load; hiding an already hidden bar changes
                    // nothing.
                    b.progressBar.setVisibility(View.GONE);
                }
            });
            b.webView.loadUrl(url);
        }
    }
}
