/*
 * Reads configuration values from the application's manifest meta-data and drives the consent
 * status request of the consent library. Each lookup goes through one of three private readers,
 * which fetch ApplicationInfo with GET_META_DATA for the app's own package. The string readers
 * return null and the boolean reader returns false when the package lookup fails or the key is
 * absent. Asking for the AdMob interstitial id also runs isInEU, which, while ControlVersion
 * enables consent, starts a consent info update before reading the location flag. Both consent
 * preparers pass the consent object to ControlLibsAndAds for test devices, so its contract must be
 * set before either runs.
 */
package com.vs.appnewsmarket.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Класс чтения мета-данных из AndroidManifest.xml
 */
@SuppressWarnings("boxing")
public final class ControlMetaData {

	public static String getMetaDataSplunkId(Activity activity) {
		return getMetaDataValue(activity, "splunkid");
	}

	public static boolean getMetaDataDisableAdmob(Activity activity) {
		return getMetaDataValueBoolean(activity, "disableAdmob");
	}
	private ControlMetaData() {
		// Hide
	}

	public static boolean getMetaDataDisableUsNews(Activity context) {
		return getMetaDataValueBoolean(context, "disableUsNews");
	}
	/**
	 * Новости вкл/выкл
	 * 
	 * @param activity наследователь
	 * @return отключить новости
	 */
	public static boolean getMetaDataDisableNews(Activity activity) {
		return getMetaDataValueBoolean(activity, "disableNews");
	}

	/**
	 * @param activity наследователь
	 * @return отключить устройства
	 */
	public static boolean getMetaDataDisableDevices(Activity activity) {
		return getMetaDataValueBoolean(activity, "disableDevices");
	}
	/**
	 * <pre>
	 * {@code <meta-data android:name="disableGames" android:value="true"></meta-data>}
	 * </pre>
	 * 
	 * @param activity наследователь
	 * @return отключить игры
	 */
	public static boolean getMetaDataDisableGames(Activity activity) {
		return getMetaDataValueBoolean(activity, "disableGames");
	}

	private static final String AMIID = "amiid";

	/**
	 * Признак тестовой версии проекта
	 */
	private static final boolean testStage = false;

	/**
	 * isInEU is called only for its side effect of starting a consent update; its return value is
	 * ignored here.
	 */
	public static String getMetaDataAdMobInterstitialId(Activity activity) {
		isInEU(activity);
		return getMetaDataValue(activity, AMIID);
	}

	/**
	 * The manifest's AdMob application id. getMetaDataAdMobDevId cuts it to the part before the
	 * tilde, and that part is sent as the publisher id.
	 */
	private static final String AMDID = "com.google.android.gms.ads.APPLICATION_ID";

	public static void prepareConsentInformation(Application application) {
		ConsentInformation consentInformationPrepare = ConsentInformation.getInstance(application);
		ControlLibsAndAds.addTestDevice(consentInformationPrepare);
		String adMobDevId = getMetaDataAdMobDevId(application);
		// The listener is called back when the update finishes. Both outcomes are only printed, so
		// a failure changes no value returned by this class.
		consentInformationPrepare.requestConsentInfoUpdate(new String[] { adMobDevId }, new ConsentInfoUpdateListener() {
			
			@Override
			public void onFailedToUpdateConsentInfo(String errorDescription) {
				System.out.println("ControlMetaData.onFailedToUpdateConsentInfo: "+ errorDescription);
			}
			
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
				System.out.println("ControlMetaData.onConsentInfoUpdated: "+ consentStatus);
			}
		});
	}

	
	/**
	 * Same steps as the Application overload, but taking an Activity. isInEU calls it on each
	 * invocation, so each call starts a new request.
	 */
	private static void prepareConsentInformation(final Activity activity) {
		ConsentInformation consentInformationPrepare = ConsentInformation.getInstance(activity);
		ControlLibsAndAds.addTestDevice(consentInformationPrepare);
		String adMobDevId = getMetaDataAdMobDevId(activity);
		consentInformationPrepare.requestConsentInfoUpdate(new String[] { adMobDevId }, new ConsentInfoUpdateListener() {
			
			@Override
			public void onFailedToUpdateConsentInfo(String errorDescription) {
				System.out.println("ControlMetaData.onFailedToUpdateConsentInfo: "+ errorDescription);
			}
			
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
				System.out.println("ControlMetaData.onConsentInfoUpdated: "+ consentStatus);
			}
		});
	}
	private static String getMetaDataAdMobDevId(Activity activity) {
		String adMobDevId = null;
		try {
			adMobDevId = getMetaDataValue(activity, AMDID);
			if (adMobDevId != null) {
				// Removes everything from the first tilde onward; for example "abc~xyz" becomes
				// "abc", and a value with no tilde is unchanged.
				adMobDevId = adMobDevId.replaceAll("~.*", "");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return adMobDevId;
	}
	private static String getMetaDataAdMobDevId(Application application) {
		String adMobDevId = null;
		try {
			adMobDevId = getMetaDataValue(application, AMDID);
			if (adMobDevId != null) {
				adMobDevId = adMobDevId.replaceAll("~.*", "");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return adMobDevId;
	}

	/**
	 * Returns false without any consent work while consent is disabled. Otherwise it reads
	 * isRequestLocationInEeaOrUnknown right after starting the update, so the value is what the
	 * consent object holds at that moment and may not yet include this request's result.
	 */
	public static boolean isInEU(Activity activity) {
		if (ControlVersion.isEnableConsent()) {
			prepareConsentInformation(activity);
			ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
			boolean requestLocationInEeaOrUnknown = consentInformation.isRequestLocationInEeaOrUnknown();
			System.out.println("ControlMetaData.isInEU: "+ requestLocationInEeaOrUnknown);
			return requestLocationInEeaOrUnknown;
		}
		return false;
	}
	/**
	 * @param activity activity parent
	 * @return appodealid
	 */
	public static String getMetaDataAppodealId(Activity activity) {
		// The key looked up is "disable-appodealid". initAds treats a non-empty value under this
		// key as the Appodeal id.
		String metaDataDisablePrefix = "disable-";
		String appodealid = "appodealid";
		return getMetaDataValue(activity, metaDataDisablePrefix + appodealid);
	}

	public static String getMetaDataGaId(Application app) {
		return getMetaDataValue(app, "gacid");
	}

	/**
	 * Null and "" both count as unavailable; any other string, even whitespace, counts as
	 * available.
	 */
	public static boolean isAvailable(String metaDataValue) {
		if (metaDataValue != null) {
			return !metaDataValue.isEmpty();
		}
		return false;
	}

	private static String getMetaDataValue(Application application, String name) {
		String value = null;
		try {
			ApplicationInfo app = application.getPackageManager()
					.getApplicationInfo(application.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = app.metaData;
			// Bundle.getString returns null when the key is absent. A missing package is swallowed
			// by the catch and also yields null.
			value = bundle.getString(name);
		} catch (NameNotFoundException e) {
		}
		return value;
	}
	private static String getMetaDataValue(Activity activity, String name) {
		String value = null;
		try {
			ApplicationInfo app = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = app.metaData;
			value = bundle.getString(name);
		} catch (NameNotFoundException e) {
		}
		return value;
	}

	private static boolean getMetaDataValueBoolean(Activity activity,
			String name) {
		boolean disable = false;
		try {
			ApplicationInfo app = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = app.metaData;
			// The starting false value doubles as the default, so an absent key or a failed
			// package lookup both give false.
			disable = bundle.getBoolean(name, disable);
		} catch (NameNotFoundException e) {
		}
		return disable;
	}
}
