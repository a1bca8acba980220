/*
 * States that hide the slot card, offer booking, or confirm a request.
 */
package com.fendavo.feature.slot.presentation

enum class SlotStatus {
    NOT_APPLICABLE,
    SLOTS_NOT_BOOKED,
    SLOTS_ENQUIRY_RAISED
}
