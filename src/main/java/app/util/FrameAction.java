/*
 * Profile frame actions; each constant keeps a label string identical to its name, read through
 * getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FrameAction {
    CHANGE_FRAME("CHANGE_FRAME"),
    SHARE_FRAME("SHARE_FRAME"),
    EDIT_PROFILE("EDIT_PROFILE");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    FrameAction(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
