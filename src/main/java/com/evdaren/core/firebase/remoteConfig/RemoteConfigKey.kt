/*
 * Closed set of remote config keys, each pairing a fixed key string with the value type it is read
 * as. The three sealed subgroups fix the type parameter to String, Boolean or Int. Callers of
 * RemoteConfigRepository.getValue therefore get a typed result without naming the type.
 */
package com.evdaren.core.firebase.remoteConfig

/**
 * key is the raw name handed to the RemoteConfigInterface getters.
 */
sealed class RemoteConfigKey<T>(val key: String) {

    sealed class StringKey(key: String) : RemoteConfigKey<String>(key) {
        data object TEST_STRING_KEY : StringKey(
            key = "test_string_key"
        )
    }

    sealed class BooleanKey(key: String) : RemoteConfigKey<Boolean>(key) {

        data object IS_DARK_MODE_ENABLED : BooleanKey(
            key = "is_dark_mode_enabled_in_parent_app"
        )

        data object IS_OTP_ON_WHATSAPP_ENABLED : BooleanKey(
            key = "is_otp_on_whatsapp_enabled"
        )

        /**
         * Only the key string is used for lookups, and it differs in form from the object name.
         */
        data object IS_X_HR_DELAY_INFO_MESSAGE_VISIBLE_ON_DASHBOARD : BooleanKey(
            key = "is_xh_delay_info_msg_visible"
        )

        data object SHOW_REEL_SHARE_BUTTON : BooleanKey(
            key = "reel_show_share_button"
        )

    }

    sealed class IntKey(key: String) : RemoteConfigKey<Int>(key) {
        data object ANNOUNCEMENT_EXPIRY_DAY_UNIT : IntKey(
            key = "announcement_expiry_day_unit"
        )

        data object TEST_INT_KEY : IntKey(
            key = "test_int_key"
        )
    }
}
