/*
 * Turns an HTML string into styled text, using the flag-taking overload from Android N onward and
 * the one-argument overload on older versions.
 */
package com.vs.appnewsmarket.fragments;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

final class ControlVisionHtml {

    private ControlVisionHtml() {
        // prevent class instantiation
    }

    /**
     * Html.fromHtml(String) is deprecated as of sdk 24.
     */
    public static Spanned fromHtml(String description) {
        if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
            // Legacy mode keeps the old block separation, so both branches render the same text
            // alike.
            return Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(description);
        }
    }
}
