/*
 * A spec entry that is always a section heading, never a review, and carries only a title.
 */
package com.vs.appnewsmarket.devicefeatureslist;

public class SpecPartSection implements SpecPart {
    private final String title;

    public SpecPartSection(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        return true;
    }

    @Override
    public boolean isReview() {
        return false;
    }
}
