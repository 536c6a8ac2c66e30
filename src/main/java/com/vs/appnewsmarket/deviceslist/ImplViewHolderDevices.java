/*
 * Plain holder for the two views of one device row: an icon ImageView and a title TextView. The
 * setters store the references and the getters return them; both are null until set, and the class
 * looks nothing up itself.
 */
package com.vs.appnewsmarket.deviceslist;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon and title views of one device row.
 */
class ImplViewHolderDevices implements ViewHolderDevices {
    private ImageView imageView;
    private TextView textViewTitle;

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
}
