/*
 * Sources of a purchase or access grant: a trial, free curriculum and two payment channels. Each
 * constant holds a label equal to its name, returned by getLabel.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseSource {

    STREAM_CURRICULUM_TRIAL("STREAM_CURRICULUM_TRIAL"),
    FREE_SUBJECT_CURRICULUM("FREE_SUBJECT_CURRICULUM"),
    RAZORPAY("RAZORPAY"),
    GOOGLE_PLAY("GOOGLE_PLAY");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    PurchaseSource(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
