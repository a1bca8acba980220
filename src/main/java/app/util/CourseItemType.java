/*
 * Course item kinds numbered 1 to 6 in declaration order, so getCode equals ordinal() plus one for
 * each constant; getLabel returns a string equal to the constant's name.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CourseItemType {
    INTRO_VIDEO(1, "INTRO_VIDEO"),
    CONCEPT_VIDEO(2, "CONCEPT_VIDEO"),
    BLOCKS_LESSON(3, "BLOCKS_LESSON"),
    QUIZ(4, "QUIZ"),
    OBJECTIVE_VIDEO(5, "OBJECTIVE_VIDEO"),
    JAVASCRIPT_LESSON(6, "JAVASCRIPT_LESSON");

    /**
     * EnumEntries list created once from values() in declaration order.
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final int code;
    private final String label;

    CourseItemType(int i, String str) {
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
