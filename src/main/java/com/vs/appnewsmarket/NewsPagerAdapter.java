package com.vs.appnewsmarket;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vs.appmarket.entity.News;
import com.vs.appmarket.entity.NewsList;
import com.vs.appmarket.entity.SearchData;
import com.vs.appnewsmarket.fragments.FragmentNewsItem2;
import com.vs.appnewsmarket.fragments.FragmentNewsItem2Us;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.appnewsmarket.util.ControlMetaData;

import java.util.List;

/**
 * Pager with one page per news item; it shares and grows the list it was given instead of copying
 * it.
 */
class NewsPagerAdapter extends FragmentStatePagerAdapter {
	private final NewsList newsList;
	private final ActivityNews activityNews;

	NewsPagerAdapter(FragmentManager paramFragmentManager,
			NewsList paramNewsList, ActivityNews activityNewsParam) {
		super(paramFragmentManager, 0);
		newsList = paramNewsList;
		activityNews = activityNewsParam;
	}

	NewsList getNewsList() {
		return newsList;
	}

	/**
	 * Appends items and replaces the search data; a null list is logged and ignored. Callers must
	 * call notifyDataSetChanged afterwards for the pager to see new pages.
	 */
	void add(NewsList newsListParam) {
		if (newsListParam == null) {
			ControlLibsAndAds.logException(new Exception("newsListParam==null"));
			return;
		}
		List<News> listNews = newsListParam.getListNews();
		SearchData searchData = newsListParam.getSearchData();
		newsList.setSearchData(searchData);
		newsList.getListNews().addAll(listNews);
	}

	@Override
	public Fragment getItem(int paramInt) {
		Fragment localFragment;
		// The US fragment is used only when general news is disabled and US news is not; all other
		// cases get the default fragment.
		if (ControlMetaData.getMetaDataDisableNews(activityNews)) {
			if (!ControlMetaData.getMetaDataDisableUsNews(activityNews)) {
				localFragment = new FragmentNewsItem2Us();
			} else {
				localFragment = new FragmentNewsItem2();
			}
		} else {
			localFragment = new FragmentNewsItem2();
		}
		List<News> listNews = this.newsList.getListNews();
		// With an empty list the fragment has no arguments, so it must cope with a missing "news"
		// entry.
		if (!listNews.isEmpty()) {
			News news = listNews.get(paramInt);
			Bundle localBundle = new Bundle();
			localBundle.putSerializable("news", news);
			localFragment.setArguments(localBundle);
		}
		return localFragment;

	}

	@Override
	public int getCount() {
		int i = newsList.getListNews().size();
		return i;
	}

	@Override
	public CharSequence getPageTitle(int paramInt) {
		News news = (News) newsList.getListNews().get(paramInt);
		String str = news.getTitle();
		return str;
	}
}
