/*
 * Item actions USE, EDIT, REMOVE and ADD, each storing a label equal to its name for getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemAction {
    USE("USE"),
    EDIT("EDIT"),
    REMOVE("REMOVE"),
    ADD("ADD");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    ItemAction(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
