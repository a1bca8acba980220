// A stand-in for firebase-auth's FirebaseAuth (firebase-auth is not served here); not the vendor's code.
// There is no sign-in service here: a phone credential never signs in, and the sign-in task fails, so the
// app stays on its own screens. No user is ever made.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseException("Phone sign-in is not available"))

    /** No one is ever signed in here. */
    val currentUser: FirebaseUser? get() = null

    companion object {
        private val instance = FirebaseAuth()

        // The screen that signs in keeps a FirebaseAuth; this is where it gets one.
        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
