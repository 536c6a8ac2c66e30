/*
 * Ad-control variant that does nothing: initialization and test-device registration are empty, and
 * no ad provider is created.
 */
package com.vs.ads;

import android.app.Activity;

import com.google.ads.consent.ConsentInformation;
import com.vs.appnewsmarket.util.AdProvider;
import com.vs.appnewsmarket.util.ControlAdsContract;

public class ControlNoAds implements ControlAdsContract {
  @Override public String getImplementationId() {
    return "ImplementationWitouthAds";
  }

  @Override public void initAdsAdmob(Activity activity, String adUnitId) {

  }

  /**
   * Returns null for any layout, so callers receive no provider.
   */
  @Override public AdProvider createAdProvider(Activity activity, String layoutId) {
    return null;
  }

  @Override public void addTestDevice(ConsentInformation consentInformation) {

  }
}
