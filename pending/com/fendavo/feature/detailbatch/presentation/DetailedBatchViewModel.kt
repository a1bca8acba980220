package com.fendavo.feature.detailbatch.presentation

import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.core.user.data.repository.UserRepository
import com.fendavo.feature.detailbatch.domain.GetAllChaptersUseCase
import com.fendavo.feature.detailbatch.domain.GetBatchDetailUseCase
import com.fendavo.feature.detailbatch.domain.GetDemoVideoUseCase
import com.fendavo.feature.detailbatch.domain.GetFaqUseCase
import com.fendavo.feature.detailbatch.domain.GetTeacherDetailUseCase
import com.fendavo.feature.detailbatch.domain.model.AllChapter
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.feature.home.ui.domain.EnrollStudentUseCase
import com.fendavo.feature.home.ui.domain.GetTodaysScheduleUseCase
import com.fendavo.feature.home.ui.domain.SubmitRatingUseCase
import com.fendavo.feature.slot.domain.EnrollSlotUseCase
import com.fendavo.feature.slot.domain.GetSlotEnquiryUseCase
import com.fendavo.feature.slot.domain.GetSlotsUseCase
import com.fendavo.feature.slot.domain.PostSlotEnquiryUseCase
import kotlin.Pair

/**
 * Screen logic for batch detail, typed to the State, Event and Effect of DetailedBatchContract.
 * Every use case, store and the tracker come in through the constructor.
 */
class DetailedBatchViewModel(
    private val batchDetailUseCase: GetBatchDetailUseCase,
    private val getFaqUseCase: GetFaqUseCase,
    private val getDemoVideoUseCase: GetDemoVideoUseCase,
    private val getTeacherDetailUseCase: GetTeacherDetailUseCase,
    private val getAllChaptersUseCase: GetAllChaptersUseCase,
    private val getTodaysScheduleUseCase: GetTodaysScheduleUseCase,
    private val appStorePreferences: AppPreferencesDataStore,
    private val submitRatingUseCase: SubmitRatingUseCase,
    private val enrollStudentUseCase: EnrollStudentUseCase,
    private val enquiryUseCase: GetSlotEnquiryUseCase,
    private val postEnquiryUseCase: PostSlotEnquiryUseCase,
    private val enrollSlotUseCase: EnrollSlotUseCase,
    private val slotsUseCase: GetSlotsUseCase,
    private val dataStore: AppPreferencesDataStore,
    private val userRepository: UserRepository,
    private val tracker: Tracker,
    private val buyNowLsqUseCase: BuyNowLsqUseCase
) : BaseViewModel<DetailedBatchContract.State, DetailedBatchContract.Event, DetailedBatchContract.Effect>() {

    /**
     * Pair compares by value, so two keys built from the same two strings find the same chapter,
     * and putting a duplicate key replaces the earlier chapter.
     */
    private val chaptersMap = hashMapOf<Pair<String, String>, AllChapter>()

    /**
     * Builds a new State from its default values on every call, so no state instance is shared
     * between calls.
     */
    override fun getInitialState(): DetailedBatchContract.State = DetailedBatchContract.State()
}
