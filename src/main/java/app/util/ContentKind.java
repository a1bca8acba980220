/*
 * Two content kinds, CONCEPT with code 1 and PROJECT with code 2, each also carrying a label equal
 * to its name; both values have getters.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentKind {
    CONCEPT(1, "CONCEPT"),
    PROJECT(2, "PROJECT");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final int code;
    private final String label;

    ContentKind(int i, String str) {
        this.code = i;
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getCode() {
        return this.code;
    }
}
