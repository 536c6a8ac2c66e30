/*
 * Shows a data entry's title and subtitle in two text views.
 */
package com.vs.appnewsmarket.devicefeatureslist;

import android.view.View;
import android.widget.TextView;

import com.vs.appnewsmarket.R;

class SpecPartDataViewHolder extends SpecPartCommonViewHolder {
    private final TextView titleTextView;
    private final TextView subtitleTextView;

    public SpecPartDataViewHolder(View view) {
        super(view);
        titleTextView = view.findViewById(R.id.TextViewDataTitle);
        subtitleTextView = view.findViewById(R.id.TextViewDataText);
    }

    public void handle(SpecPart specPart) {
        // Throws ClassCastException unless the part is a SpecPartData; null passes the cast.
        SpecPartData specPartData = (SpecPartData)specPart;
        // The null checks let a layout lacking either view still bind the other one.
        if (titleTextView != null) {
            String title = specPartData.getTitle();
            titleTextView.setText(title);
        }
        if (subtitleTextView != null) {
            String subtitle = specPartData.getSubtitle();
            subtitleTextView.setText(subtitle);
        }
    }
}
