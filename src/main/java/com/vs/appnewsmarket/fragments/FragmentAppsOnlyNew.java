/*
 * The search bundle carries new, appsonly, category and query, because it builds on
 * FragmentAppsNew.
 */
package com.vs.appnewsmarket.fragments;

import android.os.Bundle;

public class FragmentAppsOnlyNew
extends FragmentAppsNew {

	@Override
	public void addParamsForSearch(Bundle bundle) {

		super.addParamsForSearch(bundle);
		bundle.putBoolean("appsonly", true);
	}
}
