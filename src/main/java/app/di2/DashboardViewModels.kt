/*
 * Builds the view models, layout managers and list adapters that one fragment needs, from
 * collaborators the caller passes in on every call. Most public methods wrap a constructor call in
 * a TypedViewModelFactory and ask a ViewModelProvider for an instance of that class. The provider
 * belongs either to the fragment or, through requireActivity(), to its activity, and it returns
 * the instance already stored under that class, using the factory only when none is stored. Other
 * methods call constructors directly and return a new, unstored object on each call. The private,
 * internal and companion helpers hold the constructor calls that the factory lambdas delegate to,
 * and the only state is the fragment, which fixes the scope, context or lifecycle wherever one is
 * needed.
 */
package app.di2

import androidx.fragment.app.Fragment
import noconnectivity.NoConnectivityViewModel
import app.network2.NetworkHelper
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
import analytics.EventLogger
import login.carousel.LoginCarouselViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.remote.repository.PaymentRepository
import app.state.TypedViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alertdialog.AlertDialogViewModel
import app.alertdialog.DualStoreViewModel
import app.bottomsheet.InfoViewModel
import app.bytes2.ByteActivityViewModel
import app.chapterend.ChapterEndViewModel
import app.dratevio.DrateVioViewModel
import app.faq.BaseAppViewModel
import app.feature.tickdetail.TickDetailViewModel
import app.flags.FlagViewModel
import app.imagepicker.ImagePickerViewModel
import app.imagepicker.SharedImagePickerViewModel
import app.jumble.viewmodel.JumbleViewModel
import app.loading.LoadingDialogViewModel
import app.midevel.ShareRankViewModel
import app.mylearning.SelectionViewModel
import app.onboarding.OnboardingQuestionsBoxViewModel
import app.profileframe.ProfileFrameViewModel
import app.quiz3.QuizStateViewModel
import app.quiz4.StartupViewModel
import app.rating.RatingViewModel
import app.remote.repository.StreakRepository
import app.reward.dialog.TickViewModel
import app.rewind2.RewindViewModel
import app.screens.SupportViewModel
import app.sections2.SectionViewModel
import app.share.ShareViewModel
import app.share2.NoOpViewModel
import app.streak3.StreakViewModel
import app.ui.language.LanguageViewModel
import app.ui.newfeature.NewFeatureViewModel
import app.userstory.UserStoryViewModel
import app.video.VideoSpeedViewModel
import app.video.dialog.VideoViewModel
import app.video.quality.VideoQualityViewModel
import app.viewmodel3.CohortSelectionViewModel
import app.viewmodel4.LoadingViewModel
import app.zenlalia.ZenlaLiaViewModel
import onboarding.OnboardingViewModel
import onboarding.viewmodel.OnboardingSelectionViewModel
import app.coupon.CouponViewModel
import app.leaderboard.LeaderboardAdapter
import app.profile3.CreateProfileViewModel
import app.quiz.QuizViewModel2
import app.remote.repository.CommodityRepository
import app.remote.repository.LocalFilesRepository
import app.remote.repository.ProfileRepository
import app.remote.repository.VideoAccessRepository
import app.rewards.ui.RewardCommodityAdapter
import com.fendavo.data.remote.response.RewardCommodity
import app.speed.SpeedAdapter
import app.story.StoryViewModel
import app.stream.StreamModuleAdapter
import app.videoquality.VideoQualityAdapter
import caldetix.StreakPresenter
import home.HomeSectionAdapter
import java.io.File
import java.util.ArrayList
import oblaria.OblaRiaViewModel
import oblaria.SharedVideoViewModel
import selvino.ConfirmDialogViewModel
import ui.imagestory.ImageStoryViewModel
import ui.procurriculumfeatures.ProCurriculumFeaturesViewModel
import video.VideoAccessViewModel

/**
 * The fragment is kept for the life of this object. Fragment-scoped methods use it as the
 * ViewModelStoreOwner, activity-scoped methods reach the activity through requireActivity(), and
 * the layout and adapter builders read its context or lifecycle. Use one instance per fragment: if
 * one instance served two fragments, every fragment-scoped model would be stored in the first
 * fragment's store.
 */
class DashboardViewModels(private val fragment: Fragment) {

    /**
     * Plain constructor call with no lookup or caching. It runs only inside the factory lambda of
     * provideLoginCarouselViewModel, so it builds at most one instance per fragment store.
     */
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

    /**
     * Fragment-scoped lookup keyed by the class name. If a fragment calls this twice, the first
     * call builds the model through createLoginCarouselViewModel and the second returns that same
     * object. The collaborators passed on the second call are not used.
     */
    fun provideLoginCarouselViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): LoginCarouselViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(LoginCarouselViewModel::class) {
                // This lambda is only captured here; ViewModelProvider invokes the factory only
                // when the fragment's store has no LoginCarouselViewModel yet.
                createLoginCarouselViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(LoginCarouselViewModel::class.java)

    /**
     * Activity-scoped: every fragment of the same activity that calls this gets one shared
     * NoConnectivityViewModel, and it outlives this fragment if the fragment is replaced.
     * requireActivity() throws IllegalStateException when the fragment is not attached, so call
     * this only between attach and detach.
     */
    fun provideSharedCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
    ): NoConnectivityViewModel {
        // The activity store and the fragment store are separate, so a NoConnectivityViewModel
        // requested from the fragment's own store would be a different object from this one.
        return ViewModelProvider(
            fragment.requireActivity(),
            TypedViewModelFactory(NoConnectivityViewModel::class) {
                NoConnectivityViewModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                )
            },
        ).get()
    }

    private fun createByteModel(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository,
      byteRepository: ByteRepository
    ) = ByteActivityViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
      byteRepository,
    )


    private fun createCoreHelper(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository
    ) = OnboardingViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
    )


    /**
     * Constructor helper for createTrackerViewModel, which stores the result in the activity's
     * store, not the fragment's.
     */
    private fun createCoreFactory(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository
    ) = QuizStateViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
    )


    private fun createCoreCoordinator(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository
    ) = NoOpViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
    )


    /**
     * Constructor helper for createActivityScopedViewModel. The instance it builds is shared at
     * activity scope.
     */
    private fun createCoreLoader(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository
    ) = SelectionViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
    )


    /**
     * Constructor helper for createNetworkStateViewModel, which stores the result per fragment.
     */
    private fun createCoreDispatcher(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository
    ) = ChapterEndViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
    )


    /**
     * Constructor helper for createUserViewModel. It runs only when the fragment's store has no
     * BaseAppViewModel.
     */
    private fun createCoreSyncer(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository
    ) = BaseAppViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
    )


    private fun createAppStoreModel(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository,
      appStoreRepository: AppRepository
    ) = SectionViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
      appStoreRepository
    )


    private fun createCoreProcessor(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository
    ) = OnboardingSelectionViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
    )


    /**
     * Fragment-scoped DrateVioViewModel. Construction goes through createDrateVioViewModel, and
     * arguments from later calls on the same fragment are not used.
     */
    fun provideDrateVioViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): DrateVioViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(DrateVioViewModel::class) {
                createDrateVioViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(DrateVioViewModel::class.java)


    /**
     * Fragment-scoped RewindViewModel, built by createRewindViewModel on first request only.
     */
    fun provideRewindViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): RewindViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(RewindViewModel::class) {
                createRewindViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(RewindViewModel::class.java)


    /**
     * Fragment-scoped SupportViewModel, built by createSupportViewModel on first request only.
     */
    fun provideSupportViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): SupportViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(SupportViewModel::class) {
                createSupportViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(SupportViewModel::class.java)


    /**
     * Unlike its siblings, this method takes appMetricRepository before remoteConfigRepository.
     * Callers passing arguments by position must follow this order, because both parameters are
     * forwarded by name to createLoadingDialogViewModel, which expects config first.
     */
    fun provideLoadingDialogViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        appMetricRepository: AppMetricsRepository,
        remoteConfigRepository: AppConfig
    ): LoadingDialogViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(LoadingDialogViewModel::class) {
                // The arguments are reordered here to match createLoadingDialogViewModel's
                // config-then-metrics signature.
                createLoadingDialogViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(LoadingDialogViewModel::class.java)


    /**
     * Returns the VideoViewModel imported from app.video.dialog. It is stored under a different
     * key from the app.player.VideoViewModel of getRemoteConfigViewModel, because the key comes
     * from the canonical class name, so one fragment can hold both at once.
     */
    fun provideVideoViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): VideoViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(VideoViewModel::class) {
                createVideoViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(VideoViewModel::class.java)


    /**
     * Fragment-scoped NoOpViewModel. The constructor call sits inline in the lambda instead of in
     * a helper.
     */
    fun getSubjectViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): NoOpViewModel {
        return ViewModelProvider(fragment, TypedViewModelFactory(NoOpViewModel::class) {
            NoOpViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(NoOpViewModel::class.java)
    }


    /**
     * Fragment-scoped ShareRankViewModel with an inline constructor call.
     */
    fun getProgressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ShareRankViewModel {
        return ViewModelProvider(fragment, TypedViewModelFactory(ShareRankViewModel::class) {
            ShareRankViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(ShareRankViewModel::class.java)
    }


    /**
     * Fragment-scoped OnboardingViewModel. A second call on the same fragment returns the first
     * instance.
     */
    fun getCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): OnboardingViewModel {
        return ViewModelProvider(fragment, TypedViewModelFactory(OnboardingViewModel::class) {
            OnboardingViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(OnboardingViewModel::class.java)
    }


    /**
     * Fragment-scoped StartupViewModel with an inline constructor call.
     */
    fun getLessonViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): StartupViewModel {
        return ViewModelProvider(fragment, TypedViewModelFactory(StartupViewModel::class) {
            StartupViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(StartupViewModel::class.java)
    }


    /**
     * The fully qualified name is needed because the imported VideoViewModel is the
     * app.video.dialog class. Dropping the package prefix would compile against that other class.
     */
    fun getRemoteConfigViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.player.VideoViewModel {
        return ViewModelProvider(fragment, TypedViewModelFactory(app.player.VideoViewModel::class) {
            app.player.VideoViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(app.player.VideoViewModel::class.java)
    }


    /**
     * Fragment-scoped OnboardingQuestionsBoxViewModel with an inline constructor call.
     */
    fun getVideoSettingsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): OnboardingQuestionsBoxViewModel {
        return ViewModelProvider(fragment, TypedViewModelFactory(OnboardingQuestionsBoxViewModel::class) {
            OnboardingQuestionsBoxViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(OnboardingQuestionsBoxViewModel::class.java)
    }


    /**
     * Unlike the five-collaborator methods, this one also needs an AppRepository. It is read only
     * on the first call for the fragment, when SectionViewModel is actually built.
     */
    fun getStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository
    ): SectionViewModel {
        return ViewModelProvider(fragment, TypedViewModelFactory(SectionViewModel::class) {
            SectionViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, appStoreRepository)
        }).get(SectionViewModel::class.java)
    }


    /**
     * Activity-scoped, so sibling fragments share one OnboardingSelectionViewModel; it needs an
     * attached fragment because of requireActivity().
     */
    fun getActivityProgressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): OnboardingSelectionViewModel {
        return ViewModelProvider(fragment.requireActivity(), TypedViewModelFactory(OnboardingSelectionViewModel::class) {
            OnboardingSelectionViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(OnboardingSelectionViewModel::class.java)
    }


    /**
     * Fragment-scoped ByteActivityViewModel that also takes a ByteRepository. The repository of
     * the first call is the one the stored instance keeps.
     */
    fun getByteViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        byteRepository: ByteRepository
    ): ByteActivityViewModel {
        return ViewModelProvider(fragment, TypedViewModelFactory(ByteActivityViewModel::class) {
            ByteActivityViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, byteRepository)
        }).get(ByteActivityViewModel::class.java)
    }


    /**
     * A new vertical, non-reversed manager on each call, so item 0 sits at the top. A
     * LinearLayoutManager can be attached to only one RecyclerView at a time, so every list needs
     * its own call.
     */
    fun createLinearLayoutManager() = LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false)

    /**
     * Fragment-scoped BaseAppViewModel whose factory delegates to createCoreSyncer.
     */
    fun createUserViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): BaseAppViewModel {
        // The factory is built eagerly on every call, but its lambda runs only when the store
        // lacks a BaseAppViewModel.
        val factory = TypedViewModelFactory(
            kClass = BaseAppViewModel::class
        ) {
            createCoreSyncer(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(BaseAppViewModel::class.java)
    }


    /**
     * Activity-scoped SelectionViewModel built through createCoreLoader. All fragments in the
     * activity read and write the same instance.
     */
    fun createActivityScopedViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): SelectionViewModel {
        val factory = TypedViewModelFactory(
            kClass = SelectionViewModel::class
        ) {
            createCoreLoader(
                networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment.requireActivity(), factory).get(
            SelectionViewModel::class.java
        )
    }


    /**
     * Activity-scoped QuizStateViewModel built through createCoreFactory. It survives this
     * fragment and is cleared only with the activity's store.
     */
    fun createTrackerViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): QuizStateViewModel {
        val factory = TypedViewModelFactory(
            kClass = QuizStateViewModel::class
        ) {
            createCoreFactory(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment.requireActivity(), factory).get(
            QuizStateViewModel::class.java
        )
    }


    /**
     * Fragment-scoped ChapterEndViewModel built through createCoreDispatcher.
     */
    fun createNetworkStateViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ChapterEndViewModel {
        val factory = TypedViewModelFactory(
            kClass = ChapterEndViewModel::class
        ) {
            createCoreDispatcher(
                networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(ChapterEndViewModel::class.java)
    }


    /**
     * Fragment-scoped InfoViewModel. Construction is delegated to the companion's
     * createRemoteConfigModel, which needs no fragment.
     */
    fun createSettingsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): InfoViewModel {
        val factory = TypedViewModelFactory(
            kClass = InfoViewModel::class
        ) {
            createRemoteConfigModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(InfoViewModel::class.java)
    }


    /**
     * Fragment-scoped ProfileFrameViewModel built through the companion's createAppMetricModel.
     */
    fun createCheckoutViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ProfileFrameViewModel {
        val factory = TypedViewModelFactory(
            kClass = ProfileFrameViewModel::class
        ) {
            createAppMetricModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(ProfileFrameViewModel::class.java)
    }


    /**
     * Activity-scoped LoadingViewModel built through the companion's createUserModel.
     * requireActivity() throws if the fragment is detached.
     */
    fun createActivityQuizViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): LoadingViewModel {
        val factory = TypedViewModelFactory(
            kClass = LoadingViewModel::class
        ) {
            createUserModel(
                networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment.requireActivity(), factory).get(
            LoadingViewModel::class.java
        )
    }


    /**
     * Fragment-scoped ZenlaLiaViewModel built through the companion's createSocialModel.
     */
    fun createFeedViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ZenlaLiaViewModel {
        val factory = TypedViewModelFactory(
            kClass = ZenlaLiaViewModel::class
        ) {
            createSocialModel(
                networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(ZenlaLiaViewModel::class.java)
    }


    /**
     * Activity-scoped FlagViewModel built through the companion's createProgressModel, so one
     * instance is shared by all fragments of the activity.
     */
    fun createActivityViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): FlagViewModel =
        ViewModelProvider(
            fragment.requireActivity(),
            TypedViewModelFactory(FlagViewModel::class) {
                createProgressModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(FlagViewModel::class.java)


    /**
     * Fragment-scoped StreakViewModel that also takes a StreakRepository. The repository is
     * captured by the lambda and used only if the fragment has no StreakViewModel stored yet.
     */
    fun createStreakViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streakRepository: StreakRepository
    ): StreakViewModel =
        ViewModelProvider(fragment, TypedViewModelFactory(StreakViewModel::class) {
            createStreakModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                streakRepository
            )
        }).get(StreakViewModel::class.java)




    /**
     * Fragment-scoped LanguageViewModel built through the companion's createFeedModel.
     */
    fun createProgressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): LanguageViewModel =
        ViewModelProvider(fragment, TypedViewModelFactory(LanguageViewModel::class) {
            createFeedModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }).get(LanguageViewModel::class.java)


    /**
     * Fragment-scoped VideoQualityViewModel built through the companion's createCouponModel.
     */
    fun createBadgeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): VideoQualityViewModel =
        ViewModelProvider(fragment, TypedViewModelFactory(VideoQualityViewModel::class) {
            createCouponModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }).get(VideoQualityViewModel::class.java)


    /**
     * The horizontal counterpart of createLinearLayoutManager: left-to-right because reverseLayout
     * is false, and a fresh instance per RecyclerView.
     */
    fun createHorizontalLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(
            fragment.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }


    /**
     * Activity-scoped SharedImagePickerViewModel built through the companion's createGoalModel.
     * createOnboardingViewModel gives a fragment-scoped ImagePickerViewModel instead, which is a
     * different class and store.
     */
    fun createStoryViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): SharedImagePickerViewModel =
        ViewModelProvider(
            fragment.requireActivity(),
            TypedViewModelFactory(SharedImagePickerViewModel::class) {
                createGoalModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(SharedImagePickerViewModel::class.java)


    /**
     * Fragment-scoped TickViewModel built through the companion's createTrainingModel.
     */
    fun createCompetitionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): TickViewModel =
        ViewModelProvider(fragment, TypedViewModelFactory(TickViewModel::class) {
            createTrainingModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }).get(TickViewModel::class.java)


    /**
     * Fragment-scoped VideoSpeedViewModel built through the companion's createBadgeModel.
     */
    fun createStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): VideoSpeedViewModel =
        ViewModelProvider(fragment, TypedViewModelFactory(VideoSpeedViewModel::class) {
            createBadgeModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }).get(VideoSpeedViewModel::class.java)



    /**
     * Not routed through ViewModelProvider: each call constructs a new CohortSelectionViewModel
     * that no store holds. Two calls give two independent objects.
     */
    fun provideSharedActivityViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        CohortSelectionViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    /**
     * Builds a new TickDetailViewModel on every call. It is not stored, so the same object is not
     * handed back on the next call.
     */
    fun provideTickDetailViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        TickDetailViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    /**
     * Builds a new DualStoreViewModel on every call. It is not stored in any ViewModelStore.
     */
    fun provideSharedHomeViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        DualStoreViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    /**
     * Builds a new NewFeatureViewModel on every call, with no store lookup.
     */
    fun provideNewFeatureViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        NewFeatureViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    /**
     * Builds a new UserStoryViewModel on every call, with no store lookup.
     */
    fun provideSubscriptionViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        UserStoryViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    /**
     * Builds a new AlertDialogViewModel on every call, with no store lookup.
     */
    fun provideCourseViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        AlertDialogViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    private fun createBaseObserver(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        NoConnectivityViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    /**
     * This five-parameter overload returns a new, unstored JumbleViewModel. The six-parameter
     * overload with a ShareRepository returns a fragment-scoped ImageStoryViewModel, and Kotlin
     * picks between them by the argument list.
     */
    fun provideShareViewModel(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        JumbleViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    private fun createShareManager(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        shareRepository: ShareRepository,
    ) = ShareViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, shareRepository)


    private fun createBaseRouter(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        app.player.VideoViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    private fun createBaseFetcher(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        OnboardingQuestionsBoxViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    private fun createBaseAdapter(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        ShareRankViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    private fun createBaseResolver(networkHelper: NetworkHelper, tracker: EventLogger, userRepository: UserRepository, remoteConfigRepository: AppConfig, appMetricRepository: AppMetricsRepository) =
        StartupViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)


    /**
     * Private five-parameter overload that builds the app.video.dialog VideoViewModel for
     * provideVideoViewModel. The public createVideoViewModel that takes a VideoAccessRepository is
     * a separate overload returning VideoAccessViewModel.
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
     * Constructor helper for createOnboardingViewModel.
     */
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
     * Constructor helper for createCourseViewModel2.
     */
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


    /**
     * Constructor helper for provideSupportViewModel.
     */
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


    /**
     * Constructor helper for provideRewindViewModel.
     */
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


    /**
     * Constructor helper for provideDrateVioViewModel.
     */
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


    /**
     * Takes config before metrics, the usual order, which is why provideLoadingDialogViewModel
     * passes its own parameters by name.
     */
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

    /**
     * Fragment-scoped ImagePickerViewModel built through createImagePickerViewModel.
     */
    fun createOnboardingViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ImagePickerViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(ImagePickerViewModel::class) {
                createImagePickerViewModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(ImagePickerViewModel::class.java)


    /**
     * Fragment-scoped RatingViewModel built through createRatingViewModel.
     */
    fun createCourseViewModel2(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): RatingViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(RatingViewModel::class) {
                createRatingViewModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(RatingViewModel::class.java)


    /**
     * StreakPresenter goes through ViewModelProvider, which accepts only ViewModel subclasses. It
     * is stored per fragment and built by createCoreMapper on first request.
     */
    fun createAppMetricViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): StreakPresenter {
        val factory = TypedViewModelFactory(
            kClass = StreakPresenter::class
        ) {
            createCoreMapper(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(StreakPresenter::class.java)
    }

    /**
     * Constructor helper used only by the factory lambda in createAppMetricViewModel.
     */
    private fun createCoreMapper(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository
    ) = StreakPresenter(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
    )

    /**
     * Fragment-scoped ProCurriculumFeaturesViewModel that also takes a CommodityRepository. Only
     * the repository of the first call on a fragment reaches the stored instance.
     */
    fun createCommodityViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        commodityRepository: CommodityRepository
    ): ProCurriculumFeaturesViewModel {
        val factory = TypedViewModelFactory(
            kClass = ProCurriculumFeaturesViewModel::class
        ) {
            createCommodityModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                commodityRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(ProCurriculumFeaturesViewModel::class.java)
    }

    /**
     * Constructor helper that forwards all six collaborators, including the CommodityRepository,
     * in constructor order.
     */
    private fun createCommodityModel(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository,
      commodityRepository: CommodityRepository
    ) = ProCurriculumFeaturesViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
      commodityRepository
    )

    /**
     * This model is scoped to the fragment. createCoreTracker runs only when no OblaRiaViewModel
     * is stored for this fragment.
     */
    fun createConfigViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): OblaRiaViewModel {
        // The lambda captures the five collaborators of this call. On later calls the captured
        // values go unused because the stored instance is returned.
        val factory = TypedViewModelFactory(
            kClass = OblaRiaViewModel::class
        ) {
            createCoreTracker(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }
        // Looks up the fragment's store under the OblaRiaViewModel class name; the store is the
        // fragment's, not the activity's.
        return ViewModelProvider(fragment, factory).get(OblaRiaViewModel::class.java)
    }

    /**
     * Constructor helper whose only caller is the lambda in createConfigViewModel.
     */
    private fun createCoreTracker(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository
    ) = OblaRiaViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
    )

    /**
     * Each call returns a new adapter tied to the fragment's own lifecycle and backed by a new,
     * empty ArrayList. Items must be supplied afterwards, and two calls never share a list.
     */
    fun createFeedAdapter(): LeaderboardAdapter {
        return LeaderboardAdapter(
            fragment.lifecycle,
            ArrayList()
        )
    }

    /**
     * Fragment-scoped CreateProfileViewModel, the one model here that also takes a
     * ProfileRepository, a directory File and a LocalFilesRepository. If the fragment already
     * holds one, the directory and repositories passed now are not used.
     */
    fun createProfileViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        profileRepository: ProfileRepository,
        directory: File,
        countryCodeRepository: LocalFilesRepository
    ): CreateProfileViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(CreateProfileViewModel::class) {
                createProfileModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    profileRepository,
                    directory,
                    countryCodeRepository
                )
            }
        ).get(CreateProfileViewModel::class.java)

        /**
         * Internal, so other code in the same module can build a CreateProfileViewModel directly,
         * outside any store; such an instance is not the one createProfileViewModel returns.
         */
        internal fun createProfileModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                profileRepository: ProfileRepository,
    directory: File,
    countryCodeRepository: LocalFilesRepository
    ): CreateProfileViewModel {
            return CreateProfileViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                profileRepository,
    directory,
    countryCodeRepository)
        }

    /**
     * Activity-scoped QuizViewModel2 built through createLeaderboardModel, so sibling fragments
     * share one quiz state.
     */
    fun createQuizViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): QuizViewModel2 =
        ViewModelProvider(
            fragment.requireActivity(),
            TypedViewModelFactory(QuizViewModel2::class) {
                createLeaderboardModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository
                )
            }
        ).get(QuizViewModel2::class.java)

    /**
     * Internal constructor helper. Calling it directly from elsewhere in the module creates an
     * unstored QuizViewModel2, separate from the activity-scoped one.
     */
    internal fun createLeaderboardModel(networkHelper: NetworkHelper,
                                           tracker: EventLogger,
                                           userRepository: UserRepository,
                                           remoteConfigRepository: AppConfig,
                                           appMetricRepository: AppMetricsRepository,
                                                                    ): QuizViewModel2 {
        return QuizViewModel2(networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
                )
    }

    /**
     * New SpeedAdapter per call, on the fragment's lifecycle, with an empty mutable list from
     * arrayListOf().
     */
    fun createSpeedAdapter() = SpeedAdapter(fragment.lifecycle, arrayListOf())

    /**
     * Activity-scoped SharedVideoViewModel with an inline constructor call, shared by every
     * fragment of the activity that asks for it.
     */
    fun getActivityStreamViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): SharedVideoViewModel {
        return ViewModelProvider(fragment.requireActivity(), TypedViewModelFactory(SharedVideoViewModel::class) {
            SharedVideoViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository)
        }).get(SharedVideoViewModel::class.java)
    }

        /**
         * Six-parameter overload: a fragment-scoped ImageStoryViewModel that also takes a
         * ShareRepository. The index operator on the provider is the same get(Class) lookup used
         * elsewhere.
         */
        fun provideShareViewModel(
            networkHelper: NetworkHelper,
            tracker: EventLogger,
            userRepository: UserRepository,
            remoteConfigRepository: AppConfig,
            appMetricRepository: AppMetricsRepository,
    shareRepository: ShareRepository
        ): ImageStoryViewModel = ViewModelProvider(fragment, TypedViewModelFactory(ImageStoryViewModel::class) {
            // Runs only when the fragment's store lacks an ImageStoryViewModel, so the
            // ShareRepository of later calls is not used.
            createShareHandler(networkHelper, tracker, userRepository,
                remoteConfigRepository,
                appMetricRepository,
    shareRepository)
        })[ImageStoryViewModel::class.java]

    /**
     * Constructor helper for the ImageStoryViewModel overload of provideShareViewModel.
     */
    private fun createShareHandler(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        shareRepository: ShareRepository,
    ) = ImageStoryViewModel(
        networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
        shareRepository
    )

    /**
     * New StreamModuleAdapter per call, on the fragment's lifecycle, with its own empty list.
     */
    fun createStreamModuleAdapter() = StreamModuleAdapter(fragment.lifecycle, arrayListOf())

    /**
     * Fragment-scoped CouponViewModel, where the PaymentRepository parameter is named
     * orderRepository. Only the first call's repository is kept by the stored instance.
     */
    fun createOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        orderRepository: PaymentRepository
    ): CouponViewModel {
        val factory = TypedViewModelFactory(
            kClass = CouponViewModel::class
        ) {
            createOrderModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                orderRepository
            )
        }
        return ViewModelProvider(fragment, factory).get(CouponViewModel::class.java)
    }

    /**
     * Constructor helper that forwards the PaymentRepository as the sixth constructor argument.
     */
    private fun createOrderModel(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository,
      orderRepository: PaymentRepository
    ) = CouponViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
      orderRepository
    )

    /**
     * New HomeSectionAdapter per call, on the fragment's lifecycle, starting empty.
     */
    fun createHomeSectionAdapter() = HomeSectionAdapter(fragment.lifecycle, arrayListOf())

    /**
     * Fragment-scoped ConfirmDialogViewModel built through createNotificationModel.
     */
    fun createLeaderboardViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ConfirmDialogViewModel =
        ViewModelProvider(fragment, TypedViewModelFactory(ConfirmDialogViewModel::class) {
            createNotificationModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository
            )
        }).get(ConfirmDialogViewModel::class.java)

    /**
     * Internal constructor helper; used directly, it gives an instance outside any store.
     */
    internal fun createNotificationModel(networkHelper: NetworkHelper,
                                           tracker: EventLogger,
                                           userRepository: UserRepository,
                                           remoteConfigRepository: AppConfig,
                                           appMetricRepository: AppMetricsRepository,
                                                                    ): ConfirmDialogViewModel {
        return ConfirmDialogViewModel(networkHelper,
        tracker,
        userRepository,
        remoteConfigRepository,
        appMetricRepository,
                )
    }

    /**
     * Activity-scoped StoryViewModel that also takes a StoryRepository. If fragment A calls this
     * with repository X and fragment B of the same activity later calls it with Y, B gets A's
     * instance, which still holds X.
     */
    fun createActivityStoryViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        storyRepository: StoryRepository
    ): StoryViewModel {
        val factory = TypedViewModelFactory(
            kClass = StoryViewModel::class
        ) {
            createStoryModel(
                networkHelper,
                tracker,
                userRepository,
                remoteConfigRepository,
                appMetricRepository,
                storyRepository
            )
        }
        return ViewModelProvider(fragment.requireActivity(), factory).get(StoryViewModel::class.java)
    }

    /**
     * Constructor helper that forwards the StoryRepository as the sixth argument.
     */
    private fun createStoryModel(
      networkHelper: NetworkHelper,
      tracker: EventLogger,
      userRepository: UserRepository,
      remoteConfigRepository: AppConfig,
      appMetricRepository: AppMetricsRepository,
      storyRepository: StoryRepository
    ) = StoryViewModel(
      networkHelper,
      tracker,
      userRepository,
      remoteConfigRepository,
      appMetricRepository,
      storyRepository
    )

    /**
     * Builds a RewardCommodityAdapter, not a lifecycle state. It passes the fragment's lifecycle
     * and a new empty list typed to RewardCommodity, so a new adapter and list come with each
     * call.
     */
    fun createLifecycleState():RewardCommodityAdapter {
        val lifecycle = fragment.lifecycle
        val list = ArrayList<RewardCommodity>()
        return RewardCommodityAdapter(lifecycle,list)
    }

    /**
     * Public six-parameter overload that returns an activity-scoped VideoAccessViewModel. It is
     * distinct from the private five-parameter createVideoViewModel, and it needs an attached
     * fragment because of requireActivity().
     */
    fun createVideoViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        videoRepository: VideoAccessRepository
    ): VideoAccessViewModel =
        ViewModelProvider(
            fragment.requireActivity(),
            TypedViewModelFactory(VideoAccessViewModel::class) {
                createVideoModel(
                    networkHelper,
                    tracker,
                    userRepository,
                    remoteConfigRepository,
                    appMetricRepository,
                    videoRepository
                )
            }
        ).get(VideoAccessViewModel::class.java)

        /**
         * Internal constructor helper that forwards the VideoAccessRepository last.
         */
        internal fun createVideoModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                videoRepository: VideoAccessRepository
    ): VideoAccessViewModel {
            return VideoAccessViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                videoRepository
    )
        }

    /**
     * New VideoQualityAdapter per call, on the fragment's lifecycle, starting empty.
     */
    fun createVideoQualityAdapter() = VideoQualityAdapter(fragment.lifecycle, arrayListOf())

    /**
     * These helpers touch no fragment, so code in the module can call them as
     * DashboardViewModels.createX(...) without an instance. Each returns a new, unstored object;
     * only the instance methods that wrap them in a factory add store-based reuse.
     */
    companion object {
        // Builds InfoViewModel for createSettingsViewModel's factory.
        internal fun createRemoteConfigModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): InfoViewModel {
            return InfoViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        // Builds ProfileFrameViewModel for createCheckoutViewModel's factory.
        internal fun createAppMetricModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): ProfileFrameViewModel {
            return ProfileFrameViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        // Builds LoadingViewModel for the activity-scoped factory in createActivityQuizViewModel.
        internal fun createUserModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): LoadingViewModel {
            return LoadingViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        // Builds ZenlaLiaViewModel for createFeedViewModel's factory.
        internal fun createSocialModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): ZenlaLiaViewModel {
            return ZenlaLiaViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        // Builds FlagViewModel for the activity-scoped factory in createActivityViewModel.
        internal fun createProgressModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): FlagViewModel {
            return FlagViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        // The only companion helper with a sixth collaborator: it forwards the StreakRepository to
        // StreakViewModel for createStreakViewModel.
        internal fun createStreakModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                streakRepository: StreakRepository
    ): StreakViewModel {
            return StreakViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                streakRepository
    )
        }

        
        // Builds LanguageViewModel for createProgressViewModel's factory.
        internal fun createFeedModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): LanguageViewModel {
            return LanguageViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        // Builds VideoQualityViewModel for createBadgeViewModel's factory.
        internal fun createCouponModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): VideoQualityViewModel {
            return VideoQualityViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        // Builds SharedImagePickerViewModel for the activity-scoped factory in
        // createStoryViewModel.
        internal fun createGoalModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): SharedImagePickerViewModel {
            return SharedImagePickerViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        // Builds TickViewModel for createCompetitionViewModel's factory.
        internal fun createTrainingModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): TickViewModel {
            return TickViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }

        
        // Builds VideoSpeedViewModel for createStoreViewModel's factory.
        internal fun createBadgeModel(networkHelper: NetworkHelper,
                                               tracker: EventLogger,
                                               userRepository: UserRepository,
                                               remoteConfigRepository: AppConfig,
                                               appMetricRepository: AppMetricsRepository,
                                                                        ): VideoSpeedViewModel {
            return VideoSpeedViewModel(networkHelper,
            tracker,
            userRepository,
            remoteConfigRepository,
            appMetricRepository,
                    )
        }
    }
}
