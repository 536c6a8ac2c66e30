/*
 * Contract for the per-row view cache used by ListAdapterNews, with a get/set pair each for the
 * image, title, date and source views.
 */
package com.vs.appnewsmarket.newslist;

import android.widget.ImageView;
import android.widget.TextView;

interface ViewHolderNews {

	ImageView getImageView();

	void setImageView(ImageView imageView);

	TextView getTextViewTitle();

	void setTextViewTitle(TextView textViewTitle);

	TextView getTextViewDate();

	void setTextViewDate(TextView textViewDate);

	TextView getTextViewGroup();

	void setTextViewGroup(TextView textViewGroup);

}
