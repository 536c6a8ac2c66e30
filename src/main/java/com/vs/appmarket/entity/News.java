/*
 * Holds one news item: id, title, date, source, image and HTML text, with plain getters and
 * setters. FragmentNewsItem2 loads an item by its id, which must be non-null because it is unboxed
 * into a long, and it treats a null text as empty.
 */
package com.vs.appmarket.entity;

import java.io.Serializable;

/**
 * One news item; the text is HTML. Put in a Bundle, so Serializable.
 */
public class News implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String title;
	private String date;
	private String source;
	private String image;
	private String text;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
}
