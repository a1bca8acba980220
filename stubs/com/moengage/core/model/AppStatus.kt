// A stand-in for the MoEngage SDK's AppStatus (the MoEngage SDK is not served here); not the vendor's
// code. Whether this launch follows a fresh install or an update.
package com.moengage.core.model

enum class AppStatus {
    INSTALL,
    UPDATE
}
