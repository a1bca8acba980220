// A stand-in for firebase-auth's FirebaseAuthInvalidCredentialsException (firebase-auth is not served
// here); not the vendor's code.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseException(message)
