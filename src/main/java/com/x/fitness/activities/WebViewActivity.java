/*
 * Loads the "url" extra into a WebView. A progress bar shows while the page loads, and the title
 * bar is set from the page's title. Both the title-bar icon and system Back step through the
 * WebView's history before the screen closes.
 */
package com.x.fitness.activities;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.x.fitness.R;
import com.x.fitness.databinding.AcWebviewBinding;

/**
 * 网页: shows the page given as extra "url" (a bundled file:///android_asset page or a web
 * address, see AppUtils.openWebPage); the title bar takes the page's title.
 */
public class WebViewActivity extends BaseActivity<AcWebviewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.ac_webview;
    }

    @Override
    public void initViews() {
        binding.titleBar.setHandler(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.pbProgress.setProgress(newProgress);
                // The bar hides only at 100, so a page stuck part way leaves it showing.
                binding.pbProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.titleBar.title.setText(title);
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClickView(@NonNull View view) {
        if (view == binding.titleBar.backIcon) {
            // Routed through onBackPressed so the icon and system Back behave the same.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen only when there is no history left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
