/*
 * Contract for an ads implementation: builds ad providers, adds consent test devices, reports its
 * id and initialises ads.
 */
package com.vs.appnewsmarket.util;

import android.app.Activity;

import com.google.ads.consent.ConsentInformation;

public interface ControlAdsContract {

	AdProvider createAdProvider(Activity activity, String adId);

	void addTestDevice(ConsentInformation consentInformation);

	String getImplementationId();

	void initAdsAdmob(Activity activity, String publisherId);
}
