/*
 * Shows a single web page inside the app. openLink packs a url and a title into intent extras, and
 * onCreate reads them back, builds a WebView inside the page layout and loads the url. Load
 * progress flows from the WebView to HtmlPageWebChromeClient, which updates the progress bar and
 * the window title through the getters here. The WebView is paused and resumed with the activity,
 * the back key walks its history first, and touches give it focus.
 */
package com.vs.appnewsmarket;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.vs.appnewsmarket.util.ControlConfigureSearch;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.appnewsmarket.util.CreateWebViewComponent;
import com.vs.appnewsmarket.util.WebViewComponentListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityHtmlPage extends AppCompatActivity implements WebViewComponentListener {

    /**
     * Read by HtmlPageWebChromeClient; while true, the window title shows the stored title
     * followed by " ..." during loading.
     */
    public static final boolean showProgressOnTitle = true;
    private ProgressBar progressBar;
    private WebView webViewComponent;
    private String url;
    private String titleText;

    /**
     * Any RuntimeException from starting the activity, such as no matching activity, is logged
     * instead of being thrown to the caller.
     */
    public static void openLink(final Context context, final String url, final String title) {
        final Bundle bundle = getBundleForLink(url, title);
        try {
            final Intent nextActivity = new Intent(context, ActivityHtmlPage.class);
            if (null != bundle) {
                nextActivity.putExtras(bundle);
            }
            context.startActivity(nextActivity);
        } catch (final RuntimeException e) {
            ControlLibsAndAds.logException(e);
        }
    }

    /**
     * The "url" and "title" keys must match what initCreate reads back.
     */
    public static Bundle getBundleForLink(final String url, final String title) {
        final Bundle bundle = new Bundle();

        bundle.putString("url", url);
        bundle.putString("title", title);

        return bundle;
    }

    public WebView getWebViewComponent() {
        return webViewComponent;
    }

    public String getTitleText() {
        return titleText;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity.initFullScreen(this);
        try {
            // A RuntimeException during setup is logged, and the activity stays open with whatever
            // views were already created.
            initCreate();
        } catch (final RuntimeException e) {
            ControlLibsAndAds.logException(e);
        }
    }

    private void initCreate() {
        ControlLibsAndAds.initAdsAll(this);
        final Bundle params = getIntent().getExtras();
        // With no extras, both fields stay null; the title falls back to an empty string only when
        // extras exist but lack a title.
        url = (null != params ? params.getString("url") : null);
        titleText = (null != params ? params.getString("title", "") : null);

        final ActionBar actionBar = getSupportActionBar();
        final String appName = getResources().getString(R.string.app_name);
        if (null != actionBar) {
            actionBar.setTitle(appName);
        }

        // updateView sets the content view that holds the progress bar, so it is looked up after.
        updateView();
        progressBar = findViewById(R.id.progress_spinner);
        // ProgressBar.setMin exists only from API 26, so older devices keep the default minimum of
        // 0.
        if (26 <= Build.VERSION.SDK_INT) {
            progressBar.setMin(0);
        }
        // WebView progress runs 0 to 100.
        progressBar.setMax(100);
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        ControlConfigureSearch.configureSearch(menu, this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        // The settings item is consumed without any action, and every other item goes to the
        // default handling.
        return R.id.action_settings == id || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        callHiddenWebViewMethod("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();

        callHiddenWebViewMethod("onResume");
    }

    /**
     * Looks up a public no-argument WebView method by name through reflection and calls it. If the
     * method is missing or throws, the error is dropped and nothing else happens. It does nothing
     * before updateView has created the WebView.
     */
    private void callHiddenWebViewMethod(String name) {
        if (null != webViewComponent) {
            try {
                final Method method = WebView.class.getMethod(name);
                method.invoke(webViewComponent);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            }
        }
    }

    @Override
    public void setProgressOf(final WebView webView) {
        // Callback from WebViewComponentListener; it copies the WebView's 0 to 100 progress
        // straight into the bar.
        final int progress = webView.getProgress();

        progressBar.setProgress(progress);
    }

    private void updateView() {
        // The layout must be set first so that the container and the spinner can be found.
        setContentView(R.layout.l_webpage);
        // This activity is passed both as the context and as the listener, so progress callbacks
        // reach setProgressOf.
        webViewComponent = CreateWebViewComponent.create(this, this);
        final LinearLayout linearLayoutWebPageData = findViewById(R.id.LinearLayoutWebPageData);
        linearLayoutWebPageData.setVisibility(View.VISIBLE);
        linearLayoutWebPageData.addView(webViewComponent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The chrome client keeps this activity and reads its progress bar, title and WebView
        // through the getters.
        webViewComponent.setWebChromeClient(new HtmlPageWebChromeClient(this));

        // url is null when the activity was started without extras.
        webViewComponent.loadUrl(url);

        webViewComponent.requestFocus(View.FOCUS_DOWN);
        webViewComponent.setOnTouchListener(new MyOnTouchListener());
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        try {
            // When the WebView has earlier pages, back goes to the previous one and the key is
            // consumed. Otherwise, or when the WebView call throws and is logged, the key falls
            // through to the default handling.
            if ((KeyEvent.KEYCODE_BACK == keyCode) && (webViewComponent.canGoBack())) {
                webViewComponent.goBack();
                return true;
            }
        } catch (final RuntimeException e) {
           ControlLibsAndAds.logException(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gives the touched view focus on each press and release and reports a click. It returns false
     * so the WebView still receives the event for scrolling and link taps.
     */
    private static class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, final MotionEvent event) {
            final int action = event.getAction();

            if ((MotionEvent.ACTION_DOWN == action) || (MotionEvent.ACTION_UP == action)) {
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                view.performClick();
            }

            return false;
        }
    }
}
