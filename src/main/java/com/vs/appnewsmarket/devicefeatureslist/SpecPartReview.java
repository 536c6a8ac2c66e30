package com.vs.appnewsmarket.devicefeatureslist;

/**
 * A review row of the features list: its title, and its link as subtitle.
 */
public class SpecPartReview extends SpecPartData {

    /**
     * The link is stored as the subtitle, so getSubtitle returns it.
     */
    public SpecPartReview(String title, String link) {
        super(title, link);
    }

    @Override
    public boolean isReview() {
        return true;
    }
}
