/*
 * Backs the home screen by routing each section's request result into its own observable holder,
 * which the screen reads. Each section pairs a FlowCollector that handles success with an
 * OnErrorResponse that handles failure. When a request returns nothing or fails, the section's
 * type is appended to orderItems, and in several paths publishCachedItems runs afterwards. Stars,
 * referral and page-features results are also passed to pendingCodes. Page-features and
 * marketplace failures use the full-screen error state, while the other failures go through
 * showError.
 */
package app.home2

import app.base.BaseViewModel
import app.util.HomeSectionType
import app.util.Resource
import com.fendavo.data.remote.response.GradeCurriculum
import com.fendavo.data.remote.response.MarketplaceOrderStatus
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.MyCurrentStreak
import com.fendavo.data.remote.response.PageFeaturesConfig
import com.fendavo.data.remote.response.QuizpacksInfoData
import com.fendavo.data.remote.response.ReferralDetailData
import com.fendavo.data.remote.response.StarsSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModel : BaseViewModel() {
    /**
     * Sections that came back empty, null or failed; being a plain list, a second failure or empty
     * emission for the same section appends a duplicate entry rather than being ignored.
     */
    private val orderItems = mutableListOf<HomeSectionType>()
    val competitionItems = UnPeekLiveData<List<*>>()
    val appStoreItems = UnPeekLiveData<List<*>>()
    val curriculumItems = UnPeekLiveData<GradeCurriculum>()
    val dateTimeInfo = UnPeekLiveData<QuizpacksInfoData>()
    val storyItems = UnPeekLiveData<List<*>>()
    val commodityItems = UnPeekLiveData<MyAppsData>()
    val completedStatus = UnPeekLiveData<StarsSummary>()
    val referralCode = UnPeekLiveData<ReferralDetailData>()
    val commodityStatus = UnPeekLiveData<MarketplaceOrderStatus>()
    val streakCount = UnPeekLiveData<MyCurrentStreak>()
    /**
     * Declared nullable, so a null config from PageFeaturesCollector reaches observers as null.
     */
    val pageConfig = UnPeekLiveData<PageFeaturesConfig?>()

    /**
     * Only reports the error; no section type is recorded, so orderItems is left unchanged.
     */
    inner class StreamErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            showError(error)
        }
    }

    inner class CurriculumErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            (orderItems as MutableList).add(
                element = HomeSectionType.CURRICULUM
            )
            // Here publishCachedItems runs before showError, the reverse of the order in the other
            // section error handlers.
            publishCachedItems()
            showError(error)
        }
    }

    private inner class CurriculumCollector : FlowCollector<GradeCurriculum> {
        override suspend fun emit(value: GradeCurriculum) {
            // A curriculum counts as absent when its item list is empty, even though the object
            // itself arrived.
            if (value.items.isEmpty()) {
                orderItems.add(element = HomeSectionType.CURRICULUM)
            } else {
                curriculumItems.setValue(value)
            }
            // Runs after every emission, whether empty or filled, unlike the list collectors
            // below, which never call it themselves.
            publishCachedItems()
        }
    }

    private inner class FeaturedPlaystackErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            (orderItems as MutableList).add(
                element = HomeSectionType.FEATURED_PLAYSTACK
            )
            showError(error)
            publishCachedItems()
        }
    }

    private inner class FeaturedPlaystackCollector : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            // Example: an empty list adds FEATURED_PLAYSTACK to orderItems and leaves
            // competitionItems untouched; a list of three items is published as is.
            if (value.isEmpty()) {
                orderItems.add(element = HomeSectionType.FEATURED_PLAYSTACK)
            } else {
                competitionItems.setValue(value)
            }
        }
    }

    inner class MyCoursesErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            (orderItems as MutableList).add(
                element = HomeSectionType.MY_COURSES
            )
            showError(error)
            publishCachedItems()
        }
    }

    private inner class MyCoursesCollector : FlowCollector<MyAppsData?> {
        override suspend fun emit(value: MyAppsData?) {
            // There is no emptiness or null check, so every value, null included, goes straight to
            // commodityItems; MY_COURSES is recorded only through MyCoursesErrorHandler.
            commodityItems.setValue(value)
        }
    }

    inner class PlaystackErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            (orderItems as MutableList).add(
                element = HomeSectionType.PLAYSTACK
            )
            showError(error)
            publishCachedItems()
        }
    }

    private inner class PlaystackCollector : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            // An empty list marks PLAYSTACK as absent; no publishCachedItems call follows here.
            if (value.isEmpty()) {
                (orderItems as MutableList).add(
                    element = HomeSectionType.PLAYSTACK
                )
            } else {
                appStoreItems.setValue(value)
            }
        }
    }

    private inner class StarsErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            // A stars failure records no section and leaves pendingCodes with whatever it already
            // held.
            showError(error)
        }
    }

    private inner class StarsCollector : FlowCollector<StarsSummary> {
        override suspend fun emit(value: StarsSummary) {
            completedStatus.setValue(value)
            // completedStatus is updated first; pendingCodes receives only the star count,
            // converted with toInt.
            pendingCodes.setStarCount(value.stars.toInt())
        }
    }

    inner class StoryErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            orderItems.add(
                HomeSectionType.STORY
            )
            showError(error)
            publishCachedItems()
        }
    }

    private inner class StoryCollector : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            if (value.isEmpty()) {
                // An empty story list records STORY instead of publishing an empty list to
                // storyItems.
                orderItems.add(HomeSectionType.STORY)
            } else {
                storyItems.setValue(value)
            }
        }
    }

    inner class PageFeaturesErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            // A page-features failure replaces the whole screen with an error state instead of
            // marking one section as missing.
            showErrorState(error = error, isFullScreen = true)
        }
    }

    private inner class PageFeaturesCollector : FlowCollector<PageFeaturesConfig?> {
        override suspend fun emit(value: PageFeaturesConfig?) {
            // A null config skips the pendingCodes update but is still published on the next line.
            value?.let { pendingCodes.setPageFeaturesConfig(it) }
            pageConfig.setValue(value)
        }
    }

    inner class QuizErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            orderItems.add(
                HomeSectionType.QUIZ
            )
            showError(error)
            publishCachedItems()
        }
    }

    private inner class QuizCollector : FlowCollector<QuizpacksInfoData?> {
        override suspend fun emit(value: QuizpacksInfoData?) {
            // The quiz section treats null, not an empty list, as the signal that it is absent.
            if (value == null) {
                orderItems.add(
                    element = HomeSectionType.QUIZ
                )
            } else {
                dateTimeInfo.setValue(value)
            }
        }
    }

    inner class ReferralErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            showError(error)
        }
    }

    private inner class ReferralCollector : FlowCollector<ReferralDetailData> {
        override suspend fun emit(value: ReferralDetailData) {
            referralCode.setValue(value)
            // The full referral detail goes to observers first, then only its code is handed to
            // pendingCodes.
            pendingCodes.setReferralCode(value.referralCode)
        }
    }

    inner class MarketplaceErrorHandler : OnErrorResponse {
        override suspend fun handleError(collector: FlowCollector<*>, error: Throwable) {
            // Like page features, a marketplace failure uses the full-screen error state.
            showErrorState(error = error, isFullScreen = true)
        }
    }

    private inner class MarketplaceStatusCollector : FlowCollector<MarketplaceOrderStatus?> {
        override suspend fun emit(value: MarketplaceOrderStatus?) {
            // Null is forwarded unchanged; no section is recorded for the marketplace.
            commodityStatus.setValue(value)
        }
    }

    // Publishes the received text as a successful result, then switches to the streak request.
    private inner class StreakLoader : suspend (String) -> Flow<MyCurrentStreak> {
        override suspend fun invoke(value: String): Flow<MyCurrentStreak> {
            // textResult receives the success before the streak flow is returned, so it is set
            // before anything from that flow can reach StreakCollector.
            textResult.setValue(Resource.success(value))
            return api.safeMyStreak()
        }
    }

    inner class StreakCollector : FlowCollector<MyCurrentStreak?> {
        override suspend fun emit(value: MyCurrentStreak?) {
            // Null streak values are forwarded as they are; no section type exists for the streak.
            streakCount.setValue(value)
        }
    }
}
