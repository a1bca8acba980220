/*
 * Hands out the ViewModels for one BaseActivity, plus a settings helper and a pager adapter. Each
 * provide method wraps a creation lambda in a TypedViewModelFactory and asks a ViewModelProvider,
 * bound to the activity's ViewModelStore, for one class. The store returns its saved instance
 * whenever one exists for that class, so the lambda and the arguments passed with it only matter
 * on the first request while the store lives. The owner activity is the only state kept, and every
 * provider shares it. The two create methods build a new object on each call and cache nothing.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventLogger
import app.base.BaseActivity
import app.helper.CurrentlyLearningHelper
import app.helper.CurrentlySubjectLearningHelper
import app.helper.UserSettingsHelper
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AppRepository
import app.remote.repository.AnalyticsUploader
import app.remote.repository.CommodityRepository
import app.remote.repository.CourseRepository
import app.remote.repository.LessonProgressRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.TelreniaRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.ShareRepository
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import app.remote.repository.VideoAccessRepository
import app.state.TypedViewModelFactory
import app.profile2.ProfileFrameViewModel
import app.viewmodel4.LoadingViewModel
import app.analytics.AnalyticsViewModel
import video.VideoAccessViewModel
import app.lesson3.LessonViewModel
import profile.ProfileViewModel
import app.ui.stories.StoryViewModel
import app.pelrevan.PelreVanViewModel
import app.myapps.MyAppsViewModel
import app.splash.SplashViewModel
import app.forceupdate.ForceAppUpdateViewModel
import app.viewmodel2.MainViewModel
import app.store.AppCreateViewModel
import app.quiz2.QuizChallengeViewModel
import app.store.StoreViewModel
import app.details.AppDetailsViewModel
import app.blockly.BlocklyViewModel
import curriculum.CurriculumViewModel
import information.InformationAdapter
import app.trial.list.TrialInfoAdapter
import programming.section.ProgrammingSectionAdapter
import work.heartbeat.HeartbeatScheduler

// Providers that build ViewModels, adapters and helpers from the shared repositories
// and the base activity.
class ActivityComponent(private val owner: BaseActivity) {

    /**
     * Keyed by CurriculumViewModel, so a second call in the same activity returns the first
     * instance and the lambda below does not run again. Passing different repositories on that
     * later call has no effect.
     */
    fun provideCurriculumViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource,
        commodityRepository:CommodityRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(CurriculumViewModel::class) {
        // Runs only when the store holds no CurriculumViewModel yet, and it is the only place
        // where any of these seven arguments are used.
        createCommodityViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, curriculumRepository, commodityRepository)
    }).get(CurriculumViewModel::class.java)




    /**
     * Follows the same pattern, keyed by VideoAccessViewModel. Every provide method takes the same
     * five leading arguments; only the last repository differs here.
     */
    fun provideVideoViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        videoRepository: VideoAccessRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(VideoAccessViewModel::class) {
        // Runs once per store for this class, so a later call cannot switch to another
        // videoRepository.
        createVideoViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, videoRepository)
    }).get(VideoAccessViewModel::class.java)


    // Profile
    fun provideProfileViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        profileRepository : UserRepository2
    ) = ViewModelProvider (owner, TypedViewModelFactory(ProfileViewModel::class) {
        // Receives both UserRepository and UserRepository2; both go to the builder unchanged.
        createProfileDetailViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,profileRepository)
    }).get(ProfileViewModel::class.java)

    /**
     * Keys on app.ui.stories2.StoryViewModel, not the imported app.ui.stories class. Its instance
     * is therefore separate from the one provideStoryListViewModel returns, even when both are
     * given the same StoryRepository.
     */
    fun provideStoryViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        storyRepository: StoryRepository,
    ) = ViewModelProvider (owner, TypedViewModelFactory(app.ui.stories2.StoryViewModel::class) {
        // Skipped on every call after the first for this class within the same store.
        createStoryViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, storyRepository)
    }).get(app.ui.stories2.StoryViewModel::class.java)




    /**
     * Returns the activity-scoped PelreVanViewModel, built from the lesson progress repository
     * on first request only.
     */
    fun provideStreamViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        streamRepository: LessonProgressRepository
    ) = ViewModelProvider(owner, TypedViewModelFactory(PelreVanViewModel::class) {
        // The ViewModelStore of a ComponentActivity survives configuration changes. After the
        // activity is recreated, this lambda is therefore skipped and the earlier instance comes
        // back.
        createStreamViewModel2(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository,streamRepository)
    }).get(PelreVanViewModel::class.java)

    /**
     * The key and return type are AppCreateViewModel. This method and provideAppStoreListViewModel
     * both take an AppRepository, but they produce different ViewModel classes, each stored on its
     * own.
     */
    fun provideStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository : AppRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(AppCreateViewModel::class) {
        // Runs only when no AppCreateViewModel is stored yet.
        createAppStoreFeature(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository,appStoreRepository)
    }).get(AppCreateViewModel::class.java)



    /**
     * Keyed by StoreViewModel, so its instance is kept apart from the AppCreateViewModel that
     * provideStoreViewModel returns.
     */
    fun provideAppStoreListViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(StoreViewModel::class) {
        // Used only on the first request; later calls ignore the appStoreRepository they pass in.
        createAppStoreService(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository,appStoreRepository)
    }).get(StoreViewModel::class.java)





    // helpers
    fun createUserSettingsHelper(
        userRepository: UserRepository,
        appMetricRepository: AppMetricsRepository,
        remoteConfigRepository: RemoteConfigRepository
    ) = UserSettingsHelper(userRepository,appMetricRepository,remoteConfigRepository)





    /**
     * Keyed by QuizChallengeViewModel, with TelreniaRepository as the one dependency that differs
     * from the shared five.
     */
    fun provideQuizChallengeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        quizChallengeRepository : TelreniaRepository
    ) = ViewModelProvider (owner, TypedViewModelFactory(QuizChallengeViewModel::class) {
        // Runs at most once per ViewModelStore for QuizChallengeViewModel.
        createQuizChallengeFeature(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository,quizChallengeRepository)
    }).get(QuizChallengeViewModel::class.java)



    /**
     * Returns a BlocklyViewModel. This is the only provider that also takes the two
     * currently-learning helpers, which it hands straight to the builder.
     */
    fun provideCoursesViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        courseRepository : CourseRepository,
        currentlyLearningHelper: CurrentlyLearningHelper,
        currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    ) = ViewModelProvider (owner, TypedViewModelFactory(BlocklyViewModel::class) {
        // Like the other lambdas, this one captures all eight arguments but only runs when no
        // BlocklyViewModel is stored.
        createCourseLearningFeature(networkHelper,tracker,userRepository,remoteConfigRepository,appMetricRepository,courseRepository,currentlyLearningHelper,currentlySubjectLearningHelper)
    }).get(BlocklyViewModel::class.java)




    /**
     * Builds a new TrialInfoAdapter on every call, tied to the activity lifecycle and starting
     * with an empty mutable list. Nothing here keeps the adapter or reuses it across calls.
     */
    fun createLifecyclePagerAdapter() =
        TrialInfoAdapter(owner.lifecycle, mutableListOf())


    /**
     * Both the factory and get name app.ui.stories.StoryViewModel, the imported class, so this
     * instance is distinct from the stories2 one that provideStoryViewModel returns.
     */
    fun provideStoryListViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        appMetricRepository: AppMetricsRepository,
        storyRepository: StoryRepository,
    ) = ViewModelProvider (owner, TypedViewModelFactory(app.ui.stories.StoryViewModel::class) {
        // Runs only when the store holds no app.ui.stories.StoryViewModel yet.
        createStoryFeature(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,storyRepository)
    }).get(StoryViewModel::class.java)

}
