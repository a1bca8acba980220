package app.di2

import analytics.EventLogger
import app.address2.AddressViewModel
import app.base.BaseActivity
import app.benchmark.BenchmarkAdapter
import app.certificate.CertificateViewModel
import app.cohort.CohortViewModel
import app.cohort.HomeViewModel
import app.download2.AssetDownloader
import app.helper.CurrentlySubjectLearningHelper
import app.badges.BadgeViewModel
import app.curriculum2.CurriculumViewModel
import app.home.HomeContentViewModel
import app.mylearning.SelectionViewModel
import app.network2.NetworkHelper
import app.order.OrderViewModel
import app.presenter.LessonViewModel
import app.profile.ProfileViewModel
import app.profile.frame.ProfileFrameAdapter
import app.plans.ui.PlanAdapter
import app.quiz3.QuizStateViewModel
import app.rewards2.RewardsAdapter
import app.state.TypedViewModelFactory
import app.ui.frames.FramesViewModel
import app.ui.stories.BaseViewModel
import app.remote.repository.AddressRepository
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppPageRepository
import app.remote.repository.AuthRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.CertificateRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.LocalFilesRepository
import app.remote.repository.OrderRepository
import app.remote.repository.TelreniaRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.StreakRepository
import app.remote.repository.StreamRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import competition4.CompetitionAdapter
import badge2.BadgeAdapter
import auth.phoneverification.PhoneNumberVerificationViewModel
import onboarding.viewmodel.OnboardingSelectionViewModel
import quiz.curriculum.QuizViewModel

import androidx.lifecycle.ViewModelProvider

import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel
import com.fendavo.ui.profile.create.CreateProfileViewModel

import java.io.File
import java.util.ArrayList

/**
 * Builds the view models and list adapters for one activity. The view model methods go through the
 * owner's ViewModelStore, so they return the instance already stored for that class when one
 * exists. The adapter methods build a new object on every call.
 */
class ActivityViewModelFactory(private val owner: BaseActivity) {
    /**
     * Holds the dependencies for one view model until build(). build() passes them by position in
     * this field order. All field types differ within each provider, so a misordered argument
     * fails to compile instead of silently swapping two dependencies.
     */
    private class AddressViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val addressRepository: AddressRepository,
    ) {

        fun build(): AddressViewModel =
            AddressViewModel(networkHelper, eventLogger, userRepository, configRepository, metricsRepository, addressRepository)
    }

    /**
     * profileRepository is a UserRepository2, a separate type from userRepository. It goes in
     * second to fourth place, right after userRepository, to match the CohortViewModel constructor
     * order.
     */
    private class StreakViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val profileRepository: UserRepository2,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val streakRepository: StreakRepository,
    ) {

        fun build(): CohortViewModel = CohortViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            profileRepository,
            configRepository,
            metricsRepository,
            streakRepository
        )
    }

    /**
     * The target directory and the helper are the last two constructor arguments, after the
     * downloader.
     */
    private class FileDownloadViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val fileDownloadRepository: AssetDownloader,
        private val directory: File,
        private val fileManager: CurrentlySubjectLearningHelper,
    ) {

        fun build(): LessonViewModel = LessonViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            fileDownloadRepository,
            directory,
            fileManager,
        )
    }


    /**
     * Takes the five shared dependencies plus the local files repository and the auth repository,
     * in that order.
     */
    private class CountryCodeViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val countryCodeRepository: LocalFilesRepository,
        private val loginRepository: AuthRepository

    ) {
        fun build(): PhoneNumberVerificationViewModel = PhoneNumberVerificationViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            countryCodeRepository,
            loginRepository
        )
    }

    /**
     * The LocalFilesRepository here is the same object that createProfileCreateViewModel receives
     * as countryCodeRepository. Only the name differs.
     */
    private class CreateProfileViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val assetRepository: LocalFilesRepository,
        private val profileRepository: UserRepository2
    ) {
        fun build() = CreateProfileViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            assetRepository,
            profileRepository
        )
    }

    private class CurriculumViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val curriculumRepository: LessonRemoteSource,
    ) {

        fun build(): CurriculumViewModel = CurriculumViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            curriculumRepository,
        )
    }

    /**
     * Carries only the five dependencies that every provider in this class shares: network helper,
     * event logger, user repository, remote config and app metrics.
     */
    private class SessionViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): OnboardingSelectionViewModel =
            OnboardingSelectionViewModel(networkHelper, eventLogger, userRepository, configRepository, metricsRepository)
    }

    /**
     * Builds HomeViewModel, a different class from the HomeContentViewModel built below. Each one
     * has its own entry in the store.
     */
    private class CourseViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): HomeViewModel = HomeViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
        )
    }

    private class HomeViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val homeRepository: StreamRepository,
    ) {
        fun build(): HomeContentViewModel = HomeContentViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            homeRepository,
        )
    }

    private class CertificateViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val certificateRepository: CertificateRepository,
    ) {
        fun build(): CertificateViewModel = CertificateViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            certificateRepository,
        )
    }

    private class OrderViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val appPageRepository: AppPageRepository,
        private val orderRepository: OrderRepository,
    ) {
        fun build(): OrderViewModel = OrderViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            appPageRepository,
            orderRepository,
        )
    }

    private class PaymentInfoViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): SharedPaymentInfoViewModel = SharedPaymentInfoViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
        )
    }

    private class AnswerViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): SelectionViewModel = SelectionViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
        )
    }

    private class FeedbackViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): QuizStateViewModel = QuizStateViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
        )
    }

    private class ProfileViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val profileRepository: UserRepository2
    ) {

        fun build(): FramesViewModel = FramesViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            profileRepository
        )
    }

    private class SettingsViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): ProfileViewModel = ProfileViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
        )
    }

    private class ReviewViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
    ) {

        fun build(): BaseViewModel = BaseViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
        )
    }


    /**
     * curriculumRepository comes before quizChallengeRepository, matching the QuizViewModel
     * constructor order.
     */
    private class QuizChallengeViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val curriculumRepository: LessonRemoteSource,
        private val quizChallengeRepository: TelreniaRepository,
    ) {

        fun build(): QuizViewModel = QuizViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            curriculumRepository,
            quizChallengeRepository,
        )
    }

    private class BadgeViewModelProvider(
        private val networkHelper: NetworkHelper,
        private val eventLogger: EventLogger,
        private val userRepository: UserRepository,
        private val configRepository: RemoteConfigRepository,
        private val metricsRepository: AppMetricsRepository,
        private val badgeRepository: BadgeRepository,
    ) {

        fun build(): BadgeViewModel = BadgeViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            configRepository,
            metricsRepository,
            badgeRepository,
        )
    }

    /**
     * tracker is the EventLogger handed to the view model. It is only read if the store has no
     * AddressViewModel yet.
     */
    fun createAddressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        addressRepository: AddressRepository,
    ): AddressViewModel {
        // ViewModelProvider asks the factory for a new instance only when the owner's store holds
        // no AddressViewModel. Otherwise get() returns the stored one, and the arguments given to
        // this call are not used, for example after a configuration change or on a second call.
        // The same class is passed to TypedViewModelFactory and to get(), and every method below
        // keeps that pairing.
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(AddressViewModel::class) {
                AddressViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    addressRepository
                ).build()
            }
        ).get(AddressViewModel::class.java)
    }

    /**
     * Returns a CohortViewModel, and the store keys it by that class. Every call here shares one
     * instance per activity store.
     */
    fun createStreakViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        profileRepository: UserRepository2,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        streakRepository: StreakRepository
    ): CohortViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(CohortViewModel::class) {
                StreakViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    profileRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    streakRepository,
                ).build()
            }
        ).get(CohortViewModel::class.java)
    }

    /**
     * The directory and helper are captured only when a LessonViewModel is first created. A later
     * call with a different directory still returns the instance built with the first one.
     */
    fun createDownloadViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        fileDownloader: AssetDownloader,
        directory: File,
        currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    ): LessonViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(LessonViewModel::class) {
                FileDownloadViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    fileDownloader,
                    directory,
                    currentlySubjectLearningHelper
                ).build()
            }
        ).get(LessonViewModel::class.java)
    }

    /**
     * Returns the PhoneNumberVerificationViewModel already in the store if there is one. The
     * repositories passed on later calls are ignored.
     */
    fun createLoginViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        countryCodeRepository: LocalFilesRepository,
        loginRepository: AuthRepository,
    ): PhoneNumberVerificationViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(PhoneNumberVerificationViewModel::class) {
                CountryCodeViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    countryCodeRepository,
                    loginRepository
                ).build()
            }
        ).get(PhoneNumberVerificationViewModel::class.java)
    }

    /**
     * Not stored in the ViewModelStore. Each call returns a new adapter bound to the owner's
     * lifecycle and starting with an empty list. A recreated activity therefore gets a fresh,
     * empty adapter.
     */
    fun createListViewModel(): BenchmarkAdapter {
        return BenchmarkAdapter(
            owner.lifecycle,
            ArrayList()
        )
    }

    /**
     * Shares the CurriculumViewModel instance with any other request for that class on the same
     * owner.
     */
    fun createCurriculumViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource
    ): CurriculumViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(CurriculumViewModel::class) {
                CurriculumViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    curriculumRepository,
                ).build()
            }
        ).get(CurriculumViewModel::class.java)
    }

    /**
     * countryCodeRepository is passed on as the provider's assetRepository.
     */
    fun createProfileCreateViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        countryCodeRepository: LocalFilesRepository,
        profileRepository: UserRepository2,
    ): CreateProfileViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(CreateProfileViewModel::class) {
                CreateProfileViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    countryCodeRepository,
                    profileRepository,
                ).build()
            }
        ).get(CreateProfileViewModel::class.java)
    }

    /**
     * Only the five shared dependencies are needed. They are ignored if an
     * OnboardingSelectionViewModel is already stored.
     */
    fun createSessionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): OnboardingSelectionViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(OnboardingSelectionViewModel::class) {
                SessionViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(OnboardingSelectionViewModel::class.java)
    }

    /**
     * Returns HomeViewModel, not HomeContentViewModel. The two are separate store entries and do
     * not share state through this factory.
     */
    fun createCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): HomeViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(HomeViewModel::class) {
                CourseViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(HomeViewModel::class.java)
    }

    /**
     * Builds HomeContentViewModel with the StreamRepository as its sixth argument.
     */
    fun createHomeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        homeRepository: StreamRepository,
    ): HomeContentViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(HomeContentViewModel::class) {
                HomeViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    homeRepository,
                ).build()
            }
        ).get(HomeContentViewModel::class.java)
    }

    /**
     * Returns the stored CertificateViewModel when present. Otherwise it builds one with the given
     * CertificateRepository.
     */
    fun createCertificateViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        certificateRepository: CertificateRepository,
    ): CertificateViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(CertificateViewModel::class) {
                CertificateViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    certificateRepository,
                ).build()
            }
        ).get(CertificateViewModel::class.java)
    }

    /**
     * appPageRepository is passed before orderRepository, matching the OrderViewModel constructor
     * order.
     */
    fun createOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        appPageRepository: AppPageRepository,
        orderRepository: OrderRepository,
    ): OrderViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(OrderViewModel::class) {
                OrderViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    appPageRepository,
                    orderRepository,
                ).build()
            }
        ).get(OrderViewModel::class.java)
    }


    /**
     * Keyed by SharedPaymentInfoViewModel in this activity's store, so every caller on the same
     * owner gets the same instance.
     */
    fun createPaymentInfoViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository
    ): SharedPaymentInfoViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(SharedPaymentInfoViewModel::class) {
                PaymentInfoViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(SharedPaymentInfoViewModel::class.java)
    }

    /**
     * Not stored in the ViewModelStore. Each call returns a new PlanAdapter bound to the owner's
     * lifecycle with an empty plans list.
     */
    fun createSubscriptionListViewModel(): PlanAdapter {
        return PlanAdapter(
            lifecycle = owner.lifecycle,
            plans = ArrayList(),
        )
    }

    /**
     * Each call returns a new ProfileFrameAdapter with an empty profileFrames list. It does not
     * survive activity recreation.
     */
    fun createRecordListViewModel(): ProfileFrameAdapter {
        return ProfileFrameAdapter(
            lifecycle = owner.lifecycle,
            profileFrames = ArrayList(),
        )
    }

    /**
     * Both LessonRemoteSource and TelreniaRepository are used only when no QuizViewModel is stored
     * yet.
     */
    fun createQuizChallengeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        quizChallengeRepository: TelreniaRepository
    ): QuizViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(QuizViewModel::class) {
                QuizChallengeViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    curriculumRepository,
                    quizChallengeRepository,
                ).build()
            }
        ).get(QuizViewModel::class.java)
    }

    /**
     * Returns the stored SelectionViewModel if present. Otherwise it builds one from the five
     * shared dependencies.
     */
    fun createAnswerViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): SelectionViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(SelectionViewModel::class) {
                AnswerViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(SelectionViewModel::class.java)
    }

    /**
     * Returns the stored QuizStateViewModel if present. Otherwise it builds one from the five
     * shared dependencies.
     */
    fun createFeedbackViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): QuizStateViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(QuizStateViewModel::class) {
                FeedbackViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(QuizStateViewModel::class.java)
    }

    /**
     * Returns a FramesViewModel. The UserRepository2 is the sixth constructor argument.
     */
    fun createProfileViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        profileRepository: UserRepository2,
    ): FramesViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(FramesViewModel::class) {
                ProfileViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    profileRepository,
                ).build()
            }
        ).get(FramesViewModel::class.java)
    }

    /**
     * Returns a ProfileViewModel built from the five shared dependencies.
     */
    fun createSettingsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): ProfileViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(ProfileViewModel::class) {
                SettingsViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(ProfileViewModel::class.java)
    }

    /**
     * Each call returns a new CompetitionAdapter bound to the owner's lifecycle with an empty
     * competitions list.
     */
    fun createHistoryListViewModel(): CompetitionAdapter {
        return CompetitionAdapter(
            lifecycle = owner.lifecycle,
            competitions = ArrayList()
        )
    }

    /**
     * The store key is BaseViewModel. Any other request for that class on this owner receives this
     * same instance.
     */
    fun createReviewViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
    ): BaseViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(BaseViewModel::class) {
                ReviewViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                ).build()
            }
        ).get(BaseViewModel::class.java)
    }

    /**
     * badgeRepository is read only if the store has no BadgeViewModel yet.
     */
    fun createBadgeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        badgeRepository: BadgeRepository
    ): BadgeViewModel {
        return ViewModelProvider(
            owner,
            TypedViewModelFactory(BadgeViewModel::class) {
                BadgeViewModelProvider(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    badgeRepository
                ).build()
            }
        ).get(BadgeViewModel::class.java)
    }

    /**
     * Each call returns a new RewardsAdapter with an empty rewards list, bound to the owner's
     * lifecycle.
     */
    fun createNoteListViewModel(): RewardsAdapter {
        return RewardsAdapter(
            lifecycle = owner.lifecycle,
            rewards = ArrayList()
        )
    }

    /**
     * Each call returns a new BadgeAdapter with an empty badges list, bound to the owner's
     * lifecycle.
     */
    fun createMessageListViewModel(): BadgeAdapter {
        return BadgeAdapter(
            lifecycle = owner.lifecycle,
            badges = ArrayList()
        )
    }

}
