package com.moengage.core.internal

import android.content.Context

import com.moengage.core.internal.cards.CardManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

/**
 * Handler class which receives events on [onUserIdentified] for handling user identified related tasks
 * it is a proxy class for creating task
 */
internal class UserIdentificationHandler(val sdkInstance: SdkInstance) {
    private val tag = "Core_UserIdentificationHandler"

    /**
     * Runs the user identified tasks, only if the SDK is enabled and the user is registered.
     */
    private fun onUserIdentified(context: Context) {
        try {
            // Card handling runs only when the SDK is enabled and the user is registered;
            // otherwise it logs and returns.
            if (!CoreUtils.isSdkEnabled(context, sdkInstance) || !CoreUtils.isUserRegistered(
                    context,
                    sdkInstance
                )
            ) {
                sdkInstance.logger.log {
                    "$tag deleteUser(): SDK is disabled / User Not Registered"
                }
                return
            }
            CardManager.onUserIdentified(context, sdkInstance)
        } catch (e: Throwable) {
            // Any Throwable is logged rather than propagated, so a failure ends the task without
            // reaching the executor.
            sdkInstance.logger.log(level = Logger.ERROR, throwable = e) {
                "$tag onUserIdentified() : "
            }
        }
    }

    /**
     * Submits a job which runs [onUserIdentified]. Can be executed on any thread.
     */
    fun handleUserIdentified(context: Context) {
        // Submission failures are logged, not thrown, so callers on any thread never receive an
        // exception.
        try {
            sdkInstance
                .taskHandler
                .submit(
                    Job("TAG_USER_IDENTIFIED", false) { onUserIdentified(context) }
                )
        } catch (e: Throwable) {
            sdkInstance.logger.log(level = Logger.ERROR, throwable = e) {
                "$tag handleUserIdentified() : "
            }
        }
    }
}
