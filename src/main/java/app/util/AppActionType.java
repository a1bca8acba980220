/*
 * Fixed set of app actions, each pairing a numeric code from 1 to 4 with a label that matches its
 * constant name.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppActionType {
    MATERIAL_CONTAINER(1, "MATERIAL_CONTAINER"),
    PUBLISH_APP(2, "PUBLISH_APP"),
    CERTIFICATE(3, "CERTIFICATE"),
    TRY_APP(4, "TRY_APP");

    /**
     * Kotlin EnumEntries list built once from values() when the enum initializes, holding the
     * constants in declaration order.
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final int code;
    private final String label;

    AppActionType(int i, String str) {
        this.code = i;
        this.label = str;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }
}
