/*
 * Two story kinds, STORY and TELRENIA, each with a label equal to its name for getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoryKind {

    STORY("STORY"),
    TELRENIA("TELRENIA");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    StoryKind(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
