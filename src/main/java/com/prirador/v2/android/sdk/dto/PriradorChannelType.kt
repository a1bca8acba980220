/*
 * Maps each channel constant to the string name it is looked up by. Most names equal the constant
 * name.
 */
package com.prirador.v2.android.sdk.dto

enum class PriradorChannelType(val channelTypeName: String) {
    WHATSAPP("WHATSAPP"),
    GOOGLE_SDK("GOOGLE_SDK"),
    FACEBOOK_SDK("FACEBOOK_SDK"),
    APPLE("APPLE"),
    GMAIL("GMAIL"),
    TWITTER("TWITTER"),
    DISCORD("DISCORD"),
    SLACK("SLACK"),
    FACEBOOK("FACEBOOK"),
    LINKEDIN("LINKEDIN"),
    MICROSOFT("MICROSOFT"),
    LINE("LINE"),
    LINEAR("LINEAR"),
    NOTION("NOTION"),
    TWITCH("TWITCH"),
    GITHUB("GITHUB"),
    BITBUCKET("BITBUCKET"),
    ATLASSIAN("ATLASSIAN"),
    GITLAB("GITLAB"),
    /**
     * The name here has an underscore, unlike the constant, so fromString("TRUECALLER") does not
     * match it.
     */
    TRUECALLER("TRUE_CALLER");

    companion object {
        /**
         * Compares case-insensitively against channelTypeName, not the constant name. Any
         * unmatched input, including an empty string, returns WHATSAPP.
         */
        fun fromString(value: String): PriradorChannelType {
            return entries.firstOrNull { it.channelTypeName.equals(value, ignoreCase = true) } ?: WHATSAPP
        }
    }
}
