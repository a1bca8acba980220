/*
 * Row kinds for a stream list, title, item and close, each holding a label identical to its
 * constant name.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StreamRowType {

    STREAM_TITLE("STREAM_TITLE"),
    STREAM_ITEM("STREAM_ITEM"),
    CLOSE("CLOSE");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    StreamRowType(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
