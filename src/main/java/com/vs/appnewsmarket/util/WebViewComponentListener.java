/*
 * Callback that CreateWebViewComponent invokes with the WebView on each progress change.
 */
package com.vs.appnewsmarket.util;

import android.webkit.WebView;

public interface WebViewComponentListener {
	void setProgressOf(WebView view);
}
