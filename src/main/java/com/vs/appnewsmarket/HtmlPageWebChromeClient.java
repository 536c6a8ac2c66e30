/*
 * Relays page load progress from the WebView to ActivityHtmlPage, updating its progress bar and
 * title through the activity's getters.
 */
package com.vs.appnewsmarket;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HtmlPageWebChromeClient extends WebChromeClient {

    private final ActivityHtmlPage activityHtmlPage;

    public HtmlPageWebChromeClient(final ActivityHtmlPage activityHtmlPage) {
        this.activityHtmlPage = activityHtmlPage;
    }

    @Override
    public void onProgressChanged(final WebView webView, final int newProgress) {
        if (ActivityHtmlPage.showProgressOnTitle) {
            // A stored title "News" shows as "News ..." on every progress step until loading ends.
            final String loadingTitle = activityHtmlPage.getTitleText() + " ...";
            activityHtmlPage.setTitle(loadingTitle);
        }

        activityHtmlPage.getProgressBar().setProgress(webView.getProgress());

        // At 100, the loaded page's own title replaces the loading text.
        if (100 == newProgress) {
            final String title = activityHtmlPage.getWebViewComponent().getTitle();
            activityHtmlPage.setTitle(title);
        }
    }
}
