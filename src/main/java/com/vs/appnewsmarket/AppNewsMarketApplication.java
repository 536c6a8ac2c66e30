package com.vs.appnewsmarket;

import android.app.Application;

import com.vs.ads.ControlNoAds;
import com.vs.appnewsmarket.util.ControlLibsAndAds;

/**
 * The app's start: this is the build without ads, so its ad contract shows none.
 */
public class AppNewsMarketApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The contract is set before initialization, so initialization already sees the no-ads
        // choice.
        ControlLibsAndAds.controlAdsContract = new ControlNoAds();
        ControlLibsAndAds.initApplication(this);
    }
}
