/*
 * Holds a device row's image and title views, so recycled rows skip the lookups.
 */
package com.vs.appnewsmarket.deviceslist;

import android.widget.ImageView;
import android.widget.TextView;

interface ViewHolderDevices {
    ImageView getImageView();
    void setImageView(ImageView imageView);
    TextView getTextViewTitle();
    void setTextViewTitle(TextView textViewTitle);
}
