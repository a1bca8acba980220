/*
 * Video hosting providers, each with a label equal to its constant name, which getLabel returns
 * unchanged.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoHost {

    VIMEO("VIMEO"),
    PW_S3("PW_S3"),
    VIDEO_CIPHER("VIDEO_CIPHER");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    VideoHost(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
