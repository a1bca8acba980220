/*
 * Turns the SDK on and off for one SdkInstance and clears its stored compliance data. A requested
 * state goes to enableSdk or disableSdk. Each first checks isSdkEnabled in the stored account
 * meta, then stores the new status through updateSdkStatus, either inline or on the job task
 * manager. Disabling also queues a data clear that ends by re-initialising ComplianceStorage.
 * Nearly every path catches any Throwable and logs it at level 1, so callers never see a failure.
 */
package compliance

import model.ComplianceType
import model.SdkInstance
import model.SdkStatus
import storage.ComplianceStorage
import android.content.Context
import config.ConfigUpdate
import state.SdkState

/**
 * Every repository lookup pairs the caller's context with this one sdkInstance, so state from
 * other instances is never touched.
 */
internal class ComplianceHelper(private val sdkInstance: SdkInstance) {

    private val tag = "Core_ComplianceHelper"

    /**
     * Clears the stored data on the SDK's task handler; for compliance types other than GDPR
     * the sync manager's data is cleared as well.
     */
    fun applyComplianceType(context: Context, complianceType: ComplianceType) {
        // The work is queued on the job task manager, so the method returns before any data is
        // cleared; a Throwable inside the job is logged and swallowed.
        sdkInstance.getJobTaskManager().submit {
            try {
                sdkInstance.logger.log {
                    "$tag clearData() : "
                }
                CoreRepository.getDataManager(context, sdkInstance).clearGDPRData()
                if (complianceType != ComplianceType.GDPR) {
                    CoreRepository.getControlPlaneSyncManager(context, sdkInstance).clearGDPRData()
                }
                // This runs only after both clears succeed, because a throw from either one jumps
                // to the catch and skips it.
                ComplianceStorage.initialize(context, sdkInstance)
            } catch (t: Throwable) {
                sdkInstance.logger.log(1, t) {
                    "$tag clearData() : "
                }
            }
        }
    }

    fun resetCompliance(context: Context) {
        sdkInstance.getJobTaskManager().submit {
            // Nothing is written when compliance is not required; otherwise the stored compliance
            // status is set to false.
            if (!ConsentStatusChecker.isComplianceRequired(context, sdkInstance)) {
                return@submit
            }
            CoreRepository.getDataManager(context, sdkInstance).updateComplianceStatus(
                false
            )
        }
    }

    fun disableSdk(context: Context, isAsyncOperation: Boolean) {
        try {
            sdkInstance.logger.log {
                "$tag disableSdk(): isAsyncOperation: $isAsyncOperation"
            }
            // The stored flag makes a repeated disable a no-op, so a second call does not queue
            // another data clear.
            if (!CoreRepository.getDataManager(context, sdkInstance).getAccountMeta().isSdkEnabled) {
                sdkInstance.logger.log {
                    "$tag disableSdk(): SDK Already Disabled"
                }
                return
            }
            // The status is stored before the clear is queued. When isAsyncOperation is false,
            // both status writes finish before applyComplianceType submits its job.
            updateSdkStatus(context, SdkStatus(false), isAsyncOperation)
            applyComplianceType(context, ComplianceType.OTHER)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag disableSdk() : "
            }
        }
    }


    fun enableSdk(context: Context, isAsyncOperation: Boolean) {
        try {
            sdkInstance.logger.log {
                "$tag enableSdk(): isAsyncOperation: $isAsyncOperation"
            }
            if (CoreRepository.getDataManager(context, sdkInstance).getAccountMeta().isSdkEnabled) {
                sdkInstance.logger.log {
                    "$tag enableSdk(): SDK Already Enabled"
                }
                return
            }
            // The sync job start is requested before the enabled status is stored, whichever value
            // isAsyncOperation has.
            CoreRepository.getControlPlaneSyncManager(context, sdkInstance).startSyncJobIfRequired()
            updateSdkStatus(context, SdkStatus(true), isAsyncOperation)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag enableSdk() : "
            }
        }
    }

    private fun updateSdkStatus(context: Context, sdkStatus: SdkStatus, isAsyncOperation: Boolean) {
        sdkInstance.logger.log {
            "$tag updateFeatureStatus(): $sdkStatus, $isAsyncOperation"
        }

        if (isAsyncOperation) {
            // Runs the same update again on the task handler, this time synchronously
            sdkInstance.getJobTaskManager().submit {
                // The nested call passes false, so the resubmission happens only once.
                updateSdkStatus(context, sdkStatus, false)
            }
        } else {
            // Both stores get the same SdkStatus: the data manager pref first, then the control
            // plane sync flag.
            CoreRepository.getDataManager(context, sdkInstance)
                .storeSdkStatusPref(sdkStatus = sdkStatus)
            CoreRepository.getControlPlaneStatusManager(context, sdkInstance)
                .setIsControlPlaneSyncEnabled(sdkStatus)
        }
    }

    fun updateInstanceConfig(context: Context) {
        sdkInstance.logger.log {
            "$tag updateInstanceConfig() : "
        }
        // persist runs before explicitConfiguration is replaced and before resetCompliance queues
        // its job.
        ComplianceStorage.persist(context, sdkInstance)
        // localAppConfig and isLocalEnabled are copied unchanged; only the second ConfigUpdate
        // argument is forced to false.
        sdkInstance.initConfig.explicitConfiguration = ConfigUpdate(
            sdkInstance.initConfig.explicitConfiguration.localAppConfig,
            false,
            sdkInstance.initConfig.explicitConfiguration.isLocalEnabled
        )
        resetCompliance(context)
    }

    fun updateSdkState(context: Context, sdkState: SdkState) {
        sdkInstance.logger.log {
            "$tag updateSdkState(): $sdkState"
        }

        // Only ENABLED and DISABLED act, and both run synchronously; any other state is only
        // logged.
        when (sdkState) {
            SdkState.ENABLED -> {
                enableSdk(context, false)
            }
            SdkState.DISABLED -> {
                disableSdk(context, false)
            }
            else -> {}
        }
    }
}
