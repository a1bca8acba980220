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
 * Every method returns a cold flow. The network call runs each time the flow is collected, not
 * when the method is called, and emits exactly one value. A failing call throws to the collector
 * instead of emitting anything.
 */
class LoginRepository(
    private val networkService: ApiService
) {

    fun getLoginServices() = flow {
        emit(networkService.getLoginConfig().loginServices)
    }

    fun sendSignUpOtp(mobileNumber: String , countryCode: String) = flow {
        emit(
            networkService.requestSignUpOtp(
                GetOtpForSignUp(
                mobileNumber = mobileNumber,
                countryCode = countryCode
            )
            )
        )
    }

    /**
     * The same literal role id is also sent by resendOtp and verifyOtp. Changing it here alone
     * would make these three requests disagree.
     */
    fun requestLoginOtp(userName: String , countryCode: String) = flow {
        emit(
            networkService.requestLoginOtp(
                0,
                getOtpForLogin = GetOtpForLogin(
                    userName = userName,
                    countryCode = countryCode,
                    roleRefObjId = "65c99dcf0499af0018cc716a"
                )
            )
        )
    }

    /**
     * Unlike sendSignUpOtp and requestLoginOtp, which emit the whole response, this login and the
     * native and Truecaller ones emit only the response's data field.
     */
    fun loginWithFirebase(
        firebaseUid: String,
        firebaseToken: String,
        phoneNumber: String?,
        countryCode: String?
    ) = flow {
        emit(
            networkService.loginWithFirebasePhone(
                FirebasePhoneLoginRequest(
                    firebaseUid = firebaseUid,
                    firebaseToken = firebaseToken,
                    phoneNumber = phoneNumber,
                    countryCode = countryCode
                )
            ).data
        )
    }

    fun sendLoginOtp(phone: String) = flow {
        // Only the response message is emitted, so other fields of the response never reach the
        // collector.
        emit(networkService.sendNativeLoginOtp(LoginPhoneOtpSendRequest(phone)).message)
    }

    fun verifyLoginOtp(
        phone: String,
        otp: String,
        deviceId: String?,
        platform: String?
    ) = flow {
        emit(
            networkService.verifyNativeLoginOtp(
                LoginPhoneOtpVerifyRequest(
                    phone = phone,
                    otp = otp,
                    deviceId = deviceId,
                    platform = platform
                )
            ).data
        )
    }

    fun loginWithTruecaller(
        payload: String,
        signature: String,
        signatureAlgorithm: String,
        deviceId: String?,
        appVersion: String?
    ) = flow {
        emit(
            networkService.loginWithTruecaller(
                TruecallerPhoneLoginRequest(
                    payload = payload,
                    signature = signature,
                    signatureAlgorithm = signatureAlgorithm,
                    deviceId = deviceId,
                    appVersion = appVersion
                )
            ).data
        )
    }


    fun resendOtp(mobileNumber: String) = flow {
        emit(
            networkService.resendOtp(
                ResendOtpRequest(
                    mobileNumber = mobileNumber,
                    roleRefObjId = "65c99dcf0499af0018cc716a"
                )
            )
        )
    }

    /**
     * The type is fixed here, so callers cannot choose it.
     */
    fun verifyOtp(userName: String, otp: String) = flow {
        emit(
            networkService.verifyOtp(
                VerifyOtpRequest(
                    userName = userName,
                    otp = otp,
                    roleRefObjId = "65c99dcf0499af0018cc716a",
                    type = "system-admin"
                )
            )
        )
    }

}
