/*
 * Plain holder for the four child views of one news row. ListAdapterNews fills it once when a row
 * layout is inflated, stores it on the row as a keyed tag, and reads it back when the row is
 * recycled, so the id lookups are not repeated on every bind.
 */
package com.vs.appnewsmarket.newslist;

import android.widget.ImageView;
import android.widget.TextView;

class ImplViewHolderNews implements ViewHolderNews {

	private ImageView imageView;

	private TextView textViewTitle;

	private TextView textViewDate;

	private TextView textViewGroup;

	@Override
	public ImageView getImageView() {
		return imageView;
	}

	@Override
	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public TextView getTextViewTitle() {
		return textViewTitle;
	}

	@Override
	public void setTextViewTitle(TextView textViewTitle) {
		this.textViewTitle = textViewTitle;
	}

	@Override
	public TextView getTextViewDate() {
		return textViewDate;
	}

	@Override
	public void setTextViewDate(TextView textViewDate) {
		this.textViewDate = textViewDate;
	}

	@Override
	public TextView getTextViewGroup() {
		return textViewGroup;
	}

	@Override
	public void setTextViewGroup(TextView textViewGroup) {
		this.textViewGroup = textViewGroup;
	}

}
