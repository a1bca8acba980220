// A stand-in for firebase-auth's AuthResult (firebase-auth is not served here); not the vendor's code.
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
