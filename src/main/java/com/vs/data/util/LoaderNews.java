/*
 * Loads a page of news titles in the background, with an optional search query. The three-argument
 * constructor, with useUsNewsDb true, sends a fixed package name in place of this app's own.
 * Otherwise both constructors behave the same.
 */
package com.vs.data.util;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.vs.appmarket.entity.NewsList;

public class LoaderNews extends AsyncTaskLoader<NewsList> {

    private final int page;
    private final String query;
    private final String packageName;

    public LoaderNews(Context applicationContext, Bundle args) {
        super(applicationContext);

        // Page defaults to 1, and a null query leaves out the search parameter.
        page = args.getInt(ControlParams.PAGE, 1);
        query = args.getString(ControlParams.QUERY, null);
        packageName = applicationContext.getApplicationContext().getPackageName();
    }

    public LoaderNews(Context applicationContext, Bundle args, boolean useUsNewsDb) {
        super(applicationContext);

        page = args.getInt(ControlParams.PAGE, 1);
        query = args.getString(ControlParams.QUERY, null);
        if (useUsNewsDb) {
            packageName = "com.vs.appmarket.unitedstates";
        } else {
            packageName = applicationContext.getApplicationContext().getPackageName();
        }
    }

    private static NewsList downloadDocument(String urlStr) {
        // ControlGson.loadNewsList on a stream returns null on failure; only its string overload
        // falls back to an empty list.
        return ControlCommonLoadData.loadData(urlStr, ControlGson::loadNewsList);
    }

    @Override
    public NewsList loadInBackground() {
        String url = "http://service.catalog.example/appaction?action=newstitleslist&apppackage=" + packageName + "&page=" + page;
        if (query != null) {
            String encodedQuery = ControlCommonLoadData.encode(query);
            url += "&search=" + encodedQuery;
        }
        return downloadDocument(url);
    }
}
