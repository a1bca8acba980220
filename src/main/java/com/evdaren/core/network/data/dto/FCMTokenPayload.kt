/*
 * Serializable payload whose fcmToken property is written and read under the JSON key deviceId.
 */
package com.evdaren.core.network.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FCMTokenPayload (
    @SerialName("deviceId")val fcmToken:String,
    val instanceId:String,
    val mobileType:String,
    val deviceMeta:String
)
