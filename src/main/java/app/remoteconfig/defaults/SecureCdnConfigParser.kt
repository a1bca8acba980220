package app.remoteconfig.defaults

import app.util.emptyString
import com.google.gson.Gson

// Falls back to a disabled config when the JSON yields nothing.
fun String.parseConfig(): SecureCDNConfig {
    // Empty input gives null, handled below; malformed JSON throws, and absent fields stay null.
    return Gson().fromJson<SecureCDNConfig>(this, SecureCDNConfig::class.java)
        ?: SecureCDNConfig(
            enable = false,
            cdnToReplace = String.emptyString(),
            secureCDN = String.emptyString(),
        )
}
