package gr.i2s.fishgrowth.model;

/**
 * A row of the specific feeding rate table: its value at a temperature from a fish weight up.
 */
public class Sfr extends TableEntity {

}
