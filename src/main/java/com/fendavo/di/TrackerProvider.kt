package com.fendavo.di

import com.fendavo.core.analytics.Tracker
import org.koin.core.component.KoinComponent

object TrackerProvider : KoinComponent {
    // Resolved once; null when Koin has no Tracker registered or is not started
    private val trackerInstance: Tracker? by lazy {
        // A null result is cached too, so a first access before startKoin keeps tracker null for
        // good.
        try {
            getKoin().get<Tracker>()
        } catch (e: Exception) {
            null
        }
    }

    val tracker: Tracker?
        get() = trackerInstance
}
