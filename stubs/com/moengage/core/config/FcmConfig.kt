// A stand-in for the MoEngage SDK's FcmConfig (the MoEngage SDK is not served here); not the vendor's
// code. Whether MoEngage registers for FCM tokens itself.
package com.moengage.core.config

class FcmConfig(val isRegistrationEnabled: Boolean)
