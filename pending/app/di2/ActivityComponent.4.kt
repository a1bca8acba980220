/*
 * Builds view models and list adapters for one BaseActivity owner. Each get...ViewModel method
 * puts the constructor call for one view model class inside a lambda, wraps it in a
 * TypedViewModelFactory, and asks a ViewModelProvider scoped to owner for that class. The
 * activity's ViewModelStore is the only shared state: the first request for a class stores an
 * instance, and later requests for that class return the stored one. Callers supply every
 * dependency, and the component itself keeps only the owner. Each create...Adapter method instead
 * builds a new adapter on every call, tied to the owner's lifecycle and starting with an empty
 * list.
 */
package app.di2

import app.screens.AboutViewModel
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CourseRepository
import app.remote.repository.CourseRepository2
import app.remote.repository.LessonProgressRepository
import app.remote.repository.PageFetcher
import app.remote.repository.PaymentRepository
import app.remote.repository.ProfileRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository

import app.course.CourseProgressViewModel

import app.reward.RewardViewModel

import competition.detail.CompetitionDetailViewModel

import app.fenlara.LandscapeFenlaRaViewModel

import app.state.TypedViewModelFactory

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.network2.NetworkHelper

import app.download2.AssetDownloader

import app.helper.CurrentlyLearningHelper
import app.helper.CurrentlySubjectLearningHelper
import app.helper.DistinctLiveData

import telrenia.ui.TelreniaAdapter
import subscription.ui.SubscriptionAdapter
import app.reward2.RewardAdapter
import app.region.picker.RegionPickerAdapter
import app.region.picker.RegionPickerViewModelDefault
import suggestions.SuggestionsAdapter
import melvilio.MelviLioAdapter
import app.learning.LearningAdapter
import app.myapps2.MyAppsAdapter
import badge3.BadgeAdapter
import app.module.ModuleListAdapter
import app.banner.BannerAdapter
import app.rewards.ui.RewardCommodityAdapter

import app.commodity.CommodityViewModel
import app.viewmodel3.DashboardViewModel
import app.viewmodel3.CohortSelectionViewModel
import app.reportcard3.ReportCardViewModel
import oblaria.SharedVideoViewModel
import onboarding.viewmodel.OnboardingQuestionViewModel
import app.mylearning.MyLearningViewModel
import competition3.CompetitionViewModel

import java.io.File
import java.util.ArrayList

import app.base.BaseActivity

import analytics.EventLogger

/*
 * Builds the view models and adapters used by an activity.
 */
class ActivityComponent(private val owner: BaseActivity) {

    // region ViewModels

    fun getRewardViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        rewardRepository: RewardRepository,

        ): RewardViewModel {
        // The constructor call sits inside the lambda, so creating the factory here builds no
        // RewardViewModel by itself.
        val factory = TypedViewModelFactory(RewardViewModel::class) {
            RewardViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                rewardRepository,

                )
        }
        // ViewModelProvider looks up RewardViewModel::class.java in the owner's store. If an
        // instance is already there, for example after a configuration change, that instance is
        // returned and the arguments of this call are not used.
        return ViewModelProvider(owner, factory)[RewardViewModel::class.java]
    }





    /**
     * This follows the same pattern as getRewardViewModel but needs both a CommodityRepository and
     * a CompetitionRepository.
     */
    fun getCompetitionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        commodityRepository: CommodityRepository,
        competitionRepository: CompetitionRepository,

        ): CompetitionDetailViewModel {
        val factory = TypedViewModelFactory(CompetitionDetailViewModel::class) {
            CompetitionDetailViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                commodityRepository,
                competitionRepository,

                )
        }
        // The store key is the class, so there is one CompetitionDetailViewModel per activity. If
        // this is called a second time with a different competitionRepository, the instance made
        // on the first call is still returned.
        return ViewModelProvider(owner, factory)[CompetitionDetailViewModel::class.java]
    }

    /**
     * The method returns CompetitionViewModel, which is a different class from the one
     * getCompetitionViewModel returns. The two therefore sit under separate keys and can both live
     * in the same store.
     */
    fun getLeaderboardViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        competitionRepository: CompetitionRepository,

        ): CompetitionViewModel {
        val factory = TypedViewModelFactory(CompetitionViewModel::class) {
            CompetitionViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                competitionRepository,

                )
        }
        return ViewModelProvider(owner, factory)[CompetitionViewModel::class.java]
    }

    /**
     * The LessonProgressRepository passed in as streamRepository is the last constructor argument
     * of the ReportCardViewModel.
     */
    fun getStreamViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streamRepository: LessonProgressRepository,

        ): ReportCardViewModel {
        val factory = TypedViewModelFactory(ReportCardViewModel::class) {
            ReportCardViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                streamRepository,

                )
        }
        // The instance is cached under ReportCardViewModel::class.java, so only the first caller's
        // streamRepository is used.
        return ViewModelProvider(owner, factory)[ReportCardViewModel::class.java]
    }

    /**
     * The method returns a DashboardViewModel and needs more dependencies than any other getter
     * here. These include a DistinctLiveData, which is passed through unchanged.
     */
    fun getProfileViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        referralRepository: ReferralRepository,
        profileRepository: ProfileRepository,
        rewardRepository: RewardRepository,
        appPageRepository: PageFetcher,
        moEngageInitBroadcast: DistinctLiveData,

        ): DashboardViewModel {
        val factory = TypedViewModelFactory(DashboardViewModel::class) {
            DashboardViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                referralRepository,
                profileRepository,
                rewardRepository,
                appPageRepository,
                moEngageInitBroadcast,

                )
        }
        // The instance outlives configuration changes within the activity's scope, so it keeps the
        // LiveData and repositories it received on its first creation.
        return ViewModelProvider(owner, factory)[DashboardViewModel::class.java]
    }

    /**
     * The directory File and the AssetDownloader are handed straight to LandscapeFenlaRaViewModel.
     * This method does not check that the directory exists.
     */
    fun getDownloadViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        fileDownloader: AssetDownloader,
        directory: File,
        competitionRepository: CompetitionRepository,

        ): LandscapeFenlaRaViewModel {
        val factory = TypedViewModelFactory(LandscapeFenlaRaViewModel::class) {
            LandscapeFenlaRaViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                fileDownloader,
                directory,
                competitionRepository,

                )
        }
        // A stored LandscapeFenlaRaViewModel keeps the directory it was first given, even if a
        // later call passes a different one.
        return ViewModelProvider(owner, factory)[LandscapeFenlaRaViewModel::class.java]
    }

    /**
     * Both learning helpers are passed alongside the CourseRepository. Because of caching, they
     * are only read when no CourseProgressViewModel exists yet for this activity.
     */
    fun getSubjectLearningViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        courseRepository: CourseRepository,
        currentlyLearningHelper: CurrentlyLearningHelper,
        currentlySubjectLearningHelper: CurrentlySubjectLearningHelper,

        ): CourseProgressViewModel {
        val factory = TypedViewModelFactory(CourseProgressViewModel::class) {
            CourseProgressViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                courseRepository,
                currentlyLearningHelper,
                currentlySubjectLearningHelper,

                )
        }
        // This is the same class-keyed lookup as in the other getters, so there is one
        // CourseProgressViewModel per activity.
        return ViewModelProvider(owner, factory)[CourseProgressViewModel::class.java]
    }

    // endregion

    // region Adapters

    fun createHeaderAdapter(): SuggestionsAdapter =
        SuggestionsAdapter(owner.lifecycle, ArrayList())

    /**
     * Unlike the view models, adapters are not cached. Each call returns a new LearningAdapter
     * with its own empty ArrayList, so two calls give two adapters that do not share data.
     */
    fun createFilterAdapter(): LearningAdapter =
        LearningAdapter(owner.lifecycle, ArrayList())

    /**
     * The owner's lifecycle is passed in with the empty list, so the adapter is bound to the same
     * activity that this component serves.
     */
    fun createDividerAdapter(): BadgeAdapter =
        BadgeAdapter(owner.lifecycle, ArrayList())

    /**
     * A fresh BannerAdapter with an empty list is returned on every call. Callers that want one
     * shared adapter must keep the first instance themselves.
     */
    fun createCourseAdapter(): BannerAdapter =
        BannerAdapter(owner.lifecycle, ArrayList())

    /**
     * As with the other adapters, the RewardCommodityAdapter starts empty and receives the owner's
     * lifecycle. Nothing here fills its list.
     */
    fun createLessonAdapter(): RewardCommodityAdapter =
        RewardCommodityAdapter(owner.lifecycle, ArrayList())

    // endregion
}
