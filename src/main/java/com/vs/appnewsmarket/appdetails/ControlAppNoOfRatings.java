/*
 * Fills an app details view with the overall rating, the vote count and a five-line star breakdown
 * drawn as bars. handleNoOfRatings runs only when ControlVersion enables rating details, and logs
 * any runtime failure rather than throwing. The breakdown is shown only if some star level has a
 * count above zero after truncation. In that case every bar is sized relative to the largest count
 * and drawn from five stars down to one.
 */
package com.vs.appnewsmarket.appdetails;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vs.appmarket.entity.Application;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.appnewsmarket.util.ControlVersion;

import java.text.NumberFormat;
import java.util.Locale;

public final class ControlAppNoOfRatings {
	private ControlAppNoOfRatings() {
		super();
	}

	public static void handleNoOfRatings(View view,
			Fragment fragment, Application application) {
		try {

			// When rating details are disabled, none of the rating views are touched.
			if (!ControlVersion.isEnableAppRatingsDetails()) {
				return;
			}
			handleRatingReal(view, fragment, application);
		} catch (RuntimeException e) {
			ControlLibsAndAds.logException(e);
		}
	}

	private static void handleRatingReal(View view,
			Fragment fragment, Application application) {
		LinearLayout votesMainLinearLayout = view
				.findViewById(R.id.LLAppItemVotesMainId);

		TextView rateTextView = votesMainLinearLayout
				.findViewById(R.id.TVAppItemRatingTextId);
		if (rateTextView != null) {
			Double rate = application.getRating();
			// Ratings of 0.1 or below are treated as absent and leave the text as it is.
			if (rate != null && 0.1 < rate) {
				String rating = String.valueOf(rate);
				rateTextView.setText(rating);
			}
		}
		TextView ratingNoTextView = votesMainLinearLayout
				.findViewById(R.id.TVAppItemRatingNoTextId);
		if (ratingNoTextView != null) {
			String votes = application.getVotes();
			if (votes != null) {
				ratingNoTextView.setText("(" + votes + ")");
			}
		}

		Double s1V = null, s2V = null, s3V = null, s4V = null, s5V = null;
		if (application != null) {
			s1V = application.getStars1();
			s2V = application.getStars2();
			s3V = application.getStars3();
			s4V = application.getStars4();
			s5V = application.getStars5();
		}

		// The block is shown when at least one level has a value.
		boolean anyPresent = s1V != null;
		anyPresent = (anyPresent) || (s2V != null);
		anyPresent = (anyPresent) || (s3V != null);
		anyPresent = (anyPresent) || (s4V != null);
		anyPresent = (anyPresent) || (s5V != null);

		if (!anyPresent) {
			return;
		}
		// Counts are truncated to whole numbers, e.g. 12.7 becomes 12, so a level of 0.5 counts as
		// zero below.
		int s1 = fixNoOfRatings(s1V);
		int s2 = fixNoOfRatings(s2V);
		int s3 = fixNoOfRatings(s3V);
		int s4 = fixNoOfRatings(s4V);
		int s5 = fixNoOfRatings(s5V);
		anyPresent = s1 > 0;
		anyPresent = (anyPresent) || (s2 > 0);
		anyPresent = (anyPresent) || (s3 > 0);
		anyPresent = (anyPresent) || (s4 > 0);
		anyPresent = (anyPresent) || (s5 > 0);
		if (!anyPresent) {
			return;
		}
		showRatingsData(fragment, votesMainLinearLayout, s5V, s4V, s3V,
				s2V, s1V, s1, s2, s3, s4, s5);
	}

	private static void showRatingsData(Fragment fragment,
			LinearLayout votesMainLinearLayout, Double s5V, Double s4V,
			Double s3V, Double s2V, Double s1V, int s1, int s2, int s3, int s4,
			int s5) {
		// The block is made visible only here, so it appears only when some count is positive.
		votesMainLinearLayout.setVisibility(LinearLayout.VISIBLE);
		LinearLayout llLine1 = votesMainLinearLayout.findViewById(R.id.LLAppVotesLine1Id);
		LinearLayout llLine2 = votesMainLinearLayout.findViewById(R.id.LLAppVotesLine2Id);
		LinearLayout llLine3 = votesMainLinearLayout.findViewById(R.id.LLAppVotesLine3Id);
		LinearLayout llLine4 = votesMainLinearLayout.findViewById(R.id.LLAppVotesLine4Id);
		LinearLayout llLine5 = votesMainLinearLayout.findViewById(R.id.LLAppVotesLine5Id);

		TextView tv1T = llLine1.findViewById(R.id.TVAppItemMainNoOfVotesLine1TextId);
		TextView tv2T = llLine2.findViewById(R.id.TVAppItemMainNoOfVotesLine2TextId);
		TextView tv3T = llLine3.findViewById(R.id.TVAppItemMainNoOfVotesLine3TextId);
		TextView tv4T = llLine4.findViewById(R.id.TVAppItemMainNoOfVotesLine4TextId);
		TextView tv5T = llLine5.findViewById(R.id.TVAppItemMainNoOfVotesLine5TextId);

		TextView tv1G = llLine1.findViewById(R.id.TVAppItemMainNoOfVotesLine1GraphId);
		TextView tv2G = llLine2.findViewById(R.id.TVAppItemMainNoOfVotesLine2GraphId);
		TextView tv3G = llLine3.findViewById(R.id.TVAppItemMainNoOfVotesLine3GraphId);
		TextView tv4G = llLine4.findViewById(R.id.TVAppItemMainNoOfVotesLine4GraphId);
		TextView tv5G = llLine5.findViewById(R.id.TVAppItemMainNoOfVotesLine5GraphId);

		// The largest count sets the scale: its bar gets the full width and the others are shown
		// in proportion to it.
		int maxRating = getMax(s1, s2, s3, s4, s5);
		Activity activity = fragment.getActivity();
		setRating(s5V, tv5T, activity, tv5G, s5, maxRating);
		setRating(s4V, tv4T, activity, tv4G, s4, maxRating);
		setRating(s3V, tv3T, activity, tv3G, s3, maxRating);
		setRating(s2V, tv2T, activity, tv2G, s2, maxRating);
		setRating(s1V, tv1T, activity, tv1G, s1, maxRating);
		// Bar widths were changed by editing layout params in place, which does not trigger a
		// layout by itself. This request makes the new widths take effect.
		votesMainLinearLayout.requestLayout();
	}

	/**
	 * Null becomes 0, and any other value is truncated toward zero.
	 */
	private static int fixNoOfRatings(Double stars) {
		if (stars == null) {
			return 0;
		} else {
			try {
				return stars.intValue();
			} catch (RuntimeException e) {
				return 0;
			}
		}
	}

	/**
	 * Sets one bar's width and its count label. On a 1080-pixel-wide screen the widest bar is 405
	 * pixels; with a largest count of 1000, a count of 500 gives 202 pixels.
	 */
	private static void setRating(Double rating, TextView ratingTextView,
			Activity activity, TextView ratingGraphTextView, int noOfRatings,
			int maxRatings) {

		Double shownRating = rating != null ? rating : 0.0;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(displaymetrics);
		int screenWidth = displaymetrics.widthPixels;
		// the bar of the largest count takes 3/8 of the screen width
		Integer maxWidth = screenWidth * 3 / 8;
		Integer noOfPixels;
		if (maxRatings == 0) {
			// With no positive count to scale against, every bar gets a 2-pixel stub.
			noOfPixels = 2;
		} else {
			// The product is taken in long, as the width times a count of millions passes the int
			// range.
			long product = (long) maxWidth * noOfRatings;
			noOfPixels = (int) (product / maxRatings);
			if (noOfPixels == 0) {
				// A small non-zero count that rounds to 0 pixels still gets a visible 5-pixel bar,
				// e.g. a count of 1 against 1000 on a 1080-pixel screen. A count of zero gets 2
				// pixels.
				noOfPixels = noOfRatings > 0 ? 5 : 2;
			}
		}
		ratingGraphTextView.setText("");
		ViewGroup.LayoutParams lp = ratingGraphTextView.getLayoutParams();
		lp.width = noOfPixels;
		Locale locale = Locale.getDefault();
		// The count is shown as a whole number in the device locale, with grouping, e.g. 1234.0
		// becomes "1,234" in an English locale, after a leading space.
		NumberFormat numberFormat = NumberFormat.getInstance(locale);
		numberFormat.setMaximumFractionDigits(0);
		numberFormat.setMinimumFractionDigits(0);
		numberFormat.setParseIntegerOnly(true);
		String ratingText = " " + numberFormat.format(shownRating);
		ratingTextView.setText(ratingText);
	}

	private static int getMax(int maxRating1, int maxRating2, int maxRating3,
			int maxRating4, int maxRating5) {
		// Starting from at least 0, the result is never negative, even if every count is.
		int max = maxRating1 > 0 ? maxRating1 : 0;
		max = max > maxRating2 ? max : maxRating2;
		max = max > maxRating3 ? max : maxRating3;
		max = max > maxRating4 ? max : maxRating4;
		max = max > maxRating5 ? max : maxRating5;
		return max;
	}
}
