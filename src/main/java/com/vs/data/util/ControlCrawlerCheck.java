/*
 * Reports whether the device's manufacturer or model string contains "appcrawler", ignoring case.
 * Null build fields count as empty, and any runtime exception gives false.
 */
package com.vs.data.util;

import android.os.Build;

import java.util.Locale;

public final class ControlCrawlerCheck {

    private ControlCrawlerCheck() {
    }

    private static final String APPCRAWLER = "appcrawler";

    public static boolean isCrawler() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = "";
            }
            String model = Build.MODEL;
            if (model == null) {
                model = "";
            }
            // Locale.ENGLISH keeps lowercasing stable under locales such as Turkish, where 'I'
            // would not map to 'i'.
            manufacturer = manufacturer.toLowerCase(Locale.ENGLISH);
            model = model.toLowerCase(Locale.ENGLISH);

            return manufacturer.contains(APPCRAWLER) || model.contains(APPCRAWLER);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return false;
    }

}
