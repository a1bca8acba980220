// A stand-in for firebase-auth's FirebaseUser (firebase-auth is not served here); not the vendor's code.
// The stand-in FirebaseAuth signs no one in, so nothing here makes a user.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

abstract class FirebaseUser {
    abstract val uid: String

    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}
