/*
 * Mutable data holder for a site: twenty-four int values, an A and a B for each calendar month,
 * plus three long ids for oxygen rating, current rating and region. Each getter and setter reads
 * or writes one field directly, with no range check and no link between fields. toString puts the
 * inherited text first, then every field, with the months in calendar order.
 */
package gr.i2s.fishgrowth.model;

public class Site extends EntityWithUserId {

	/**
	 * The accessors run from January to December with A before B in each month, and each one
	 * touches only its own field.
	 */
	public int getPeriodJanA() {
		return this.periodJanA;
	}

	public void setPeriodJanA(int value) {
		this.periodJanA = value;
	}

	public int getPeriodJanB() {
		return this.periodJanB;
	}

	public void setPeriodJanB(int value) {
		this.periodJanB = value;
	}

	public int getPeriodFebA() {
		return this.periodFebA;
	}

	public void setPeriodFebA(int value) {
		this.periodFebA = value;
	}

	public int getPeriodFebB() {
		return this.periodFebB;
	}

	public void setPeriodFebB(int value) {
		this.periodFebB = value;
	}

	public int getPeriodMarA() {
		return this.periodMarA;
	}

	public void setPeriodMarA(int value) {
		this.periodMarA = value;
	}

	public int getPeriodMarB() {
		return this.periodMarB;
	}

	public void setPeriodMarB(int value) {
		this.periodMarB = value;
	}

	public int getPeriodAprA() {
		return this.periodAprA;
	}

	public void setPeriodAprA(int value) {
		this.periodAprA = value;
	}

	public int getPeriodAprB() {
		return this.periodAprB;
	}

	public void setPeriodAprB(int value) {
		this.periodAprB = value;
	}

	public int getPeriodMayA() {
		return this.periodMayA;
	}

	public void setPeriodMayA(int value) {
		this.periodMayA = value;
	}

	public int getPeriodMayB() {
		return this.periodMayB;
	}

	public void setPeriodMayB(int value) {
		this.periodMayB = value;
	}

	public int getPeriodJunA() {
		return this.periodJunA;
	}

	public void setPeriodJunA(int value) {
		this.periodJunA = value;
	}

	public int getPeriodJunB() {
		return this.periodJunB;
	}

	public void setPeriodJunB(int value) {
		this.periodJunB = value;
	}

	public int getPeriodJulA() {
		return this.periodJulA;
	}

	public void setPeriodJulA(int value) {
		this.periodJulA = value;
	}

	public int getPeriodJulB() {
		return this.periodJulB;
	}

	public void setPeriodJulB(int value) {
		this.periodJulB = value;
	}

	public int getPeriodAugA() {
		return this.periodAugA;
	}

	public void setPeriodAugA(int value) {
		this.periodAugA = value;
	}

	public int getPeriodAugB() {
		return this.periodAugB;
	}

	public void setPeriodAugB(int value) {
		this.periodAugB = value;
	}

	public int getPeriodSepA() {
		return this.periodSepA;
	}

	public void setPeriodSepA(int value) {
		this.periodSepA = value;
	}

	public int getPeriodSepB() {
		return this.periodSepB;
	}

	public void setPeriodSepB(int value) {
		this.periodSepB = value;
	}

	public int getPeriodOctA() {
		return this.periodOctA;
	}

	public void setPeriodOctA(int value) {
		this.periodOctA = value;
	}

	public int getPeriodOctB() {
		return this.periodOctB;
	}

	public void setPeriodOctB(int value) {
		this.periodOctB = value;
	}

	public int getPeriodNovA() {
		return this.periodNovA;
	}

	public void setPeriodNovA(int value) {
		this.periodNovA = value;
	}

	public int getPeriodNovB() {
		return this.periodNovB;
	}

	public void setPeriodNovB(int value) {
		this.periodNovB = value;
	}

	public int getPeriodDecA() {
		return this.periodDecA;
	}

	public void setPeriodDecA(int value) {
		this.periodDecA = value;
	}

	public int getPeriodDecB() {
		return this.periodDecB;
	}

	public void setPeriodDecB(int value) {
		this.periodDecB = value;
	}

	/**
	 * The three ids are plain longs; nothing here resolves them or checks that they refer to
	 * anything.
	 */
	public long getOxygenRatingId() {
		return this.oxygenRatingId;
	}

	public void setOxygenRatingId(long value) {
		this.oxygenRatingId = value;
	}

	public long getCurrentRatingId() {
		return this.currentRatingId;
	}

	public void setCurrentRatingId(long value) {
		this.currentRatingId = value;
	}

	public long getRegionId() {
		return this.regionId;
	}

	public void setRegionId(long value) {
		this.regionId = value;
	}

	/**
	 * Fields appear here in calendar order, unlike the alphabetical order of the declarations
	 * below, so a new field shows up only once it is added here by hand.
	 */
	@Override
	public String toString() {
		return "Site [" + super.toString() + "periodJanA=" + periodJanA + ", periodJanB=" + periodJanB + ", periodFebA=" + periodFebA + ", periodFebB=" + periodFebB + ", periodMarA=" + periodMarA + ", periodMarB=" + periodMarB + ", periodAprA="
				+ periodAprA + ", periodAprB=" + periodAprB + ", periodMayA=" + periodMayA + ", periodMayB=" + periodMayB + ", periodJunA=" + periodJunA + ", periodJunB=" + periodJunB + ", periodJulA=" + periodJulA + ", periodJulB=" + periodJulB
				+ ", periodAugA=" + periodAugA + ", periodAugB=" + periodAugB + ", periodSepA=" + periodSepA + ", periodSepB=" + periodSepB + ", periodOctA=" + periodOctA + ", periodOctB=" + periodOctB + ", periodNovA=" + periodNovA
				+ ", periodNovB=" + periodNovB + ", periodDecA=" + periodDecA + ", periodDecB=" + periodDecB + ", oxygenRatingId=" + oxygenRatingId + ", currentRatingId=" + currentRatingId + ", regionId=" + regionId + "]";
	}

	/**
	 * Declared alphabetically by month abbreviation, and 0 until set. They are package-private, so
	 * same-package code can bypass the accessors.
	 */
	int periodAprA;
	int periodAprB;
	int periodAugA;
	int periodAugB;
	int periodDecA;
	int periodDecB;
	int periodFebA;
	int periodFebB;
	int periodJanA;
	int periodJanB;
	int periodJulA;
	int periodJulB;
	int periodJunA;
	int periodJunB;
	int periodMarA;
	int periodMarB;
	int periodMayA;
	int periodMayB;
	int periodNovA;
	int periodNovB;
	int periodOctA;
	int periodOctB;
	int periodSepA;
	int periodSepB;
	long oxygenRatingId;
	long currentRatingId;
	long regionId;

}
