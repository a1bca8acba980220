/*
 * Reports errors to Firebase Crashlytics, with the Context, AppSession and an IO coroutine scope
 * supplied lazily by Koin. e launches on that scope, sets the session's user id and then records
 * the throwable, so the report runs off the caller's thread.
 */
package com.evdaren.core.utils

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.evdaren.core.di.DispatcherType
import com.evdaren.core.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

internal object PwLog : KoinComponent {
  const val TAG = "PwLog"
  private val context: Context by inject()
  private val appSession: AppSession by inject()
  /**
   * Resolved by the IO dispatcher qualifier, so the Crashlytics calls in e run on that scope.
   */
  private val ioScope: CoroutineScope by inject(named(DispatcherType.IO))

  fun init() {
  }

  fun e(
    message: String,
    throwable: Throwable,
  ) {
    ioScope.launch {
      // Set before recordException so the report carries the current session's user id.
      Firebase.crashlytics.setUserId(appSession.userId())
      Firebase.crashlytics.recordException(throwable)
    }
  }

  fun w(message: String) {
  }

  fun i(message: String) {
  }

  fun d(message: String) {
  }
}
