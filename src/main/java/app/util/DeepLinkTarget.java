/*
 * Deep-link destinations, each pairing an int code with a label. The first six labels repeat the
 * constant name in upper case, while the rest use short lower-case words.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeepLinkTarget {

    LAUNCH_APP(1001, "LAUNCH_APP"),
    LAUNCH_LAST_LEARNING_CHAPTER(1002, "LAUNCH_LAST_LEARNING_CHAPTER"),
    LAUNCH_LAST_LEARNING_COURSE(1003, "LAUNCH_LAST_LEARNING_COURSE"),
    LAUNCH_NEXT_CHAPTER_OF_SUBJECT(1004, "LAUNCH_NEXT_CHAPTER_OF_SUBJECT"),
    HANDLE_DEEPLINK(1005, "HANDLE_DEEPLINK"),
    LAUNCH_ALL_CERTIFICATE_PAGE(1006, "LAUNCH_ALL_CERTIFICATE_PAGE"),
    LAUNCH_STORY(1007, "story"),
    LAUNCH_COURSE(1008, "course"),
    LAUNCH_STORE(1009, "store"),
    LAUNCH_STREAK(1010, "streak"),
    LAUNCH_PROFILE(1011, "profile"),
    LAUNCH_CERTIFICATE(1012, "certificate"),
    LAUNCH_ALL_PROFILE_FRAME_PAGE(1013, "profileframe"),

    /**
     * LAUNCH_SUBJECT_CHAPTER and LAUNCH_SUBJECT both carry the label subject, so the label alone
     * does not identify one constant.
     */
    LAUNCH_SUBJECT_CHAPTER(1014, "subject"),

    LAUNCH_TELRENIA(1015, "telrenia"),

    LAUNCH_COMPETITION(1016, "competition"),

    LAUNCH_PHONE_VERIFICATION(1017, "phoneverification"),

    LAUNCH_REWARDS(1018, "rewards"),

    LAUNCH_HOME(1019, "home"),

    LAUNCH_COMMODITY(1020, "commodity"),

    LAUNCH_SUBJECT(1021, "subject"),

    LAUNCH_XP(1022, "xp"),

    LAUNCH_BADGE(1023, "badge"),

    /**
     * Codes from here on repeat earlier ones: LAUNCH_PRO and LAUNCH_WEB_PAGE share 1018 with
     * LAUNCH_REWARDS, LAUNCH_OTP_VERIFICATION shares 1019 with LAUNCH_HOME, and
     * LAUNCH_ALL_PUBLISHED_APP_PAGE shares 1020 with LAUNCH_COMMODITY, so mapping a code back to a
     * single constant is ambiguous.
     */
    LAUNCH_PRO(1018, "pro"),
    LAUNCH_WEB_PAGE(1018, "web"),

    LAUNCH_OTP_VERIFICATION(1019, "login"),
    LAUNCH_ALL_PUBLISHED_APP_PAGE(1020, "apps");

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
    private final int code;

    private final String label;

    DeepLinkTarget(int codeValue, String labelValue) {
        this.code = codeValue;
        this.label = labelValue;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }
}
