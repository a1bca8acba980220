/*
 * Content categories with stored labels and no getter for them; the label matches the constant
 * name except where noted.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentCategory {

    QUIZ_PACK("QUIZ_PACK"),
    /**
     * APPS_GAMES carries the label APP_GAMES, so its label and name() differ.
     */
    APPS_GAMES("APP_GAMES"),
    FREE_CURRICULUM("FREE_CURRICULUM"),
    PAID_CURRICULUM("PAID_CURRICULUM"),
    BYTES("BYTES");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    ContentCategory(String str) {
        this.label = str;
    }
}
