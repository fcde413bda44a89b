/*
 * Holds the inputs of one growth run and the results a simulation writes back into it, each
 * through a plain getter and setter pair. toString prints every field and splices in the base
 * class's id and userId part.
 */
package gr.i2s.fishgrowth.model;

import java.util.Date;

/**
 * A growth scenario of a modeler: its fish start at weight, fishNo of them, on startDate, and are
 * simulated through targetDate. The results fields are written by the simulation.
 */
public class Scenario extends EntityWithUserId {

	public long getModelerId() {
		return this.modelerId;
	}

	public void setModelerId(long value) {
		this.modelerId = value;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date value) {
		this.startDate = value;
	}

	public Date getTargetDate() {
		return this.targetDate;
	}

	public void setTargetDate(Date value) {
		this.targetDate = value;
	}

	public double getWeight() {
		return this.weight;
	}

	public void setWeight(double value) {
		this.weight = value;
	}

	public int getFishNo() {
		return this.fishNo;
	}

	public void setFishNo(int value) {
		this.fishNo = value;
	}

	public double getResultsWeight() {
		return this.resultsWeight;
	}

	public void setResultsWeight(double value) {
		this.resultsWeight = value;
	}

	public double getResultsEconFCR() {
		return this.resultsEconFCR;
	}

	public void setResultsEconFCR(double value) {
		this.resultsEconFCR = value;
	}

	public double getResultsBiolFCR() {
		return this.resultsBiolFCR;
	}

	public void setResultsBiolFCR(double value) {
		this.resultsBiolFCR = value;
	}

	public double getResultsMortality() {
		return this.resultsMortality;
	}

	public void setResultsMortality(double value) {
		this.resultsMortality = value;
	}

	/**
	 * In ExecutorTest this holds three chart series (weights, FCRs and monthly feed) joined by the
	 * literal gri2sbbridge, and a run that simulates no day leaves just the two separators.
	 */
	public String getResultsGraphData() {
		return this.resultsGraphData;
	}

	public void setResultsGraphData(String value) {
		this.resultsGraphData = value;
	}

	@Override
	public String toString() {
		// super.toString() already ends in ", ", so modelerId follows it directly, giving for
		// example "Scenario [id=0, userId=null, modelerId=0, ...".
		return "Scenario [" + super.toString() + "modelerId=" + modelerId + ", startDate=" + startDate + ", targetDate=" + targetDate + ", weight=" + weight + ", fishNo=" + fishNo
				+ ", resultsWeight=" + resultsWeight + ", resultsEconFCR=" + resultsEconFCR + ", resultsBiolFCR=" + resultsBiolFCR + ", resultsMortality=" + resultsMortality + ", resultsGraphData=" + resultsGraphData + "]";
	}

	/**
	 * The fields are package-private, so other classes in the model package can reach them without
	 * the accessors.
	 */
	long modelerId;
	Date startDate;
	Date targetDate;
	double weight;
	int fishNo;
	/**
	 * Until a run sets them, the numeric results read 0.0 and resultsGraphData reads null, as
	 * RecordsTest shows.
	 */
	double resultsWeight;
	double resultsEconFCR;
	double resultsBiolFCR;
	double resultsMortality;
	String resultsGraphData;
}
