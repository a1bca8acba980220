/*
 * Passes one-shot events from a payment info sheet to its observers: success, cancel and a payment
 * button click. Each emitter wraps its value in Event and assigns it through value, so callers
 * must be on the main thread. No initial data is loaded.
 */
package com.fendavo.ui.bottomsheet.paymentinfo

import androidx.lifecycle.MutableLiveData
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository as AppMetricRepository
import app.remote.repository.AppConfig as RemoteConfigRepository
import app.remote.repository.UserRepository
import app.base.BaseViewModel
import analytics.EventLogger as AnalyticsTracker
import app.util.Event

class SharedPaymentInfoViewModel(
    networkHelper: NetworkHelper,
    tracker: AnalyticsTracker,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricRepository
) : BaseViewModel(
    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    /**
     * The first value is the premium flag and the second is an id that may be null.
     */
    val paymentEvent = MutableLiveData<Event<Pair<Boolean, String?>>>()
    val cancelEvent = MutableLiveData<Event<Boolean>>()
    val whatsAppEvent = MutableLiveData<Event<Boolean>>()
    val successEvent = MutableLiveData<Event<Boolean>>()

    fun emitSuccess() {
        successEvent.value = Event(true)
    }

    fun emitCancel() {
        cancelEvent.value = Event(true)
    }

    /**
     * onPaymentBtnClick(true, null) posts Event(Pair(true, null)) for the observer to handle once.
     */
    fun onPaymentBtnClick(isPremium: Boolean, id: String?) {
        paymentEvent.value = Event(Pair(isPremium, id))
    }

    override fun loadInitialData() {}

    public override fun onCleared() {

    }
}
