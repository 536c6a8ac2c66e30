package com.vs.appnewsmarket.devicefeatureslist;

/**
 * A spec row of the features list: its title and value as subtitle.
 */
public class SpecPartData implements SpecPart {
    private final String title;
    private final String subtitle;

    /**
     * Both texts are fixed once built.
     */
    public SpecPartData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Data rows are never sections; a subclass can only turn a row into a review.
     */
    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public boolean isReview() {
        return false;
    }
}
