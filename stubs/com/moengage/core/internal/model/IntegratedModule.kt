// A stand-in for MoEngage core's IntegratedModule (the MoEngage SDK is not served here); not the
// vendor's code. A module's name and version, as a module handler reports it.
package com.moengage.core.internal.model

data class IntegratedModule(val name: String, val version: String)
