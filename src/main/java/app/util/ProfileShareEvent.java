/*
 * Profile sharing outcomes whose labels are camelCase strings such as onSuccessProfileShared
 * rather than the upper-case constant names, so label and name() differ for every constant.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileShareEvent {

    ON_SUCCESS_PROFILE_SHARED("onSuccessProfileShared"),
    ON_FAILURE_PROFILE_SHARED("onFailureProfileShared"),
    ON_VERIFICATION_REQUIRED("onVerificationRequired");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    ProfileShareEvent(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
