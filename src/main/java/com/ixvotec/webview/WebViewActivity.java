package com.ixvotec.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page, such as the feedback page, with the stored user id, device id and language
 * added to its url, so the page knows who writes.
 */
public class WebViewActivity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String[] QUERY_KEYS = {"userId", "deviceId", "key_lan"};

    public static void StartWebViewActivity(Activity activity, String url, int type) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        WebConfigManager config = WebConfigManager.getInstanse(this);
        Uri.Builder builder = Uri.parse(getIntent().getStringExtra(EXTRA_URL)).buildUpon();
        for (String key : QUERY_KEYS) {
            builder.appendQueryParameter(key, config.getStringValue(key));
        }
        webView.loadUrl(builder.build().toString());
    }
}
