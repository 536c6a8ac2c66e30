/*
 * Loads one Phone record in the background, using the PHONEID from the Bundle and this app's
 * package name as request parameters.
 */
package com.vs.data.util;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.vs.appmarket.entity.Phone;

public class LoaderDevice extends AsyncTaskLoader<Phone> {

    private final Long id;
    private final String packageName;

    public LoaderDevice(Context applicationContext, Bundle args) {
        super(applicationContext);
        // A missing PHONEID gives 0, which is boxed into the Long and sent as id=0.
        id = args.getLong(ControlParams.PHONEID, 0);
        packageName = applicationContext.getApplicationContext().getPackageName();
    }

    private static Phone downloadDocument(String urlStr) {
        return ControlCommonLoadData.loadData(urlStr, ControlGson::loadPhone);
    }

    @Override
    public Phone loadInBackground() {
        String url = "http://service.catalog.example/appaction?action=phone&apppackage=" + packageName + "&id=" + id;
        // Null on any connection or parsing failure.
        return downloadDocument(url);
    }
}
