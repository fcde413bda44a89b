package gr.i2s.fishgrowth.model;

/**
 * A row of the daily mortality table: its value at a temperature from a fish weight up.
 */
public class Mortality extends TableEntity {

}
