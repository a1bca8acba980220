/*
 * Serializable holder for one nullable flag; null stays distinct from false.
 */
package com.fendavo.di.weeklybatches

import kotlinx.serialization.Serializable

@Serializable
data class VideoAnalytics(val isConvivaEnabled: Boolean?)
