package com.x.fitness.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the web page screen: the title bar, the loading bar and the page.
 */
public abstract class AcWebviewBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleWithBackBinding titleBar;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final WebView webView;

  /**
   * The views are stored unchanged. The Impl passes slot 1 as titleBar, 2 as pbProgress and 3 as
   * webView.
   */
  public AcWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleWithBackBinding titleBar, ProgressBar pbProgress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.pbProgress = pbProgress;
    this.webView = webView;
  }
}
