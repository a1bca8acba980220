/*
 * Collects the identifier and options for one authentication call and turns them into a JSON body
 * or a query-parameter map. Each of the phone, email and channel-type setters clears the other two
 * identifiers and records which medium is in use. setRequestId switches the medium to WEB_AUTHN
 * but leaves those identifiers as they are. makeJson builds the body from the recorded medium,
 * unless a one-tap value is set. The validation and is* checks read the same fields, so their
 * answers depend on which setter ran last.
 */
package com.prirador.v2.android.sdk.dto

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.utils.Logger
import org.json.JSONObject

class PriradorRequest {

    private var phoneNumber: String? = null

    var email: String? = null
        private set

    var countryCode: String? = null
        private set
    private var channelType: PriradorChannelType? = null
    /**
     * Stays uninitialized until an identifier setter or setRequestId runs, so
     * getAuthenticationMedium throws UninitializedPropertyAccessException before then; makeJson
     * checks isInitialized instead.
     */
    private lateinit var authenticationMedium: AuthenticationMedium
    internal var requestId: String? = null
        private set

    private var oneTapValue: String? = null
    private var otp: String? = null
    private var otpLength: String? = null
    private var expiry: String? = null
    private var deliveryChannel: String? = null
    private var code: String? = null
    private var locale: String? = null
    private var templateId: String? = null
    private var extras: Map<String, String>? = null

    val phone: String?
        get() = phoneNumber

    /**
     * The country code may carry a leading "+"; makeJson and getQueryParams strip it when joining
     * the code to the number.
     */
    fun setPhoneNumber(number: String, countryCode: String) {
        this.phoneNumber = number
        this.countryCode = countryCode
        this.authenticationMedium = AuthenticationMedium.PHONE
        this.channelType = null
        this.email = null
    }

    fun setEmail(email: String) {
        this.email = email
        this.authenticationMedium = AuthenticationMedium.EMAIL
        this.phoneNumber = null
        this.channelType = null
    }

    fun setChannelType(channelType: PriradorChannelType) {
        this.channelType = channelType
        this.authenticationMedium = AuthenticationMedium.OAUTH
        this.phoneNumber = null
        this.email = null
    }

    internal fun makeJson(): JSONObject {
        // A one-tap value short-circuits the whole body: only value, channel ONETAP and type
        // BUTTON are sent, and the identifier, OTP, options and extras are all ignored.
        oneTapValue?.let {
            return JSONObject().apply {
                this.put(VALUE_KEY, it)
                put(CHANNEL_KEY, "ONETAP")
                put(TYPE_KEY, BUTTON_VALUE)
            }
        }

        return JSONObject().apply {
            // The authentication medium is only known once one of the identifiers has been set.
            if (this@PriradorRequest::authenticationMedium.isInitialized) {
                when (authenticationMedium) {
                    AuthenticationMedium.PHONE -> {
                        put(VALUE_KEY, phoneNumber)
                        put(COUNTRY_CODE_KEY, countryCode)
                        // The mobile field is the country code without "+" followed by the number,
                        // e.g. "+91" and "9876543210" give "919876543210".
                        put(
                            MOBILE_KEY,
                            "${countryCode?.removePrefix("+")}${phoneNumber}"
                        )
                        put(IDENTIFIER_TYPE_KEY, MOBILE_VALUE)
                        put(TYPE_KEY, INPUT_VALUE)
                        // The channel is not stored on the request; it is read from
                        // PriradorSDK.phoneIntentChannel at the moment the JSON is built.
                        put(CHANNEL_KEY, PriradorSDK.phoneIntentChannel)
                    }

                    AuthenticationMedium.EMAIL -> {
                        email?.let {
                            put(EMAIL_KEY, it)
                            put(VALUE_KEY, it)
                        }
                        put(IDENTIFIER_TYPE_KEY, EMAIL_VALUE)
                        put(TYPE_KEY, INPUT_VALUE)
                        put(CHANNEL_KEY, PriradorSDK.emailIntentChannel)
                    }

                    // The value is sent empty. The identifier type is MOBILE for WhatsApp and
                    // Truecaller and EMAIL for every other channel type, including a null
                    // channelType.
                    AuthenticationMedium.OAUTH -> {
                        channelType?.apply {
                            put(CHANNEL_KEY, this.channelTypeName)
                        }
                        put(TYPE_KEY, BUTTON_VALUE)
                        put(VALUE_KEY, "")

                        if (channelType == PriradorChannelType.WHATSAPP || channelType == PriradorChannelType.TRUECALLER) {
                            put(IDENTIFIER_TYPE_KEY, MOBILE_VALUE)
                        } else {
                            put(IDENTIFIER_TYPE_KEY, EMAIL_VALUE)
                        }
                    }

                    // The WebAuthn body carries only the request id, when one is set, plus channel
                    // DEVICE and type BUTTON, with no value key.
                    AuthenticationMedium.WEB_AUTHN -> {
                        requestId?.let {
                            put(REQUEST_ID_KEY, it)
                        }
                        put(CHANNEL_KEY, DEVICE_VALUE)
                        put(TYPE_KEY, BUTTON_VALUE)
                    }

                    else -> {}
                }
            }
            // Optional fields are added after the medium-specific ones, and only when set, so an
            // option that was never set produces no key.
            otp?.let {
                put(OTP_KEY, it)
            }
            code?.let {
                put(CODE_KEY, code)
            }
            otpLength?.let {
                put(OTP_LENGTH_KEY, it)
            }
            expiry?.let {
                put(EXPIRY_KEY, it)
            }
            deliveryChannel?.let {
                put(DELIVERY_CHANNEL_KEY, it)
            }
            locale?.let {
                put(LOCALE_KEY, it)
            }
            templateId?.let {
                put(TEMPLATE_ID_KEY, it)
            }
            // Extras are written last, so an extra whose key matches a built-in key such as
            // "channel" overwrites that value.
            extras?.forEach {
                put(it.key, it.value)
            }
        }
    }

    /**
     * Only the medium changes here. Phone, email and channel type survive, so isPhoneAuth and
     * isEmailAuth can still return true afterwards.
     */
    fun setRequestId(requestId: String) {
        authenticationMedium = AuthenticationMedium.WEB_AUTHN
        this.requestId = requestId
    }

    internal fun shouldTriggerWebAuthn(): Boolean {
        // Step 1: Check if the request ID is available.
        return requestId?.isNotBlank() ?: false
    }

    /**
     * True for a phone number with a country code, or for the Truecaller and WhatsApp channels,
     * which makeJson also tags as MOBILE.
     */
    internal fun isPhoneAuth(): Boolean {
        if (phoneNumber != null && countryCode != null) {
            return true
        }
        return channelType == PriradorChannelType.TRUECALLER || channelType == PriradorChannelType.WHATSAPP
    }

    /**
     * The OTP key is always present and holds "" when no OTP is set. With a phone number, mobile
     * is the raw number, selectedCountryCode drops the "+", and value joins the two. Without one,
     * email and value both hold the email, or "" if it is null.
     */
    internal fun getQueryParams(): Map<String, String> {
        return HashMap<String, String>().apply {
            put(OTP_KEY, otp ?: "")

            phoneNumber?.let {
                put(MOBILE_KEY, it)
                put("selectedCountryCode", countryCode?.removePrefix("+") ?: "")
                this["value"] = "${countryCode?.removePrefix("+") ?: ""}${phone}"
            } ?: run {
                put(EMAIL_KEY, email ?: "")
                put(VALUE_KEY, email ?: "")
            }
        }
    }

    internal fun isPhoneNumberWithCountryCodeValid(): Boolean {
        if (phoneNumber.isNullOrBlank() || countryCode.isNullOrBlank()) {
            return false
        } else {
            val phoneUtil = PhoneNumberUtil.getInstance()
            try {
                // A code of "+91" becomes 91, which is mapped to its region so the national number
                // can be parsed. A non-numeric code throws NumberFormatException and yields false.
                val countryCode = countryCode?.removePrefix("+")?.toInt() ?: 91
                val phoneNumberProto = phoneUtil.parse(
                    phoneNumber,
                    phoneUtil.getRegionCodeForCountryCode(countryCode)
                )
                return phoneUtil.isValidNumber(phoneNumberProto)
            } catch (e: NumberParseException) {
                Logger.log(e)
                return false
            } catch (e: NumberFormatException) {
                return false
            }
        }
    }

    internal fun isEmailValid(): Boolean {
        if (email.isNullOrBlank()) {
            return false
        }
        // One or more allowed characters, an "@", then letters, digits, dots or hyphens; no
        // top-level domain is required, so "a@b" matches.
        val emailRegex =
            "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\$"
        return email?.matches(emailRegex.toRegex()) == true
    }

    internal fun getAuthenticationMedium(): AuthenticationMedium = authenticationMedium

    /**
     * A request counts as custom as soon as any one of delivery channel, expiry or OTP length is
     * non-blank.
     */
    internal fun isCustomRequest(): Boolean {
        return !deliveryChannel.isNullOrBlank() || !expiry.isNullOrBlank() || !otpLength.isNullOrBlank()
    }

    /**
     * Only "4" and "6" are recognised. Anything else, including null, gives -1, which
     * createSuccessfulInitiateResponse takes as a signal to leave otpLength out.
     */
    internal fun getOtpLength(): Int {
        return when (otpLength) {
            "4" -> 4
            "6" -> 6
            else -> -1
        }
    }

    internal fun getSelectedChannelType(): PriradorChannelType? {
        return channelType
    }

    fun hasOtp(): Boolean {
        return otp != null
    }

    internal fun isEmailAuth(): Boolean {
        return email != null
    }

    /**
     * True whenever no OTP has been set, so it is always the opposite of hasOtp.
     */
    internal fun isIntentRequest(): Boolean {
        return otp == null
    }

    internal fun isSSORequest(): Boolean {
        return channelType != null
    }

    fun setCode(code: String) {
        this.code = code
    }

    fun setDeliveryChannel(deliveryChannel: String) {
        this.deliveryChannel = deliveryChannel
    }

    fun setExpiry(expiry: String) {
        this.expiry = expiry
    }

    fun setExtras(extras: Map<String, String>) {
        this.extras = extras
    }

    fun setLocale(locale: String) {
        this.locale = locale
    }

    fun setOtp(otp: String) {
        this.otp = otp
    }

    fun setOtpLength(otpLength: String) {
        this.otpLength = otpLength
    }

    fun setTemplateId(templateId: String) {
        this.templateId = templateId
    }

    internal fun setValueForOneTap(value: String) {
        this.oneTapValue = value
    }

    /**
     * The same condition as the phone-number half of isPhoneAuth, without the channel-type cases.
     */
    internal fun shouldInitializeAutoReadSDK(): Boolean {
        return phoneNumber != null && countryCode != null
    }

    /**
     * These keys are shared by makeJson and getQueryParams; the template id is sent under "tid".
     */
    companion object {
        const val CHANNEL_KEY = "channel"

        const val COUNTRY_CODE_KEY = "countryCode"
        const val EMAIL_KEY = "email"
        const val OTP_KEY = "otp"
        const val OTP_LENGTH_KEY = "otpLength"
        const val VALUE_KEY = "value"
        const val MOBILE_KEY = "mobile"
        const val REQUEST_ID_KEY = "requestId"
        const val IDENTIFIER_TYPE_KEY = "identifierType"
        const val EXPIRY_KEY = "expiry"
        const val DELIVERY_CHANNEL_KEY = "deliveryChannel"
        const val CODE_KEY = "code"
        const val LOCALE_KEY = "locale"
        const val TEMPLATE_ID_KEY = "tid"

        const val TYPE_KEY = "type"

        private const val MOBILE_VALUE = "MOBILE"
        private const val EMAIL_VALUE = "EMAIL"
        private const val BUTTON_VALUE = "BUTTON"
        private const val INPUT_VALUE = "INPUT"
        private const val DEVICE_VALUE = "DEVICE"
    }
}
