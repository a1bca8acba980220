/*
 * Each share kind carries a lowercase string returned by getValue(); lookup holds all entries
 * through Kotlin's enumEntries.
 */
package app.helper;

public enum ShareType {
    CERTIFICATE_SHARE("certificate_share"),
    COMPETITION_SHARE("competition_share"),
    COMPETITION_RESULT_SHARE("competition_result_share"),
    BADGE_SHARE("badge_share"),
    BYTES_SHARE("bytes_share"),
    STORY_SHARE("story_share"),
    BLOCKLY_CODE_SHARE("blockly_code_share"),
    PROFILE_FRAME_SHARE("profile_frame_share"),
    REWIND_SHARE("rewind_share"),
    LEARNING_STREAK_SHARE("learning_streak_share"),
    QUIZ_RANK_SHARE("quiz_rank_share"),
    ACHIEVEMENTS_SHARE("achievements_share"),
    /**
     * APP_SHARE is the one constant whose string differs from its lowercased name: getValue()
     * gives app_store_app_share, so comparing against name().toLowerCase() would miss it.
     */
    APP_SHARE("app_store_app_share"),
    INVITE_USER("invite_user"),
    OWN_PROFILE_SHARE("own_profile_share"),
    STREAK_BADGE_SHARE("streak_badge_share"),
    LIVE_UPCOMING_COMPETITION("live_upcoming_competition"),
    PREVIOUS_COMPETITION("previous_competition"),
    QUIZ_PACK("quiz_pack"),
    /**
     * BADGE and BADGE_SHARE are separate constants with separate strings, badge and badge_share.
     */
    BADGE("badge"),
    MY_APP("my_app"),
    PUBLIC_APP("public_app");

    private static final kotlin.enums.EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ShareType(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
