/*
 * Serializable route enum that declares exactly one constant.
 */
package com.evdaren.core.firebase.fcm.dto

import kotlinx.serialization.Serializable

@Serializable
enum class Route {
    Announcemtn
}
