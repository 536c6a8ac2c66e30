/*
 * Loads one Application record on a background thread. It builds a request URL from this app's
 * package name and the requested id, then parses the response with ControlGson.
 */
package com.vs.data.util;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.vs.appmarket.entity.Application;

public class LoaderApplication extends AsyncTaskLoader<Application> {

    private final String id;
    private final String packageName;

    public LoaderApplication(Context applicationContext, Bundle args) {
        super(applicationContext);
        // A missing APPID becomes an empty string, so the request still goes out with an empty id.
        id = args.getString(ControlParams.APPID, "");
        packageName = applicationContext.getApplicationContext().getPackageName();
    }

    private static Application downloadDocument(String urlStr) {
        return ControlCommonLoadData.loadData(urlStr, ControlGson::loadApplication);
    }

    @Override
    public Application loadInBackground() {
        String url = "http://service.catalog.example/appaction?action=app&apppackage=" + packageName + "&id=" + id;
        return downloadDocument(url);
    }
}
