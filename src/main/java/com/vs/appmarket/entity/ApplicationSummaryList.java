package com.vs.appmarket.entity;

import java.util.List;

/**
 * Pairs one page of summaries with the search data it belongs to.
 */
public class ApplicationSummaryList {
	
	/**
	 * May be null until set; the list is held by reference, not copied.
	 */
	private List<ApplicationSummary> listApplicationSummary;
	/**
	 * Kept beside the list so the two travel together.
	 */
	private SearchData searchData;
	
	/**
	 * @return the listApplicationSummary
	 */
	public List<ApplicationSummary> getListApplicationSummary() {
		return listApplicationSummary;
	}
	/**
	 * @param listApplicationSummary the listApplicationSummary to set
	 */
	public void setListApplicationSummary(
			List<ApplicationSummary> listApplicationSummary) {
		this.listApplicationSummary = listApplicationSummary;
	}
	/**
	 * @return the searchData
	 */
	public SearchData getSearchData() {
		return searchData;
	}
	/**
	 * @param searchData the searchData to set
	 */
	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}
	
	
	
}
