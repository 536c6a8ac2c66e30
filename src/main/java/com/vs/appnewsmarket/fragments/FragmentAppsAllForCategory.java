/*
 * Lists the same app grid as its parent, but when it becomes visible it applies title_section4
 * after the parent has applied title_section2.
 */
package com.vs.appnewsmarket.fragments;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.common.CommonView;

public class FragmentAppsAllForCategory
extends FragmentAppsAll {

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

		super.setUserVisibleHint(isVisibleToUser);
		CommonView.setUserVisibleHint(isVisibleToUser, R.string.title_section4, this);
	}
}
