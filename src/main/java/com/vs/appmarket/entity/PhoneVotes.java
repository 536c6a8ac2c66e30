package com.vs.appmarket.entity;

/**
 * Vote figures for one phone; all boxed, so any may be null.
 */
public class PhoneVotes {
	/**
	 * The percentage is kept as text, unlike the numeric fields below.
	 */
	private String votesPercent;
	private Integer totalHits;
	/**
	 * Per-aspect scores are set one by one; nothing here derives them from votes or checks them
	 * against it.
	 */
	private Double votesDesign;
	private Double votesFeatures;
	private Double votesPerformance;
	/**
	 * Integer count of votes, separate from totalHits; unboxing a null count throws.
	 */
	private Integer votes;
	
	/**
	 * @return the votesPercent
	 */
	public String getVotesPercent() {
		return votesPercent;
	}
	/**
	 * @param votesPercent the votesPercent to set
	 */
	public void setVotesPercent(String votesPercent) {
		this.votesPercent = votesPercent;
	}
	/**
	 * @return the totalHits
	 */
	public Integer getTotalHits() {
		return totalHits;
	}
	/**
	 * @param totalHits the totalHits to set
	 */
	public void setTotalHits(Integer totalHits) {
		this.totalHits = totalHits;
	}
	/**
	 * @return the votesDesign
	 */
	public Double getVotesDesign() {
		return votesDesign;
	}
	/**
	 * @param votesDesign the votesDesign to set
	 */
	public void setVotesDesign(Double votesDesign) {
		this.votesDesign = votesDesign;
	}
	/**
	 * @return the votesFeatures
	 */
	public Double getVotesFeatures() {
		return votesFeatures;
	}
	/**
	 * @param votesFeatures the votesFeatures to set
	 */
	public void setVotesFeatures(Double votesFeatures) {
		this.votesFeatures = votesFeatures;
	}
	/**
	 * @return the votesPerformance
	 */
	public Double getVotesPerformance() {
		return votesPerformance;
	}
	/**
	 * @param votesPerformance the votesPerformance to set
	 */
	public void setVotesPerformance(Double votesPerformance) {
		this.votesPerformance = votesPerformance;
	}
	/**
	 * @return the votes
	 */
	public Integer getVotes() {
		return votes;
	}
	/**
	 * @param votes the votes to set
	 */
	public void setVotes(Integer votes) {
		this.votes = votes;
	}
	
	
}
