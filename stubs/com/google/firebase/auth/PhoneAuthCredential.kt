// A stand-in for firebase-auth's PhoneAuthCredential (firebase-auth is not served here); not the vendor's code.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(val verificationId: String, val smsCode: String)
