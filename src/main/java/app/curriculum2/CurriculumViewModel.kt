/*
 * Loads curriculum data through the lesson source, exposes it as LiveData, and keeps the current
 * programming code in the metrics repository. Both loaders run only when checkNetworkWithEvent
 * passes. Each one raises loadingState and collects the repository flow in viewModelScope. Each
 * emitted value is posted wrapped in Resource.success, and then loadingState is lowered. On
 * failure, loadingState is lowered and handleNetworkError runs instead. The two loaders share
 * loadingState, so when calls overlap, one call can clear the flag while the other is still
 * running.
 */
package app.curriculum2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LessonRemoteSource as CurriculumRepository
import app.remote.repository.AppConfig as RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CurriculumViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val curriculumRepository: CurriculumRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * postValue may be called from any thread. Values posted before the main thread delivers them
     * are merged, so a quick true-then-false pair can reach observers as false alone.
     */
    val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Resource>()
    val chaptersState = MutableLiveData<Resource>()

    /**
     * Left empty, so nothing is fetched until one of the loaders is called.
     */
    override fun loadInitialData() {}

    fun loadChapters(programmingCode: String) {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loadingState.postValue(true)
                // catch only handles failures raised by the flow itself. An exception thrown
                // inside the collect block is not caught here.
                curriculumRepository.getProgrammingCodeSections(programmingCode)
                    .catch { cause: Throwable ->
                        loadingState.postValue(false)
                        handleNetworkError(cause, true)
                    }.collect {
                        chaptersState.postValue(Resource.success(it))
                        loadingState.postValue(false)
                    }
            }
        }
    }

    fun loadSummary() {
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                loadingState.postValue(true)
                curriculumRepository.getCurriculumSections()
                    .catch { cause: Throwable ->
                        loadingState.postValue(false)
                        handleNetworkError(cause, true)
                    }.collect {
                        errorState.postValue(Resource.success(it))
                        loadingState.postValue(false)
                    }
            }
        }
    }

    fun retry() {
        tracker.logAllAppsAndGamesPageView()
    }

    fun getProgrammingCodeName(): String? {
        return appMetricRepository.getCurrentProgrammingCode()
    }

    /**
     * The saved code is what getProgrammingCodeName returns on later reads.
     */
    fun setProgrammingCodeName(programmingCodeName: String) {
        appMetricRepository.saveProgrammingCode(programmingCodeName)
    }

    fun trackSectionChange(programmingCode: String) = trackScreenView(programmingCode)
}
