package com.google.ads.consent;

import android.content.Context;

/**
 * Plain stand-in for the ad consent service, which can't be had here: it asks no network,
 * answers every update request through the listener with an unknown status, and says the
 * location is unknown.
 */
public final class ConsentInformation {

    private static ConsentInformation instance;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answers at once, without the SDK's network request.
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    /**
     * The location is unknown, which counts as possibly inside the EEA.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
