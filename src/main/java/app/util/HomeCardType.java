/*
 * Card kinds for the home screen, each carrying a label identical to its constant name and read
 * through getLabel. The declaration order fixes ordinal() values, so inserting a constant in the
 * middle shifts the ordinal of every later one.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeCardType {

    STORY("STORY"),
    BANNER("BANNER"),
    PLAYSTACK("PLAYSTACK"),
    QUIZ("QUIZ"),
    CURRICULUM("CURRICULUM"),
    INVITE_ICON("INVITE_ICON"),
    COIN_ICON("COIN_ICON"),
    SIDE_NAV("SIDE_NAV"),
    LEVEL("LEVEL"),
    XP("XP"),
    STREAK("STREAK"),
    STREAM("STREAM"),
    STREAM_PREVIEW("STREAM_PREVIEW"),
    SALES_FLYER("SALES_FLYER"),
    ALL_SUBJECTS_CTA("ALL_SUBJECTS_CTA"),
    LIVE_UPCOMING_COMPETITION("LIVE_UPCOMING_COMPETITION"),

    MY_APP_SHARE("MY_APP_SHARE"),

    MY_APP_DETAIL("MY_APP_DETAIL"),

    MY_APP_VIEW_ALL("MY_APP_VIEW_ALL"),

    MY_UNPUBLISHED_COURSE("MY_UNPUBLISHED_COURSE"),
    MY_INCOMPLETE_COURSE("MY_INCOMPLETE_COURSE"),
    MY_NEW_COURSE("MY_NEW_COURSE");

    /**
     * Kotlin EnumEntries list created once from values() when the enum class initializes, holding
     * the constants in declaration order.
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final String label;

    HomeCardType(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
