package services

import com.fendavo.data.remote.response.LoginConfigData
import com.fendavo.data.remote.response.LoginConfigType

/** Reads the sign-in methods that the login configuration offers. */
object ServiceChecks {
    /** Whether the Truecaller check of the phone number is offered. */
    fun isPhoneVerificationRequired(services: List<LoginConfigData>): Boolean =
        services.any { it.code == LoginConfigType.TRUECALLER && it.enabled }
}
