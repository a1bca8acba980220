/*
 * Holds an immutable pair of a name and a value string; either may be null.
 */
package app.telemetry;

public final class NameValuePair {

    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
