/*
 * Feedback actions, each with a label equal to its constant name that getLabel returns unchanged.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedbackAction {
    VIEW_NOW("VIEW_NOW"),
    LIKE("LIKE"),
    DISLIKE("DISLIKE"),
    COURSE("COURSE");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    FeedbackAction(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
