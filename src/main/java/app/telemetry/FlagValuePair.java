/*
 * Holds an immutable pair of a boolean flag and a string value.
 */
package app.telemetry;

public final class FlagValuePair {

    public final boolean flag;
    public final String value;


    public FlagValuePair(boolean flag, String value) {
        this.flag = flag;
        this.value = value;
    }
}
