/*
 * Marks whether a rating was sent; the rate-us sheet branches on it.
 */
package com.fendavo.feature.profile.presentation.landing

enum class RatingStatus {
    SUBMITTED, NOT_SUBMITTED
}
