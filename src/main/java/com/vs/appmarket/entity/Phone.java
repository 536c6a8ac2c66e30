package com.vs.appmarket.entity;

import java.util.List;

/**
 * Holder for one phone's details and related lists; all fields start null.
 */
public class Phone {
	
	private Long id;
	private String name;
	/**
	 * Nested object, null until set, so reading its fields needs a null check.
	 */
	private PhoneVotes phoneVotes;
	private String image;
	/**
	 * Each list is stored as passed in, without copying, so later edits by the caller show
	 * through.
	 */
	private List<String> listImages;
	private List<PhoneReview> listPhoneReview;
	private List<PhoneSpec> listPhoneSpec;
	/**
	 * Both related lists share the PhoneRelated type but are kept apart; the setters do not merge
	 * them.
	 */
	private List<PhoneRelated> listPhoneRelated;
	/**
	 * Independent of listPhoneRelated; either may be null or empty.
	 */
	private List<PhoneRelated> listPhoneRelatedMaker;
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the phoneVotes
	 */
	public PhoneVotes getPhoneVotes() {
		return phoneVotes;
	}
	/**
	 * @return the image
	 */
	public String getImage() {
		return image;
	}
	/**
	 * @return the listImages
	 */
	public List<String> getListImages() {
		return listImages;
	}
	/**
	 * @return the listPhoneReview
	 */
	public List<PhoneReview> getListPhoneReview() {
		return listPhoneReview;
	}
	/**
	 * @return the listPhoneSpec
	 */
	public List<PhoneSpec> getListPhoneSpec() {
		return listPhoneSpec;
	}
	/**
	 * @return the listPhoneRelated
	 */
	public List<PhoneRelated> getListPhoneRelated() {
		return listPhoneRelated;
	}
	/**
	 * @return the listPhoneRelatedMaker
	 */
	public List<PhoneRelated> getListPhoneRelatedMaker() {
		return listPhoneRelatedMaker;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param phoneVotes the phoneVotes to set
	 */
	public void setPhoneVotes(PhoneVotes phoneVotes) {
		this.phoneVotes = phoneVotes;
	}
	/**
	 * @param image the image to set
	 */
	public void setImage(String image) {
		this.image = image;
	}
	/**
	 * @param listImages the listImages to set
	 */
	public void setListImages(List<String> listImages) {
		this.listImages = listImages;
	}
	/**
	 * @param listPhoneReview the listPhoneReview to set
	 */
	public void setListPhoneReview(List<PhoneReview> listPhoneReview) {
		this.listPhoneReview = listPhoneReview;
	}
	/**
	 * @param listPhoneSpec the listPhoneSpec to set
	 */
	public void setListPhoneSpec(List<PhoneSpec> listPhoneSpec) {
		this.listPhoneSpec = listPhoneSpec;
	}
	/**
	 * @param listPhoneRelated the listPhoneRelated to set
	 */
	public void setListPhoneRelated(List<PhoneRelated> listPhoneRelated) {
		this.listPhoneRelated = listPhoneRelated;
	}
	/**
	 * @param listPhoneRelatedMaker the listPhoneRelatedMaker to set
	 */
	public void setListPhoneRelatedMaker(List<PhoneRelated> listPhoneRelatedMaker) {
		this.listPhoneRelatedMaker = listPhoneRelatedMaker;
	}
	
}
