package com.vs.appnewsmarket.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;

/**
 * ControlGridProgress - call this by objects to control the progress pane
 * which surrounds the grid of app icons.
 *
 */
public final class ControlGridProgress {

	private ControlGridProgress() {
		//no constructor
	}

	//show progress
    public static void showProgress(Fragment fragment) {
		// A null fragment, or one whose view is not created yet, is ignored.
		if(fragment == null) {
			return;
		}
		final View view = fragment.getView();
		if(view == null) {
			return;
		}
		View layoutProgress = view.findViewById(R.id.LinearLayoutAppsProgressBar);
		if(layoutProgress != null) {
			layoutProgress.setVisibility(View.VISIBLE);
		}
        // The reload pane is hidden while loading so both never show together.
        View layoutReload = view.findViewById(R.id.LinearLayoutAppsReload);
		if(layoutReload != null) {
			layoutReload.setVisibility(View.GONE);
		}
    }

	//hide progress from fragment
    public static void hideProgress(Fragment fragment) {
		if(fragment == null) {
			return;
		}
		final View view = fragment.getView();
		if(view == null) {
			return;
		}
		View layoutProgress = view.findViewById(R.id.LinearLayoutAppsProgressBar);
		if(layoutProgress != null) {
			layoutProgress.setVisibility(View.GONE);
		}
    }

	//show progress in activity
    public static void showProgress(Activity activity) {
		if(activity == null) {
			return;
		}
		View layoutProgress = activity.findViewById(R.id.LinearLayoutAppsProgressBar);
		if(layoutProgress == null) {
			return;
		}
		layoutProgress.setVisibility(View.VISIBLE);
		// The reload pane is a sibling of the progress layout, so it is searched in the whole
		// activity.
		View layoutReload = activity.findViewById(R.id.LinearLayoutAppsReload);
		if(layoutReload != null) {
			layoutReload.setVisibility(View.GONE);
		}
    }

	//hide progress in activity
    public static void hideProgress(Activity activity) {
		if(activity == null) {
			return;
		}
		View layoutProgress = activity.findViewById(R.id.LinearLayoutAppsProgressBar);
		if(layoutProgress != null) {
			layoutProgress.setVisibility(View.GONE);
		}
    }

	//show a view to reload
	public static boolean showNetworkUnavailableIfNeeded(Fragment fragment) {
		// Returns true when offline even if the view is gone, so callers can skip loading.
		if (!ControlNetwork.isNetworkAvailable(fragment.getActivity())) {
			final View view = fragment.getView();
			if(view == null) {
				return true;
			}
			View layoutReload = view.findViewById(R.id.LinearLayoutAppsReload);
			if(layoutReload != null) {
				layoutReload.setVisibility(View.VISIBLE);
			}
			return true;
		}
		return false;
	}

	//show that there is no network available
	public static void showNetworkUnavailable(View view) {
		if(view == null) {
			return;
		}
		View layoutReload = view.findViewById(R.id.LinearLayoutAppsReload);
		if(layoutReload != null) {
			layoutReload.setVisibility(View.VISIBLE);
		}
	}

	//add a listener for reloading
	public static void addReloadListener(View view, View.OnClickListener onClickListener) {
		// The view must be non-null; a missing button is skipped.
		Button buttonReload = view.findViewById(R.id.ButtonReload);
		if(buttonReload != null) {
			buttonReload.setOnClickListener(onClickListener);
		}
	}
}
