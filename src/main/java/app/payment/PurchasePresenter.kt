/*
 * Passes purchase and batch transaction details from the payment flow to the EventLogger and keeps
 * no state of its own. The two batch methods also read the user's video language from
 * UserRepository and send an empty string when it is null. Each method makes exactly one logging
 * call.
 */
package app.payment

import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

/**
 * Handles all analytics and tracking for the purchase flow.
 *
 * Pure business logic for logging purchase events — no business decisions,
 * only observing and reporting.
 */
class PurchasePresenter(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {
    companion object PurchasePresenterCompanion
    override fun loadInitialData() {
        // No initial data to load
    }

    /**
     * Track the status of a reward payment.
     */
    fun trackPurchase(orderId: String,
                      amount: String,
                      currency: String,
                      status: String,
                      info: String,
                      commodityName: String) {
        // Passes all six arguments through unchanged and in the same order.
        tracker.logRewardPaymentStatus(orderId, amount, currency, status, info, commodityName)
    }

    fun trackPaidBatch(batchId: String,
                       batchName: String,
                       batchType: String,
                       orderId: String,
                       amount: Double,
                       coupon_code: String,
                       discount: Double,
                       total: Double,
                       userId: String,
                       userStatus: String,
                       paidBatchType: String,
                       userName: String,
                       userClass: String,
                       userSelectedCohortId: String) {
        // Logs through logTransactionSuccess, but not in parameter order: userName and userClass
        // come before userStatus and paidBatchType, and the video language is placed just before
        // the cohort id.
        tracker.logTransactionSuccess(batchId, batchName, batchType, orderId, amount,
                coupon_code, discount, total, userId, userName, userClass, userStatus,
                paidBatchType, userRepository.getUserVideoLanguage()?:"", userSelectedCohortId)
    }

    fun trackBatchEnrollment(batchId: String,
                             batchName: String,
                             batchType: String,
                             orderId: String,
                             amount: Double,
                             discount: Double,
                             total: Double,
                             userId: String,
                             userStatus: String,
                             paidBatchType: String,
                             userName: String,
                             userClass: String,
                             batchClass: String,
                             userSelectedCohortId: String) {
        // Logs through logTransactionFailed with no coupon code and with batchClass added.
        // userStatus and paidBatchType keep their order here, and the video language again comes
        // before the cohort id.
        tracker.logTransactionFailed(batchId, batchName, batchType, orderId, amount,
                discount, total, userId, userStatus, paidBatchType, userName, userClass, batchClass,
                userRepository.getUserVideoLanguage()?:"", userSelectedCohortId)
    }
}
