/*
 * Slide content kinds built from combinations of IMAGE, VIDEO, TEXT and TEXTS, each carrying a
 * label equal to its constant name and exposed through getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SlideContentType {
    IMAGE("IMAGE"),
    VIDEO("VIDEO"),
    TEXT("TEXT"),
    TEXTS("TEXTS"),
    TEXT_IMAGE("TEXT_IMAGE"),
    TEXTS_IMAGE("TEXTS_IMAGE"),
    VIDEO_TEXTS("VIDEO_TEXTS"),
    VIDEO_IMAGE("VIDEO_IMAGE");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    SlideContentType(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
