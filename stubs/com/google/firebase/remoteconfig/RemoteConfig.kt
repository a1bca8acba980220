// A stand-in for firebase-config's Kotlin extensions (firebase-config is not served here); not the
// vendor's code.
package com.google.firebase.remoteconfig

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
