package com.vs.appmarket.entity;

import java.util.List;

/**
 * Plain holder for one app's details. Every field starts null, and no setter checks or copies its
 * input.
 */
public class Application {
	private Long id;
	private String title;
	private String descr;
	private String author;
	private String category;
	private String image;
	/**
	 * Price, downloads, votes, filesize and dates are kept as text exactly as received, so numeric
	 * use needs parsing by the caller.
	 */
	private String price;
	private String downloads;
	private String updateDate;
	private String website;
	private String version;
	private String email;
	private String packageName;
	private String group;
	private String filesize;
	
	/**
	 * Boxed Doubles: an absent rating is null, and unboxing it throws.
	 */
	private Double rating;
	private String votes;
	/**
	 * One value per star level, one to five, each set independently; nothing here keeps them
	 * consistent with rating.
	 */
	private Double stars1;
	private Double stars2;
	private Double stars3;
	private Double stars4;
	private Double stars5;
	
	/**
	 * Label and value are stored as separate strings and are set independently.
	 */
	private String contentRatingLabel;
	private String contentRatingValue;
	
	private String requiresAndroidLabel;
	private String requiresAndroidValue;
	
	private String videoTitle;
	private String videoImage;
	private String videoLink;
	
	/**
	 * Lists are stored by reference; changes made by the caller through the list are visible here,
	 * and either list may be null.
	 */
	private List<String> listScreens;
	
	private List<AppReview> listReview;
	
	private String whatsnew;
	
	private String marketLink;
	
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @return the descr
	 */
	public String getDescr() {
		return descr;
	}
	/**
	 * @return the author
	 */
	public String getAuthor() {
		return author;
	}
	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}
	/**
	 * @return the image
	 */
	public String getImage() {
		return image;
	}
	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}
	/**
	 * @return the downloads
	 */
	public String getDownloads() {
		return downloads;
	}
	/**
	 * @return the updateDate
	 */
	public String getUpdateDate() {
		return updateDate;
	}
	/**
	 * @return the website
	 */
	public String getWebsite() {
		return website;
	}
	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}
	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}
	/**
	 * @return the rating
	 */
	public Double getRating() {
		return rating;
	}
	/**
	 * @return the votes
	 */
	public String getVotes() {
		return votes;
	}
	/**
	 * @return the stars1
	 */
	public Double getStars1() {
		return stars1;
	}
	/**
	 * @return the stars2
	 */
	public Double getStars2() {
		return stars2;
	}
	/**
	 * @return the stars3
	 */
	public Double getStars3() {
		return stars3;
	}
	/**
	 * @return the stars4
	 */
	public Double getStars4() {
		return stars4;
	}
	/**
	 * @return the stars5
	 */
	public Double getStars5() {
		return stars5;
	}
	/**
	 * @return the contentRatingLabel
	 */
	public String getContentRatingLabel() {
		return contentRatingLabel;
	}
	/**
	 * @return the contentRatingValue
	 */
	public String getContentRatingValue() {
		return contentRatingValue;
	}
	/**
	 * @return the requiresAndroidLabel
	 */
	public String getRequiresAndroidLabel() {
		return requiresAndroidLabel;
	}
	/**
	 * @return the requiresAndroidValue
	 */
	public String getRequiresAndroidValue() {
		return requiresAndroidValue;
	}
	/**
	 * @return the videoTitle
	 */
	public String getVideoTitle() {
		return videoTitle;
	}
	/**
	 * @return the videoImage
	 */
	public String getVideoImage() {
		return videoImage;
	}
	/**
	 * @return the videoLink
	 */
	public String getVideoLink() {
		return videoLink;
	}
	/**
	 * @return the listScreens
	 */
	public List<String> getListScreens() {
		return listScreens;
	}
	/**
	 * @return the listReview
	 */
	public List<AppReview> getListReview() {
		return listReview;
	}
	/**
	 * @return the whatsnew
	 */
	public String getWhatsnew() {
		return whatsnew;
	}
	/**
	 * @return the marketLink
	 */
	public String getMarketLink() {
		return marketLink;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @param descr the descr to set
	 */
	public void setDescr(String descr) {
		this.descr = descr;
	}
	/**
	 * @param author the author to set
	 */
	public void setAuthor(String author) {
		this.author = author;
	}
	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}
	/**
	 * @param image the image to set
	 */
	public void setImage(String image) {
		this.image = image;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * @param downloads the downloads to set
	 */
	public void setDownloads(String downloads) {
		this.downloads = downloads;
	}
	/**
	 * @param updateDate the updateDate to set
	 */
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	/**
	 * @param website the website to set
	 */
	public void setWebsite(String website) {
		this.website = website;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * @param packageName the packageName to set
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	/**
	 * @param rating the rating to set
	 */
	public void setRating(Double rating) {
		this.rating = rating;
	}
	/**
	 * @param votes the votes to set
	 */
	public void setVotes(String votes) {
		this.votes = votes;
	}
	/**
	 * @param stars1 the stars1 to set
	 */
	public void setStars1(Double stars1) {
		this.stars1 = stars1;
	}
	/**
	 * @param stars2 the stars2 to set
	 */
	public void setStars2(Double stars2) {
		this.stars2 = stars2;
	}
	/**
	 * @param stars3 the stars3 to set
	 */
	public void setStars3(Double stars3) {
		this.stars3 = stars3;
	}
	/**
	 * @param stars4 the stars4 to set
	 */
	public void setStars4(Double stars4) {
		this.stars4 = stars4;
	}
	/**
	 * @param stars5 the stars5 to set
	 */
	public void setStars5(Double stars5) {
		this.stars5 = stars5;
	}
	/**
	 * @param contentRatingLabel the contentRatingLabel to set
	 */
	public void setContentRatingLabel(String contentRatingLabel) {
		this.contentRatingLabel = contentRatingLabel;
	}
	/**
	 * @param contentRatingValue the contentRatingValue to set
	 */
	public void setContentRatingValue(String contentRatingValue) {
		this.contentRatingValue = contentRatingValue;
	}
	/**
	 * @param requiresAndroidLabel the requiresAndroidLabel to set
	 */
	public void setRequiresAndroidLabel(String requiresAndroidLabel) {
		this.requiresAndroidLabel = requiresAndroidLabel;
	}
	/**
	 * @param requiresAndroidValue the requiresAndroidValue to set
	 */
	public void setRequiresAndroidValue(String requiresAndroidValue) {
		this.requiresAndroidValue = requiresAndroidValue;
	}
	/**
	 * @param videoTitle the videoTitle to set
	 */
	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}
	/**
	 * @param videoImage the videoImage to set
	 */
	public void setVideoImage(String videoImage) {
		this.videoImage = videoImage;
	}
	/**
	 * @param videoLink the videoLink to set
	 */
	public void setVideoLink(String videoLink) {
		this.videoLink = videoLink;
	}
	/**
	 * @param listScreens the listScreens to set
	 */
	public void setListScreens(List<String> listScreens) {
		this.listScreens = listScreens;
	}
	/**
	 * @param listReview the listReview to set
	 */
	public void setListReview(List<AppReview> listReview) {
		this.listReview = listReview;
	}
	/**
	 * @param whatsnew the whatsnew to set
	 */
	public void setWhatsnew(String whatsnew) {
		this.whatsnew = whatsnew;
	}
	/**
	 * @param markerLink the markerLink to set
	 */
	public void setMarketLink(String markerLink) {
		// Stores the argument into marketLink.
		this.marketLink = markerLink;
	}	
	
	/**
	 * @return the group
	 */
	public String getGroup() {
		return group;
	}
	/**
	 * @param group the group to set
	 */
	public void setGroup(String group) {
		this.group = group;
	}
	
	/**
	 * @return the filesize
	 */
	public String getFilesize() {
		return filesize;
	}
	/**
	 * @param filesize the filesize to set
	 */
	public void setFilesize(String filesize) {
		this.filesize = filesize;
	}
	
	
}
