package app.di2

import androidx.fragment.app.Fragment
import app.velmevo.VelmeVoViewModel
import app.competition5.CompetitionStoryViewModel
import app.curriculum.stream.StreamViewModel
import app.curriculum.CurriculumPreviewViewModel
import app.imagepicker.ImagePickerViewModel
import app.jumble.ui.LessonProgressViewModel
import app.lessons.LessonViewModel
import app.loading.LoadingDialogViewModel
import app.network2.NetworkHelper
import app.reward.home.RewardHomeViewModel
import app.rating.RatingViewModel
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.ByteRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.ReferralRepository
import app.remote.repository.RewardRepository
import app.remote.repository.ShareRepository
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import app.rewind.ProfileViewModel
import app.rewind2.RewindViewModel
import app.dratevio.DrateVioViewModel
import app.screens.SupportViewModel
import app.story.StoryViewModel2
import app.video.dialog.VideoViewModel
import analytics.EventLogger
import competition.registration.CompetitionViewModel
import competition.section.CompetitionSectionViewModel
import dordalia.DordaLiaViewModel
import solvitec.SolviTecViewModel
import login.carousel.LoginCarouselViewModel
import rewind.GroupViewModel
import store.StoreViewModel
import ui.imagestory.ImageStoryViewModel

/**
 * Factories for the dashboard's view models. Every factory takes the same five shared dependencies
 * first, in the same order: NetworkHelper, EventLogger, UserRepository, AppConfig,
 * AppMetricsRepository. Any screen-specific repositories come after them. Arguments are passed by
 * position, so each argument list has to follow the parameter order of its constructor. Within
 * each call the argument types are all distinct, so a reordered constructor surfaces as a compile
 * error rather than a silent swap. Each call builds a new instance, and nothing here caches or
 * reuses one.
 */
class DashboardViewModels(private val fragment: Fragment) {

    /**
     * StoryViewModel2 takes the shared five, then StoryRepository, then ByteRepository.
     */
    private fun createStoryViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        storyRepository: StoryRepository,
        byteRepository: ByteRepository,
    ): StoryViewModel2 {
        return StoryViewModel2(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            storyRepository,
            byteRepository
        )
    }

    /**
     * RewardHomeViewModel takes eight arguments, the most of any factory here. The three extras
     * follow the shared five in the order reward, current date, referral.
     */
    private fun createRewardViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        rewardRepository: RewardRepository,
        dateTimeRepository: CurrentDateRepository,
        referralRepository: ReferralRepository
    ): RewardHomeViewModel {
        return RewardHomeViewModel(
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

    /**
     * ImageStoryViewModel adds only a ShareRepository, passed sixth.
     */
    private fun createImageStoryViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        shareRepository: ShareRepository,
    ): ImageStoryViewModel {
        return ImageStoryViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            shareRepository
        )
    }

    /**
     * CompetitionStoryViewModel adds only a CompetitionRepository, passed sixth. The other
     * competition view models below take no competition repository at all.
     */
    private fun createCompetitionStoryViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        competitionRepository: CompetitionRepository,
    ): CompetitionStoryViewModel {
        return CompetitionStoryViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            competitionRepository
        )
    }

    /**
     * The AppRepository arrives as appStoreRepository and is passed sixth to StoreViewModel.
     */
    private fun createStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository,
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
     * Builds the imported app.video.dialog.VideoViewModel from only the shared five dependencies.
     */
    private fun createVideoViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): VideoViewModel {
        return VideoViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * LessonProgressViewModel comes from app.jumble.ui but takes exactly the lesson source and
     * progress repository that LessonViewModel takes, in the same positions.
     */
    private fun createLessonProgressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository,
    ): LessonProgressViewModel {
        return LessonProgressViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            curriculumRepository,
            streamRepository
        )
    }

    /**
     * Returns video.VideoViewModel, a different class from the app.video.dialog.VideoViewModel
     * that the import brings in and that createVideoViewModel returns.
     */
    private fun createVideoViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): video.VideoViewModel {
        // The package prefix here and on the return type is required. The bare name VideoViewModel
        // resolves through the import to app.video.dialog.VideoViewModel. Dropping both prefixes
        // would still compile and would switch this factory to the dialog view model.
        return video.VideoViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createProfileViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): ProfileViewModel {
        return ProfileViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createImagePickerViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): ImagePickerViewModel {
        return ImagePickerViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * Returns LessonViewModel from app.lessons even though the method name says curriculum. The
     * LessonRemoteSource is passed sixth and the LessonProgressRepository seventh, which must
     * match that constructor.
     */
    private fun createCurriculumViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository,
    ): LessonViewModel {
        return LessonViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            curriculumRepository,
            streamRepository
        )
    }

    /**
     * Builds a VelmeVoViewModel from the same seven arguments, in the same order, as
     * createCurriculumViewModel and createLessonProgressViewModel. A change to one of these three
     * lists usually needs the same change in the others.
     */
    private fun createCurriculumStateViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository,
    ): VelmeVoViewModel {
        return VelmeVoViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            curriculumRepository,
            streamRepository
        )
    }

    private fun createRatingViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): RatingViewModel {
        return RatingViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createCompetitionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): CompetitionViewModel {
        return CompetitionViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createGroupViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): GroupViewModel {
        return GroupViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createCompetitionSectionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): CompetitionSectionViewModel {
        return CompetitionSectionViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    /**
     * StreamViewModel gets the progress repository before the date repository. Unlike the lesson
     * view models, it takes no LessonRemoteSource.
     */
    private fun createStreamViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streamRepository: LessonProgressRepository,
        dateTimeRepository: CurrentDateRepository,
    ): StreamViewModel {
        return StreamViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            streamRepository,
            dateTimeRepository
        )
    }

    /**
     * Builds CurriculumPreviewViewModel from the same argument list as createStreamViewModel:
     * LessonProgressRepository sixth, CurrentDateRepository seventh.
     */
    private fun createStreamDateViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streamRepository: LessonProgressRepository,
        dateTimeRepository: CurrentDateRepository,
    ): CurriculumPreviewViewModel {
        return CurriculumPreviewViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
            streamRepository,
            dateTimeRepository
        )
    }

    private fun createSupportViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): SupportViewModel {
        return SupportViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createDordaLiaViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): DordaLiaViewModel {
        return DordaLiaViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createRewindViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): RewindViewModel {
        return RewindViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createDrateVioViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): DrateVioViewModel {
        return DrateVioViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createSolviTecViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): SolviTecViewModel {
        return SolviTecViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createLoginCarouselViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): LoginCarouselViewModel {
        return LoginCarouselViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }

    private fun createLoadingDialogViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): LoadingDialogViewModel {
        return LoadingDialogViewModel(
            networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository
        )
    }
}
