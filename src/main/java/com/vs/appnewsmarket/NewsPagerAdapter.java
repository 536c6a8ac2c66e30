/*
 * Supplies one swipe page per news item in a shared NewsList, and lets more items be appended to
 * that list. Each page fragment gets its News as an argument, and the fragment class is chosen
 * from manifest metadata flags read through ControlMetaData. Titles and the page count come
 * straight from the list, so positions must stay within its current size.
 */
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

class NewsPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * The adapter's own list. add appends into it, so the items shown and getNewsList's result are
	 * the same object.
	 */
	private final NewsList newsList;
	private final ActivityNews activityNews;

	NewsPagerAdapter(FragmentManager fragmentManager,
			NewsList newsListParam, ActivityNews activityNewsParam) {
		super(fragmentManager, 0);
		newsList = newsListParam;
		activityNews = activityNewsParam;
	}

	NewsList getNewsList() {
		return newsList;
	}

	/**
	 * Merges a further batch, replacing the stored search data with the batch's data and appending
	 * its news after the existing items. A null batch is logged and ignored. The pager sees the
	 * new count only after it is told that the data changed.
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
	public Fragment getItem(int position) {
		Fragment fragment;
		// The US variant is used only when general news is disabled and US news is not. Every
		// other combination uses FragmentNewsItem2.
		if (ControlMetaData.getMetaDataDisableNews(activityNews)) {
			if (!ControlMetaData.getMetaDataDisableUsNews(activityNews)) {
				fragment = new FragmentNewsItem2Us();
			} else {
				fragment = new FragmentNewsItem2();
			}
		} else {
			fragment = new FragmentNewsItem2();
		}
		List<News> listNews = this.newsList.getListNews();
		// With an empty list the fragment is returned without arguments, so it gets no News.
		if (!listNews.isEmpty()) {
			News news = listNews.get(position);
			Bundle arguments = new Bundle();
			arguments.putSerializable("news", news);
			fragment.setArguments(arguments);
		}
		return fragment;

	}

	@Override
	public int getCount() {
		return newsList.getListNews().size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		News news = newsList.getListNews().get(position);
		return news.getTitle();
	}
}
