/*
 * Static check for a connected network. It asks ConnectivityManager for the active network and
 * returns true only when one exists and is connected; with no active network it returns false.
 */
package com.vs.appnewsmarket.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a network is connected.
 */
final class ControlNetwork {

	private ControlNetwork() {
		//no constructor
	}

	static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
}
