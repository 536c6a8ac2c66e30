/*
 * Adds an appsonly true flag to the inherited category and query search parameters.
 */
package com.vs.appnewsmarket.fragments;

import android.os.Bundle;

public class FragmentAppsOnlyAll
extends FragmentAppsAll {

	@Override
	public void addParamsForSearch(Bundle bundle) {

		super.addParamsForSearch(bundle);
		bundle.putBoolean("appsonly", true);
	}
}
