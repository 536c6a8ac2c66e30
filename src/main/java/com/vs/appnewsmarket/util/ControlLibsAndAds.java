/*
 * Decides whether interstitial ad setup runs, and routes user actions through an ad before they
 * run. Every public entry point returns early when ControlCrawlerCheck reports a crawler, and
 * initAds and showAds also stop when disableAds is set. initAds reads ad unit ids from manifest
 * meta-data through ControlMetaData and stores at most one AdProvider in static state. showAds
 * later checks that provider: it either hands the caller's action to it through the shared
 * actionExecuteParent or runs the action at once. If initAds has not chosen a provider, showAds
 * just runs the action with no ad.
 */
package com.vs.appnewsmarket.util;

import android.app.Activity;
import android.app.Application;

import com.google.ads.consent.ConsentInformation;
import com.vs.data.util.ControlCrawlerCheck;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.codechimp.apprater.AppRater;

/**
 * Control Ads and Libs
 */
@SuppressWarnings("boxing")
public final class ControlLibsAndAds {
	/**
	 * Shared holder for the pending action. showAds writes actionExecuteChild into it before the
	 * provider executes, and initAds clears it.
	 */
	public static final ActionExecuteParent actionExecuteParent = new ActionExecuteParent();
	private static AdProvider adProvider;
	/**
	 * The Appodeal provider reports this flag as its loaded state. initAdsAppodeal and
	 * initAdsAppbrain write it.
	 */
	public static boolean isInterstitialShowed;
	/**
	 * Set to skip the AppRater prompt
	 */
	public static boolean disableAppRater = false; 

	private ControlLibsAndAds() {
		// empty constructor
	}

	public static void initAdsAll(Activity activity) {
		if (ControlCrawlerCheck.isCrawler()) return;
		initAds(activity);
		initAppBrain(activity);
	}
	public static void initMainActivity(Activity activity) {
		if (ControlCrawlerCheck.isCrawler()) return;
		initAppBrain(activity);
		if (!disableAppRater ) appLaunched(activity);
	}

	private static void appLaunched(Activity activity) {
			try {
				// NoClassDefFoundError is caught as well as Exception, so a rating library that is
				// absent at runtime or that throws only prints a stack trace instead of stopping
				// activity start-up.
				AppRater.app_launched(activity, 2, 4);
			} catch (NoClassDefFoundError e){
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}			
	}
	public static boolean disableAds;
	
	/**
	 * Consent preparation runs first, and it calls addTestDevice, so controlAdsContract must
	 * already be assigned when this is called.
	 */
	public static void initApplication(Application application) {
		ControlMetaData.prepareConsentInformation(application);
		initAppBrain(application);
		initGa(application);
	}

	public static final boolean testAds = false;

	private static void executeAction(ActionExecute actionExecuteChild) {
		if (actionExecuteChild != null) {
			try {
				actionExecuteChild.execute();
			} catch (RuntimeException e) {
				ControlLibsAndAds.logException(e);
			}
		}
	}
	public static void initAds(Activity activity) {
		if (ControlCrawlerCheck.isCrawler())
			return;
		if (disableAds) {
			return;
		}

		// Clears any action stored by an earlier showAds before a new provider is chosen.
		actionExecuteParent.actionExecuteChild = null;

		List<AdProvider> listAdProvider = new ArrayList<AdProvider>();
		
		String metaDataAppodealId = ControlMetaData
				.getMetaDataAppodealId(activity);
		String metaDataAdMobInterstitialId = ControlMetaData
				.getMetaDataAdMobInterstitialId(activity);
		// Appodeal takes precedence over AdMob. The branches are exclusive, so the list ends with
		// at most one provider; for example, when both ids are present only the Appodeal provider
		// is added.
		if (ControlMetaData
				.isAvailable(metaDataAppodealId)) {
			AdProvider appodealAdProvider = new AdProvider() {

				@Override
				public void load() {
					initAdsAppodeal(activity);
				}

				@Override
				public boolean isLoaded() {
					return ControlLibsAndAds.isInterstitialShowed;
				}

				@Override
				public void execute() {
					ControlLibsAndAds.actionExecuteParent.execute();
				}
				};
				listAdProvider.add(appodealAdProvider);
		} else if (ControlMetaData
					.isAvailable(metaDataAdMobInterstitialId)) {
		// controlAdsContract must be assigned before this branch runs. A null provider from it
		// leaves the list empty, and no ad is loaded.
		AdProvider adMobAdProvider = controlAdsContract.createAdProvider(activity,
				metaDataAdMobInterstitialId);
		if(adMobAdProvider != null)
			listAdProvider.add(adMobAdProvider);
		} else if (!disableAppBrain) {
			ControlMetaData.isAvailable(metaDataAdMobInterstitialId);
		}
		if (!listAdProvider.isEmpty()) {
			int size = listAdProvider.size();
			// With a single entry nextInt(1) returns 0, so that one provider is stored and loaded.
			adProvider = listAdProvider.get(new Random().nextInt(size));
			adProvider.load();
		}

	}
	public static ControlAdsContract controlAdsContract;
	/**
	 * Runs actionExecuteChild directly through executeAction, which logs a RuntimeException
	 * instead of letting it propagate, unless a provider exists and reports itself loaded. In that
	 * case the action is parked in actionExecuteParent and the provider's execute is called
	 * instead.
	 */
	public static void showAds(ActionExecute actionExecuteChild) {

		if (ControlCrawlerCheck.isCrawler()) {
			executeAction(actionExecuteChild);
			return;
		}
		if (disableAds) {
			executeAction(actionExecuteChild);
			return;
		}
		if (adProvider != null && adProvider.isLoaded()) {
			actionExecuteParent.actionExecuteChild = actionExecuteChild;
			adProvider.execute();
		} else {
			executeAction(actionExecuteChild);
		}

	}

	private static void initAdsAppbrain(Activity activity) {
		isInterstitialShowed = false;

		if (ControlCrawlerCheck.isCrawler())
			return;

		if (!isAdsOnStart(activity))
			return;

		isInterstitialShowed = true;
	}


	private static void initAdsAppodeal(Activity activity) {
		if (ControlCrawlerCheck.isCrawler())
			return;

		if (!isAdsOnStart(activity))
			return;

		try {

			isInterstitialShowed = false;
		} catch (RuntimeException e) {
			logException(e);
		}
	}

	/**
	 * Returns false for crawlers or when the disableAdmob meta-data flag is true. Otherwise the
	 * answer comes from ControlCountThings, queried under the key AdsOnStart with arguments 0 and
	 * 90.
	 */
	public static boolean isAdsOnStart(Activity activity) {
		if (ControlCrawlerCheck.isCrawler())
			return false;
		final boolean metaDataDisableAdmob = ControlMetaData
				.getMetaDataDisableAdmob(activity);
		if (metaDataDisableAdmob)
			return false;
		return ControlCountThings.isNthTimeAndSec(activity, "AdsOnStart", 0, 90);
	}

	public static void logException(Exception e) {
	}

	private static void initAppBrain(Activity activity) {
	}

	@SuppressWarnings("unused")
	private static void initAppBrain(Application application) {
	}
	
	private static void initGa(Application application) {
	}
	
	public static boolean disableAppBrain;

	/**
	 * Delegates to controlAdsContract, which must be set first. ControlMetaData calls this each
	 * time it prepares consent information.
	 */
	public static void addTestDevice(ConsentInformation consentInformation) {
		controlAdsContract.addTestDevice(consentInformation);
	}
}
