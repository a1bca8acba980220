// A stand-in for the Branch Android SDK's LinkProperties (no Branch Android SDK is served here); not the
// vendor's code. It keeps what the app sets on a link.
package io.branch.referral.util

class LinkProperties {
    var feature: String? = null
        private set
    var channel: String? = null
        private set
    var campaign: String? = null
        private set
    val controlParams = HashMap<String, String>()

    fun setFeature(feature: String) = apply { this.feature = feature }

    fun setChannel(channel: String) = apply { this.channel = channel }

    fun setCampaign(campaign: String) = apply { this.campaign = campaign }

    fun addControlParameter(key: String, value: String) = apply { controlParams[key] = value }
}
