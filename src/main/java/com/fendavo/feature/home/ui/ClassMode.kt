/*
 * Names the states a class can be in. Each constant overrides toString with a capitalised label,
 * so CANCELED gives "Cancelled".
 */
package com.fendavo.feature.home.ui

enum class ClassMode {
    LIVE {
        override fun toString() = "Live"
    },
    ENDED {
        override fun toString() = "Ended"
    },
    CANCELED {
        override fun toString() = "Cancelled"
    },
    UPCOMING {
        override fun toString() = "Upcoming"
    }
}
