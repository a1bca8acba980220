/*
 * Profile screen actions, ten constants each holding a label identical to its name. getLabel
 * returns that label, and since label and name() agree for every constant, either string maps back
 * to the same constant.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileAction {
    LOGOUT("LOGOUT"),
    EDIT("EDIT"),
    COMPLETE_PROFILE("COMPLETE_PROFILE"),
    WEB_URL_SHARE("WEB_URL_SHARE"),
    TICK("TICK"),
    BADGE_COUNT("BADGE_COUNT"),
    APP_COUNT("APP_COUNT"),
    CERTIFICATE_COUNT("CERTIFICATE_COUNT"),
    FOLLOW("FOLLOW"),
    UNFOLLOW("UNFOLLOW");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    ProfileAction(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
