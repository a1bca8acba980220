// A stand-in for the MoEngage SDK's UserGender (the MoEngage SDK is not served here); not the vendor's
// code.
package com.moengage.core.model

enum class UserGender {
    MALE,
    FEMALE,
    OTHER
}
