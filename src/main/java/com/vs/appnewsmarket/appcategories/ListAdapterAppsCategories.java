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

/**
 * List of app categories kept sorted by number of apps, largest first.
 */
public class ListAdapterAppsCategories
extends BaseAdapter {
	private static class AppCategoryComparator
	implements Comparator<AppCategory>, Serializable {
		/**
		 * Reversed arguments give descending order; a null count throws during sort.
		 */
		@Override
		public int compare(AppCategory localAppCategory1, AppCategory localAppCategory2) {
			int i = localAppCategory2.getNoOfApps().compareTo(localAppCategory1.getNoOfApps());
			return i;
		}
	}

	private final List<AppCategory> listAppCategory;
	private final Activity activity;

	public ListAdapterAppsCategories(Activity activityParam,
			List<AppCategory> paramList) {
		activity = activityParam;
		listAppCategory = paramList;
		sortCategories();
	}

	public List<AppCategory> getListAppCategory() {
		return listAppCategory;
	}

	/**
	 * Sorts again after adding, so the new items take their place by count.
	 */
	public void add(Collection<? extends AppCategory> collection) {
		this.listAppCategory.addAll(collection);
		sortCategories();
	}

	@Override
	public int getCount() {
		int i = listAppCategory.size();
		return i;
	}

	@Override
	public Object getItem(int paramInt) {
		Object localObject = listAppCategory.get(paramInt);
		return localObject;
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView = paramView;
		ViewHolderAppsCategories vh;
		if (localView == null) {
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			localView = layoutInflater.inflate(R.layout.l_app_category_item,
					paramViewGroup, false);
			vh = new ImplViewHolderAppsCategories();
			int idTV = R.id.TextViewIdAppCategoryItemTitle;
			TextView localTextView = localView.findViewById(idTV);
			vh.setTextViewTitle(localTextView);
			int idCount = R.id.TextViewIdAppCategoryItemCount;
			localTextView = localView.findViewById(idCount);
			vh.setTextViewCount(localTextView);
			// The holder is stored under a resource key, leaving the plain tag free.
			int key = R.id.TAG_KEY_VH;
			localView.setTag(key, vh);
		}
		else {
			vh = (ViewHolderAppsCategories) localView.getTag(R.id.TAG_KEY_VH);
		}
		TextView textViewTitle = vh.getTextViewTitle();
		TextView textViewCount = vh.getTextViewCount();
		AppCategory appCategory = listAppCategory.get(paramInt);
		handleAppCategoryItem(textViewTitle, textViewCount, appCategory);
		return localView;
	}

	private void handleAppCategoryItem(TextView textViewTitle, TextView textViewCount,
			AppCategory appCategory) {
		String categoryName = appCategory.getName();
		String categoryLabel = ControlAppData.getCategoryLabel(categoryName, activity);
		textViewTitle.setText(categoryLabel);
		Long noOfApps = appCategory.getNoOfApps();
		// A null count leaves the text untouched, so a recycled row may still show the count of an
		// earlier category.
		if (noOfApps != null) {
			String s = " " + " (" + noOfApps + ")";
			textViewCount.setText(s);
		}
	}

	private void sortCategories() {
		AppCategoryComparator localAppCategoryComparator = new AppCategoryComparator();
		Collections.sort(listAppCategory, localAppCategoryComparator);
	}

}
