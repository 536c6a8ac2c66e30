/*
 * Opens the app pager on a single application taken from a viewed link. onCreate runs onNewIntent
 * on the launch intent first, so appIdParam holds the id before the superclass onCreate calls the
 * overridden getAppParams. That method wraps the id in a one-entry JSON list at index 0 and turns
 * on single-app mode, so no further pages are requested.
 */
package com.vs.appnewsmarket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.vs.appmarket.entity.ApplicationSummary;
import com.vs.appmarket.entity.ApplicationSummaryList;
import com.vs.appmarket.entity.SearchData;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.data.util.ControlGson;

import java.util.ArrayList;
import java.util.List;

public class ActivityAppForId extends ActivityApp {

	private String appIdParam = "";

	private static final String HOME = "home";

	/**
	 * Only the last path segment is read. A segment starting with appsandnews yields its text
	 * after the first ?, so appsandnews?abc gives abc. Such a segment without a ? fails, is logged
	 * and gives an empty id. Any other segment gives home.
	 */
	private static String getAppId(String dataString) {
		String appId = "";
		try {
			String subpart = dataString.substring(dataString.lastIndexOf('/') + 1);
			if (subpart.startsWith("appsandnews")) {
				String[] parts = subpart.split("\\?");
				appId = parts[1];
			} else {
				appId = HOME;
			}
		} catch (RuntimeException e) {
			ControlLibsAndAds.logException(e);
			appId = "";
		}
		return appId;
	}

	protected void onCreate(Bundle savedInstanceState) {
		// Ads and the app rater are off while the superclass onCreate runs initAdsAll, and
		// getAppParams, called later in that same onCreate, turns both back on.
		ControlLibsAndAds.disableAds = true;
		ControlLibsAndAds.disableAppRater = true;
		MainActivity.initFullScreen(this);
		Intent intent = getIntent();
		onNewIntent(intent);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		String action = intent.getAction();
		String dataString = intent.getDataString();
		if (Intent.ACTION_VIEW.equals(action) && dataString != null) {
			String appId = getAppId(dataString);
			Toast t = Toast.makeText(this, "App not found for: "
					+ dataString, Toast.LENGTH_LONG);
			if (!HOME.equals(appId)) {
				if (appId == null) {
					t.show();
				}
			}
			// An empty id shows the not-found toast and leaves appIdParam unchanged; any other id,
			// home included, is stored.
			if (appId != null && appId.isEmpty()) {
				t.show();
			} else {
				appIdParam = appId;
			}
		}
	}

	@Override
	protected Bundle getAppParams() {
		Bundle b = new Bundle();
		this.singleAppMode = true;
		final List<ApplicationSummary> listApplicationSummary = new ArrayList<ApplicationSummary>();
		ApplicationSummary applicationSummary = new ApplicationSummary();
		applicationSummary.setId(appIdParam);
		listApplicationSummary.add(applicationSummary);
		ApplicationSummaryList applicationSummaryList = new ApplicationSummaryList();
		SearchData searchData = new SearchData();
		searchData.setPage(Integer.valueOf(1));
		applicationSummaryList.setSearchData(searchData);
		applicationSummaryList.setListApplicationSummary(listApplicationSummary);
		String data = ControlGson.toJson(applicationSummaryList);
		b.putString("data", data);
		b.putInt("index", 0);
		ControlLibsAndAds.disableAds = false;
		ControlLibsAndAds.disableAppRater = false;
		return b;
	}

}
