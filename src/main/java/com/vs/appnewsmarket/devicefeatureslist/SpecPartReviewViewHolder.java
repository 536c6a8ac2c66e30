/*
 * Shows a review entry as a link-coloured title. Tapping it opens a page whose address joins a
 * fixed site prefix with the review's subtitle.
 */
package com.vs.appnewsmarket.devicefeatureslist;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vs.appnewsmarket.ActivityHtmlPage;
import com.vs.appnewsmarket.R;

class SpecPartReviewViewHolder extends SpecPartCommonViewHolder {
    private final TextView titleTextView;

    public SpecPartReviewViewHolder(View view) {
        super(view);
        titleTextView = view.findViewById(R.id.TextViewDataReview);
    }

    public void handle(SpecPart specPart) {
        SpecPartReview specPartReview = (SpecPartReview)specPart;
        if (titleTextView != null) {
            final String title = specPartReview.getTitle();
            titleTextView.setText(title);
            // Each bind installs a new listener, so a recycled holder opens the review it was last
            // bound to.
            titleTextView.setOnClickListener(new MyOnClickListener(specPartReview, title));
            // The colour is applied only if the resource resolves to a non-null colour list.
            final ColorStateList colorStateList = ContextCompat.getColorStateList(titleTextView.getContext(), R.color.device_link_color);
            if (null != colorStateList) {
                titleTextView.setTextColor(colorStateList);
            }
        }
    }

    /**
     * A static nested class, so the listener holds only the review and title, not the holder.
     */
    private static class MyOnClickListener implements View.OnClickListener {
        private final SpecPartReview specPartReview;
        private final String title;

        MyOnClickListener(SpecPartReview specPartReview, String title) {
            this.specPartReview = specPartReview;
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            // The subtitle is read at click time and appended to the fixed prefix, with the title
            // passed along to the page.
            String subtitle = specPartReview.getSubtitle();
            ActivityHtmlPage.openLink(v.getContext(), "http://www.gsmarena.com/" + subtitle, title);
        }
    }
}
