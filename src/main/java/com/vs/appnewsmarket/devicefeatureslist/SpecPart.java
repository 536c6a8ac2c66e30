/*
 * A list entry that reports whether it is a section heading or a review.
 */
package com.vs.appnewsmarket.devicefeatureslist;

public interface SpecPart {
    boolean isSection();
    boolean isReview();
}
