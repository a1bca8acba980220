/*
 * Builds view models and presenters by hand: each private factory in the companion object takes
 * collaborators that already exist and passes them positionally into one constructor, returning
 * the new object. Nothing is cached or kept here, so the caller owns each result and decides which
 * NetworkHelper, Tracker, UserRepository, AppConfig and AppMetricsRepository instances the
 * products share. All factories but the CohortViewModel one take those five first, in that order,
 * then any screen-specific repositories or helpers. No factory reads or writes shared state, so
 * they can be called in any order.
 */
package app.di2

import app.address.AddressViewModel
import app.alertdialog.DualStoreViewModel
import app.cohort.CohortViewModel
import app.cohort.HomeViewModel
import app.curriculum2.CurriculumViewModel
import app.download2.AssetDownloader
import app.helper.CurrentlySubjectLearningHelper
import app.helper.DistinctLiveData
import app.network2.NetworkHelper
import app.order.OrderDetailsViewModel
import app.payment.PurchasePresenter
import app.plans.viewmodel.AppViewModel
import app.preferences2.TriggerViewModel
import app.presenter.LessonViewModel
import app.profile.ProfileViewModel
import app.remote.repository.AddressRepository
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AuthRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.LocalFilesRepository
import app.remote.repository.PaymentRepository
import app.remote.repository.StreakRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import app.rewards.RewardPresenter
import app.screens.AboutViewModel
import app.session.GetMySessionPresenter
import app.viewmodel.StoreViewModel
import app.viewmodel3.DashboardViewModel
import analytics.Tracker
import competition3.CompetitionViewModel
import auth.phoneverification.PhoneNumberVerificationViewModel
import com.fendavo.ui.profile.create.CreateProfileViewModel
import onboarding.viewmodel.OnboardingSelectionViewModel
import otpverification.OtpVerificationViewModel
import java.io.File
import app.badge.BadgeViewModel
import app.report.ReportPresenter

// Factory functions that build presenters and view models from the shared networking,
// tracking and repository objects they are given.
class ActivityComponent {
    /**
     * The factories are private members of the companion, so only code inside ActivityComponent or
     * its companion can call them, and no ActivityComponent instance is needed to do so.
     */
    companion object {

        /**
         * Adds an AddressRepository to the five common collaborators. The AddressViewModel factory
         * takes the same extra dependency, so one repository instance passed to both is shared by
         * the two view models.
         */
        private fun provideProfileViewModel(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
            addressRepository: AddressRepository
        ): ProfileViewModel {
            // Arguments are positional, so this list must follow ProfileViewModel's constructor
            // order. Because the six types all differ, reordering that constructor breaks
            // compilation here instead of silently swapping values.
            return ProfileViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                addressRepository
            )
        }

        /**
         * GetMySessionPresenter receives a LessonRemoteSource named curriculumRepository. The
         * CurriculumViewModel factory uses the same type and parameter name.
         */
        private fun provideGetMySessionPresenter(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
            curriculumRepository: LessonRemoteSource
        ): GetMySessionPresenter {
            return GetMySessionPresenter(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                curriculumRepository
            )
        }


        /**
         * Takes only the five shared collaborators. DashboardViewModel, AppViewModel,
         * TriggerViewModel and ReportPresenter are each built from exactly this set.
         */
        private fun provideDashboardViewModel(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository
        ): DashboardViewModel {
            return DashboardViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }


        /**
         * CompetitionRepository is the only addition to the common five. The trailing commas after
         * the last parameter and the last argument are legal Kotlin and have no effect.
         */
        private fun provideCompetitionViewModel(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
           competitionRepository: CompetitionRepository,
        ): CompetitionViewModel {
            return CompetitionViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                competitionRepository,
            )
        }



        /**
         * Returns an AppViewModel from the plans package, not a DashboardViewModel, although both
         * factories take the same five arguments in the same order.
         */
        private fun provideDashboardPresenter(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository
        ): AppViewModel {
            return AppViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }



        /**
         * BadgeRepository is appended after the five common collaborators and is passed last to
         * the BadgeViewModel constructor.
         */
        private fun provideBadgeViewModel2(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
            badgeRepository: BadgeRepository
        ): BadgeViewModel {
            return BadgeViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                badgeRepository
            )
        }

        /**
         * Produces a TriggerViewModel from the shared five alone, with no screen-specific
         * repository.
         */
        private fun provideQuizPresenter(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository
        ): TriggerViewModel {
            return TriggerViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }


        /**
         * ReportPresenter gets the same five collaborators as the dashboard and trigger factories
         * and nothing else.
         */
        private fun provideReportPresenter(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository
        ): ReportPresenter {
            return ReportPresenter(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }

        /**
         * Its parameter list matches the ProfileViewModel factory's in both type and order.
         */
        private fun provideAddressEditor(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
            addressRepository: AddressRepository
        ): AddressViewModel {
            return AddressViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                addressRepository
            )
        }

        /**
         * Unlike every other factory, this one places UserRepository2 between UserRepository and
         * AppConfig, matching the positional order of CohortViewModel's constructor.
         * StreakRepository comes last.
         */
        private fun provideStreakViewModel(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            profileRepository: UserRepository2,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
            streakRepository: StreakRepository
        ): CohortViewModel {
            // All seven types differ, so a mismatch with the constructor order shows up as a
            // compile error rather than a wrong wiring.
            return CohortViewModel(
                networkHelper,
                tracker,
                userRepository,
                profileRepository,
                remoteConfigRepository,
                appMetricRepository,
                streakRepository
            )
        }

        /**
         * Builds a LessonViewModel with three extras after the common five: an AssetDownloader, a
         * File passed as directory and a CurrentlySubjectLearningHelper. The File is forwarded as
         * given, since nothing here creates, checks or resolves it.
         */
        private fun provideFileDownloadViewModel2(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
            fileDownloader: AssetDownloader,
            directory: File,
            currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
        ): LessonViewModel {
            // The argument order mirrors the parameter order above, so the downloader, the
            // directory and the helper reach the constructor in positions six to eight.
            return LessonViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                fileDownloader,
                directory,
                 currentlySubjectLearningHelper
            )
        }


        /**
         * The CurriculumViewModel gets a LessonRemoteSource as its only extra, the same type that
         * GetMySessionPresenter receives.
         */
        private fun provideCurriculumEditor(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
            curriculumRepository:LessonRemoteSource

            ): CurriculumViewModel {
            return CurriculumViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                curriculumRepository
            )
        }

        /**
         * LocalFilesRepository (named countryCodeRepository) and then UserRepository2 follow the
         * common five. The CohortViewModel factory also takes UserRepository2, but at its fourth
         * position rather than last.
         */
        private fun provideCreateProfileViewModel(
            networkHelper: NetworkHelper,
            tracker: Tracker,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
            countryCodeRepository: LocalFilesRepository,
            profileRepository: UserRepository2
        ): CreateProfileViewModel {
            // profileRepository is passed last, after countryCodeRepository, matching the
            // parameter order of this factory.
            return CreateProfileViewModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                countryCodeRepository,
                profileRepository
            )
        }


    }
}
