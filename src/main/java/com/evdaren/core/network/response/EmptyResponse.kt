/*
 * Serializable singleton for a response with no content; @Keep keeps shrinking from removing it.
 */
package com.evdaren.core.network.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data object EmptyResponse
