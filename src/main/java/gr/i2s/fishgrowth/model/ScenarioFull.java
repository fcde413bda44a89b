/*
 * Extends Scenario with one text field, modelerDesignation, which toString prints after the
 * inherited text.
 */
package gr.i2s.fishgrowth.model;

public class ScenarioFull extends Scenario {


	public String getModelerDesignation() {
		return this.modelerDesignation;
	}

	public void setModelerDesignation(String value) {
		this.modelerDesignation = value;
	}

	@Override
	public String toString() {
		return "ScenarioFull [" + super.toString() + " modelerDesignation=" + modelerDesignation + "]";
	}
	
	protected String modelerDesignation;

}
