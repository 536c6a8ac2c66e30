/*
 * Fetches the app category list in the background. The request carries only this app's package
 * name, and the Bundle argument is not read.
 */
package com.vs.data.util;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.vs.appmarket.entity.AppCategoryList;

public class LoaderAppsCategories extends AsyncTaskLoader<AppCategoryList> {

    private final String packageName;

    public LoaderAppsCategories(Context applicationContext, Bundle args) {
        super(applicationContext);
        packageName = applicationContext.getApplicationContext().getPackageName();
    }

    private static AppCategoryList downloadDocument(String urlStr) {
        return ControlCommonLoadData.loadData(urlStr, ControlGson::loadAppCategoryList);
    }

    @Override
    public AppCategoryList loadInBackground() {
        String url = "http://service.catalog.example/appaction?action=appcategories&apppackage=" + packageName;
        // Gives null when the connection or the JSON parsing fails, since loadData and ControlGson
        // both catch their errors.
        return downloadDocument(url);
    }
}
