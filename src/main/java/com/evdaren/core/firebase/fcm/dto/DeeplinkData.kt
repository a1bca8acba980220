/*
 * Serializable pairing of a RouteNavArgs route with a generic args payload.
 */
package com.evdaren.core.firebase.fcm.dto

import com.evdaren.core.utils.RouteNavArgs
import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkData<T>(val route: RouteNavArgs, val args: T)
