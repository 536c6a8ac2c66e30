/*
 * One page of news results, with SearchData giving that page's number and the page count; both
 * fields start null.
 */
package com.vs.appmarket.entity;

import java.util.List;

public class NewsList {
	private List<News> listNews;
	private SearchData searchData;

	public List<News> getListNews() {
		return listNews;
	}
	public void setListNews(List<News> listNews) {
		this.listNews = listNews;
	}
	public SearchData getSearchData() {
		return searchData;
	}
	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
}
