package com.vs.appnewsmarket.common;

/**
 * List session kept in the instance state Bundle: the list as JSON, the scroll position and the
 * no-network flag.
 */
public class ImplBaseListSession extends ImplBaseSession implements BaseListSession {
    /**
     * Fixed serial version, since the session is serialized into the instance state Bundle.
     */
    private static final long serialVersionUID = 1L;

    private String appsJson;
    /**
     * Boxed, so null means no position was saved.
     */
    private Integer currentPosition;

    @Override
    public String getAppsJson() {
        return appsJson;
    }

    @Override
    public void setAppsJson(String appsJson) {
        this.appsJson = appsJson;
    }

    @Override
    public Integer getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void setCurrentPosition(Integer currentPosition) {
        this.currentPosition = currentPosition;
    }
}
