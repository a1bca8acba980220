/*
 * Two home tabs, SUBJECTS and HOME, each holding a label equal to its name for getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeTab {

    SUBJECTS("SUBJECTS"),
    HOME("HOME");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    HomeTab(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
