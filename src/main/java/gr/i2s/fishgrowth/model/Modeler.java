/*
 * Mutable data holder for a modeler record: comment text, four numeric ids, a genetic-improvement
 * flag and four upload filenames, each read and written through plain accessors with no checks.
 * toString puts the inherited text first and lists every field except the four filenames.
 */
package gr.i2s.fishgrowth.model;

public class Modeler extends EntityWithUserId {

	public String getComments() {
		return this.comments;
	}

	public void setComments(String value) {
		this.comments = value;
	}

	/**
	 * Ids are stored only as long values; ModelerFull adds a matching text field for the species,
	 * site, broodstock quality and feed quality ids.
	 */
	public long getSpeciesId() {
		return this.speciesId;
	}

	public void setSpeciesId(long value) {
		this.speciesId = value;
	}

	public long getSiteId() {
		return this.siteId;
	}

	public void setSiteId(long value) {
		this.siteId = value;
	}

	public long getBroodstockQualityId() {
		return this.broodstockQualityId;
	}

	public void setBroodstockQualityId(long value) {
		this.broodstockQualityId = value;
	}

	public boolean isBroodstockGeneticImprovement() {
		return this.broodstockGeneticImprovement;
	}

	public void setBroodstockGeneticImprovement(boolean value) {
		this.broodstockGeneticImprovement = value;
	}

	public long getFeedQualityId() {
		return this.feedQualityId;
	}

	public void setFeedQualityId(long value) {
		this.feedQualityId = value;
	}

	/**
	 * The filename setters accept any value, null included, and nothing here validates them.
	 */
	public String getUploadFilename1() {
		return uploadFilename1;
	}

	public void setUploadFilename1(String uploadFilename1) {
		this.uploadFilename1 = uploadFilename1;
	}

	public String getUploadFilename2() {
		return uploadFilename2;
	}

	public void setUploadFilename2(String uploadFilename2) {
		this.uploadFilename2 = uploadFilename2;
	}

	public String getUploadFilename3() {
		return uploadFilename3;
	}

	public void setUploadFilename3(String uploadFilename3) {
		this.uploadFilename3 = uploadFilename3;
	}

	public String getUploadFilename4() {
		return uploadFilename4;
	}

	public void setUploadFilename4(String uploadFilename4) {
		this.uploadFilename4 = uploadFilename4;
	}

	@Override
	public String toString() {
		return "Modeler [" + super.toString() + "comments=" + comments + ", speciesId=" + speciesId + ", siteId=" + siteId + ", broodstockQualityId=" + broodstockQualityId + ", broodstockGeneticImprovement=" + broodstockGeneticImprovement + ", feedQualityId="
				+ feedQualityId + "]";
	}

	/**
	 * Package-private, so classes in this package such as ModelerFull can read and write these
	 * fields without the accessors.
	 */
	boolean broodstockGeneticImprovement;
	long broodstockQualityId;
	String comments;
	long feedQualityId;
	long siteId;
	long speciesId;
	String uploadFilename1;
	String uploadFilename2;
	String uploadFilename3;
	String uploadFilename4;

}
