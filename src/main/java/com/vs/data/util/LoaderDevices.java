/*
 * Loads a page of phone summaries in the background, optionally narrowed by a search query taken
 * from the Bundle.
 */
package com.vs.data.util;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.vs.appmarket.entity.PhoneSummaryList;

public class LoaderDevices extends AsyncTaskLoader<PhoneSummaryList> {

    private final int page;
    private final String query;
    private final String packageName;

    public LoaderDevices(Context applicationContext, Bundle args) {
        super(applicationContext);

        // Page defaults to 1 and the query to null, in which case no search parameter is added.
        page = args.getInt(ControlParams.PAGE, 1);
        query = args.getString(ControlParams.QUERY, null);
        packageName = applicationContext.getApplicationContext().getPackageName();
    }

    private static PhoneSummaryList downloadDocument(String urlStr) {
        return ControlCommonLoadData.loadData(urlStr, ControlGson::loadPhoneSummaryList);
    }

    @Override
    public PhoneSummaryList loadInBackground() {
        String url = "http://service.catalog.example/appaction?action=phoneslist&apppackage=" + packageName + "&page=" + page;
        if (query != null) {
            // Encoding stops characters such as '&' in a query from splitting the URL, so "a&b" is
            // sent as search=a%26b.
            String encodedQuery = ControlCommonLoadData.encode(query);
            url += "&search=" + encodedQuery;
        }
        return downloadDocument(url);
    }
}
