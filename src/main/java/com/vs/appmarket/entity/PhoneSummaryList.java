/*
 * One page of phone summaries together with its SearchData, which holds this page's number and the
 * page count; both fields stay null until set.
 */
package com.vs.appmarket.entity;

import java.util.List;

public class PhoneSummaryList {
	private List<PhoneSummary> listPhoneSummary;
	private SearchData searchData;

	public List<PhoneSummary> getListPhoneSummary() {
		return listPhoneSummary;
	}
	public void setListPhoneSummary(List<PhoneSummary> listPhoneSummary) {
		this.listPhoneSummary = listPhoneSummary;
	}
	public SearchData getSearchData() {
		return searchData;
	}
	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
}
