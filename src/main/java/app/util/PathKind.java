/*
 * Two path kinds, LEARNING with code 1 and CERTIFICATE with code 2, read via getCode.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PathKind {

    LEARNING(1),
    CERTIFICATE(2);

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final int code;

    PathKind(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
