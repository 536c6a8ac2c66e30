/*
 * Lets ControlBaseSessionFragment restore a fragment's session, show its reload pane and restart
 * its loader with id 0 using these callbacks and loader arguments.
 */
package com.vs.appnewsmarket.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

public interface BaseSessionFragment<T> extends DataToSave {

    BaseSession getBaseSession();

    void setBaseSession(BaseSession baseSession);

    Bundle createBundleForLoader();

    LoaderManager.LoaderCallbacks<T> getCallbacks();

    Fragment getFragment();
    
}
