/*
 * Shows a web page in a JavaScript-enabled WebView, taking the address from the d_url Remote
 * Config key. A loading indicator is shown while a page loads and hidden when loading finishes or
 * fails. Page scripts can call a no-op test method through the TiaHandler object. Unlike the
 * BaseActivity subclasses, this screen makes no login check. Views are looked up through a
 * per-activity id cache.
 */
package com.zenlaren.activities;

import app.ViewIds;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.zenlaren.R;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DistributorActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor);
        // This must follow setContentView, because the lookup searches the inflated layout.
        WebView webView = (WebView) findCachedView(ViewIds.webView);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every callback fetches the progress bar through the cache, so only the first
                // pays for findViewById.
                AVLoadingIndicatorView avloadingIndicatorView = (AVLoadingIndicatorView) DistributorActivity.this.findCachedView(ViewIds.avProgressbar);
                Intrinsics.checkExpressionValueIsNotNull(avloadingIndicatorView, "avProgressbar");
                avloadingIndicatorView.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AVLoadingIndicatorView avloadingIndicatorView = (AVLoadingIndicatorView) DistributorActivity.this.findCachedView(ViewIds.avProgressbar);
                Intrinsics.checkExpressionValueIsNotNull(avloadingIndicatorView, "avProgressbar");
                avloadingIndicatorView.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This overload reports an int code and a description. Hiding the bar here keeps a
                // failed load from leaving it spinning, and the code and description are logged
                // under the tag Error.
                AVLoadingIndicatorView av = (AVLoadingIndicatorView) DistributorActivity.this.findCachedView(ViewIds.avProgressbar);
                Intrinsics.checkExpressionValueIsNotNull(av, "avProgressbar");
                av.setVisibility(View.GONE);
                Log.e("Error", errorCode + " " + description);
            }
        });
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
        // JavaScript must be on for page scripts to reach the bridge added next.
        settings.setJavaScriptEnabled(true);
        // Page scripts see a JavascriptBridge instance as TiaHandler; only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new JavascriptBridge(), "TiaHandler");
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // Gets the default Remote Config instance through the Firebase component runtime, the same
        // lookup that LaunchScreenActivity and ExecutiveArea use.
        FirebaseRemoteConfig remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        Intrinsics.checkExpressionValueIsNotNull(remoteConfig, "FirebaseRemoteConfig.getInstance()");
        // Reads the value active at this moment, so the result depends on whether the
        // fetchAndActivate started in LaunchScreenActivity has completed.
        webView.loadUrl(remoteConfig.getString("d_url"));
    }

    /**
     * Creates the map on first use. A null result is stored, but because a null get is treated as
     * a miss, the id is looked up again on the next call.
     */
    public View findCachedView(int index) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(index);
        if (view == null) {
            view = findViewById(index);
            this.viewCache.put(index, view);
        }
        return view;
    }

    public DistributorActivity() {
    }

    public HashMap viewCache;

    public static final class JavascriptBridge {
        @JavascriptInterface
        public final void test() {
        }
    }
}
