/*
 * Loads one page of application summaries in the background. It chooses the list action from the
 * Bundle flags and appends optional category, search and new filters as encoded query parameters.
 */
package com.vs.data.util;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.vs.appmarket.entity.ApplicationSummaryList;

public class LoaderApplicationsSummary extends AsyncTaskLoader<ApplicationSummaryList> {

    private final int page;
    private final String category;
    private final String query;
    private final String newOnly;
    private final boolean appsOnly;
    private final boolean gamesOnly;
    private final String packageName;

    public LoaderApplicationsSummary(Context applicationContext, Bundle args) {
        super(applicationContext);

        // Pages default to 1. A null string filter means that parameter is left off the URL.
        page = args.getInt(ControlParams.PAGE, 1);
        category = args.getString(ControlParams.CATEGORY, null);
        query = args.getString(ControlParams.QUERY, null);
        newOnly = args.getString(ControlParams.NEW_ONLY, null);
        appsOnly = args.getBoolean(ControlParams.APPS_ONLY, false);
        gamesOnly = args.getBoolean(ControlParams.GAMES_ONLY, false);
        packageName = applicationContext.getApplicationContext().getPackageName();
    }

    private static ApplicationSummaryList downloadDocument(String urlStr) {
        return ControlCommonLoadData.loadData(urlStr, ControlGson::loadApplicationSummaryList);
    }

    @Override
    public ApplicationSummaryList loadInBackground() {
        String url;
        // appsOnly is checked first, so with both flags set the apps list is requested. With
        // neither flag set, the combined list is requested.
        if (appsOnly) {
            url = "http://service.catalog.example/appaction?action=appslist&apppackage=" + packageName + "&page=" + page;
        } else if (gamesOnly) {
            url = "http://service.catalog.example/appaction?action=gameslist&apppackage=" + packageName + "&page=" + page;
        } else {
            url = "http://service.catalog.example/appaction?action=applist&apppackage=" + packageName + "&page=" + page;
        }
        // Filter values are URL-encoded, so a category "Board Games" is sent as
        // category=Board+Games. The page and package name are appended as they are.
        if (category != null) {
            url += "&category=" + ControlCommonLoadData.encode(category);
        }
        if (query != null) {
            url += "&search=" + ControlCommonLoadData.encode(query);
        }
        if (newOnly != null) {
            url += "&new=" + ControlCommonLoadData.encode(newOnly);
        }
        // Returns null when the request or the parsing fails.
        return downloadDocument(url);
    }
}
