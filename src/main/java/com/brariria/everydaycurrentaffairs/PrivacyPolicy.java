/*
 * Shows the privacy policy page in a WebView with JavaScript enabled. It runs MainActivity's
 * onCreate first, then replaces the content view with the policy layout.
 */
package com.brariria.everydaycurrentaffairs;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * PrivacyPolicy
 * Description: Activity for displaying the privacy policy.
 */
public class PrivacyPolicy extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        final WebView webView= findViewById(R.id.privacyPolicyWebview);
        webView.loadUrl("https://policy.example/privacy");

        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);

        // A plain WebViewClient keeps links followed from the page inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
    }
}
