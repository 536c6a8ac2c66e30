/*
 * Shows a section heading's title.
 */
package com.vs.appnewsmarket.devicefeatureslist;

import android.view.View;
import android.widget.TextView;

import com.vs.appnewsmarket.R;

class SpecPartSectionViewHolder extends SpecPartCommonViewHolder {
    private final TextView sectionTextView;

    public SpecPartSectionViewHolder(View view) {
        super(view);
        sectionTextView = view.findViewById(R.id.TextViewSectionText);
    }

    @Override
    public void handle(SpecPart specPart) {
        // Requires a SpecPartSection; unlike the data holder, this one does not check its view for
        // null.
        SpecPartSection specPartSection = (SpecPartSection) specPart;
        String title = specPartSection.getTitle();
        sectionTextView.setText(title);
    }
}
