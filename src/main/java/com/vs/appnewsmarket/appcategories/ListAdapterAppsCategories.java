/*
 * Shows app categories in a list, one row per category with a label and an app count. Rows are
 * kept sorted by app count, largest first: the constructor and add both sort after changing the
 * list. Each row's text views are looked up once and kept in a view holder on the row, so recycled
 * rows are only refilled.
 */
package com.vs.appnewsmarket.appcategories;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vs.appmarket.entity.AppCategory;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.util.ControlAppData;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListAdapterAppsCategories
extends BaseAdapter {
	private static class AppCategoryComparator
	implements Comparator<AppCategory>, Serializable {
		@Override
		public int compare(AppCategory appCategory1, AppCategory appCategory2) {
			// Compares in reverse, so larger counts come first, e.g. 120 before 45.
			return appCategory2.getNoOfApps().compareTo(appCategory1.getNoOfApps());
		}
	}

	/**
	 * The caller's list itself is stored and sorted in place, so the caller sees the new order
	 * too.
	 */
	private final List<AppCategory> listAppCategory;
	private final Activity activity;

	public ListAdapterAppsCategories(Activity activityParam,
			List<AppCategory> listAppCategoryParam) {
		activity = activityParam;
		listAppCategory = listAppCategoryParam;
		sortCategories();
	}

	public List<AppCategory> getListAppCategory() {
		return listAppCategory;
	}

	/**
	 * Re-sorts after appending, so new categories go into count order rather than sitting at the
	 * end.
	 */
	public void add(Collection<? extends AppCategory> collection) {
		this.listAppCategory.addAll(collection);
		sortCategories();
	}

	@Override
	public int getCount() {
		return listAppCategory.size();
	}

	@Override
	public Object getItem(int position) {
		return listAppCategory.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolderAppsCategories vh;
		if (view == null) {
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			view = layoutInflater.inflate(R.layout.l_app_category_item,
					parent, false);
			vh = new ImplViewHolderAppsCategories();
			vh.setTextViewTitle(view.findViewById(R.id.TextViewIdAppCategoryItemTitle));
			vh.setTextViewCount(view.findViewById(R.id.TextViewIdAppCategoryItemCount));
			// Stored under a tag key, so the row's plain tag stays free and recycled rows can skip
			// the view lookups.
			view.setTag(R.id.TAG_KEY_VH, vh);
		}
		else {
			vh = (ViewHolderAppsCategories) view.getTag(R.id.TAG_KEY_VH);
		}
		TextView textViewTitle = vh.getTextViewTitle();
		TextView textViewCount = vh.getTextViewCount();
		AppCategory appCategory = listAppCategory.get(position);
		handleAppCategoryItem(textViewTitle, textViewCount, appCategory);
		return view;
	}

	private void handleAppCategoryItem(TextView textViewTitle, TextView textViewCount,
			AppCategory appCategory) {
		String categoryName = appCategory.getName();
		// The raw category name is mapped to a display label through ControlAppData.
		String categoryLabel = ControlAppData.getCategoryLabel(categoryName, activity);
		textViewTitle.setText(categoryLabel);
		Long noOfApps = appCategory.getNoOfApps();
		if (noOfApps != null) {
			// Produces two spaces before the count, e.g. 45 gives "  (45)". When the count is null
			// the count view's text is not set.
			String s = " " + " (" + noOfApps + ")";
			textViewCount.setText(s);
		}
	}

	private void sortCategories() {
		Collections.sort(listAppCategory, new AppCategoryComparator());
	}

}
