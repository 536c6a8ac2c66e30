package com.vs.appnewsmarket.appdetails;

/**
 * One detail row of an app page: its label (or, without one, the label id) and its value.
 */
public class AppDetail {
    private final String label;
    private int labelId;
    private final String value;

    /**
     * Label and value are fixed once built, and either may be null.
     */
    public AppDetail(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getValue() {
        return value;
    }
}
