// A stand-in for MoEngage core's DeviceType (the MoEngage SDK is not served here); not the vendor's
// code.
package com.moengage.core.internal.model

enum class DeviceType { PHONE, TABLET, TV }
