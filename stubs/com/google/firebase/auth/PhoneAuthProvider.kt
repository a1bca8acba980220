// A stand-in for firebase-auth's PhoneAuthProvider (firebase-auth is not served here); not the vendor's code.
package com.google.firebase.auth

object PhoneAuthProvider {
    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
        PhoneAuthCredential(verificationId, smsCode)
}
