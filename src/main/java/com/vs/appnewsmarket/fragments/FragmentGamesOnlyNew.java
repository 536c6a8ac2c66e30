/*
 * Same new-apps list as FragmentAppsNew, but every search also carries gamesonly set to true.
 */
package com.vs.appnewsmarket.fragments;

import android.os.Bundle;

public class FragmentGamesOnlyNew extends FragmentAppsNew {

    @Override
    public void addParamsForSearch(final Bundle params) {
        super.addParamsForSearch(params);
        params.putBoolean("gamesonly", true);
    }

}
