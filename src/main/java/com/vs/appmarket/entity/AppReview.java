/*
 * Plain holder for one review: author, date, title, text and user image. All are strings stored as
 * given, with no parsing or checks, so a null or any date format is kept unchanged.
 */
package com.vs.appmarket.entity;

public class AppReview {
	private String author;
	private String date;
	private String title;
	private String text;
	private String userImage;

	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getUserImage() {
		return userImage;
	}
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
}
