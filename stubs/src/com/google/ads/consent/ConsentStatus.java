package com.google.ads.consent;

/**
 * Stand-in for the ad consent service's consent status (the service can't be had here).
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
