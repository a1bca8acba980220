// A stand-in for firebase-auth's GetTokenResult (firebase-auth is not served here); not the vendor's code.
package com.google.firebase.auth

class GetTokenResult(val token: String?)
