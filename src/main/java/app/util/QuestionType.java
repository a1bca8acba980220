/*
 * Question formats MULTIPLE_CHOICE, BOOLEAN and FILL_BLANKS, each carrying a label equal to its
 * name for getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuestionType {

    MULTIPLE_CHOICE("MULTIPLE_CHOICE"),
    BOOLEAN("BOOLEAN"),
    FILL_BLANKS("FILL_BLANKS");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    QuestionType(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
