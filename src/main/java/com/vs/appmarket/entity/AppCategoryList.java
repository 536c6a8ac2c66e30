/*
 * Wraps a list of AppCategory entries; the getter and setter share that same list reference.
 */
package com.vs.appmarket.entity;

import java.util.List;

public class AppCategoryList {
	private List<AppCategory> listCategory;

	public List<AppCategory> getListCategory() {
		return listCategory;
	}
	public void setListCategory(List<AppCategory> listCategory) {
		this.listCategory = listCategory;
	}
}
