/*
 * Starts the Pluto debugging library and routes uncaught exceptions and ANR reports into its error
 * log, then logs the stored FCM token in the background. The prefs and IO scope come lazily from
 * Koin, so Koin must be running before init touches scope.
 */
package com.evdaren.core.logging

import android.content.Context
import com.fenvovo.pluto.Pluto
import com.fenvovo.pluto.PlutoLog
import com.fenvovo.pluto.modules.exceptions.ANRException
import com.fenvovo.pluto.modules.exceptions.ANRListener
import com.evdaren.core.di.DispatcherType
import com.evdaren.core.localprefs.AppDefaultDataStorePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object PlutoLogging : KoinComponent {
    val appPrefs: AppDefaultDataStorePrefs by inject<AppDefaultDataStorePrefs>()
    val scope: CoroutineScope by inject<CoroutineScope>(named(DispatcherType.IO))

    fun init(context: Context) {
        Pluto.initialize(context)

        Pluto.setExceptionHandler { thread, exception ->
            PlutoLog.e("Exception", "uncaught exception handled on thread: ${thread.name}", exception)
        }

        Pluto.setANRListener(object : ANRListener {
            override fun onAppNotResponding(exception: ANRException) {
                exception.printStackTrace()
                PlutoLog.e("ANR", exception.threadStateMap)
            }
        })
        // Runs on the injected IO scope, so init returns before the token is read; a null token
        // logs nothing.
        scope.launch {
            appPrefs.getFCMToken()?.let{ FCMToken: String ->
                PlutoLog.d("FCMToken", "$FCMToken ")
            }
        }
    }

}
