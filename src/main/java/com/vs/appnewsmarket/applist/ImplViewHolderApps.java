/*
 * Holds the six views of one app row so ListAdapterApps can look them up once, when a row is
 * inflated, and reuse them each time the row is rebound. Each setter is called once right after
 * inflation and each getter on every bind. The fields hold whatever findViewById returned, so any
 * of them may be null.
 */
package com.vs.appnewsmarket.applist;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps views as a ViewHolder.
 *
 */
class ImplViewHolderApps implements ViewHolderApps {

    /**
     * Set from ImageViewAppFilterIconId; its visibility changes from item to item, so it must be
     * rebound on every reuse.
     */
    private ImageView imageViewIcon;

    private ImageView imageViewRating;

    private TextView textViewTitle;

    private TextView textViewPrice;

    /**
     * Row containers whose background color is reset on each bind.
     */
    private LinearLayout layoutAppFilterRow1;

    private LinearLayout layoutAppFilterRow2;

    @Override
    public ImageView getImageViewIcon() {
        return imageViewIcon;
    }

    @Override
    public void setImageViewIcon(ImageView imageViewIcon) {
        this.imageViewIcon = imageViewIcon;
    }

    @Override
    public ImageView getImageViewRating() {
        return imageViewRating;
    }

    @Override
    public void setImageViewRating(ImageView imageViewRating) {
        this.imageViewRating = imageViewRating;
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
    public TextView getTextViewPrice() {
        return textViewPrice;
    }

    @Override
    public void setTextViewPrice(TextView textViewPrice) {
        this.textViewPrice = textViewPrice;
    }

    @Override
    public LinearLayout getLayoutAppFilterRow1() {
        return layoutAppFilterRow1;
    }

    @Override
    public void setLayoutAppFilterRow1(LinearLayout layoutAppFilterRow1) {
        this.layoutAppFilterRow1 = layoutAppFilterRow1;
    }

    @Override
    public LinearLayout getLayoutAppFilterRow2() {
        return layoutAppFilterRow2;
    }

    @Override
    public void setLayoutAppFilterRow2(LinearLayout layoutAppFilterRow2) {
        this.layoutAppFilterRow2 = layoutAppFilterRow2;
    }

}
