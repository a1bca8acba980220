/*
 * Two image sources, CAMERA and GALLERY, with no extra fields.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageSource {
    CAMERA,
    GALLERY;

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
