/*
 * Loads a single News item by NEWSID in the background, in the same way as LoaderNews. The
 * three-argument constructor can swap this app's package name for a fixed one in the request.
 */
package com.vs.data.util;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.vs.appmarket.entity.News;

public class LoaderNewsItem extends AsyncTaskLoader<News> {

    private final Long id;
    private final String packageName;

    public LoaderNewsItem(Context applicationContext, Bundle args) {
        super(applicationContext);
        // A missing NEWSID becomes 0 and is sent as id=0.
        id = args.getLong(ControlParams.NEWSID, 0);
        packageName = applicationContext.getApplicationContext().getPackageName();
    }

    public LoaderNewsItem(Context applicationContext, Bundle args, boolean useUsNewsDb) {
        super(applicationContext);
        id = args.getLong(ControlParams.NEWSID, 0);
        if (useUsNewsDb) {
            packageName = "com.vs.appmarket.unitedstates";
        } else {
            packageName = applicationContext.getApplicationContext().getPackageName();
        }
    }

    private static News downloadDocument(String urlStr) {
        return ControlCommonLoadData.loadData(urlStr, ControlGson::loadNews);
    }

    @Override
    public News loadInBackground() {
        System.out.println("LoaderNewsItem.loadInBackground");
        // The Long id is appended by string concatenation, so its decimal value goes straight into
        // the query.
        String url = "http://service.catalog.example/appaction?action=news&apppackage=" + packageName + "&id=" + id;
        return downloadDocument(url);
    }
}
