package com.moengage.inapp.internal

import campaign.InAppCampaign
import enums.ActionType
import enums.CampaignType
import handler.MainHandler
import manager.ConfigMetaBuilder
import manager.DismissTracker
import manager.InAppManagerProvider
import manager.Tracker
import manager.UserRepository
import meta.InAppConfigMeta
import model.AutoDismissCallback
import model.FragmentComponent
import model.HomeRepository
import model.HtmlCampaignPayload
import model.InAppPayload
import sdk.SdkInstance
import store.ActiveCampaignStore
import style.ContainerStyle
import core.util.DebugUtils
import views.ColorUtils
import views.HtmlViewBuilder
import views.NativeViewBuilder
import com.moengage.inapp.internal.activity.MoEInAppActivity
import com.moengage.inapp.internal.exceptions.ActivityInstanceNotFoundException
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Responsible for handling the in-app view.
 *
 *  @see Tracker#trackFailure
 *  @see ViewHandler#attachInApp
 */
internal class ViewHandler constructor(private val sdkInstance: SdkInstance) {

    /**
     * Prefix shared by every log line from this class.
     */
    private val tag = "InApp_8.6.0_ViewHandler"

    /**
     * Cache that stores auto-dismiss callbacks for an activity
     * The key is the name of the activity and the value is the list of callback runnables.
     */
    private val autoDismissCache: MutableMap<String, MutableSet<AutoDismissCallback>> =
        Collections.synchronizedMap(LinkedHashMap())

    /**
     * Tries to initiate the process to show the in-app.
     * @param view The in-app view.
     * @param viewCreationMeta The meta data required to create the view.
     * @param payload The base payload of the in-app.
     */
    private fun showInApp(view: View, viewCreationMeta: FragmentComponent, payload: InAppPayload) {
        sdkInstance.logger.log(message = {
            "$tag showInApp() : Will try to show in-app. Campaign id: ${payload.campaignId}"
        })

        // With no current activity nothing can be attached, so the campaign is tracked as failed
        // and nothing is shown.
        val currentActivity: Activity? = ImageDownloader.currentActivity
        if (currentActivity == null) {
            Tracker.trackFailure(payload, sdkInstance)
            return
        }
        // Kept as a var because it is replaced by the SDK activity when the in-app is configured
        // to attach there.
        var activity: Activity = currentActivity

        if (sdkInstance.sdkConfig.inAppConfig.attachToSdkActivity && DebugUtils.isAttachAllowed(
                activity
            )
        ) {
            sdkInstance.logger.log(message = {
                "$tag showInApp() : Will attach in-app to SDK activity."
            })

            // Activities must be started from the main thread; the loop below then waits for the
            // SDK activity to become current.
            DebugUtils.runOnMainThread {
                activity.startActivity(Intent(activity, MoEInAppActivity::class.java))
            }

            // Waits until the SDK activity has become the current activity.
            do {
                val currentActivityName = ImageDownloader.currentActivityName
            } while (currentActivityName != "com.moengage.inapp.internal.activity.MoEInAppActivity")

            // The current activity is read again after the wait because the SDK activity instance
            // may still be unavailable.
            val sdkActivity = ImageDownloader.currentActivity
            if (sdkActivity == null) {
                sdkInstance.logger.log(message = {
                    "$tag showInApp() : MoEngage activity instance not found. Will not show in-app. Campaign-id: ${payload.campaignId}"
                }, logLevel = 1)
                Tracker.trackFailure(payload, sdkInstance)
                return
            }
            // From here on the in-app is attached to the SDK activity rather than the host
            // activity.
            activity = sdkActivity
        }
        attachInApp(activity = activity, view = view, payload = payload)
    }

    /**
     * Adds an auto dismiss runnable for the in-app if its auto dismiss interval is more than 0 seconds.
     * @param layout The root layout of the activity.
     * @param payload The base payload of the in-app.
     * @param view The in-app view.
     * @param activity The activity this in-app is attached to.
     */
    private fun autoDismissInAppIfRequired(
        layout: FrameLayout,
        payload: InAppPayload,
        view: View,
        activity: Activity
    ) {
        sdkInstance.logger.log(message = {
            "$tag autoDismissInAppIfRequired() : adding auto dismiss for ${payload.campaignId} with interval ${payload.autoDismissInterval}"
        })

        // An interval of 0 or less means no auto dismiss; nothing is cached or posted.
        if (payload.autoDismissInterval > 0) {
            val applicationContext = activity.applicationContext
            // The key is the fully qualified class name, so all instances of one activity class
            // share a single callback set.
            val className = activity.javaClass.name
            val autoDismissInAppRunnable = createAutoDismissRunnable(
                layout = layout,
                payload = payload,
                view = view,
                context = applicationContext,
                activityName = className
            )
            // The set is created on the first callback for an activity and later callbacks are
            // appended to it.
            if (autoDismissCache.containsKey(activity.javaClass.name))
                autoDismissCache[activity.javaClass.name]?.add(
                    AutoDismissCallback(
                        payload.campaignId,
                        autoDismissInAppRunnable
                    )
                )
            else
                autoDismissCache[activity.javaClass.name] = mutableSetOf(
                    AutoDismissCallback(
                        payload.campaignId,
                        autoDismissInAppRunnable
                    )
                )
            // The runnable is cached before posting so it can be cancelled by campaign id or by
            // activity. The interval is in seconds, e.g. 5 becomes 5000 ms.
            MainHandler.mainHandler.postDelayed(
                autoDismissInAppRunnable,
                payload.autoDismissInterval * 1000
            )
            sdkInstance.logger.log(message = {
                "$tag autoDismissInAppIfRequired() : auto dismiss cache size for ${activity.javaClass.name} is ${autoDismissCache[activity.javaClass.name]?.size}"
            })
        }
    }

    private fun canShowInApp(
        context: Context,
        campaign: InAppCampaign,
        view: View,
        payload: InAppPayload
    ): Boolean {
        val inAppManager = InAppManagerProvider.getImpressionTracker(sdkInstance)
        // Nudges may appear alongside other campaigns; any other display type is rejected while a
        // campaign is visible.
        if (campaign.meta.displayType != "NON_INTRUSIVE" && ImageDownloader.isAnyCampaignVisible) {
            sdkInstance.logger.log(message = {
                "$tag canShowInApp(): Another campaign visible,cannot show campaign ${payload.campaignId}"
            }, logLevel = 3)
            inAppManager.trackImpression(payload, "IMP_ANTR_CMP_VISB")
            return false
        }

        sdkInstance.logger.log(message = {
            "$tag canShowInApp(): will evaluate for campaign ${payload.campaignId}"
        }, logLevel = 3)

        // When evaluation fails, false is returned with no impression tracked here.
        if (!UserRepository.evaluateCampaign(context, sdkInstance, campaign, payload))
            return false

        // validate height and width for view before showing
        if (UserRepository.isViewTooLarge(context, view)) {
            sdkInstance.logger.log(message = {
                "$tag canShowInApp() : Cannot show in-app, view dimensions exceed device dimensions."
            }, logLevel = 3)
            // The size check needs the built view, which is why the view is created before this
            // method runs.
            inAppManager.trackImpression(payload, "IMP_HGT_EXD_DEVC")
            return false
        }

        sdkInstance.logger.log(message = {
            "$tag canShowInApp(): success for campaign ${payload.campaignId}"
        }, logLevel = 3)
        return true
    }

    /**
     * Converts to Runnable to be used, which calls the onAutoDismiss method.
     * @param layout The root layout of the activity.
     * @param payload The base payload of the in-app.
     * @param view The in-app view.
     * @param context The context used to access the applicationContext instance.
     * @param activityName The name of the activity this in-app is attached to.
     */
    private fun createAutoDismissRunnable(
        layout: FrameLayout,
        payload: InAppPayload,
        view: View,
        context: Context,
        activityName: String
    ): Runnable {
        // The runnable captures the layout, view, application context and activity name as they
        // are at creation time.
        return Runnable { runAutoDismiss(layout, view, payload, context, activityName) }
    }

    private fun runAutoDismiss(
        layout: FrameLayout,
        view: View,
        payload: InAppPayload,
        context: Context,
        activityName: String
    ) {
        try {
            // An index of -1 means the view is no longer a child of this layout, so no dismiss is
            // tracked and the cache entry is left as it is.
            if (layout.indexOfChild(view) != -1) {
                //View still exists, remove the view.
                val inAppConfigMeta = ConfigMetaBuilder.build(payload, sdkInstance)
                // The view is removed before the dismiss bookkeeping, which also drops this
                // runnable from the cache.
                removeViewFromHierarchy(context, view, inAppConfigMeta)
                onAutoDismiss(context.applicationContext, inAppConfigMeta, activityName)
            } else {
                //View was closed by other means before the auto dismiss ran.
                sdkInstance.logger.log(message = {
                    "$tag getAutoDismissRunnableForCampaign() : InApp was closed  before being dismissed."
                })
            }
        } catch (e: Throwable) {
            // This runs on the main handler, so errors are only logged and never rethrown.
            sdkInstance.logger.log(
                message = { "$tag getAutoDismissRunnableForCampaign() : " },
                logLevel = 1, throwable = e
            )
        }
    }

    /**
     * Creates the view for the in-app campaign.
     * @param context The context used to build the view.
     * @param payload The base payload of the in-app.
     * @param viewCreationMeta The meta data required to create the in-app view.
     * @return The view that will be shown as the in-app.
     */
    @Throws(ActivityInstanceNotFoundException::class)
    private fun createInAppView(
        context: Context,
        payload: InAppPayload,
        viewCreationMeta: FragmentComponent
    ): View {
        // The when covers every CampaignType. A payload whose class does not match its type fails
        // the cast, and buildInAppView catches and tracks that failure.
        val inAppView: View = when (payload.type) {
            CampaignType.NATIVE -> {
                NativeViewBuilder(
                    context, sdkInstance, payload as HomeRepository, viewCreationMeta
                ).build()
            }
            CampaignType.HTML -> {
                HtmlViewBuilder(
                    context, sdkInstance, payload as HtmlCampaignPayload, viewCreationMeta
                ).build()
            }
        }
        return inAppView
    }

    /**
     * Returns the root view of the activity's window as a FrameLayout.
     */
    private fun findRootLayout(activity: Activity): FrameLayout {
        // The root view of the content view is the window's decor view, which is cast to
        // FrameLayout.
        return activity.window.decorView.findViewById<View>(android.R.id.content).rootView as FrameLayout
    }

    private fun handleDismissAction(
        context: Context,
        inAppConfigMeta: InAppConfigMeta,
        activityName: String
    ) {
        // Runs on the SDK task handler through postDismissTask, not on the caller's thread.
        ColorUtils.clearCampaignCache(sdkInstance, context)

        // Nudges free their screen position and their own config cache. Other types clear the
        // global visible flag so another non-nudge campaign can be shown.
        if (inAppConfigMeta.displayType == "NON_INTRUSIVE") { //Nudges
            UserRepository.resetNudgePosition(sdkInstance, inAppConfigMeta, activityName)
            ConfigurationChangeHandler.getInstance()
                .clearNudgeInAppConfigCache(inAppConfigMeta)
        } else {
            ImageDownloader.setCampaignVisible(false)
            ConfigurationChangeHandler.getInstance().clearGeneralInAppFromConfigCache()
        }

        // The campaign leaves the active store whatever its display type.
        ActiveCampaignStore.activeCampaigns.remove(inAppConfigMeta.campaignId)

        InAppManagerProvider.getCampaignRepository(sdkInstance)
            .updateCampaignStatus(inAppConfigMeta, ActionType.DISMISS)
    }

    private fun onAutoDismiss(
        context: Context,
        inAppConfigMeta: InAppConfigMeta,
        activityName: String
    ) {
        sdkInstance.logger.log(message = { "$tag onAutoDismiss() : campaignId: ${inAppConfigMeta.campaignId}" })
        // The dismiss work is queued first, then the dismiss is tracked, and the pending auto
        // dismiss is cleared last.
        postDismissTask(inAppConfigMeta, activityName, context)
        DismissTracker.trackDismiss(context, sdkInstance, inAppConfigMeta, "auto_dismiss")
        removeAutoDismissRunnable(activityName, inAppConfigMeta.campaignId)
    }

    /**
     * Removes the in-app from the view.
     * @param context The context used to access the applicationContext instance.
     * @param inAppView The in-app view that was added to the view hierarchy.
     * @param inAppConfigMeta The config meta used to show the campaign.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun removeViewFromHierarchy(
        context: Context,
        inAppView: View,
        inAppConfigMeta: InAppConfigMeta
    ) {
        try {
            sdkInstance.logger.log(message = { "$tag removeViewFromHierarchy() : " })

            DebugUtils.runOnMainThread {
                if (inAppConfigMeta.campaignType == CampaignType.NATIVE) {
                    sdkInstance.logger.log(message = { "$tag removeViewFromHierarchy() : adding primary container style" })

                    val containerMeta = inAppConfigMeta.containerMeta
                    // A native campaign without container meta is not removed at all; the lambda
                    // returns before removeView.
                    if (containerMeta == null) {
                        sdkInstance.logger.log(
                            message = { "$tag removeViewFromHierarchy() : primary container for native InApp can't be null" },
                            logLevel = 2
                        )
                        return@runOnMainThread
                    }
                    val style = containerMeta.style as ContainerStyle

                    // An exit animation is applied only when its resource id is not -1, and it is
                    // set on the view just before removal.
                    style.exitAnimation?.takeIf { it.resId != -1 }?.let {
                        inAppView.animation = AnimationUtils.loadAnimation(context, it.resId)
                    }
                }

                sdkInstance.logger.log(message = { "$tag removeViewFromHierarchy() : will remove view" })
                (inAppView.parent as ViewGroup).removeView(inAppView)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                message = { "$tag removeViewFromHierarchy() : " },
                logLevel = 1,
                throwable = e
            )
        }
    }

    /**
     * Attaches the in-app to the root view of the activity,
     * Also adds an auto dismiss runnable if the auto dismiss interval is more than 0 seconds.
     * @param activity The 'current activity' to which the in-app will be attached.
     * @param view The in-app view.
     * @param payload The base payload of the in-app.
     */
    fun attachInApp(activity: Activity, view: View, payload: InAppPayload) {
        // A first attach always passes false, so the visible-campaign check applies and last-shown
        // data is saved.
        addInAppToViewHierarchy(activity, view, payload, false)
    }

    /**
     * Adds the in-app to the view hierarchy.
     * @param activity The 'current activity' to which the in-app will be attached.
     * @param view The in-app view.
     * @param payload The base payload of the in-app.
     * @param isConfigChange
     *  Whether there has been a configuration change, and thus the in-app is being re-added
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun addInAppToViewHierarchy(
        activity: Activity,
        view: View,
        payload: InAppPayload,
        isConfigChange: Boolean
    ) {
        sdkInstance.logger.log(message = {
            "$tag addInAppToViewHierarchy() : Attaching campaign: ${payload.campaignId}"
        })

        // All checks and the attach itself run on the main thread.
        DebugUtils.runOnMainThread {
            try {
                val inAppManager = InAppManagerProvider
                // A failed HTML creation aborts without tracking an impression.
                if (inAppManager.getStateManager(sdkInstance).isHtmlCreationFailed) {
                    sdkInstance.logger.log(message = {
                        "$tag addInAppToViewHierarchy() : HTML InApp Creation failed."
                    })
                    return@runOnMainThread
                }
                // When re-adding after a configuration change, the visible check is skipped
                // because the visible campaign is this one.
                if (payload.displayType != "NON_INTRUSIVE" && ImageDownloader.isAnyCampaignVisible && !isConfigChange) {
                    sdkInstance.logger.log(message = {
                        "$tag addInAppToViewHierarchy(): another campaign visible, cannot show campaign ${payload.campaignId}"
                    })
                    inAppManager.getImpressionTracker(sdkInstance)
                        .trackImpression(payload, "IMP_ANTR_CMP_VISB")
                    return@runOnMainThread
                }
                val activityName = activity.javaClass.name
                if (payload.displayType == "NON_INTRUSIVE") {
                    //Check for highest nudge position to be unoccupied before proceeding further.
                    val position = (payload as HomeRepository).position
                    // Nudge positions and the nudge limit are both tracked per activity class
                    // name.
                    if (ImageDownloader.isPositionOccupied(position, activityName)) {
                        inAppManager.getImpressionTracker(sdkInstance)
                            .trackImpression(payload, "IMP_NUDGE_PSTN_UNAVL")
                        sdkInstance.logger.log(message = {
                            "$tag addInAppToViewHierarchy(): another campaign visible at the position: ${position.toString()}, cannot show campaign ${payload.campaignId}"
                        })
                        return@runOnMainThread
                    }
                    if (ImageDownloader.isNudgeLimitReached(activityName)) {
                        inAppManager.getImpressionTracker(sdkInstance)
                            .trackImpression(payload, "IMP_NUDGE_SCR_MAX_SHW_LMT")
                        sdkInstance.logger.log(message = {
                            "$tag addInAppToViewHierarchy() : Cannot show campaign: ${payload.campaignId} , Max nudges display limit has reached."
                        })
                        return@runOnMainThread
                    }
                }

                val layout = findRootLayout(activity)
                val result = ImageDownloader
                    .addViewToHierarchy(layout, view, payload, sdkInstance, activityName)
                // If the add fails, no auto dismiss is posted, no last-shown data is saved, and
                // the campaign is not marked active.
                if (!result) {
                    sdkInstance.logger.log(message = {
                        "$tag addInAppToViewHierarchy() : Cannot add InApp to view hierarchy"
                    })
                    return@runOnMainThread
                }

                // This also runs on a configuration change, so each attach posts a fresh runnable
                // with the full interval.
                autoDismissInAppIfRequired(
                    layout = layout,
                    payload = payload,
                    view = view,
                    activity = activity
                )

                if (!isConfigChange) {
                    //Only these values are to be applied when the view is first created
                    val campaignRepository = inAppManager.getCampaignRepository(sdkInstance)
                    // Last-shown data is written only on the first show, not on a re-attach.
                    campaignRepository.saveLastShownData(activity, payload)
                }

                ActiveCampaignStore.addCampaign(
                    sdkInstance,
                    activity.applicationContext,
                    payload.campaignId,
                    view
                )
            } catch (e: Throwable) {
                sdkInstance.logger.log(
                    message = { "$tag addInAppToViewHierarchy() : " },
                    logLevel = 1,
                    throwable = e
                )
                // Any failure while attaching marks the campaign as failed.
                ColorUtils.handleFailedCampaign(sdkInstance, payload)
            }
        }
    }

    /**
     * Method to build and display in-app in the current activity.
     * @param context The context used to access the applicationContext instance.
     * @param campaign The campaign to be displayed.
     * @param payload The base payload of the in-app.
     */
    fun buildAndShowInApp(context: Context, campaign: InAppCampaign, payload: InAppPayload) {
        sdkInstance.logger.log(message = {
            "$tag buildAndShowInApp() : Building campaign, campaignId: ${payload.campaignId}"
        })
        val viewCreationMeta = UserRepository.getViewCreationMeta(context)
        // The view is built with the current context's application context, not with the context
        // passed in.
        val inAppView = buildInAppView(payload, viewCreationMeta)

        if (inAppView == null) {
            sdkInstance.logger.log(message = {
                "$tag buildAndShowInApp() : Could not create view for in-app campaign ${campaign.meta.campaignId})"
            })
            ColorUtils.handleFailedCampaign(sdkInstance, payload)
            return
        }

        // Both rejection and build failure end in handleFailedCampaign.
        if (canShowInApp(context, campaign, inAppView, payload))
            showInApp(inAppView, viewCreationMeta, payload)
        else
            ColorUtils.handleFailedCampaign(sdkInstance, payload)
    }

    fun buildInAppView(payload: InAppPayload, viewCreationMeta: FragmentComponent): View? {
        return try {
            //Build view
            sdkInstance.logger.log(
                message = { "$tag buildAndShowInApp() : Building View for InApp Campaign with Id: ${payload.campaignId}" }
            )
            val context = ImageDownloader.currentContext.applicationContext
            createInAppView(context, payload, viewCreationMeta)
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                message = { "$tag buildInApp() : " },
                logLevel = 1, throwable = e
            )
            // Returning null makes buildAndShowInApp treat the campaign as failed.
            Tracker.trackException(e, payload, sdkInstance)
            null
        }
    }

    /**
     * Removes all callbacks with this activity name.
     * @param activity The activity whose auto dismiss callbacks are removed.
     */
    fun clearAutoDismissCacheForActivity(activity: Activity) {
        try {
            sdkInstance.logger.log(message = {
                "$tag clearAutoDismissCacheForActivity() : will clear all auto dismiss runnable for ${activity.javaClass.name}"
            })
            // Every pending runnable is cancelled before the entry is dropped. The inner catch
            // ensures the entry is still removed if cancelling fails.
            autoDismissCache[activity.javaClass.name]?.let { autoDismissSet ->
                try {
                    for ((campaignId, autoDismiss) in autoDismissSet) {
                        sdkInstance.logger.log(message = {
                            "$tag clearAutoDismissCacheForActivity() : removing auto dismiss runnable for Campaign-id: $campaignId"
                        })
                        MainHandler.mainHandler.removeCallbacks(autoDismiss)
                    }
                } catch (e: Throwable) {
                    sdkInstance.logger.log(
                        message = { "$tag clearAutoDismissCacheForActivity() : " },
                        logLevel = 1, throwable = e
                    )
                }
            }
            // Removing a key that is absent does nothing.
            autoDismissCache.remove(activity.javaClass.name)
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                message = { "$tag clearAutoDismissCacheForActivity() : " },
                logLevel = 1, throwable = e
            )
        }
    }

    /**
     * Dismisses the in-app.
     * @param context The context used to access the applicationContext instance.
     * @param inAppConfigMeta The config meta used to show the campaign.
     * @param view The view to be removed from the hierarchy.
     * @return Whether the in-app has been removed.
     */
    fun dismissInApp(
        context: Context,
        inAppConfigMeta: InAppConfigMeta,
        view: View? = null
    ): Boolean {
        try {
            sdkInstance.logger.log(message = { "$tag dismissInApp() : $inAppConfigMeta" })
            //Either new view is provided or the view will get picked by id.
            val inAppView: View? = view
                ?: ImageDownloader.currentActivity?.window?.findViewById<View>(
                    inAppConfigMeta.containerId
                )
            // When no view is given and none with containerId is found in the current activity's
            // window, nothing is dismissed and false is returned.
            if (inAppView == null) {
                sdkInstance.logger.log(message = { "$tag dismissInApp() : view can't be null" })
                return false
            }

            removeViewFromHierarchy(context.applicationContext, inAppView, inAppConfigMeta)
            val imageDownloader = ImageDownloader
            // Bookkeeping uses the last activity name, not the activity that owns the view.
            postDismissTask(inAppConfigMeta, imageDownloader.lastActivityName, context)
            removeAutoDismissRunnable(imageDownloader.lastActivityName, inAppConfigMeta.campaignId)
            sdkInstance.logger.log(message = { "$tag dismissInApp() : ${inAppConfigMeta.campaignId} removed from hierarchy" })
            return true
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                message = { "$tag dismissInApp() : " },
                logLevel = 1,
                throwable = e
            )
        }
        return false
    }

    fun dismissOnConfigurationChange(activity: Activity, inAppConfigMeta: InAppConfigMeta) {
        try {
            sdkInstance.logger.log(message = { "$tag dismissOnConfigurationChange() : $inAppConfigMeta" })
            // Unlike dismissInApp, no dismiss task is queued here, so the campaign stays active
            // and its status is not updated.
            DebugUtils.runOnMainThread {
                val currentActivity = ImageDownloader.currentActivity
                val inAppView: View? =
                    currentActivity?.window?.findViewById(inAppConfigMeta.containerId)
                inAppView?.let {
                    val parent = it.parent as ViewGroup
                    parent.removeView(it) // removing nudges child view
                    //Reset the position only if the view exists
                    UserRepository.resetNudgePosition(
                        sdkInstance,
                        inAppConfigMeta,
                        ImageDownloader.lastActivityName
                    )
                }
                // The runnable is removed under the given activity's name even when no view was
                // found.
                removeAutoDismissRunnable(activity.javaClass.name, inAppConfigMeta.campaignId)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                message = { "$tag dismissOnConfigurationChange() : " },
                logLevel = 1,
                throwable = e
            )
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun postDismissTask(
        inAppConfigMeta: InAppConfigMeta,
        activityName: String, context: Context
    ) {
        // The dismiss handling runs on the SDK task handler and never blocks the caller.
        sdkInstance.taskHandler.submit(
            { handleDismissAction(context, inAppConfigMeta, activityName) }
        )
    }

    /**
     * Removes all pending cases of auto dismiss runnable that are triggered after the set time intervals.
     */
    fun removeAllAutoDismissRunnable() {
        sdkInstance.logger.log(message = { "$tag removeAllAutoDismissRunnable() : " })
        // The sets are emptied but their keys stay in the map.
        for (autoDismissSet in autoDismissCache.values) {
            val autoDismissIterator: MutableIterator<AutoDismissCallback> =
                autoDismissSet.iterator()
            while (autoDismissIterator.hasNext()) {
                val callback = autoDismissIterator.next()
                sdkInstance.logger.log(message = { "$tag removeAutoDismissRunnable() : removing callback for ${callback.campaignId}" })
                MainHandler.mainHandler.removeCallbacks(callback.runnable)
                // Removing through the iterator avoids a concurrent modification of the set being
                // iterated.
                autoDismissIterator.remove()
            }
        }
    }

    /**
     *  Removes a particular callback from the cache.
     * @param activityName The name of the activity this in-app is attached to.
     * @param campaignId The campaignID whose callback is to be removed from the cache.
     */
    fun removeAutoDismissRunnable(activityName: String, campaignId: String) {
        sdkInstance.logger.log(message = { "$tag removeAutoDismissRunnable() : Campaign-id:$campaignId" })
        val autoDismissSet = autoDismissCache[activityName]
        if (autoDismissSet != null) {
            // filter returns a separate list, so removing from autoDismissSet inside the loop is
            // allowed.
            val filteredCache = autoDismissCache[activityName]?.filter { it.campaignId == campaignId }
            sdkInstance.logger.log(message = { "$tag removeAutoDismissRunnable() : filtered cache $filteredCache" })

            if (filteredCache != null) {
                for (callback in filteredCache) {
                    sdkInstance.logger.log(message = { "$tag removeAutoDismissRunnable() : removing callback for ${callback.campaignId}" })
                    MainHandler.mainHandler.removeCallbacks(callback.runnable)
                    autoDismissSet.remove(callback)
                }
            }
            // An emptied set stays in the map until clearAutoDismissCacheForActivity runs for that
            // activity.
            sdkInstance.logger.log(message = {"$tag removeAutoDismissRunnable() : remaining cache size for activity after removing $campaignId is ${autoDismissSet.size}"})
        }
    }
}
