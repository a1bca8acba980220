/*
 * Dialog actions, each storing a label string that no getter in this enum exposes.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DialogAction {

    CONTINUE("CONTINUE"),
    EXIT("EXIT"),
    /**
     * BUY stores the label EXIT, the same string as EXIT, so the two share a label.
     */
    BUY("EXIT"),
    NONE("NONE"),

    APP_PUBLISH("APP_PUBLISH"),

    OPEN_CERTIFICATE("OPEN_CERTIFICATE"),

    CREATE_PROFILE("CREATE_PROFILE");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    DialogAction(String str) {
        this.label = str;
    }
}
