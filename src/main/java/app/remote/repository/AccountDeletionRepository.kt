package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.request.DeactivateAccountRequest
import com.fendavo.data.remote.request.GetOtpForAccountDelete
import com.fendavo.data.remote.request.VerifyOtpForAccountDeletionRequest
import kotlinx.coroutines.flow.flow

/**
 * Each flow is cold: the request runs on every collect and emits the whole response; errors reach
 * the collector.
 */
class AccountDeletionRepository(private val networkService: ApiService) {

    fun requestDeletionOtp(request: GetOtpForAccountDelete) = flow {
        emit(networkService.getOtpForAccountDeletion(request))
    }

    fun verifyDeletionOtp(countryCode: String, phone: String, otp: String) = flow {
        emit(
            networkService.verifyAccountDeletionOtp(
                VerifyOtpForAccountDeletionRequest(phone, countryCode, otp.toInt(), ORGANIZATION_ID)
            )
        )
    }

    fun deactivateAccount(reason: String, otp: String, phone: String) = flow {
        emit(networkService.deactivateAccount(DeactivateAccountRequest(reason, otp.toInt(), phone)))
    }

    private companion object {
        /** The organisation id AccountViewModel sends with the OTP request. */
        const val ORGANIZATION_ID = "YOUR_ORGANIZATION_ID"
    }
}
