/*
 * Holds the string names of events the SDK emits. They cover headless callback setup, start, init,
 * response, deeplink and timeout; OTP auto-read start, success and error for SMS and a messaging
 * channel; social sign-in SDK hand-offs; activity results; new intents; API errors; merchant
 * commit; and phone-hint display. Every value begins with native_ and is a compile-time constant.
 */
package com.prirador.v2.android.sdk.utils

object EventConstant {

    const val SET_HEADLESS_CALLBACK = "native_set_headless_callback"

    const val HEADLESS_RESPONSE_SDK = "native_response_headless_sdk"

    const val DEEPLINK_SDK = "native_deeplink_headless_sdk"

    const val START_HEADLESS = "native_start_headless"

    const val INIT_HEADLESS = "native_init_headless"

    const val SMS_OTP_AUTOREAD_START_SDK = "native_sms_otp_autoread_start_android_headless_sdk"

    /**
     * The onetap and zerotap variants share one prefix and differ only in their final suffix.
     */
    const val WHATSAPP_OTP_AUTOREAD_START_SDK_ONETAP =
        "native_whatsapp_otp_autoread_start_android_headless_sdk_onetap"

    const val WHATSAPP_OTP_AUTOREAD_START_WEB_ZEROTAP =
        "native_whatsapp_otp_autoread_start_android_headless_sdk_zerotap"

    const val SMS_OTP_AUTOREAD_SUCCESS = "native_sms_otp_autoread_success"

    /**
     * The emitted value reads unknown_error even though the constant is named WEB_ERROR; only the
     * value is sent.
     */
    const val SMS_OTP_AUTOREAD_WEB_ERROR = "native_sms_otp_autoread_unknown_error"

    const val WHATSAPP_OTP_AUTOREAD_SUCCESS = "native_whatsapp_otp_autoread_success"

    const val WHATSAPP_OTP_AUTOREAD_ERROR = "native_whatsapp_otp_autoread_error"


    const val HEADLESS_TIMEOUT = "native_headless_timeout"

    const val GOOGLE_SDK_ANDROID_SDK = "native_google_sdk_headless_sdk"

    const val FACEBOOK_SDK_ANDROID_SDK = "native_facebook_sdk_headless_sdk"

    const val ACTIVITY_RESULT = "native_activity_result"

    const val SNA_CALLBACK_RESULT = "native_sna_callback_result"

    const val NEW_INTENT = "native_new_intent"

    const val ERROR_API_RESPONSE = "native_api_response_error"

    const val HEADLESS_MERCHANT_COMMIT = "native_headless_merchant_commit"

    const val SHOW_PHONE_HINT = "native_show_phone_hint"
}
