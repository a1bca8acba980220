/*
 * Declares a suspending callback that reports whether initialisation succeeded.
 */
package com.fendavo.feature.dashbaord

interface PriraDorInitialisationCallback {
    suspend fun onInitialized(successful: Boolean)
}
