/*
 * Names the provider, CLIENT or PRIRADOR; toNativeName lowercases with Locale.ROOT, so CLIENT
 * gives "native_cle_client".
 */
package com.prirador.v2.android.sdk.dto

import java.util.Locale

enum class ProviderType {
    CLIENT, PRIRADOR;

    override fun toString(): String {
        return when (this) {
            CLIENT -> "CLIENT"
            PRIRADOR -> "PRIRADOR"
        }
    }

    companion object {
        internal fun ProviderType.toNativeName() = "native_cle_$this".lowercase(Locale.ROOT)
    }
}
