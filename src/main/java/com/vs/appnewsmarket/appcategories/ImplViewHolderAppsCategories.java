/*
 * Plain holder of the two text views in a category row, created once per inflated row by
 * ListAdapterAppsCategories and stored on the row's tag.
 */
package com.vs.appnewsmarket.appcategories;

import android.widget.TextView;

class ImplViewHolderAppsCategories
implements ViewHolderAppsCategories {
	private TextView textViewTitle;
	private TextView textViewCount;

	@Override
	public TextView getTextViewTitle() {
		return textViewTitle;
	}

	@Override
	public void setTextViewTitle(TextView t) {
		textViewTitle = t;
	}

	@Override
	public TextView getTextViewCount() {
		return textViewCount;
	}

	@Override
	public void setTextViewCount(TextView t) {
		textViewCount = t;
	}
}
