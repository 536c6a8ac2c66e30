package com.vs.appmarket.entity;

/**
 * Category name with its app count; either may be null until set.
 */
public class AppCategory {
	private String name;
	/**
	 * Boxed, so an unset count is null rather than 0.
	 */
	private Long noOfApps;
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the noOfApps
	 */
	public Long getNoOfApps() {
		return noOfApps;
	}
	/**
	 * @param noOfApps the noOfApps to set
	 */
	public void setNoOfApps(Long noOfApps) {
		this.noOfApps = noOfApps;
	}	
}
