package com.fendavo.feature.detailbatch.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.AnalyticsEventParam
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.arch.presentation.viewmodel.extensions.showLoading
import com.fendavo.feature.detailbatch.domain.GetTeacherDetailUseCase
import com.fendavo.feature.home.ui.domain.EnrollStudentUseCase
import com.fendavo.feature.home.ui.domain.SubmitRatingUseCase
import com.fendavo.platform.encodeUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DetailedBatchViewModel(
    private val getTeacherDetailUseCase: GetTeacherDetailUseCase,
    private val submitRatingUseCase: SubmitRatingUseCase,
    private val enrollStudentUseCase: EnrollStudentUseCase,
    private val appStorePreferences: AppPreferencesDataStore,
    private val dataStore: AppPreferencesDataStore
) :
    BaseViewModel<DetailedBatchContract.State, DetailedBatchContract.Event, DetailedBatchContract.Effect>() {

    // Every parameter is always present; missing values are sent as empty strings.
    private suspend fun getUserParameters(): Array<AnalyticsEventParam<*>> {
        val parameters = mutableListOf<AnalyticsEventParam<*>>()
        val userStatus = appStorePreferences.getUserStatus().first() ?: ""
        val user = dataStore.getUser().first()
        parameters.add(AnalyticsEventParam("user_id", user?.pwId ?: ""))
        parameters.add(AnalyticsEventParam("user_status", userStatus))
        parameters.add(AnalyticsEventParam("user_name", user?.name ?: ""))
        parameters.add(AnalyticsEventParam("user_class", user?.grade ?: ""))
        parameters.add(AnalyticsEventParam("user_country", user?.countryGroup ?: ""))
        parameters.add(AnalyticsEventParam("country_code", user?.countryCode ?: ""))
        parameters.add(AnalyticsEventParam("selected_cohort", user?.lastSelectedCohortId ?: ""))
        parameters.add(AnalyticsEventParam("user_cohort", user?.cohortId ?: ""))
        return parameters.toTypedArray()
    }

    private fun submitRating(
        reason: String,
        selectedReasonsIdx: List<Int>
    ) {
        // Loading is shown before the request; the collector takes over from there.
        screenModelScope.launch {
            showLoading()
            // Builds "reason # text, # text", e.g. reason "slow", indices [0, 2], reasons
            // ["A","B","C"] gives "slow # A, # C". Each index must be valid for
            // uiState.value.reasons. An empty list leaves "slow " with a trailing space.
            submitRatingUseCase(
                "$reason ${selectedReasonsIdx.joinToString(separator = ", ") {
                    "# ${uiState.value.reasons[it]}"
                }}",
                uiState.value.currentlySelectedClassRating,
                uiState.value.currentlySelectedClassTypeId
            )
                .flowOn(Dispatchers.IO)
                .collect(SubmitRatingCollector(this@DetailedBatchViewModel))
        }
    }

    private fun enrollStudent(batchdId: String) {
        screenModelScope.launch {
            showLoading()
            enrollStudentUseCase(batchdId)
                .flowOn(Dispatchers.IO)
                .collect(EnrollStudentCollector(this@DetailedBatchViewModel))
        }
    }

    private fun setWebViewUrlForHomeWork(batchId: String) {
        // Runs on IO because the access token is read from preferences here; the resulting URL is
        // pushed into state from that coroutine.
        screenModelScope.launch(Dispatchers.IO) {
            val accessToken = appStorePreferences.getAccessToken().first()
            val redirectUrl = "/batches/${batchId}/tests?type=all"

            // redirectUrl is encoded so its own "?" and "&" stay inside one parameter;
            // "/batches/42/tests?type=all" becomes a single redirectUrl value rather than adding a
            // "type" parameter to the outer URL.
            val url = "${BuildKonfig.WEB_URL}/authenticate?token=$accessToken&from_app=true&version=2&redirectUrl=${
                redirectUrl.encodeUrl()
            }"
            setState { copy(webViewUrl = url) }
        }
    }

    private fun getTeacherDetails(teacherId: String) {
        screenModelScope.launch {
            showLoading()
            // The batch id comes from state, so currentBatchId must be set before this is called.
            getTeacherDetailUseCase(uiState.value.currentBatchId, teacherId)
                .flowOn(Dispatchers.IO)
                .collect(TeacherDetailsCollector(this@DetailedBatchViewModel))
        }
    }
}
