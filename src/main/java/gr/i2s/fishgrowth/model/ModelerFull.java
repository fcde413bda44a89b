/*
 * Extends Modeler with a designation string for each of its species, site, broodstock quality and
 * feed quality ids, each with plain accessors. toString adds them after Modeler's own text, so the
 * Modeler bracket appears nested inside the ModelerFull one.
 */
package gr.i2s.fishgrowth.model;

public class ModelerFull extends Modeler {

	public String getSpeciesDesignation() {
		return this.speciesDesignation;
	}

	public void setSpeciesDesignation(String value) {
		this.speciesDesignation = value;
	}

	public String getSiteDesignation() {
		return this.siteDesignation;
	}

	public void setSiteDesignation(String value) {
		this.siteDesignation = value;
	}

	public String getBroodstockQualityDesignation() {
		return this.broodstockQualityDesignation;
	}

	public void setBroodstockQualityDesignation(String value) {
		this.broodstockQualityDesignation = value;
	}

	public String getFeedQualityDesignation() {
		return this.feedQualityDesignation;
	}

	public void setFeedQualityDesignation(String value) {
		this.feedQualityDesignation = value;
	}

	@Override
	public String toString() {
		return "ModelerFull [" + super.toString() + "speciesDesignation=" + speciesDesignation + ", siteDesignation=" + siteDesignation + ", broodstockQualityDesignation=" + broodstockQualityDesignation + ", feedQualityDesignation="
				+ feedQualityDesignation + "]";
	}

	/**
	 * Package-private like the parent's fields; none is kept in step with the matching id.
	 */
	String broodstockQualityDesignation;

	String feedQualityDesignation;
	String siteDesignation;
	String speciesDesignation;
}
