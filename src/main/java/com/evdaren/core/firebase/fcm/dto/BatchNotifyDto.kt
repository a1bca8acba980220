/*
 * Serializable batch payload whose three fields all default to null when missing.
 */
package com.evdaren.core.firebase.fcm.dto

import kotlinx.serialization.Serializable

@Serializable
class BatchNotifyDto(
    val type: String? = null,
    val batchId: String? = null,
    val actionType: String? = null,
)
