/*
 * Status values for an app, each carrying a string label identical to its constant name and
 * exposed through getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppStatus {
    APP_PUBLISHED("APP_PUBLISHED"),
    COMPLETED("COMPLETED"),
    INCOMPLETE("INCOMPLETE"),
    NEW("NEW");

    /**
     * EnumEntries list built once from values(), keeping the four constants in declaration order.
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    AppStatus(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
