package gr.i2s.fishgrowth.model;

/**
 * A row of the feed conversion ratio table: its value at a temperature from a fish weight up.
 */
public class Fcr extends TableEntity {

}
