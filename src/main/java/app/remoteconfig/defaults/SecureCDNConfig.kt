/*
 * Immutable value holding an enable flag and two CDN strings, cdnToReplace and secureCDN.
 */
package app.remoteconfig.defaults

data class SecureCDNConfig(
    val enable: Boolean,
    val cdnToReplace: String,
    val secureCDN: String,
)
