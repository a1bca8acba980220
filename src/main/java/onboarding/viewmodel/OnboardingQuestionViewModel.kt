/*
 * Publishes onboarding questions from remote config as a pair of a question cap and a question
 * list. The list is chosen by the user's country code when loadInitialData runs. Option clicks,
 * consent clicks and back presses are logged to the tracker.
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
import com.fendavo.data.model.OnboardingQuestion

class OnboardingQuestionViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * First holds maxQuestions and second holds the question list, and both are null when the
     * config returns no onboarding data.
     */
    val answerLiveData = MutableLiveData<Pair<Int?, List<OnboardingQuestion>?>>()

    fun questionList(): LiveData<Pair<Int?, List<OnboardingQuestion>?>> = answerLiveData

    private fun emitOptionPair() {
        // Only the exact code "hi" selects the hi list, and any other value, null included, gets
        // the en list.
        if(userRepository.getCountryCode() == "hi"){
            answerLiveData.value = Pair(remoteConfigRepository.getOnboardingQuestionsData()?.maxQuestions, remoteConfigRepository.getOnboardingQuestionsData()?.hi)
        } else {
            answerLiveData.value = Pair(remoteConfigRepository.getOnboardingQuestionsData()?.maxQuestions, remoteConfigRepository.getOnboardingQuestionsData()?.en)
        }

    }

    override fun loadInitialData() {
        emitOptionPair()
    }

    fun selectOption(optionId: String){
        tracker.logOnboardingOptionClick(optionId)
    }

    /**
     * Only logs the consent choice and changes no loading state here.
     */
    fun setLoading(proceedConsent: Boolean) {
        tracker.logStepwisePlanClick(proceedConsent)
    }

    fun trackBackPressed(screenName: String) {
        endPageTracking(screenName)
    }

    companion object{

        const val DEFAULT_LIMIT = 8
    }
}
