/*
 * Holds a single chapter preview in the inherited liveData and turns an open request into a
 * one-off previewEvent, which the tile's view holder observes. There is no initial data to load.
 */
package app.ui.lanredex

import androidx.lifecycle.MutableLiveData

import app.base.LiveDataViewModel

import app.network2.NetworkHelper

import analytics.EventLogger

import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository

import app.util.Event

import com.fendavo.data.remote.response.StreamModuleTaskTopicChapterPreview

class LanreDexViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository,
) : LiveDataViewModel(
    networkHelper,
    tracker, userRepository, remoteConfigRepository, appMetricRepository
) {

    val previewEvent = MutableLiveData<Event<StreamModuleTaskTopicChapterPreview>>()


    override fun loadInitialData() {
        // Nothing to load.
    }

    fun openLesson(position: Int) {
        // The posted event carries whatever preview liveData holds at that moment. If it holds
        // none, nothing is posted.
        liveData.value?.let { chapterPreview ->
            previewEvent.value = Event(chapterPreview as StreamModuleTaskTopicChapterPreview)
        }
    }

}
