package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Small replacement for the app rater library, which no registry here serves: it counts launches
 * and the days since the first one, and once both are reached asks the user to rate the app.
 * Rate opens the app's store page, Later starts the count again, Never stops asking.
 */
public final class AppRater {

    private static final String PREFS = "apprater";
    private static final String LAUNCHES = "launch_count";
    private static final String FIRST_LAUNCH = "date_firstlaunch";
    private static final String DONT_SHOW = "dontshowagain";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private AppRater() {
    }

    public static void app_launched(Context context, int daysUntilPrompt, int launchesUntilPrompt) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_SHOW, false)) {
            return;
        }
        long launches = prefs.getLong(LAUNCHES, 0) + 1;
        long firstLaunch = prefs.getLong(FIRST_LAUNCH, 0);
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        prefs.edit().putLong(LAUNCHES, launches).putLong(FIRST_LAUNCH, firstLaunch).apply();
        if (launches >= launchesUntilPrompt
                && System.currentTimeMillis() >= firstLaunch + daysUntilPrompt * DAY_MILLIS) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        final String packageName = context.getPackageName();
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    prefs.edit().putBoolean(DONT_SHOW, true).apply();
                    // The store link is fixed here, while the library takes it from the market
                    // chosen with setMarket, Google Play by default.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)));
                })
                .setNeutralButton("Later", (dialog, which) ->
                        prefs.edit().putLong(LAUNCHES, 0).putLong(FIRST_LAUNCH, System.currentTimeMillis()).apply())
                .setNegativeButton("Never", (dialog, which) ->
                        prefs.edit().putBoolean(DONT_SHOW, true).apply())
                .show();
    }
}
