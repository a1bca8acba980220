/*
 * View-all destinations numbered 1 to 4 in declaration order, so getCode equals ordinal() plus one
 * for each.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewAllTarget {
    APP(1),
    GO_TO_ALL_COURSE(2),
    MY_APPS_AND_GAMES(3),
    LOADING(4);

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final int code;

    ViewAllTarget(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
