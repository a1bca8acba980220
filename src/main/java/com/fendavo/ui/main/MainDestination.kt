/*
 * Each sealed subtype is a singleton tied to one bottom navigation item id. fromId maps a menu id
 * back to its destination and gives null for any other id.
 */
package com.fendavo.ui.main

import com.fendavo.AppResources
import java.io.Serializable

sealed class MainDestination(val navigationId: Int) : Serializable {
    object HomeDestination : MainDestination(AppResources.ViewIds.navigationHome)
    object CodingDestination : MainDestination(AppResources.ViewIds.navigationCoding)
    object ProfileDestination : MainDestination(AppResources.ViewIds.navigationProfile)

    companion object {
        /**
         * These branches must match the ids passed to the constructors. A missing branch makes the
         * controller reject that item.
         */
        fun fromId(id: Int): MainDestination? = when (id) {
            AppResources.ViewIds.navigationHome -> HomeDestination
            AppResources.ViewIds.navigationCoding -> CodingDestination
            AppResources.ViewIds.navigationProfile -> ProfileDestination
            else -> null
        }
    }
}
