/*
 * Lists three authentication outcomes. toString returns each constant's own name, and toNativeName
 * lowercases it behind a "native_cle_" prefix, so AUTH_SUCCESS becomes "native_cle_auth_success".
 */
package com.prirador.v2.android.sdk.dto

import java.util.Locale

enum class AuthEvent {
    AUTH_INITIATED,
    AUTH_SUCCESS,
    AUTH_FAILED;

    override fun toString(): String {
        return when(this){
            AUTH_INITIATED -> "AUTH_INITIATED"
            AUTH_SUCCESS -> "AUTH_SUCCESS"
            AUTH_FAILED -> "AUTH_FAILED"
        }
    }

    companion object {
        internal fun AuthEvent.toNativeName(): String{
            val statusType = this.toString().lowercase(Locale.ROOT)
            return "native_cle_${statusType}"
        }
    }
}
