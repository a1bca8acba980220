/*
 * Holds the latest answered question with its chosen option in LiveData, set by emitQuestionOption
 * and read through optionSelected.
 */
package onboarding.viewmodel

import analytics.EventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.model.OnboardingOption
import com.fendavo.data.model.OnboardingQuestion

class OnboardingSelectionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val answerLiveData = MutableLiveData<Pair<OnboardingQuestion, OnboardingOption>>()

    fun optionSelected(): LiveData<Pair<OnboardingQuestion, OnboardingOption>> = answerLiveData

    /**
     * Nothing is loaded, so observers receive nothing until emitQuestionOption is first called.
     */
    override fun loadInitialData() {}

    fun emitQuestionOption(question : OnboardingQuestion, options: OnboardingOption) {
        // Setting value must happen on the main thread, and each call replaces the previous pair.
        answerLiveData.value = Pair(question, options)
    }

}
