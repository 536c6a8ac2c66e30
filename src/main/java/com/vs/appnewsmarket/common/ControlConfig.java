package com.vs.appnewsmarket.common;

/**
 * Provides all of the project configuration data.
 * 
 *
 */
public final class ControlConfig {

    /**
     * TAG_FRAGMENT_NEWS_ITEM_WEB
     */
    public static final String TAG_FRAGMENT_NEWS_ITEM_WEB = "TagFragmentNewsItemWeb";

    /**
     * Maximum number of devices in list.
     */
    public static final int MAX_NUMBER_OF_DEVICES_IN_LIST = 50000;

    /**
     * DEVICES SESSION
     */
    public static final String DEVICESESSION = "devicesession";

    /**
     * DEVICESLISTSESSION
     */
    public static final String DEVICESLISTSESSION = "deviceslistsession";

    /**
     * PARAMS_PREFERENCES_DEVICES
     */
    public static final String PARAMS_PREFERENCES_DEVICES = "ParamDevices";

    /**
     * PARAMS_PREFERENCES
     */
    public static final String PARAMS_PREFERENCES = "ParamsPREFERENCES";

    /**
     * PARAMS_PREFERENCES_APPS
     */
    public static final String PARAMS_PREFERENCES_APPS = "ParamApps";

    /**
     * Maximum number of news in list.
     */
    public static final int MAX_NUMBER_OF_NEWS_IN_LIST = 50000;

    /**
     * PARAMS_PREFERENCES_NEWS
     */
    public static final String PARAMS_PREFERENCES_NEWS = "ParamNews";

    /**
     * NEWSLISTSESSION
     */
    public static final String NEWSLISTSESSION = "newslistsession";

    /**
     * Maximum number of apps in list.
     */
    public static final int MAX_NUMBER_OF_APPS_IN_LIST = 50000;

    /**
     * Number of current position of displayed apps at end.
     */
    public static final int NUMBER_OF_APPS_AT_END_TO_LOAD_MORE = 15;

    /**
     * Key for saving a session in a Bundle.
     */
    public static final String APPSESSION = "appsession";

    public static final String APPLISTSESSION = "applistsession";

    /**
     * Holds constants only; not meant to be created.
     */
    private ControlConfig() {
    }

}
