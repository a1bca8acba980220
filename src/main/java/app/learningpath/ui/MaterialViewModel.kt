/*
 * Turns the value held in the base class's liveData into one-shot UI events. Each emit method
 * reads the current value, casts it to Material and posts it, wrapped in a new Event, to its own
 * stream; observers reach that stream through the matching getter. An emit call made while
 * liveData is empty posts nothing.
 */
package app.learningpath.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.EventLogger
import app.base.LiveDataViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.response.Material

class MaterialViewModel(
    networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
    remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(networkHelper, tracker, userRepository,
    remoteConfigRepository, appMetricRepository) {

    /**
     * map only runs while its result is observed, and throws ClassCastException if liveData holds
     * anything other than a Material.
     */
    private val _moduleTitle = liveData.map { (it as Material).title }
    private val _moduleSubtitle = liveData.map { (it as Material).title }

    /**
     * Each event is a fresh Event wrapping the bound material.
     */
    private val _openDemoEvent = MutableLiveData<Event<Material>>()
    private val _playDemoEvent = MutableLiveData<Event<Material>>()
    private val _markCompleteEvent = MutableLiveData<Event<Material>>()
    private val _demoDownloadEvent = MutableLiveData<Event<Material>>()
    private val _demoLikeEvent = MutableLiveData<Event<Material>>()
    private val _learnMoreEvent = MutableLiveData<Event<Material>>()
    private val _demoShareEvent = MutableLiveData<Event<Material>>()

    /**
     * Loads nothing, so every event stream stays empty until liveData has a value and an emit
     * method is called.
     */
    override fun loadInitialData() {}

    /**
     * The getters return the mutable streams themselves, so callers can post into them as well as
     * observe them.
     */
    fun getPlayEvents() = _playDemoEvent
    fun getMarkDoneEvents() = _markCompleteEvent
    fun getOpenEvents() = _openDemoEvent
    fun getShareEvents() = _demoShareEvent
    fun getDownloadEvents() = _demoDownloadEvent
    fun getLikeEvents() = _demoLikeEvent

    // Each emitter posts the currently bound material; the position is not used
    fun emitPlay(position: Int) { liveData.value?.let { _playDemoEvent.postValue(Event(it as Material)) } }
    /**
     * postValue delivers later on the main thread. If two emits of the same kind run before that
     * delivery, observers see only the last Event.
     */
    fun emitMarkDone(position: Int) { liveData.value?.let { _markCompleteEvent.postValue(Event(it as Material)) } }
    fun emitOpen(position: Int) { liveData.value?.let { _openDemoEvent.postValue(Event(it as Material)) } }
    fun emitShare(position: Int) { liveData.value?.let { _demoShareEvent.postValue(Event(it as Material)) } }
    fun emitDownload(position: Int) { liveData.value?.let { _demoDownloadEvent.postValue(Event(it as Material)) } }
    fun emitLike(position: Int) { liveData.value?.let { _demoLikeEvent.postValue(Event(it as Material)) } }

}
