package com.vs.appmarket.entity;

import java.io.Serializable;

/**
 * One entry of a phone list; put in a Bundle, so Serializable.
 */
public class PhoneSummary implements Serializable {
	/**
	 * Fixed serial version, so summaries serialized into a Bundle read back only with this value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so the id may be null.
	 */
	private Long id;
	private String name;
	private String image;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
}
