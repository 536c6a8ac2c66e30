/*
 * Runs the save, restore and reload steps for fragments that keep only a BaseSession. initOnCreate
 * takes the saved session or a fresh one, shows the network-unavailable pane again when the
 * session says it was up, and wires the reload button. haveData and haveNoData keep the session's
 * flag current so onSaveInstanceState stores the right value.
 */
package com.vs.appnewsmarket.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import com.vs.appnewsmarket.util.ControlGridProgress;

public final class ControlBaseSessionFragment {
    
    private ControlBaseSessionFragment() {
    }
    
    public static <T> void initOnCreate(final Bundle savedInstanceState,
            final View fragmentView,
            final BaseSessionFragment<T> baseSessionFragment) {
        final BaseSession baseSession = CommonView.getBaseSession(savedInstanceState, baseSessionFragment);
        baseSessionFragment.setBaseSession(baseSession);
        if (baseSession.isNoNetwork()) {
            ControlGridProgress.showNetworkUnavailable(fragmentView);
        }
        handleReloadListener(fragmentView, baseSessionFragment);
    }

    private static <T> void handleReloadListener(final View fragmentView,
            final BaseSessionFragment<T> baseSessionFragment) {
        final Fragment fragment = baseSessionFragment.getFragment();
        final LoaderManager.LoaderCallbacks<T> callbacks = baseSessionFragment.getCallbacks();
        // A reload always discards the old loader with restartLoader, builds new arguments at
        // click time and forces the load, then shows progress; initLoader would instead hand back
        // the existing loader and ignore the new arguments.
        ControlGridProgress.addReloadListener(fragmentView, v -> {
            final Bundle args = baseSessionFragment.createBundleForLoader();
            LoaderManager.getInstance(fragment)
                    .restartLoader(0,
                            args,
                            callbacks)
                    .forceLoad();
            ControlGridProgress.showProgress(fragment);
        });
    }
    
    public static <T> void onSaveInstanceState(final Bundle outState,
            final BaseSessionFragment<T> baseSessionFragment) {
        outState.putSerializable(baseSessionFragment.getSavedDataId(), baseSessionFragment.getBaseSession());
    }
    
    public static <T> void haveData(final BaseSessionFragment<T> baseSessionFragment) {
        baseSessionFragment.getBaseSession().setNoNetwork(false);
    }

    public static <T> void haveNoData(final BaseSessionFragment<T> baseSessionFragment) {
        CommonView.handleNoData(baseSessionFragment.getFragment(), baseSessionFragment.getBaseSession());
    }
}
