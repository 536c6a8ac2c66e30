/*
 * Creates a WebView for showing pages, with JavaScript and zoom turned on. Its client reports load
 * errors as a short toast, and its chrome client calls a listener whenever loading progress
 * changes. The listener receives the view rather than the progress number, so it has to read
 * progress from the view itself. Plugin support is switched on by reflection, and any failure
 * there is printed and ignored.
 */
package com.vs.appnewsmarket.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.vs.appnewsmarket.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Создание компонента WEB VIEW с индикатором загрузки
 */
@SuppressLint({ "SetJavaScriptEnabled"})
@SuppressWarnings("deprecation")
@TargetApi(21)
public final class CreateWebViewComponent {
	private CreateWebViewComponent() {
		// Hide
	}
	public static WebView create(final Activity activity, final WebViewComponentListener webViewComponentListener) {
		WebView webView = new WebView(activity);
		webView.setId(R.id.webViewId);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		enablePluginsByReflection(webView);
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {
				webViewComponentListener.setProgressOf(view);
			}
		});
		// The error client keeps the activity to load the error string resource and to show the
		// toast.
		webView.setWebViewClient(createClient(activity));
		return webView;
	}
	
	private static WebViewClient createClient(final Activity activity) {
		return new WebViewClient() {
				@SuppressWarnings("deprecation")
				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					// The description is appended directly after the R.string.error text; no
					// separator is added here.
					String error = activity.getString(R.string.error)+description;
					Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
				}

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.M)
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				String description = error.getDescription().toString();
				String url = request.getUrl().toString();
				// The request-based callback converts its arguments and forwards them to the older
				// four-argument overload, so both paths show the same toast.
				this.onReceivedError(view, error.getErrorCode(), description, url);
			}
		};
	}
	private static final String ON = "ON";
	private static final String ANDROID_WEBKIT_WEB_SETTINGS$_PLUGIN_STATE = "android.webkit.WebSettings$PluginState";
	private static final String SET_PLUGIN_STATE = "setPluginState";
	// Looks up the PluginState enum, its ON constant and setPluginState on the runtime settings
	// class. Any failure in the lookup or the invoke, such as a platform without these members, is
	// caught and only printed.
	private static void enablePluginsByReflection(WebView webView) {
	//			PluginState.ON plugins 
			try {
	            Class<?> pluginState=Class.forName(ANDROID_WEBKIT_WEB_SETTINGS$_PLUGIN_STATE);
	            Field field=pluginState.getField(ON);
	            WebSettings webSettings = webView.getSettings();
	            Method method=webSettings.getClass().getMethod(SET_PLUGIN_STATE, new Class[] {pluginState});
	            // ON is a static field, so the argument passed to Field.get is ignored.
	            Object object = field.get(pluginState);
	            method.invoke(webSettings, object);
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
		}
}
