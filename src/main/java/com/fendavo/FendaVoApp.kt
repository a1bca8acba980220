/*
 * Sets up the application process: onCreate builds the Dagger component, which fills the injected
 * repositories, scheduler, trackers and broadcast. It then starts the Koin graph and the Flurry,
 * Adjust, Branch and AppsFlyer SDKs, reports install or update status, and works out the
 * identifiers used for crash and analytics reporting. MoEngage does not start in onCreate. It
 * starts only when the injected broadcast later delivers an event whose data asks for it, and then
 * the user's profile is copied into MoEngage attributes. Injection must finish before any step
 * that reads an injected field, so the order of calls inside onCreate matters.
 */
package com.fendavo

import com.fendavo.di.KoinInitializer
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import com.moengage.core.DataCenter
import app.analytics2.AppsFlyerTracker
import app.deeplink.BranchIoUtils
import app.di.DaggerApplicationComponent
import app.di.ApplicationComponent
import app.di2.AppModule
import app.helper.ActivityLifecycleTracker
import app.helper.DistinctLiveData
import app.home.model.AppUser
import app.home.model.MoEngageEvent
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.tracking.UserTracker
import app.util.CrashReporter
import app.util.DateUtils
import app.util.DeviceInfo
import app.util.Event
import work.heartbeat.HeartbeatScheduler
import analytics.AdjustLifecycleCallbacks
import analytics.EventLogger
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.FcmConfig
import app.session.BranchConfig
import app.session.BranchSession
import app.session.module.BranchModule
import app.messaging.AppErrorHandler
import push.helper.MoEngageUserHelper
import com.flurry.android.FlurryAgent
import reporting.ErrorReporter
import com.moengage.core.analytics.MoEAnalyticsHelper as PreferenceStore
import com.moengage.core.model.UserGender as Gender
import com.moengage.core.model.AppStatus
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.moengage.core.MoEngage
import javax.inject.Inject

open class FendaVoApp : Application() {

    companion object {
        /**
         * Assigned first thing in onCreate; because it is lateinit, reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: FendaVoApp

        // Initialises MoEngage once the broadcast delivers data that asks for it
        private fun onUserChanged(app: FendaVoApp, u: Event<*>?) {
            (u?.data as MoEngageEvent?)?.let { p -> if (p.boolean) app.initMoEngage(p.appUser, p.message as Map<String, Any?>?) }
        }
    }

    lateinit var applicationComponent: ApplicationComponent

    @Inject

       lateinit var userRepository : UserRepository

    @Inject
       lateinit var appSettings : AppConfig

    @Inject
    lateinit var appWorkManger: HeartbeatScheduler

    /**
     * Observed at the end of onCreate; each value it delivers is handed to onUserChanged, which
     * may start MoEngage.
     */
    @Inject
    lateinit var moEngageInitBroadcast: DistinctLiveData

    /**
     * Any exception while creating the channel goes to CrashReporter instead of stopping onCreate.
     */
    private fun createDefaultNotificationChannel() {
        try {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // Android identifies a channel by this id, so notifications must name it to post
                // here, and a different id creates a separate channel rather than editing this
                // one.
                val channel = NotificationChannel("FENDAVO_NOTIF_DEFAULT_CHANNEL", getString(R.string.msg_notification_default_channel_name), importance)
                channel.description = getString(R.string.msg_notification_default_channel_description)
                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
            CrashReporter.logThrowable(e)
        }
    }

    /**
     * Starts Adjust in the production environment with the India URL strategy, a two-second
     * delayed start, buffered events and logging suppressed; the lifecycle callbacks are
     * registered only after Adjust.onCreate.
     */
    private fun configureAdjust() {
        val config = AdjustConfig(this, "ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setUrlStrategy(AdjustConfig.URL_STRATEGY_INDIA)
        config.setDelayStart(2.0)
        config.setEventBufferingEnabled(true)
        config.setLogLevel(LogLevel.SUPRESS)
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private fun initAppsFlyer() { appsFlyerTracker.startTracking()
    }

    private fun initSdk() { FlurryAgent.Builder().withLogEnabled(true).build(this, "FLURRY_API_KEY")
        FlurryAgent.setVersionName("1.4.4")
    }

    @Inject
    lateinit var appsFlyerTracker: AppsFlyerTracker
    /**
     * Reached only through onUserChanged. It builds MoEngage with notification icon and colour
     * resources and FcmConfig(false), makes that the default instance and installs the error
     * handler. Only then does it push the user's profile and the custom attribute map; a null user
     * or map just skips that step.
     */
    private fun initMoEngage(appUser: AppUser? , map: Map<String, Any?>? ) { val builder = MoEngage.Builder(this, "MOENGAGE_APP_ID", DataCenter.DATA_CENTER_3)
        val moEngage = builder.configureNotificationMetaData(NotificationConfig(R.drawable.ic_fendavo_notification, R.mipmap.ic_launcher, R.color.orange400, true, false, true)) .configureFcm(FcmConfig(false)).build()
        MoEngage.initialiseDefaultInstance(moEngage)
        ErrorReporter.getInstance().setHandler(AppErrorHandler(applicationContext))
        if (appUser != null) { syncUserAttributes(appUser) }
        if (map != null) { MoEngageUserHelper.getInstance().setCustomAttributes(applicationContext, map) }
    }

    private fun initNoOp() {
    }

    /**
     * Throws if called before onCreate has built the component.
     */
    fun getComponent(): ApplicationComponent {
        return applicationComponent
    }

    private fun initApplicationComponent() {
        applicationComponent = DaggerApplicationComponent
            .builder() // list of modules that are part of this component need to be created here too
            .module(AppModule(this))
            .build()
        applicationComponent.injectApp(this)
    }

    private fun initWorkManager() {
        appWorkManger.schedule(applicationContext)
    }

    /**
     * Does nothing unless pwId is set, since that id becomes the unique id the other attributes
     * attach to. Each optional field is sent only when non-null, while user_is_pro is always sent.
     */
    private fun syncUserAttributes(appUser: AppUser) {
        if (appUser.pwId != null) {
            PreferenceStore.setUniqueId(this, appUser.pwId)
            if (appUser.name != null) {
                PreferenceStore.setUserName(this, appUser.name) }
            if (appUser.phoneNumber != null) {
                PreferenceStore.setMobileNumber(this, appUser.phoneNumber) }
            // Matching ignores case: "Female" becomes FEMALE, while any value that is not male or
            // female, such as "unknown", becomes OTHER.
            appUser.gender?.let { gender ->
                PreferenceStore.setGender(this, when (gender.uppercase()) { "MALE" -> Gender.MALE
                    "FEMALE" -> Gender.FEMALE
                    else -> Gender.OTHER }
                ) }
            if (appUser.dob != null) {
                // A dob that DateUtils cannot parse yields null, and the birth date is left unset.
                DateUtils.parseDate(appUser.dob)?.let { PreferenceStore.setBirthDate(this, it) }
            }
            if (appUser.city != null) {
                PreferenceStore.setUserAttribute(this, "user_city", appUser.city) }
            if (appUser.grade != null) {
                PreferenceStore.setUserAttribute(this, "user_grade", appUser.grade) }
            if (appUser.country != null) {
                PreferenceStore.setUserAttribute(this, "user_country", appUser.country) }
            PreferenceStore.setUserAttribute(this, "user_is_pro", appUser.pro)
            // The MoEngage user id comes from the email stored in userRepository, not from
            // appUser.
            userRepository.userEmail?.let { MoEngageUserHelper.getInstance().setUserId(applicationContext, it) }
        }
    }

    @Inject
       lateinit var tracker : EventLogger

    @Inject
       lateinit var appMetricRepository : AppMetricsRepository

    // Reports a fresh install, or an update from a stored value below 144
    private fun trackInstallOrUpdate() {
        // The first matching branch wins, so with no status sent yet INSTALL is reported even when
        // a version is stored. Once the status has been sent, a stored version of 120 reports
        // UPDATE, while 150 reports nothing.
        val repository = appMetricRepository
        when {
            !repository.hasSentAppStatusToMoengage() -> { UserTracker.getInstance(applicationContext).setUserStatus(AppStatus.INSTALL)
                repository.markSentAppStatusToMoengage()
                repository.updateCurrentRegisteredVersion(144L)
            }
            repository.getCurrentStoredVersion() < 144L -> {
                UserTracker.getInstance(applicationContext).setUserStatus(AppStatus.UPDATE)
                repository.markSentAppStatusToMoengage()
                repository.updateCurrentRegisteredVersion(144L)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        Log.d("Application", "onCreate: Executed")
          initApplicationComponent()
        // The Compose part's graph (Koin), once per process.
        KoinInitializer(this).init()
        initSdk()
        configureAdjust()
        // Runs before updateCurrentRegisteredVersion below, so it compares against the version
        // stored on the previous launch; that later call then replaces the 144 written here with
        // the real version code.
        trackInstallOrUpdate()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(tracker))
        val versionCode = DeviceInfo.getVersionCode(this)
        appMetricRepository.updateCurrentRegisteredVersion(versionCode)
        // When userRepository has no value, the Android id is used instead and saved through
        // saveDeviceId.
        var deviceId = userRepository.phoneNumber
        if (deviceId == null) {
            deviceId = DeviceInfo.getAndroidId(this)
            userRepository.saveDeviceId(deviceId)
        }
        // Likewise, a missing userId falls back to a hash of deviceId, which is cached through
        // saveCachedData.
        var userId = userRepository.getUserDistrict()
        if (userId == null) {
            userId = DeviceInfo.getDeviceHash(deviceId)
            userRepository.saveCachedData(userId)
        }
        // An empty id is not sent to crash reporting or the event logger, but Branch still
        // receives it on the next line.
        if (userId.isNotEmpty()) {
            CrashReporter.setUserIdentifier(userId)
            tracker.logIdentifier(userId) }
        BranchIoUtils.setUserIdentity(applicationContext, userId)
        BranchSession.init(applicationContext, BranchConfig.builder().setModule(BranchModule()).build())
          createDefaultNotificationChannel()
        initWorkManager()
        initNoOp()
        initAppsFlyer()
        // Registered last, once injection is complete, because a delivered event can start
        // MoEngage and reach syncUserAttributes, which reads the injected userRepository.
        moEngageInitBroadcast.observeForever { u ->
            onUserChanged(this, u)
        }

    }

}
