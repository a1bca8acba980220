/*
 * Player controls, each carrying its own name as a string that getValue() returns; lookup holds
 * the entries through Kotlin's enumEntries.
 */
package app.helper;

public enum PlayerControlType {
    LANGUAGE("LANGUAGE"),
    SPEED("SPEED"),
    QUALITY("QUALITY"),
    FORWARD("FORWARD"),
    REWIND("REWIND");

    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    PlayerControlType(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
