/*
 * Names the three banner tabs; each constant stores a label equal to its own name, which getLabel
 * returns.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerTab {

    CODING_GURU("CODING_GURU"),
    COMPETITIONS("COMPETITIONS"),
    HOME("HOME");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    BannerTab(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
