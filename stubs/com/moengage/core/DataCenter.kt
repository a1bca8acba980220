// A stand-in for the MoEngage SDK's DataCenter (the MoEngage SDK is not served here); not the vendor's
// code.
package com.moengage.core

enum class DataCenter {
    DATA_CENTER_3
}
