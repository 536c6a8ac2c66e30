package com.vs.appnewsmarket.bestapps;

/**
 * Automatic fields: application id, build type, version code, version name,
 * flavor.
 *
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.vs.appmarket.kenya";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 290;

    public static final String VERSION_NAME = "2.9.0";

    public static final String FLAVOR = "app_kenya";

}
