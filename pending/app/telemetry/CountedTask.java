/*
 * Extends Task2 as an abstract class that adds only a public, mutable int index field.
 */
package app.telemetry;

public abstract class CountedTask extends Task2 {

    public int index;
}
