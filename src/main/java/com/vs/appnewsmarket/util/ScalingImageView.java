/*
 * Image view whose height is set exactly from the measured width and the drawable's intrinsic
 * width-to-height ratio.
 */
package com.vs.appnewsmarket.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Height follows the width by the drawable's aspect ratio
 */
public class ScalingImageView extends AppCompatImageView {

    public ScalingImageView(Context context) {
        super(context);
    }

    public ScalingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int origWidthMeasureSpec, int origHeightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // For example, a 200x100 drawable gives a ratio of 2, so a width of 300 yields a
            // height of 150. With no drawable, the original height spec is kept.
            float ratio = (float)d.getIntrinsicWidth() / (float)d.getIntrinsicHeight();
            int width = View.MeasureSpec.getSize(origWidthMeasureSpec);
            int height = (int) ((float) width / ratio);
            origHeightMeasureSpec = View.MeasureSpec
                    .makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(origWidthMeasureSpec, origHeightMeasureSpec);
    }
}
