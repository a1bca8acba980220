/*
 * Names the login methods; each constant's type string equals its own name.
 */
package com.fendavo.data.remote.response

import androidx.annotation.Keep

@Keep
enum class LoginConfigType(val type: String) {
	FIREBASE("FIREBASE"),
	PW_NATIVE("PW_NATIVE"),
	TRUECALLER("TRUECALLER"),
	NATIVE_SERVICE_PROVIDER("NATIVE_SERVICE_PROVIDER")
}
