/*
 * Builds ViewModels scoped to one Fragment, and list adapters for it. Each ViewModel method wraps
 * a creation step in a TypedViewModelFactory for the target class and hands it to a
 * ViewModelProvider bound to the fragment. The fragment's ViewModelStore then decides whether a
 * new instance is built or a stored one is returned. The repositories and helpers passed in matter
 * only on the call that first creates an instance. The adapter methods, by contrast, return a new
 * object on every call, tied to the fragment's lifecycle and starting with an empty list.
 */
package app.di2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.home3.HomeSectionAdapter
import app.list.ItemSelectionAdapter
import app.leaderboard.LeaderboardAdapter
import app.network2.NetworkHelper
import app.lesson.html.LessonProgressViewModel
import app.rating.RatingViewModel
import app.flags.FlagViewModel
import app.streak3.StreakViewModel
import app.imagepicker.ImagePickerViewModel
import app.imagepicker.SharedImagePickerViewModel
import app.state.TypedViewModelFactory
import app.home2.HomeViewModel
import app.quiz.QuizViewModel2
import app.profile3.CreateProfileViewModel
import app.video.VideoSpeedViewModel
import app.video.quality.VideoQualityViewModel
import app.ui.language.LanguageViewModel
import app.reward.dialog.TickViewModel
import badge.BadgeViewModel
import competition.registration.CompetitionViewModel
import selvino.ConfirmDialogViewModel
import question.QuestionViewModel
import video.VideoAccessViewModel
import java.io.File
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.StoryRepository
import app.remote.repository.StreakRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.UserRepository
import app.remote.repository.VideoAccessRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.CurrentDateRepository
import app.remote.repository.StreamRepository
import app.remote.repository.PaymentRepository
import app.remote.repository.UserRepository2
import app.remote.repository.ReferralRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.TelreniaRepository
import app.remote.repository.AppRepository
import app.remote.repository.PageFetcher
import app.remote.repository.LocalFilesRepository
import analytics.EventLogger

/**
 * The fragment is the ViewModelStoreOwner for every provider here and the source of the Lifecycle
 * handed to the adapters. The ViewModel methods need it attached to a FragmentManager, because a
 * Fragment refuses ViewModel access when detached.
 */
class AppComponent(private val fragment: Fragment) {

    /**
     * Calling this twice on the same fragment returns the same LessonProgressViewModel, since
     * get() first looks for a stored instance under the class's default key. The seven arguments
     * of the later call are then never used.
     */
    fun createCurriculumViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository
    ): LessonProgressViewModel =
        ViewModelProvider(fragment, TypedViewModelFactory(LessonProgressViewModel::class) {
            // Reached only through the factory, and ViewModelProvider asks the factory to create
            // only when the fragment's store has no LessonProgressViewModel yet.
            createCurriculumStreamModel3(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                curriculumRepository,
                streamRepository
            )
        }).get(LessonProgressViewModel::class.java)

    /**
     * Each call builds a separate adapter with its own empty backing list, so two calls never
     * share items.
     */
    fun createItemAdapter(): ItemSelectionAdapter {
        return ItemSelectionAdapter(
            fragment.lifecycle,
            mutableListOf()
        )
    }

    /**
     * Despite its name, this returns a new HomeSectionAdapter on each call, bound to the fragment
     * lifecycle and starting with an empty mutable list.
     */
    fun createDefaultState(): HomeSectionAdapter {
        return HomeSectionAdapter(
            fragment.lifecycle,
            mutableListOf()
        )
    }

    /**
     * Returns a BadgeViewModel that is cached per fragment in the same way as the other
     * ViewModels, and kept across configuration changes until the fragment is finally destroyed.
     */
    fun createSessionViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): BadgeViewModel =
        ViewModelProvider(fragment, TypedViewModelFactory(BadgeViewModel::class) {
            // Only the five shared dependencies go into this creation step, and only on the first
            // request for a BadgeViewModel in this fragment.
            createNetworkModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }).get(BadgeViewModel::class.java)

    /**
     * Unlike the other ViewModel methods, this passes a HomeViewModelCreator object rather than a
     * lambda. Kotlin therefore builds that creator from all nineteen dependencies on every call,
     * even when get() then returns an already stored HomeViewModel and the creator goes unused.
     */
    fun createHomeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        homeRepository: StreamRepository,
        streakRepository: StreakRepository,
        badgeRepository: BadgeRepository,
        referralRepository: ReferralRepository,
        storyRepository: StoryRepository,
        curriculumRepository: LessonRemoteSource,
        quizChallengeRepository: TelreniaRepository,
        streamRepository: LessonProgressRepository,
        commodityRepository: CommodityRepository,
        dateTimeRepository: CurrentDateRepository,
        competitionRepository: CompetitionRepository,
        appStoreRepository: AppRepository,
        orderRepository: PaymentRepository,
        appPageRepository: PageFetcher
    ): HomeViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(
                HomeViewModel::class,
                HomeViewModelCreator(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    homeRepository,
                    streakRepository,
                    badgeRepository,
                    referralRepository,
                    storyRepository,
                    curriculumRepository,
                    quizChallengeRepository,
                    streamRepository,
                    commodityRepository,
                    dateTimeRepository,
                    competitionRepository,
                    appStoreRepository,
                    orderRepository,
                    appPageRepository
                )
            )
        ).get(HomeViewModel::class.java)

    /**
     * Returns a QuestionViewModel keyed by its class, so repeated calls on one fragment share a
     * single instance regardless of the arguments given.
     */
    fun createRewardViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): QuestionViewModel =
        ViewModelProvider(fragment, TypedViewModelFactory(QuestionViewModel::class) {
            // This lambda runs at most once per fragment ViewModelStore, when no QuestionViewModel
            // is stored there yet.
            createCommerceModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }).get(QuestionViewModel::class.java)

    /**
     * Returns a CompetitionViewModel under its class key. A second call with different
     * repositories still yields the instance built by the first call.
     */
    fun createCommunityViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): CompetitionViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(CompetitionViewModel::class) {
                // Evaluated only when the fragment's store lacks a CompetitionViewModel; otherwise
                // these five arguments are ignored.
                createCacheWorker(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(CompetitionViewModel::class.java)
}
