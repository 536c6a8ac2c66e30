/*
 * Holds compile-time feature switches as private constants and exposes each through a static
 * getter. The separate-apps and separate-games switches both copy the master
 * enableSeparateAppsAndGames switch, so changing that one value changes all three, along with the
 * branch ControlSections takes. Consent, which ControlMetaData.isInEU reads, is on, while the
 * promo and keywords pages are off.
 */
package com.vs.appnewsmarket.util;

public class ControlVersion {
	private static final boolean enableSeparateAppsAndGames = true;

	/**
	 * These two are derived, not independent: they follow the master switch unless given their own
	 * value.
	 */
	private static final boolean enableSeparateApps = enableSeparateAppsAndGames;
	private static final boolean enableSeparateGames = enableSeparateAppsAndGames;
	private static final boolean enableNewsItemWemMore = false;
	private static final boolean enableAppRatingsDetails = false;
	private static final boolean enableDeviceFooter = false;
	private static final boolean enableDeviceHeader = false;
	private static final boolean enablePromoPage = false;
	private static final boolean enableKeywordsPage = false;
	private static final boolean enableConsent = true;

	/**
	 * @return the enableSeparateAppsAndGames
	 */
	public static boolean isEnableSeparateAppsAndGames() {
		return enableSeparateAppsAndGames;
	}

	/**
	 * @return the isEnableSeparateApps
	 */
	public static boolean isEnableSeparateApps() {
		return enableSeparateApps;
	}

	/**
	 * @return the enableSeparateGames
	 */
	public static boolean isEnableSeparateGames() {
		return enableSeparateGames;
	}

	/**
	 * @return the enableNewsItemWemMore
	 */
	public static boolean isEnableNewsItemWemMore() {
		return enableNewsItemWemMore;
	}

	/**
	 * @return the enableAppRatingsDetails
	 */
	public static boolean isEnableAppRatingsDetails() {
		return enableAppRatingsDetails;
	}

	/**
	 * @return the enableDeviceFooter
	 */
	public static boolean isEnableDeviceFooter() {
		return enableDeviceFooter;
	}

	/**
	 * @return the enableDeviceHeader
	 */
	public static boolean isEnableDeviceHeader() {
		return enableDeviceHeader;
	}

	/**
	 * @return the enablePromoPage
	 */
	public static boolean isEnablePromoPage() {
		return enablePromoPage;
	}

	/**
	 * @return the enableKeywordsPage
	 */
	public static boolean isEnableKeywordsPage() {
		return enableKeywordsPage;
	}

	/**
	 * @return the enableConsent
	 */
	public static boolean isEnableConsent() {
		return enableConsent;
	}
}
