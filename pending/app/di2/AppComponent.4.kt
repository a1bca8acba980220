/*
 * Builds view models and list adapters for one fragment. Each getter passes a construction lambda
 * to a TypedViewModelFactory and hands it to a ViewModelProvider. ViewModelProvider returns the
 * instance already held by the owner's ViewModelStore for that class and asks its factory for a
 * new one only when none is stored, so arguments given on a repeat call do not reach an existing
 * instance. Most view models live in the fragment's store, but LessonViewModel and
 * TriggerViewModel live in the host activity's store. The adapter builders at the end create a
 * new, uncached adapter on every call.
 */
package app.di2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventLogger
import app.bytes2.ByteActivityViewModel
import app.cohort.CohortViewModel
import app.courses.CourseListAdapter
import app.download2.AssetDownloader
import app.helper.CurrentlySubjectLearningHelper
import app.lesson2.LessonProgressViewModel
import app.network2.NetworkHelper
import app.onboarding.OnboardingQuestionsBoxViewModel
import app.player.VideoViewModel
import app.player.VideoViewModel2
import app.preferences2.TriggerViewModel
import app.presenter.LessonViewModel
import app.quiz4.StartupViewModel
import app.midevel.ShareRankViewModel
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.ByteRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.ShareRepository
import app.remote.repository.StreakRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import app.remote.repository.VideoKeyRepository
import app.remote.repository.VideoRepository
import app.sections2.SectionViewModel
import app.share2.NoOpViewModel
import app.speed.SpeedAdapter
import app.stream.StreamModuleAdapter
import app.streak2.CurrentStreakAdapter
import app.streak2.CurrentStreakViewModel
import app.streammodule.ModuleListAdapter
import app.videoquality.VideoQualityAdapter
import app.state.TypedViewModelFactory
import oblaria.SharedVideoViewModel
import home.HomeSectionAdapter
import onboarding.OnboardingViewModel
import onboarding.viewmodel.OnboardingSelectionViewModel
import ui.onboarding.OnboardingAdapter
import ui.options.OptionAdapter
import ui.story.StoryShareViewModel
import java.io.File

/**
 * The wrapped fragment is the store owner for fragment-scoped view models and the source of the
 * activity and lifecycle used by the other builders.
 */
class AppComponent(private val fragment: Fragment) {
    fun getStreakViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        profileRepository: UserRepository2,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streakRepository: StreakRepository
    ): CohortViewModel {
        // The constructor order differs from the parameter order: profileRepository goes before
        // userRepository. Both lists must be checked together when either signature changes.
        return ViewModelProvider(fragment, TypedViewModelFactory(CohortViewModel::class) {
            CohortViewModel(networkHelper, tracker, profileRepository, userRepository, remoteConfigRepository, appMetricRepository, streakRepository)
        }).get(CohortViewModel::class.java)
    }

    fun getCurriculumViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        streamRepository: LessonProgressRepository
    ): LessonProgressViewModel {
        // The curriculum and stream repositories come first here, ahead of the common
        // dependencies, so their position must stay in step with the constructor.
        return ViewModelProvider(fragment, TypedViewModelFactory(LessonProgressViewModel::class) {
            LessonProgressViewModel(networkHelper, tracker, curriculumRepository, streamRepository, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(LessonProgressViewModel::class.java)
    }

    fun getQuizViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): CurrentStreakViewModel {
        // Only the five common dependencies are used. They are passed starting with userRepository
        // and ending with networkHelper, the reverse of how most other constructors here begin.
        return ViewModelProvider(fragment, TypedViewModelFactory(CurrentStreakViewModel::class) {
            CurrentStreakViewModel(userRepository, remoteConfigRepository, appMetricRepository, tracker, networkHelper)
        }).get(CurrentStreakViewModel::class.java)
    }

    fun getDownloadViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        fileDownloader: AssetDownloader,
        directory: File,
        currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    ): LessonViewModel {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // getter must run only after attachment. Because the instance is stored on the activity,
        // it outlives this fragment, and a later call with another directory or downloader still
        // returns the first instance.
        return ViewModelProvider(fragment.requireActivity(), TypedViewModelFactory(LessonViewModel::class) {
            LessonViewModel(fileDownloader, directory, currentlySubjectLearningHelper, networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(LessonViewModel::class.java)
    }

    fun getVideoViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        videoTokenRepository: VideoKeyRepository,
        videoRepository: VideoRepository
    ): VideoViewModel2 {
        // This view model is stored on the fragment, so each fragment instance gets its own, and
        // it is cleared with that fragment.
        return ViewModelProvider(fragment, TypedViewModelFactory(VideoViewModel2::class) {
            VideoViewModel2(appMetricRepository, userRepository, remoteConfigRepository, videoTokenRepository, videoRepository, networkHelper, tracker)
        }).get(VideoViewModel2::class.java)
    }

    fun getActivityCurriculumViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): TriggerViewModel {
        // Like getDownloadViewModel, this is activity-scoped. One TriggerViewModel serves every
        // caller using that activity's store, and the fragment must be attached.
        return ViewModelProvider(fragment.requireActivity(), TypedViewModelFactory(TriggerViewModel::class) {
            TriggerViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(TriggerViewModel::class.java)
    }

    fun getShareViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        shareRepository: ShareRepository
    ): StoryShareViewModel {
        // ShareRepository leads the argument list, and the remaining dependencies follow the
        // common order.
        return ViewModelProvider(fragment, TypedViewModelFactory(StoryShareViewModel::class) {
            StoryShareViewModel(shareRepository, networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(StoryShareViewModel::class.java)
    }

    //ADAPTER
    fun createOnboardingAdapter() = OnboardingAdapter(fragment.lifecycle, arrayListOf())
    /**
     * Like createOnboardingAdapter, each builder returns a new adapter that starts with an empty
     * ArrayList and is tied to the fragment's own lifecycle rather than its view lifecycle.
     * Callers must keep the returned adapter, because calling again yields a separate empty one.
     */
    fun createCurrentStreakAdapter() = CurrentStreakAdapter(fragment.lifecycle, arrayListOf())
    fun createModuleListAdapter() = ModuleListAdapter(fragment.lifecycle, arrayListOf())
    fun createCourseListAdapter() = CourseListAdapter(fragment.lifecycle, arrayListOf())
    fun createOptionAdapter() = OptionAdapter(fragment.lifecycle, arrayListOf())
}
