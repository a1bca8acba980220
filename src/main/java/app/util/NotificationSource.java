/*
 * Where an app launch or notification came from, each constant carrying a label equal to its name.
 * getLabel returns that label, so it matches name() for all four constants.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationSource {
    APP_ICON("APP_ICON"),
    HANDLED_DEEP_LINK("HANDLED_DEEP_LINK"),
    NOT_HANDLED_DEEP_LINK("NOT_HANDLED_DEEP_LINK"),
    MOENGAGE_NOTIFICATION("MOENGAGE_NOTIFICATION");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    NotificationSource(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
