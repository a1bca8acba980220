/*
 * Two layer kinds, BACKGROUND and TITLE, each with a label string matching its name, returned by
 * getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayerKind {

    BACKGROUND("BACKGROUND"),
    TITLE("TITLE");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    LayerKind(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
