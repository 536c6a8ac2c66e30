package com.vs.appnewsmarket.common;

/**
 * Session of a list screen, saved in the instance state Bundle.
 */
public interface BaseListSession extends BaseSession {

    /**
     * Saved apps in json format.
     *
     * @return apps json
     */
    String getAppsJson();

    /**
     * The list content as JSON, later passed to createListFromJson.
     */
    void setAppsJson(String appsJson);

    /**
     * Saved current position.
     *
     * @return current position
     */
    Integer getCurrentPosition();
    
    /**
     * Null means no saved scroll position; the grid then keeps its default selection.
     */
    void setCurrentPosition(Integer currentPosition);

}
