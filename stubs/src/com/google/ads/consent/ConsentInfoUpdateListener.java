package com.google.ads.consent;

/**
 * Stand-in for the ad consent service's update listener (the service can't be had here).
 */
public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
