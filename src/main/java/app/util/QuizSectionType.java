/*
 * Quiz screen section kinds, each holding a label identical to its constant name; getLabel returns
 * it unchanged.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuizSectionType {
    QUIZ_INFO("QUIZ_INFO"),
    QUIZ_QUESTION("QUIZ_QUESTION"),
    PROMO("PROMO"),
    TIMED("TIMED");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    QuizSectionType(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
