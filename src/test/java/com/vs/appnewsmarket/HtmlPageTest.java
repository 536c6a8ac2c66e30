/*
 * Opens the HTML page screen from a link bundle and checks it through Robolectric's WebView
 * shadow: the link is loaded, progress updates the title, and the back key walks the page history
 * instead of closing the screen. It does not extend HostedTest, so no catalog host is started.
 */
package com.vs.appnewsmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HtmlPageTest {

    @Test
    public void pageLoadsItsLinkShowsProgressAndBackWalksHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHtmlPage.class)
                .putExtras(ActivityHtmlPage.getBundleForLink("http://www.apps.example/review.html", "Review"));
        ActivityHtmlPage activity = Robolectric.buildActivity(ActivityHtmlPage.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webViewId);
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals("http://www.apps.example/review.html", shadowWebView.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LinearLayoutWebPageData).getVisibility());

        ProgressBar progressBar = activity.findViewById(R.id.progress_spinner);
        assertEquals(100, progressBar.getMax());
        // A progress of 40 against the bar's maximum of 100 leaves the page loading, and the title
        // shows the link title followed by " ...".
        shadowWebView.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals("Review ...", activity.getTitle().toString());

        // Two history entries let the WebView go back, so the back key is consumed by one goBack
        // call and the activity keeps running.
        shadowWebView.pushEntryToHistory("http://www.apps.example/review.html");
        shadowWebView.pushEntryToHistory("http://www.apps.example/review2.html");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }
}
