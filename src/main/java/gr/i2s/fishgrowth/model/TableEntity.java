/*
 * Plain mutable record holding an id, a temperature, a starting weight, a value, a modeler id, an
 * index and a user id, each with a direct getter and setter. toString lists all seven fields.
 */
package gr.i2s.fishgrowth.model;

public class TableEntity {

	public long getId() {

		return id;
	}

	public void setId(long id) {

		this.id = id;
	}

	public int getTemperature() {

		return this.temperature;
	}

	public void setTemperature(int value) {

		this.temperature = value;
	}

	/**
	 * fromWeight is only a stored number; nothing here enforces an order or range between rows.
	 */
	public double getFromWeight() {

		return this.fromWeight;
	}

	public void setFromWeight(double value) {

		this.fromWeight = value;
	}

	public double getValue() {

		return this.value;
	}

	public void setValue(double value) {

		this.value = value;
	}

	public long getModelerId() {

		return this.modelerId;
	}

	public void setModelerId(long value) {

		this.modelerId = value;
	}

	public int getIndex() {

		return this.index;
	}

	public void setIndex(int value) {

		this.index = value;
	}

	public String getUserId() {

		return userId;
	}

	public void setUserId(String userId) {

		this.userId = userId;
	}

	@Override
	public String toString() {

		return "TableEntity [" + "id=" + id + ", temperature=" + temperature + ", fromWeight=" + fromWeight + ", value=" + value + ", modelerId=" + modelerId + ", index=" + index + ", userId=" + userId + "]";
	}

	/**
	 * id and userId are protected and the rest are package-private; all are 0 or null until set.
	 */
	protected long id;

	int temperature;
	double fromWeight;
	double value;
	long modelerId;
	int index;
	protected String userId;
}
