/*
 * Binds a list of News items to list rows. getView inflates l_news_item only when no recycled view
 * is offered, and caches its child views in a ViewHolderNews. handleNewsItem then copies the
 * title, date, source and image URL into those views. The list given to the constructor is kept,
 * not copied: add appends to it and getListNewsList returns it, so changes made through either
 * reach the adapter.
 */
package com.vs.appnewsmarket.newslist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vs.appmarket.entity.News;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.util.ControlImageLoad;
import com.vs.appnewsmarket.util.ControlLibsAndAds;

import java.util.Collection;
import java.util.List;

public class ListAdapterNews extends BaseAdapter {

	/**
	 * Prefix of the plain tag set on each bound row; for example, the row at position 3 gets
	 * "VPNewsItem3".
	 */
	public static final String VP_NEWS_ITEM = "VPNewsItem";

	private final Activity activity;

	private final List<News> listNewsList;

	public ListAdapterNews(final Activity activity, final List<News> listNewsList) {
		super();
		this.activity = activity;
		this.listNewsList = listNewsList;
	}

	/**
	 * A null view is ignored. A null or empty URL hides the view (INVISIBLE keeps its space), so a
	 * recycled row does not show the previous item's picture. Otherwise the view is made visible
	 * and loaded through the shared ImageLoader. On a RuntimeException the error is logged, the
	 * loader is initialised with the activity, and the display is tried once more; a second
	 * failure is only logged.
	 */
	private static void setImageViewIcon(
		final ImageView imageView,
		final String texturl,
		final Activity activity) {
		if (imageView == null) {
			return;
		}
		if (texturl == null) {
			imageView.setVisibility(View.INVISIBLE);
			return;
		}
		if (texturl.isEmpty()) {
			imageView.setVisibility(View.INVISIBLE);
			return;
		}
		imageView.setVisibility(View.VISIBLE);
		final ImageLoader imageLoader = ImageLoader.getInstance();
		try {
			imageLoader.displayImage(texturl, imageView);
		} catch (final RuntimeException e) {
			ControlLibsAndAds.logException(e);
			try {
				ControlImageLoad.initImageLoader(activity);
				imageLoader.displayImage(texturl, imageView);
			} catch (final RuntimeException e2) {
				ControlLibsAndAds.logException(e2);
			}
		}
	}

	/**
	 * Public wrapper that takes the activity first and delegates unchanged to setImageViewIcon, so
	 * the same hide-or-load rules apply.
	 */
	public static void setImageViewIconInNews(
		final Activity activity,
		final ImageView imageView,
		final String textUrl) {
		setImageViewIcon(imageView, textUrl, activity);
	}

	public List<News> getListNewsList() {
		return listNewsList;
	}

	/**
	 * Appends without calling notifyDataSetChanged, so the caller must notify before new rows
	 * appear.
	 */
	public void add(final Collection<? extends News> listNewsListAdd) {
		listNewsList.addAll(listNewsListAdd);
	}

	@Override
	public int getCount() {
		return listNewsList.size();
	}

	@Override
	public Object getItem(final int position) {
		return listNewsList.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// Position doubles as the id, so an id does not follow its item if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final ViewHolderNews viewHolderNews;
		final View viewRet;
		if (convertView == null) {
			viewRet =
					activity.getLayoutInflater().inflate(R.layout.l_news_item, parent, false);
			viewHolderNews = new ImplViewHolderNews();
			viewHolderNews.setImageView(viewRet.findViewById(R.id.ImageViewIdNewsItemTitle));
			viewHolderNews.setTextViewDate(viewRet.findViewById(R.id.TextViewIdNewsItemDate));
			viewHolderNews.setTextViewGroup(viewRet.findViewById(R.id.TextViewIdNewsItemSource));
			viewHolderNews.setTextViewTitle(viewRet.findViewById(R.id.TextViewIdNewsItemTitle));
			// The keyed tag keeps the holder apart from the plain string tag set after binding,
			// which would otherwise replace it.
			viewRet.setTag(R.id.TAG_KEY_VH, viewHolderNews);
		} else {
			// Assumes every recycled view was inflated here and carries the holder under
			// TAG_KEY_VH.
			viewHolderNews = (ViewHolderNews) convertView.getTag(R.id.TAG_KEY_VH);
			viewRet = convertView;
		}
		handleNewsItem(
			viewHolderNews.getImageView(),
			viewHolderNews.getTextViewTitle(),
			viewHolderNews.getTextViewDate(),
			viewHolderNews.getTextViewGroup(),
			listNewsList.get(position));
		// Rewritten on every bind, so a recycled row's tag always names its current position.
		viewRet.setTag(VP_NEWS_ITEM + Integer.toString(position));
		return viewRet;
	}

	private void handleNewsItem(
		final ImageView imageView,
		final TextView textViewTitle,
		final TextView textViewDate,
		final TextView textViewGroup,
		final News item) {
		final String title = item.getTitle();
		if (textViewTitle != null) {
			textViewTitle.setText(title);
		}
		final String date = item.getDate();
		if (textViewDate != null) {
			textViewDate.setText(date);
		}
		final String source = item.getSource();
		if (textViewGroup != null) {
			textViewGroup.setText(source);
		}
		setImageViewIcon(imageView, item.getImage(), activity);
	}

}
