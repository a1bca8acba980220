/*
 * Home screen section kinds, each with a label equal to its name and a code from 1 to 14 that
 * rises by one in declaration order.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeSectionType {

    STORY("STORY", 1),
    CURRICULUM("CURRICULUM", 2),
    PLAYSTACK("PLAYSTACK", 3),
    ADVERT("ADVERT", 4),
    QUIZ("QUIZ", 5),
    PRO("PRO", 6),
    ALL_SUBJECTS("ALL_SUBJECTS", 7),
    STREAM_CURRICULUM("STREAM_CURRICULUM", 8),
    FLYER("FLYER", 9),
    COMPETITION("COMPETITION", 10),
    FEATURED_PLAYSTACK("FEATURED_PLAYSTACK", 11),
    MY_COURSES("MY_COURSES", 12),
    STREAM_CURRICULUM_PREVIEW("STREAM_CURRICULUM_PREVIEW", 13),
    CJR_K8_WEB_PLAYSTACK("CJR_K8_WEB_PLAYSTACK", 14);
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;
    private final int code;


    /**
     * Takes the label first and the code second, the reverse of the int-then-string order used by
     * the other coded enums in this package.
     */
    HomeSectionType(String labelValue, int codeValue) {
        this.label = labelValue;
        this.code = codeValue;
    }

    public final int getCode() {
        return code;
    }

    public final String getLabel() {
        return label;
    }
}
