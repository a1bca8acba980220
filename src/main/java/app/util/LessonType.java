/*
 * Lesson kinds with stored labels and no getter for them; HTML_LESSON and JUMBLE_LESSON carry the
 * shorter labels HTML and JUMBLE, so their labels differ from name().
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LessonType {
    QUIZ("QUIZ"),
    CODE("CODE"),
    HTML_LESSON("HTML"),
    JUMBLE_LESSON("JUMBLE"),
    FILL_BLANKS("FILL_BLANKS"),
    VIDEO("VIDEO"),
    TEXT_IMAGE("TEXT_IMAGE"),
    VIDEO_EXTRA_SESSION("VIDEO_EXTRA_SESSION"),

    VIDEO_MASTERCLASS("VIDEO_MASTERCLASS");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    LessonType(String str) {
        this.label = str;
    }
}
