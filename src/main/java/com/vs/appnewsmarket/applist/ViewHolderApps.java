/*
 * Contract for the per-row view cache: ListAdapterApps calls every setter once after inflating
 * l_app_item and every getter each time the row is rebound; ImplViewHolderApps stores the views in
 * plain fields.
 */
package com.vs.appnewsmarket.applist;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

interface ViewHolderApps {

    ImageView getImageViewIcon();

    void setImageViewIcon(ImageView imageViewIcon);

    ImageView getImageViewRating();

    void setImageViewRating(ImageView imageViewRating);

    TextView getTextViewTitle();

    void setTextViewTitle(TextView textViewTitle);

    TextView getTextViewPrice();

    void setTextViewPrice(TextView textViewPrice);

    LinearLayout getLayoutAppFilterRow1();

    void setLayoutAppFilterRow1(LinearLayout layoutAppFilterRow1);

    LinearLayout getLayoutAppFilterRow2();

    void setLayoutAppFilterRow2(LinearLayout layoutAppFilterRow2);
}
