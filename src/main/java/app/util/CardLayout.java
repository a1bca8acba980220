/*
 * Two card layout choices, TILE and BOX, each holding a label string equal to its name for
 * getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardLayout {

    TILE("TILE"),
    BOX("BOX");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    CardLayout(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
