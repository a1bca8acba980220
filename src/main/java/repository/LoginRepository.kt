/*
 * Wraps each login and sign-up call of ApiService in a cold Flow that emits one value. No request
 * is sent until a collector starts the flow, and each new collection sends it again. The Firebase,
 * Truecaller and native-OTP verify methods emit the response's data field, sendLoginOtp emits its
 * message, and the other OTP methods emit the whole response. Errors from the service are not
 * caught here, so they reach whoever collects.
 */
package repository

import app.network.ApiService
import com.fendavo.data.remote.request.FirebasePhoneLoginRequest
import com.fendavo.data.remote.request.GetOtpForLogin
import com.fendavo.data.remote.request.GetOtpForSignUp
import com.fendavo.data.remote.request.LoginPhoneOtpSendRequest
import com.fendavo.data.remote.request.LoginPhoneOtpVerifyRequest
import com.fendavo.data.remote.request.ResendOtpRequest
import com.fendavo.data.remote.request.TruecallerPhoneLoginRequest
import com.fendavo.data.remote.request.VerifyOtpRequest
import kotlinx.coroutines.flow.flow

/**
 * Holds no state except the injected service, so its methods can be called in any order and any
 * number of times.
 */
class LoginRepository(
    private val networkService: ApiService
) {

    fun getLoginServices() = flow {
        emit(networkService.getLoginConfig().data)
    }

    fun sendSignUpOtp(mobileNumber: String , countryCode: String) = flow {
        emit(
            networkService.requestSignUpOtp(
                GetOtpForSignUp(
                mobile = mobileNumber,
                countryCode = countryCode
            )
            )
        )
    }

    /**
     * Uses the same fixed organizationId literal as resendOtp and verifyOtp, so a change to it
     * must be made in all three places.
     */
    fun requestLoginOtp(userName: String , countryCode: String) = flow {
        emit(
            networkService.requestLoginOtp(
                0,
                body = GetOtpForLogin(
                    username = userName,
                    countryCode = countryCode,
                    organizationId = "65c99dcf0499af0018cc716a"
                )
            )
        )
    }

    /**
     * referralData and branchData may be null and are copied into the request body as given, the
     * same as in verifyLoginOtp and loginWithTruecaller.
     */
    fun loginWithFirebase(
        firebaseUid: String,
        firebaseToken: String,
        referralData: String?,
        branchData: String?
    ) = flow {
        emit(
            networkService.loginWithFirebasePhone(
                FirebasePhoneLoginRequest(
                    firebaseUid = firebaseUid,
                    firebaseToken = firebaseToken,
                    referralData = referralData,
                    branchData = branchData
                )
            ).data
        )
    }

    /**
     * Emits only the response's message field, not its data, so collectors receive no login result
     * from this step.
     */
    fun sendLoginOtp(phone: String) = flow {
        emit(networkService.sendNativeLoginOtp(LoginPhoneOtpSendRequest(phone)).message)
    }

    /**
     * Takes the same phone string passed to sendLoginOtp together with the code the user entered,
     * and emits the response's data field.
     */
    fun verifyLoginOtp(
        phone: String,
        otp: String,
        referralData: String?,
        branchData: String?
    ) = flow {
        emit(
            networkService.verifyNativeLoginOtp(
                LoginPhoneOtpVerifyRequest(
                    phone = phone,
                    otp = otp,
                    referralData = referralData,
                    branchData = branchData
                )
            ).data
        )
    }

    fun loginWithTruecaller(
        payload: String,
        signature: String,
        signatureAlgorithm: String,
        referralData: String?,
        branchData: String?
    ) = flow {
        emit(
            networkService.loginWithTruecaller(
                TruecallerPhoneLoginRequest(
                    payload = payload,
                    signature = signature,
                    signatureAlgorithm = signatureAlgorithm,
                    referralData = referralData,
                    branchData = branchData
                )
            ).data
        )
    }


    fun resendOtp(mobileNumber: String) = flow {
        emit(
            networkService.resendOtp(
                ResendOtpRequest(
                    mobile = mobileNumber,
                    organizationId = "65c99dcf0499af0018cc716a"
                )
            )
        )
    }

    /**
     * clientId is fixed here, while organizationId matches the other OTP calls.
     */
    fun verifyOtp(userName: String, otp: String) = flow {
        emit(
            networkService.verifyOtp(
                VerifyOtpRequest(
                    username = userName,
                    otp = otp,
                    clientId = "system-admin",
                    organizationId = "65c99dcf0499af0018cc716a"
                )
            )
        )
    }

}
