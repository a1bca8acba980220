// A stand-in for MoEngage core's StorageConfig (the MoEngage SDK is not served here); not the
// vendor's code. Names the preferences file an encrypted storage handler opens.
package com.moengage.core.internal.model

class StorageConfig(val fileName: String)
