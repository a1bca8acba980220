/*
 * Analytics back ends, each storing a string equal to its constant name; lookup lists the entries
 * via enumEntries.
 */
package app.helper;

public enum AnalyticsProvider {
    FIREBASE("FIREBASE"),
    FLURRY("FLURRY"),
    MOE("MOE"),
    ADJUST("ADJUST");

    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    AnalyticsProvider(final String value) {
        this.value = value;
    }
}
