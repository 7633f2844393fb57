/*
 * Shows the web page given by its url in a WebView: the title bar follows the page's title, links
 * stay in the view, and back steps through the page history before closing. onSign is the way in,
 * since onCreate closes the screen when the url extra is missing or empty.
 */
package com.pelvovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelvovik.R;

/**
 * Shows the cloud music's authorisation (licence) page; links open inside it, and the back key
 * goes back through the pages before it closes the screen.
 */
public class MusicSignActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";

    private WebView mWebView;

    /** Opens the authorisation page at url. */
    public static void onSign(Context context, String url) {
        Intent intent = new Intent(context, MusicSignActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_sign);
        TextView title = $(R.id.tv_title);
        $(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        mWebView = $(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this view instead of being handed to a
        // browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // The back button and WebView are already set up here, but nothing is loaded; the screen
        // just shows a toast and closes.
        if (url == null || url.isEmpty()) {
            onToast(R.string.url_null);
            finish();
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroying the WebView frees its resources when the screen ends.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
