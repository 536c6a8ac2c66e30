/*
 * Static helpers for other apps and their store listings: checking whether a package is installed
 * or has a launcher activity, opening a package's store page, and turning store statistics and
 * category names into short display labels. openOnGp first tries a market-scheme intent, then the
 * HTTPS store page in a browser, then a toast, each step running only if the previous one threw.
 * Download labels come from a fixed map filled once at class load and only read afterwards. Vote
 * counts are abbreviated arithmetically, and categories resolve to localized string resources,
 * with unknown names passed through unchanged.
 */
package com.vs.appnewsmarket.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import com.vs.appnewsmarket.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ControlAppData - controls the to retrieve data from apps 
 * such as launching them whether or not they are installed. 
 *
 */
public final class ControlAppData {
	/**
	 * Private and empty, so the class serves only through its static members.
	 */
	private ControlAppData() {
		//no constructor
	}

	/**
	 * HTTPS details page of the store; fixGooglePlayLink puts it in place of the market-scheme
	 * details prefix when no app opens the market link.
	 */
	private static final String MARKET = "https://play.google.com/store/apps/details";

	private static final String MARKET_CORE = "https://play.google.com/store";

	//package google.
	@SuppressWarnings("SpellCheckingInspection")
	private static final String GOOGLE = "google";
	@SuppressWarnings("SpellCheckingInspection")
	private static final String MARKET1 = "market"; 

	//package com
	private static final String COM = "com";
	@SuppressWarnings("SpellCheckingInspection")
	private static final String PLAY = "play";

	
	//package market.
	private static final String MARKET_PROTOCOL = "market://";
	/**
	 * Prefix of the market-scheme details link; appending a package name gives the link that a
	 * store app on the device can open.
	 */
	private static final String MARKET_DETAILS_ID = MARKET_PROTOCOL + "details?id=";

	//whether or not an app is installed
	public static boolean isAppInstalled(String packageName, Context context) {
		// Only the PackageManager is taken from the Context; nothing is kept between calls.
		PackageManager packageManager = context.getPackageManager();
		boolean installed;
		// Flags 0 asks for no extra package details. getPackageInfo throws NameNotFoundException
		// for an absent package, and RuntimeException is caught too, so any failure of the lookup
		// reads as not installed.
		try {
			packageManager.getPackageInfo(packageName, 0);
			installed = true;
		}
		catch (PackageManager.NameNotFoundException | RuntimeException e) {
			installed = false;
		}
		return installed;
	}

	//whether ou app installed has a main activity
	public static boolean isAppInstalledAndHaveMainActivity(String packageName, Context context) {
		PackageManager packageManager = context.getPackageManager();
		// The MAIN action with the LAUNCHER category matches the activities listed in the device's
		// app launcher.
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		// Lists every launcher activity on the device and scans for one in the given package,
		// stopping at the first match. An installed app without a launcher entry gives false, as
		// does an empty list.
		List<ResolveInfo> pkgAppsList = packageManager.queryIntentActivities(intent, 0);
		boolean haveMainActivity = false;
		for (ResolveInfo resolveInfo : pkgAppsList) {   
			if (packageName.equals(resolveInfo.activityInfo.packageName)) {
				haveMainActivity = true;
				break;
			}
		}
		return haveMainActivity;
	}

	//opens app on gp
	public static void openOnGp(Context context, String packageName) {
		try {
			// First try: the market-scheme link, opened by a store app if one is installed.
			// startActivity throws ActivityNotFoundException, a RuntimeException, when nothing can
			// handle it.
			Uri uri = Uri.parse(MARKET_DETAILS_ID + packageName);
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (RuntimeException e1) {
			String url;
			try {
				// Second try: the same link with its market details prefix swapped for the HTTPS
				// address in MARKET, keeping ?id= and the package name, opened in a browser.
				url = MARKET_DETAILS_ID + packageName;
				openUrlInBrowser(context, fixGooglePlayLink(url));
			} catch (RuntimeException e2) {

				try {
					// Third try: a long toast with the error_opening_app text. Only if that also
					// fails is anything logged, and then it is the first exception, e1, passed to
					// ControlLibsAndAds.logException.
					Toast.makeText(context, context.getString(R.string.error_opening_app), Toast.LENGTH_LONG).show();
				} catch (RuntimeException e3) {
					ControlLibsAndAds.logException(e1);
				}
			}
		}
	}
	//Open url in browser
	private static void openUrlInBrowser(Context context, String url) {
		Intent browserIntent;
		// A plain VIEW intent with the URL as data, so whichever app handles the scheme opens it.
		// startActivity throws when none does, and openOnGp catches that.
		browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
		context.startActivity(browserIntent);
	}
	//Fix uri for Google Play
	private static String fixGooglePlayLink(String url) {
		// Replaces the market-scheme details prefix with MARKET; text without that prefix comes
		// back unchanged.
		return url.replace(MARKET_PROTOCOL + "details", MARKET);
	}
	//Get downloads mark
	public static String getDownloadsMark(String keyGpDownload) {
		// Needs the exact range text: "1.000.000 - 5.000.000" and "1,000,000 - 5,000,000" both
		// give "1M". Other spacing, unknown ranges or null give null.
		return map.get(keyGpDownload);
	}

	//map
	private static final Map<String, String> map = init();
	/**
	 * Each download range appears twice, once with dots and once with commas as thousand
	 * separators, and both map to the abbreviated lower bound; for example "10.000 - 50.000" and
	 * "10,000 - 50,000" give "10K". Ranges below 500 need no separator and appear once, so "1 - 5"
	 * gives "1".
	 */
	private static Map<String, String> init () {
		// A HashMap, so lookups work by exact string equality.
		Map<String, String> sMap = new HashMap<>();
		//downloads
		sMap.put("500 - 1.000", "500");
		sMap.put("1.000 - 5.000", "1K");
		sMap.put("5.000 - 10.000", "5K");
		sMap.put("10.000 - 50.000", "10K");
		sMap.put("50.000 - 100.000", "50K");
		sMap.put("100.000 - 500.000", "100K");
		sMap.put("500.000 - 1.000.000", "500K");
		sMap.put("1.000.000 - 5.000.000", "1M");
		sMap.put("5.000.000 - 10.000.000", "5M");
		sMap.put("10.000.000 - 50.000.000", "10M");
		sMap.put("50.000.000 - 100.000.000", "50M");
		sMap.put("100.000.000 - 500.000.000", "100M");
		sMap.put("500.000.000 - 1.000.000.000", "500M");
		sMap.put("1.000.000.000 - 5.000.000.000", "1B");
		sMap.put("5.000.000.000 - 10.000.000.000", "5B");
		sMap.put("10.000.000.000 - 50.000.000.000", "10B");
		//downloads (usa)
		sMap.put("1 - 5", "1");
		sMap.put("5 - 10", "5");
		sMap.put("10 - 50", "10");
		sMap.put("50 - 100", "50");
		sMap.put("100 - 500", "100");
		sMap.put("500 - 1,000", "500");
		sMap.put("1,000 - 5,000", "1K");
		sMap.put("5,000 - 10,000", "5K");
		sMap.put("10,000 - 50,000", "10K");
		sMap.put("50,000 - 100,000", "50K");
		sMap.put("100,000 - 500,000", "100K");
		sMap.put("500,000 - 1,000,000", "500K");
		sMap.put("1,000,000 - 5,000,000", "1M");
		sMap.put("5,000,000 - 10,000,000", "5M");
		sMap.put("10,000,000 - 50,000,000", "10M");
		sMap.put("50,000,000 - 100,000,000", "50M");
		sMap.put("100,000,000 - 500,000,000", "100M");
		sMap.put("500,000,000 - 1,000,000,000", "500M");
		sMap.put("1,000,000,000 - 5,000,000,000", "1B");
		sMap.put("5,000,000,000 - 10,000,000,000", "5B");
		sMap.put("10,000,000,000 - 50,000,000,000", "10B");
		return sMap;
	}

	//get votes mark
	public static String getVotesMark(String votes) {
		long value;
		// Null, empty or non-numeric text, or a number beyond the long range, throws
		// NumberFormatException and counts as 0, so the result is then "0".
		try {
			// Long.parseLong accepts only an optional sign and decimal digits, so "1,234" or " 12"
			// fail and count as 0.
			value = Long.parseLong(votes);
		} catch (NumberFormatException e)
		{
			value=0L;
		}

		// Above one billion the value is rounded to whole billions, e.g. 2,600,000,000 gives "3B";
		// millions and thousands are rounded the same way.
		double dvalue = value;
		// Tests run from the largest unit down, and each needs the value to be strictly above its
		// threshold.
		if(1000_000_000L < value) {
			return Math.round(dvalue/1_000_000_000D)+"B";
		}
		else if(1_000_000 < value) {
			// Example: 2,400,000 / 1,000,000 = 2.4 rounds to 2, giving "2M". Math.round rounds
			// halves up, so 1,500,000 gives "2M".
			return Math.round(dvalue/1_000_000D)+"M";
		}
		else if(1000 < value) {
			// Example: 1,499 gives round(1.499) = 1, so "1K"; 1,500 gives "2K".
			return Math.round(dvalue/1_000D)+"K";
		}
		// Values of 1000 and below, negatives included, are returned as plain digits; for example
		// "1000" stays "1000" and "-7" stays "-7".
		return ((String.valueOf(value)));
	}


	public static String getCategoryLabel(String category, Context context) {
			// Null returns an empty label before any resource lookup.
			if (category == null) {
				return "";
			}

			java.lang.CharSequence csq = null;
			// getText returns the localized text of the resource, possibly styled; it becomes a
			// plain String only at the final toString.
			final Resources resources = context.getResources();
        // A String switch compares with equals, so keys are case-sensitive: "ARCADE" matches here,
        // while "Arcade" falls through to the default branch.
        switch (category) {
            case "ARCADE":
                csq = resources.getText(R.string.CATEGORY_ARCADE);
                break;
            case "BUSINESS":
                csq = resources.getText(R.string.CATEGORY_BUSINESS);
                break;
            case "CASINO":
                csq = resources.getText(R.string.CATEGORY_CASINO);
                break;
            case "CARDS":
                csq = resources.getText(R.string.CATEGORY_CARDS);
                break;
            case "CASUAL":
                csq = resources.getText(R.string.CATEGORY_CASUAL);
                break;
            case "COMICS":
                csq = resources.getText(R.string.CATEGORY_COMICS);
                break;
            case "COMMUNICATION":
                csq = resources.getText(R.string.CATEGORY_COMMUNICATION);
                break;
            case "EDUCATION":
                csq = resources.getText(R.string.CATEGORY_EDUCATION);
                break;
            case "ENTERTAINMENT":
                csq = resources.getText(R.string.CATEGORY_ENTERTAINMENT);
                break;
            case "FINANCE":
                csq = resources.getText(R.string.CATEGORY_FINANCE);
                break;
            case "HEALTH":
                csq = resources.getText(R.string.CATEGORY_HEALTH);
                break;
            case "LIBRARIES":
                csq = resources.getText(R.string.CATEGORY_LIBRARIES);
                break;
            case "LIFESTYLE":
                csq = resources.getText(R.string.CATEGORY_LIFESTYLE);
                break;
            case "MEDICAL":
                csq = resources.getText(R.string.CATEGORY_MEDICAL);
                break;
            case "MUSIC":
                csq = resources.getText(R.string.CATEGORY_MUSIC);
                break;
            case "NEWS":
                csq = resources.getText(R.string.CATEGORY_NEWS);
                break;
            case "PERSONALIZATION":
                csq = resources.getText(R.string.CATEGORY_PERSONALIZATION);
                break;
            case "PHOTOGRAPHY":
                csq = resources.getText(R.string.CATEGORY_PHOTOGRAPHY);
                break;
            case "PRODUCTIVITY":
                csq = resources.getText(R.string.CATEGORY_PRODUCTIVITY);
                break;
            // BRAIN has its own resource, while the name "Brain & Puzzle" in the default branch
            // maps to CATEGORY_PUZZLE.
            case "BRAIN":
                csq = resources.getText(R.string.CATEGORY_BRAIN);
                break;
            case "PUZZLE":
                csq = resources.getText(R.string.CATEGORY_PUZZLE);
                break;
            case "RACING":
                csq = resources.getText(R.string.CATEGORY_RACING);
                break;
            case "REFERENCE":
                csq = resources.getText(R.string.CATEGORY_REFERENCE);
                break;
            case "SHOPPING":
                csq = resources.getText(R.string.CATEGORY_SHOPPING);
                break;
            case "SOCIAL":
                csq = resources.getText(R.string.CATEGORY_SOCIAL);
                break;
            case "SPORTS":
                csq = resources.getText(R.string.CATEGORY_SPORTS);
                break;
            case "SPORTS GAMES":
                csq = resources.getText(R.string.CATEGORY_SPORTS_GAMES);
                break;
            case "TOOLS":
                csq = resources.getText(R.string.CATEGORY_TOOLS);
                break;
            case "TRANSPORTATION":
                csq = resources.getText(R.string.CATEGORY_TRANSPORTATION);
                break;
            // TRANSPORTATION and TRANSPORT are separate keys with separate resources.
            case "TRANSPORT":
                csq = resources.getText(R.string.CATEGORY_TRANSPORT);
                break;
            case "TRAVEL":
                csq = resources.getText(R.string.CATEGORY_TRAVEL);
                break;
            case "VIDEO":
                csq = resources.getText(R.string.CATEGORY_VIDEO);
                break;
            case "WEATHER":
                csq = resources.getText(R.string.CATEGORY_WEATHER);
                break;
            // Multi-word keys from here on join their words with underscores, such as
            // VIDEO_PLAYERS and FOOD_AND_DRINK, unlike SPORTS GAMES above.
            case "VIDEO_PLAYERS":
                csq = resources.getText(R.string.CATEGORY_VIDEO_PLAYERS);
                break;
            case "DATING":
                csq = resources.getText(R.string.CATEGORY_DATING);
                break;
            case "ART_AND_DESIGN":
                csq = resources.getText(R.string.CATEGORY_ART_AND_DESIGN);
                break;
            case "BEAUTY":
                csq = resources.getText(R.string.CATEGORY_BEAUTY);
                break;
            case "EVENTS":
                csq = resources.getText(R.string.CATEGORY_EVENTS);
                break;
            case "FOOD_AND_DRINK":
                csq = resources.getText(R.string.CATEGORY_FOOD_AND_DRINK);
                break;
            case "MAPS_AND_NAVIGATION":
                csq = resources.getText(R.string.CATEGORY_MAPS_AND_NAVIGATION);
                break;
            case "AUTO_AND_VEHICLES":
                csq = resources.getText(R.string.CATEGORY_AUTO_AND_VEHICLES);
                break;
            case "HOUSE_AND_HOME":
                csq = resources.getText(R.string.CATEGORY_HOUSE_AND_HOME);
                break;

            // The default branch handles display-style names, several of which share one resource:
            // "Arcade & Action" and "Arcade and Action" both give CATEGORY_ARCADE, "Books &
            // Reference" gives CATEGORY_REFERENCE and "Media & Video" gives CATEGORY_VIDEO.
            default:
                // other gp / android / custom usage
                if ("Arcade & Action".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_ARCADE);
                } else if ("Arcade and Action".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_ARCADE);
                } else if ("Books & Reference".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_REFERENCE);
                } else if ("Brain & Puzzle".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_PUZZLE);
                } else if ("Brain and Puzzle".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_PUZZLE);
                } else if ("Business".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_BUSINESS);
                } else if ("Cards & Casino".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_CARDS);
                } else if ("Cards and Casino".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_CARDS);
                } else if ("Casual".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_CASUAL);
                } else if ("Comics".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_COMICS);
                } else if ("Communication".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_COMMUNICATION);
                } else if ("Education".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_EDUCATION);
                } else if ("Entertainment".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_ENTERTAINMENT);
                } else if ("Finance".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_FINANCE);
                } else if ("Health & Fitness".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_HEALTH);
                } else if ("Libraries & Demo".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_LIBRARIES);
                } else if ("Lifestyle".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_LIFESTYLE);
                } else if ("Media & Video".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_VIDEO);
                } else if ("Medical".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_MEDICAL);
                } else if ("Music & Audio".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_MUSIC);
                } else if ("News & Magazines".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_NEWS);
                } else if ("Personalisation".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_PERSONALISATION);
                } else if ("Personalization".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_PERSONALIZATION);
                } else if ("Photography".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_PHOTOGRAPHY);
                } else if ("Productivity".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_PRODUCTIVITY);
                } else if ("Racing".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_RACING);
                } else if ("Shopping".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_SHOPPING);
                } else if ("Social".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_SOCIAL);
                } else if ("Sports".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_SPORTS);
                } else if ("Sports Games".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_SPORTS_GAMES);
                } else if ("Tools".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_TOOLS);
                } else if ("Transport".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_TRANSPORT);
                } else if ("Transportation".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_TRANSPORTATION);
                } else if ("Travel & Local".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_TRAVEL);
                } else if ("Weather".equals(category)) {
                    csq = resources.getText(R.string.CATEGORY_WEATHER);

                } else {
                    // Any other text, the empty string included, is returned as given, so csq is
                    // assigned on every path before toString.
                    csq = category;
                }
                break;
        }

		// toString drops any styling from the resource text, so callers always get a plain String.
		return csq.toString();
	}
}
