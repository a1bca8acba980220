/*
 * Whether an image sits right (code 1) or left (code 2); getCode returns that number.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImagePlacement {

    IMAGE_IN_RIGHT(1),
    IMAGE_IN_LEFT(2);

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final int code;

    ImagePlacement(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
