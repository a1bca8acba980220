/*
 * Lists the three states a booking can have: booked, unbooked, live.
 */
package com.fendavo.feature.home.ui

enum class BookingStatus {
    BOOKED,
    UNBOOKED,
    LIVE
}
