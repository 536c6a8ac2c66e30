/*
 * Contract for a category row holder: getters and setters for the title and count text views,
 * implemented by ImplViewHolderAppsCategories.
 */
package com.vs.appnewsmarket.appcategories;

import android.widget.TextView;

interface ViewHolderAppsCategories {
	TextView getTextViewTitle();

	void setTextViewTitle(TextView t);

	TextView getTextViewCount();

	void setTextViewCount(TextView t);
}
