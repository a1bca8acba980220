// A stand-in for the MoEngage SDK's LogConfig (the MoEngage SDK is not served here); not the vendor's
// code.
package com.moengage.core.config

class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)
