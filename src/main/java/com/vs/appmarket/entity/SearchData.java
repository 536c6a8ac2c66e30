package com.vs.appmarket.entity;

/**
 * Paging of a list answer: the page it holds and the number of pages.
 */
public class SearchData {
	/**
	 * Both are boxed and null until set, so callers check them before unboxing.
	 */
	private Integer page;
	private Integer pages;

	public Integer getPage() {
		return page;
	}
	public void setPage(Integer page) {
		this.page = page;
	}
	public Integer getPages() {
		return pages;
	}
	public void setPages(Integer pages) {
		this.pages = pages;
	}
}
