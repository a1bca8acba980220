/*
 * List tabs APPS, COURSES and VIEW_ALL with codes 1 to 3; only the code has a getter, while the
 * label is stored without one.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListTabType {
    APPS(1, "APPS"),
    COURSES(2, "COURSES"),
    VIEW_ALL(3, "VIEW_ALL");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final int code;
    private final String label;

    ListTabType(int i, String str) {
        this.code = i;
        this.label = str;
    }

    public final int getCode() {
        return this.code;
    }
}
