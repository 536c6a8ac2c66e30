/*
 * One phone specification entry: a value string labelled by category and group strings, each
 * stored as given with no checks.
 */
package com.vs.appmarket.entity;

public class PhoneSpec {
	private String category;
	private String group;
	private String value;

	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
