package app.di2

import analytics.EventLogger
import app.screens.AboutViewModel
import app.base.BaseActivity
import app.checkout.CheckoutViewModel
import app.commodity.CommodityViewModel
import app.competition.detail.CompetitionDetailViewModel as CompetitionDetailViewModelAlt
import app.fenlara.LandscapeFenlaRaViewModel
import app.course.CourseProgressViewModel
import app.course2.CourseViewModel
import app.download2.AssetDownloader
import app.helper.CurrentlyLearningHelper
import app.helper.CurrentlySubjectLearningHelper
import app.helper.DistinctLiveData
import app.login.LoginViewModel
import app.mylearning.MyLearningViewModel
import app.network2.NetworkHelper
import app.referral.ReferralViewModel
import app.region.picker.RegionPickerViewModelDefault
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AuthRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CourseRepository
import app.remote.repository.CourseRepository2
import app.remote.repository.CurrentDateRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.PageFetcher
import app.remote.repository.PaymentRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import app.reportcard3.ReportCardViewModel
import app.reward.RewardViewModel
import app.viewmodel3.CohortSelectionViewModel
import app.viewmodel3.DashboardViewModel
import competition.detail.CompetitionDetailViewModel
import competition3.CompetitionViewModel
import jalsarex.JalsaRexViewModel
import oblaria.SharedVideoViewModel
import onboarding.viewmodel.OnboardingQuestionViewModel
import java.io.File

// Builds the activity's view models from the shared dependencies passed in.
class ActivityViewModelFactory(private val owner: BaseActivity) {


    /**
     * Every factory method here begins with the same five arguments in the same order: network
     * helper, event logger, user repository, app config, metrics repository. Any extra
     * dependencies follow them. Keep that prefix when adding a method so the calls stay uniform.
     */
    private fun createLoginViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository,
        loginRepository: AuthRepository
    ): LoginViewModel {
        // Arguments are passed by position, so they must follow the constructor's parameter order
        // exactly. Each call builds a fresh instance, and nothing here caches or reuses it.
        return LoginViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            loginRepository
        )
    }

    private fun createRewardViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository,
        rewardRepository: RewardRepository
    ): RewardViewModel {
        return RewardViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            rewardRepository
        )
    }

    /**
     * This builds CohortSelectionViewModel from the common five dependencies only.
     */
    private fun createCoreViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository
    ): CohortSelectionViewModel {
        return CohortSelectionViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository
        )
    }

    /**
     * This builds AboutViewModel from the common five dependencies only.
     */
    private fun createBaseViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository

    ): AboutViewModel {
        return AboutViewModel(networkHelper, tracker, userRepository, appConfig, appMetricsRepository)
    }

    private fun createCommodityViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository,
        commodityRepository: CommodityRepository
    ): CommodityViewModel {
        return CommodityViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            commodityRepository
        )
    }

    /**
     * The method name does not match the type it builds, which is DashboardViewModel. It takes the
     * most dependencies of any method here: three repositories, a page fetcher and a
     * DistinctLiveData, after the common five.
     */
    private fun createProfileViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository,
        referralRepository: ReferralRepository,
        profileRepository: UserRepository2,
        rewardRepository: RewardRepository,
        pageFetcher: PageFetcher,
        moEngageInitBroadcast: DistinctLiveData
    ): DashboardViewModel {
        // The DistinctLiveData is handed through as the last argument. The view model shares the
        // caller's instance rather than getting one of its own.
        return DashboardViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            referralRepository,
            profileRepository,
            rewardRepository,
            pageFetcher,
            moEngageInitBroadcast
        )
    }

    /**
     * This builds RegionPickerViewModelDefault from the common five dependencies only.
     */
    private fun createAccountViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository
    ): RegionPickerViewModelDefault {
        return RegionPickerViewModelDefault(
            networkHelper, tracker, userRepository, appConfig, appMetricsRepository
        )
    }

    private fun createCommodityCompetitionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        commodityRepository: CommodityRepository,
        competitionRepository: CompetitionRepository
    ): CompetitionDetailViewModel {
        // This is competition.detail.CompetitionDetailViewModel, not the aliased class. It takes
        // both the commodity and the competition repositories, in that order after the common
        // five.
        return CompetitionDetailViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            commodityRepository,
            competitionRepository
        )
    }

    private fun createCompetitionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        competitionRepository: CompetitionRepository
    ): CompetitionViewModel {
        return CompetitionViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            competitionRepository
        )
    }

    /**
     * The downloader and target directory come before the competition repository here. That order
     * matches createCompetitionFileViewModel and must match the constructor.
     */
    private fun createCompetitionDownloadViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        fileDownloader: AssetDownloader,
        directory: File,
        competitionRepository: CompetitionRepository
    ): LandscapeFenlaRaViewModel {
        // The same File is passed straight through, so downloads go wherever the caller points it.
        // This method does not create or check the directory.
        return LandscapeFenlaRaViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            fileDownloader,
            directory,
            competitionRepository
        )
    }

    /**
     * CourseRepository2 goes before CourseRepository. The two are distinct types, and the order
     * must match the MyLearningViewModel constructor.
     */
    private fun createMyLearningViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        myLearningRepository: CourseRepository2,
        courseRepository: CourseRepository,
        orderRepository: PaymentRepository,
        fileDownloader: AssetDownloader,
        directory: File,
        currentlyLearningHelper: CurrentlyLearningHelper
    ): MyLearningViewModel {
        // Both the course repository and the payment repository are passed before the downloader,
        // directory and learning helper.
        return MyLearningViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            myLearningRepository,
            courseRepository,
            orderRepository,
            fileDownloader,
            directory,
            currentlyLearningHelper
        )
    }

    private fun createStreamViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        streamRepository: LessonProgressRepository
    ): ReportCardViewModel {
        return ReportCardViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            streamRepository
        )
    }

    /**
     * This builds SharedVideoViewModel from the common five dependencies only.
     */
    private fun createTrackingViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository
    ): SharedVideoViewModel {
        return SharedVideoViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository
        )
    }

    /**
     * This builds OnboardingQuestionViewModel from the common five dependencies only.
     */
    private fun createSettingsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository
    ): OnboardingQuestionViewModel {
        return OnboardingQuestionViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository
        )
    }

    /**
     * Both learning helpers are passed last, course-level before subject-level.
     */
    private fun createCourseLearningViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        courseRepository: CourseRepository,
        currentlyLearningHelper: CurrentlyLearningHelper,
        currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    ): CourseProgressViewModel {
        return CourseProgressViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            courseRepository,
            currentlyLearningHelper,
            currentlySubjectLearningHelper
        )
    }

    /**
     * The date repository sits between the competition and payment repositories in this
     * constructor.
     */
    private fun createCompetitionOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        competitionRepository: CompetitionRepository,
        dateTimeRepository: CurrentDateRepository,
        orderRepository: PaymentRepository
    ): CompetitionDetailViewModelAlt {
        // The alias resolves to app.competition.detail.CompetitionDetailViewModel. It is a
        // different class from the unaliased CompetitionDetailViewModel built in
        // createCommodityCompetitionViewModel, and the alias keeps the two names apart in this
        // file.
        return CompetitionDetailViewModelAlt(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            competitionRepository,
            dateTimeRepository,
            orderRepository
        )
    }

    /**
     * The reward repository goes before the payment repository, in the same pattern as
     * createCourseOrderViewModel.
     */
    private fun createRewardOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        rewardRepository: RewardRepository,
        orderRepository: PaymentRepository
    ): CheckoutViewModel {
        return CheckoutViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            rewardRepository,
            orderRepository
        )
    }

    /**
     * This has the same argument list and order as createCompetitionDownloadViewModel, but it
     * builds JalsaRexViewModel.
     */
    private fun createCompetitionFileViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        fileDownloader: AssetDownloader,
        directory: File,
        competitionRepository: CompetitionRepository
    ): JalsaRexViewModel {
        return JalsaRexViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            fileDownloader,
            directory,
            competitionRepository
        )
    }

    private fun createCourseOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appConfig: AppConfig,
        appMetricsRepository: AppMetricsRepository,
        courseRepository: CourseRepository,
        orderRepository: PaymentRepository
    ): CourseViewModel {
        return CourseViewModel(
            networkHelper,
            tracker,
            userRepository,
            appConfig,
            appMetricsRepository,
            courseRepository,
            orderRepository
        )
    }

    /**
     * The referral repository is the only addition to the common five.
     */
    private fun createReferralViewModel(
        networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository,
        appConfig: AppConfig, appMetricsRepository: AppMetricsRepository,
        referralRepository: ReferralRepository
    ): ReferralViewModel {
        return ReferralViewModel(
            networkHelper, tracker, userRepository, appConfig, appMetricsRepository,referralRepository
        )
    }
}
