/*
 * Plain holder for one app in a list: id, title, image, package name, price and ratings. All are
 * strings stored as given, with no parsing or checks. It is Serializable and every field is a
 * String, so the whole object can be written into a Bundle.
 */
package com.vs.appmarket.entity;

import java.io.Serializable;

/**
 * One entry of an app list; put in a Bundle, so Serializable.
 */
public class ApplicationSummary implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes objects serialized with the old
	 * value fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String image;
	private String packageName;
	private String price;
	private String ratings;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getRatings() {
		return ratings;
	}
	public void setRatings(String ratings) {
		this.ratings = ratings;
	}
}
