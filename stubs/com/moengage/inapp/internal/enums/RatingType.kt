// A stand-in for MoEngage in-app's RatingType (the MoEngage SDK is not served here); not the vendor's
// code.
package com.moengage.inapp.internal.enums

enum class RatingType { STAR, EMOJI }
