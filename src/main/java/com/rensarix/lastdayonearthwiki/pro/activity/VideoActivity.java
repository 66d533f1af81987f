/*
 * Plays a video address in a WebView: onCreate binds the view, init reads the address from the
 * intent, and playVideo turns JavaScript on and loads it.
 */
package com.rensarix.lastdayonearthwiki.pro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rensarix.lastdayonearthwiki.pro.R;

public class VideoActivity extends AppCompatActivity {

    private String url;

    @BindView(R.id.webview)
    protected WebView mWebView;

    private void init() {
        // The address sits in a Bundle stored under the extra "bundle", not directly on the
        // intent; if that bundle is absent, getBundleExtra gives null and this line throws.
        url = getIntent().getBundleExtra("bundle").getString("url");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void playVideo() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(url);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        init();
        playVideo();
    }
}
