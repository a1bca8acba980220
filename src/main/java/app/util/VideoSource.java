/*
 * Contexts a video is played from, such as course material, stories, lessons, events and
 * commodities, plus OTHER. Each constant carries a label equal to its name, read via getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoSource {

    COURSE_MATERIAL_VIDEO("COURSE_MATERIAL_VIDEO"),
    STORY("STORY"),
    SUBJECT_LESSON_VIDEO("SUBJECT_LESSON_VIDEO"),
    CATEGORY_VIDEO("CATEGORY_VIDEO"),
    EVENT_VIDEO("EVENT_VIDEO"),
    COMMODITY_VIDEO("COMMODITY_VIDEO"),
    STREAM_LESSON_VIDEO("STREAM_LESSON_VIDEO"),
    OTHER("OTHER");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    VideoSource(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
