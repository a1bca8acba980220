/*
 * Builds screen view models from dependencies supplied by the caller, using one plain function per
 * view model and keeping no state between calls. Every function takes the same five leading
 * dependencies, in this order: NetworkHelper, EventLogger, UserRepository, AppConfig and
 * AppMetricsRepository. Each then takes zero to two screen-specific repositories. All arguments
 * are forwarded to the constructor by position, so each parameter list here must follow its
 * constructor's order. The functions are private at top level, so only code in this source can
 * call them.
 */
package app.di2

import app.remote.repository.AnalyticsUploader
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.CertificateRepository
import app.remote.repository.CommodityRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.OrderRepository
import app.remote.repository.PageFetcher
import app.remote.repository.TelreniaRepository
import app.remote.repository.ShareRepository
import app.remote.repository.StoryRepository
import app.remote.repository.StreamRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import app.remote.repository.VideoAccessRepository
import app.network2.NetworkHelper
import app.certificate.CertificateViewModel
import app.order.OrderViewModel
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel
import app.home.HomeViewModel
import app.mylearning.SelectionViewModel
import analytics.EventLogger
import quiz.curriculum.QuizViewModel
import app.quiz3.QuizStateViewModel
import app.ui.frames.FramesViewModel
import app.profile.ProfileViewModel
import app.ui.stories.BaseViewModel as StoriesBaseViewModel
import app.profile2.ProfileFrameViewModel
import app.viewmodel4.LoadingViewModel
import curriculum.CurriculumViewModel
import app.analytics.AnalyticsViewModel
import app.lesson3.LessonViewModel
import app.pelrevan.PelreVanViewModel
import app.details.AppDetailsViewModel
import app.badges.BadgeViewModel
import app.ui.stories2.StoryViewModel
import app.myapps.MyAppsViewModel
import app.splash.SplashViewModel
import video.VideoAccessViewModel

/*
 * Factory functions for the view models: each private function takes the
 * shared repositories and helpers and returns a newly constructed view model
 * for one screen.
 */

private fun createHomeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    homeRepository: StreamRepository
): HomeViewModel {
    // The six argument types all differ, so if the constructor's parameters were reordered, this
    // positional call would fail to compile rather than silently wire a dependency into the wrong
    // slot.
    return HomeViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        homeRepository
    )
}

/**
 * This has the same shape as the home factory, except that the sixth dependency is a
 * CertificateRepository.
 */
private fun createCertificateViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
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
 * This is one of two seven-argument factories here, and the PageFetcher must come before the
 * OrderRepository to match the constructor's positions.
 */
private fun createOrderViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    appPageRepository: PageFetcher,
    orderRepository: OrderRepository
): OrderViewModel {
    return OrderViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        appPageRepository,
        orderRepository
    )
}

/**
 * It takes only the five shared dependencies and no screen-specific repository.
 */
private fun createPaymentViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
): SharedPaymentInfoViewModel {
    // The constructed type comes from a bottom-sheet UI package rather than the app packages its
    // sibling view models live in.
    return SharedPaymentInfoViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository
    )
}




/**
 * The sixth dependency is a UserRepository2, the same type that createProfileViewModel2 receives;
 * the two view models share an instance only if the caller passes the same one to both.
 */
private fun createFramesViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    profileRepository: UserRepository2
): FramesViewModel {
    return FramesViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        profileRepository
    )
}


/**
 * StoriesBaseViewModel is the import alias for app.ui.stories.BaseViewModel, so that is the class
 * built here; like the payment factory, it receives only the five shared dependencies.
 */
private fun createBaseViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
): StoriesBaseViewModel {
    return StoriesBaseViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository
    )
}

/**
 * The sixth dependency is a BadgeRepository.
 */
private fun createBadgeViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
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
 * This returns a CurriculumViewModel from the curriculum package; it is the other seven-argument
 * case, with the LessonRemoteSource placed before the CommodityRepository.
 */
private fun createFrameViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    curriculumRepository: LessonRemoteSource,
    commodityRepository: CommodityRepository
): CurriculumViewModel {
    return CurriculumViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        curriculumRepository,
        commodityRepository
    )
}


/**
 * The sixth dependency is a VideoAccessRepository, and the view model comes from the video
 * package.
 */
private fun createVideoAccessViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    videoRepository: VideoAccessRepository
): VideoAccessViewModel {
    return VideoAccessViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        videoRepository
    )
}

private fun createProfileViewModel2(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    profileRepository: UserRepository2
): profile.ProfileViewModel {
    // The qualified name profile.ProfileViewModel selects the class in package profile; the
    // unqualified name would resolve to the imported app.profile.ProfileViewModel, which is a
    // different class.
    return profile.ProfileViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        profileRepository
    )
}

/**
 * The sixth dependency is a StoryRepository, and the StoryViewModel built here is the one imported
 * from app.ui.stories2.
 */
private fun createStoryViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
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

private fun createPelreVanViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    streamRepository: LessonProgressRepository
): PelreVanViewModel {
    // The parameter named streamRepository holds a LessonProgressRepository and is passed last;
    // its type differs from the StreamRepository that the home factory receives.
    return PelreVanViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        streamRepository
    )
}
