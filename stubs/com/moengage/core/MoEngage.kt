// A stand-in for the MoEngage SDK's MoEngage (the MoEngage SDK is not served here); not the vendor's
// code. There is no MoEngage server here: the configuration is kept as the default instance and sent
// nowhere; initialising registers the instance with core, starts core's foreground count and
// schedules push-amp's background sync.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushamp.internal.BackgroundSyncManager

class MoEngage private constructor(
    val application: Application,
    val appId: String,
    val dataCenter: DataCenter,
    val notificationConfig: NotificationConfig?,
    val logConfig: LogConfig?,
    val fcmConfig: FcmConfig?
) {

    class Builder(
        private val application: Application,
        private val appId: String,
        private val dataCenter: DataCenter
    ) {
        private var notificationConfig: NotificationConfig? = null
        private var logConfig: LogConfig? = null
        private var fcmConfig: FcmConfig? = null

        fun configureNotificationMetaData(config: NotificationConfig): Builder {
            notificationConfig = config
            return this
        }

        fun configureLogs(config: LogConfig): Builder {
            logConfig = config
            return this
        }

        fun configureFcm(config: FcmConfig): Builder {
            fcmConfig = config
            return this
        }

        fun build() = MoEngage(application, appId, dataCenter, notificationConfig, logConfig, fcmConfig)
    }

    companion object {
        @Volatile
        var defaultInstance: MoEngage? = null
            private set

        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            defaultInstance = moEngage
            SdkInstanceManager.addInstance(SdkInstance(moEngage.appId))
            moEngage.application.registerActivityLifecycleCallbacks(GlobalState)
            BackgroundSyncManager.scheduleBackgroundSync(moEngage.application)
        }
    }
}
