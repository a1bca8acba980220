/*
 * Builds view models and one streak feature object by plain constructor calls, with no caching,
 * scoping or lifecycle handling, so each call returns a fresh instance. Every factory takes the
 * same five leading dependencies (network helper, tracker, user repository, remote config
 * repository and app metrics repository) and passes them on in that order, followed by zero, one,
 * two or three feature-specific repositories or helpers. Nothing is created here: the caller owns
 * every dependency and may hand the same instance to several factories, which is how view models
 * come to share repositories. No call order is needed between factories, and the object keeps no
 * state of its own.
 */
package app.di2

import app.remote.repository.RemoteConfigRepository
import app.remote.repository.RewardRepository
import app.remote.repository.StoryRepository
import app.remote.repository.StreakRepository
import app.remote.repository.UserRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.CourseRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.OrderRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.CertificateRepository
import app.remote.repository.TelreniaRepository

import app.viewmodel.StoreViewModel

import app.network2.NetworkHelper

import analytics.Tracker

import app.helper.CurrentlyLearningHelper
import app.helper.CurrentlySubjectLearningHelper

import rewards.RewardsViewModel

import app.viewmodel2.MainViewModel
import forceupdate.ForceAppUpdateViewModel
import app.store.AppCreateViewModel
import quizchallenge.QuizChallengeViewModel
import app.blockly.BlocklyViewModel
import app.ui.stories.StoryViewModel
import app.ide.IdeViewModel
import app.certificate2.CertificateViewModel
import quizchallengedetail.QuizChallengeDetailViewModel
import streakfeature.StreakFeature
import app.imagepicker.SharedImagePickerViewModel
import app.preferences2.PreferencesViewModel
import quizchallengeschedule.QuizChallengeScheduleViewModel
import selvovia.ReferralDetailViewModel
import app.referral2.ReferralViewModel
import app.settings.SettingsViewModel
import home.viewmodel.HomeViewModel
import app.streak.StreakViewModel
import app.purchase.PurchaseViewModel
import app.quiz.QuizViewModel2

/**
 * Stateless holder whose factories are all private, so they can be reached only from code inside
 * this object.
 */
object ActivityComponent {



    /**
     * Builds an AppCreateViewModel from the five shared dependencies plus the AppRepository,
     * passed positionally in that order.
     */
    private fun createAppStoreFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository
    ): AppCreateViewModel {
        return AppCreateViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            appStoreRepository
        )
    }

    /**
     * Takes the same six parameters as createAppStoreFeature and differs only in returning a
     * StoreViewModel; passing one AppRepository instance to both factories makes the two view
     * models read the same repository.
     */
    private fun createAppStoreService(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository
    ): StoreViewModel {
        return StoreViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            appStoreRepository
        )
    }

    /**
     * Builds QuizChallengeViewModel. This factory and createQuizChallengeService both take a
     * TelreniaRepository from the caller rather than creating one.
     */
    private fun createQuizChallengeFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        quizChallengeRepository: TelreniaRepository
    ): QuizChallengeViewModel {
        return QuizChallengeViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            quizChallengeRepository
        )
    }

    /**
     * Passes a CourseRepository and both learning helpers after the shared five; the helpers go in
     * as received, so the view model sees whatever state the caller's instances already hold.
     */
    private fun createCourseLearningFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        courseRepository: CourseRepository,
        currentlyLearningHelper: CurrentlyLearningHelper,
        currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    ): BlocklyViewModel {
        // The constructor is called positionally, so its parameter order must match this list;
        // CurrentlyLearningHelper and CurrentlySubjectLearningHelper are different types, so
        // swapping them would fail to compile rather than fail at runtime.
        return BlocklyViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            courseRepository,
            currentlyLearningHelper,
            currentlySubjectLearningHelper
        )
    }

    /**
     * Builds a StoryViewModel with a StoryRepository as the only dependency beyond the shared
     * five.
     */
    private fun createStoryFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        storyRepository: StoryRepository
    ): StoryViewModel {
        return StoryViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            storyRepository
        )
    }

    /**
     * Has the same parameter list as createCourseLearningFeature but returns an IdeViewModel, so
     * one CourseRepository and one pair of helpers can back both the Blockly and IDE view models.
     */
    private fun createCourseLearningService(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        courseRepository: CourseRepository,
        currentlyLearningHelper: CurrentlyLearningHelper,
        currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    ): IdeViewModel {
        return IdeViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            courseRepository,
            currentlyLearningHelper,
            currentlySubjectLearningHelper
        )
    }

    /**
     * Builds a CertificateViewModel, adding only the CertificateRepository to the shared five.
     */
    private fun createCertificateFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        certificateRepository: CertificateRepository
    ): CertificateViewModel {
        return CertificateViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            certificateRepository
        )
    }

    /**
     * Builds the detail view model for a quiz challenge; giving it the same TelreniaRepository
     * instance as createQuizChallengeFeature lets both view models work against one repository.
     */
    private fun createQuizChallengeService(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        quizChallengeRepository: TelreniaRepository
    ): QuizChallengeDetailViewModel {
        return QuizChallengeDetailViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            quizChallengeRepository
        )
    }

    /**
     * Unlike the other factories, this one returns a StreakFeature instead of a view model, but it
     * wires it the same way, with the StreakRepository after the shared five.
     */
    private fun createStreakFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        streakRepository: StreakRepository
    ): StreakFeature {
        return StreakFeature(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            streakRepository
        )
    }


    /**
     * Builds a PreferencesViewModel from only the shared five, with no feature repository.
     */
    private fun createBasicTask(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ): PreferencesViewModel {
        return PreferencesViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * The telrenia repository comes before the date repository, matching
     * QuizChallengeScheduleViewModel's positional order.
     */
    private fun createQuizDateTimeFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        quizChallengeRepository: TelreniaRepository,
        dateTimeRepository: CurrentDateRepository
    ): QuizChallengeScheduleViewModel {
        // The second-to-last argument is the TelreniaRepository and the last is the
        // CurrentDateRepository, in the order of the parameters above.
        return QuizChallengeScheduleViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            quizChallengeRepository,
            dateTimeRepository
        )
    }

    /**
     * Builds a ReferralDetailViewModel with a ReferralRepository after the shared five.
     */
    private fun createReferralFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        referralRepository: ReferralRepository
    ): ReferralDetailViewModel {
        return ReferralDetailViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            referralRepository
        )
    }

    /**
     * Here the RewardRepository comes before the ReferralRepository, the order ReferralViewModel
     * takes them; since the types differ, a mismatch would be a compile error.
     */
    private fun createRewardReferralFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        rewardRepository: RewardRepository,
        referralRepository: ReferralRepository
    ): ReferralViewModel {
        return ReferralViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            rewardRepository,
            referralRepository
        )
    }


    /**
     * Builds a HomeViewModel from the shared five alone; its parameter list is the same as
     * createBasicTask and createBasicManager, and only the returned type differs.
     */
    private fun createBasicWorker(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ): HomeViewModel {
        return HomeViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Passes the StreakRepository and then the RewardRepository; the same StreakRepository can
     * also go to createStreakFeature, and the same RewardRepository to the referral and rewards
     * factories.
     */
    private fun createStreakRewardFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        streakRepository: StreakRepository,
        rewardRepository: RewardRepository
    ): StreakViewModel {
        return StreakViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            streakRepository,
            rewardRepository
        )
    }

    /**
     * Builds a PurchaseViewModel with a CommodityRepository followed by an OrderRepository; the
     * trailing comma after the last parameter is allowed Kotlin syntax and changes nothing.
     */
    private fun createCommodityOrderFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        commodityRepository: CommodityRepository,
        orderRepository: OrderRepository,
    ): PurchaseViewModel {
        return PurchaseViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            commodityRepository,
            orderRepository
        )
    }

    /**
     * Builds a QuizViewModel2 from the shared five only, so it gets no TelreniaRepository, unlike
     * the quiz challenge factories.
     */
    private fun createBasicManager(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ): QuizViewModel2 {
        return QuizViewModel2(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Takes three extra dependencies, the most of any factory here: the reward, current date and
     * referral repositories, in that order after the shared five.
     */
    private fun createRewardDateReferralFeature(
        networkHelper: NetworkHelper,
        tracker: Tracker,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        rewardRepository: RewardRepository,
        dateTimeRepository: CurrentDateRepository,
        referralRepository: ReferralRepository,
    ): RewardsViewModel {
        // The arguments are forwarded in the same order as the parameters, so reward is sixth,
        // date seventh and referral eighth; to reorder RewardsViewModel's constructor, this call
        // has to change with it.
        return RewardsViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            rewardRepository,
            dateTimeRepository,
            referralRepository
        )
    }
}
