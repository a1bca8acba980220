/*
 * Builds the view models and list adapters used by one [fragment]. Each view-model method wraps a
 * creation lambda in TypedViewModelFactory and passes it to a ViewModelProvider bound to the
 * fragment, so the instance lives in the fragment's ViewModelStore. Each adapter method builds a
 * new adapter from the fragment's lifecycle and a fresh empty ArrayList. The fragment is the only
 * state shared across these methods, and this class caches nothing itself. View models are reused
 * per fragment and adapters never are; every repository and helper comes in from the caller.
 */
package app.di2

import analytics.EventLogger
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.choice2.ChoiceAdapter
import app.competition4.CompetitionAdapter
import app.competition5.CompetitionStoryViewModel
import app.curriculum.CurriculumPreviewViewModel
import app.curriculum.stream.StreamViewModel
import app.feature.FeatureViewModel
import app.feature.stream.StreamAdapter
import app.itemlist.ItemListAdapter
import app.itemselection.ItemSelectionAdapter
import app.jumble.ui.LessonProgressViewModel
import app.jumble.ui2.JumbleChoiceAdapter
import app.jumble.ui2.JumbleChoiceListAdapter
import app.loading.LoadingDialogViewModel
import app.milestone.MilestoneAdapter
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
import app.remote.repository.StoryRepository
import app.remote.repository.UserRepository
import app.reward.home.RewardHomeViewModel
import app.rewind.ProfileViewModel
import app.rewind2.RewindViewModel
import app.dratevio.DrateVioViewModel
import app.screens.SupportViewModel
import app.state.TypedViewModelFactory
import app.story.StoryViewModel2
import app.lanrafen.LanraFenAdapter
import app.video.dialog.VideoViewModel
import competition.section.CompetitionSectionViewModel
import dordalia.DordaLiaViewModel
import solvitec.SolviTecViewModel
import login.carousel.LoginCarouselViewModel
import rewind.GroupViewModel
import store.StoreViewModel

/**
 * Creates the view models and adapters scoped to [fragment].
 */
class AppComponent(private val fragment: Fragment) {

    /**
     * Returns the StoreViewModel held in the fragment's ViewModelStore, and goes through the
     * factory only when that store has none of this class yet. The instance is keyed by class, so
     * a second call from the same fragment returns the first instance and ignores the new
     * arguments. For example, call once with repository A and then with repository B, and the view
     * model still holds A. The fragment must be attached, because reading the ViewModelStore of a
     * detached fragment throws IllegalStateException.
     */
    fun provideStoreViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        appStoreRepository: AppRepository
    ): StoreViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(StoreViewModel::class) {
                // Forwards all six arguments unchanged, in parameter order. This runs only on the
                // creation path, so after a configuration change the retained instance comes back
                // and these arguments go unused.
                createStoreViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,
                    appStoreRepository
                )
            }
        ).get(StoreViewModel::class.java)

    /**
     * The same reuse rule applies here. The eight dependencies matter only on the first request in
     * this fragment, so a later call with a different date or referral repository still yields the
     * view model built with the earlier ones.
     */
    fun provideRewardHomeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        rewardRepository: RewardRepository,
        dateTimeRepository: CurrentDateRepository,
        referralRepository: ReferralRepository
    ): RewardHomeViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(RewardHomeViewModel::class) {
                // The reward, date and referral repositories follow the five dependencies that
                // every view-model method here shares.
                createRewardHomeViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,
                    rewardRepository, dateTimeRepository, referralRepository
                )
            }
        ).get(RewardHomeViewModel::class.java)

    /**
     * Builds a new adapter on every call instead of caching one. Two calls give two adapters with
     * separate empty lists, so the caller must keep the one it attaches. The adapter gets the
     * fragment's lifecycle, not the view's.
     */
    fun provideJumbleChoiceAdapter(): JumbleChoiceAdapter =
        JumbleChoiceAdapter(fragment.lifecycle, ArrayList())

    /**
     * Returns StoryViewModel2 from the fragment's store. The lambda captures the story and byte
     * repositories and uses them only when a new instance has to be made.
     */
    fun provideStoryViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        storyRepository: StoryRepository,
        byteRepository: ByteRepository
    ): StoryViewModel2 =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(StoryViewModel2::class) {
                // Passes seven positional arguments, in the same order as the parameters above.
                createStoryViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,
                    storyRepository, byteRepository
                )
            }
        ).get(StoryViewModel2::class.java)

    /**
     * Here curriculumRepository is a LessonProgressRepository and streamRepository is a
     * LessonRemoteSource. Both reach the creation call only if this fragment's store holds no
     * LessonProgressViewModel yet.
     */
    fun provideLessonProgressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonProgressRepository,
        streamRepository: LessonRemoteSource
    ): LessonProgressViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(LessonProgressViewModel::class) {
                createLessonProgressViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,
                    curriculumRepository, streamRepository
                )
            }
        ).get(LessonProgressViewModel::class.java)

    /**
     * Like the other adapter methods, this returns a new adapter with an empty list on each call.
     */
    fun provideMilestoneAdapter(): MilestoneAdapter =
        MilestoneAdapter(fragment.lifecycle, ArrayList())

    /**
     * Needs only the five shared dependencies. As with every view-model method here, repeated
     * calls within one fragment return one instance.
     */
    fun provideSolviTecViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): SolviTecViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(SolviTecViewModel::class) {
                createSolviTecViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(SolviTecViewModel::class.java)

    /**
     * Returns a fresh adapter per call. It starts empty, so it shows nothing until the caller
     * gives it data.
     */
    fun provideStreamAdapter(): StreamAdapter =
        StreamAdapter(fragment.lifecycle, ArrayList())

    /**
     * Returns a separate adapter from provideJumbleChoiceAdapter, even though both take the same
     * two arguments.
     */
    fun provideJumbleChoiceListAdapter(): JumbleChoiceListAdapter =
        JumbleChoiceListAdapter(fragment.lifecycle, ArrayList())

    /**
     * Builds a new instance each time, bound to the fragment's lifecycle.
     */
    fun provideLanraFenAdapter(): LanraFenAdapter =
        LanraFenAdapter(fragment.lifecycle, ArrayList())

    /**
     * Gives each call its own empty ArrayList, so adapters from different calls never share a
     * backing list.
     */
    fun provideChoiceAdapter(): ChoiceAdapter =
        ChoiceAdapter(fragment.lifecycle, ArrayList())

    /**
     * StreamViewModel and CurriculumPreviewViewModel take the same seven dependencies. Each is
     * stored under its own class key, though, so the fragment holds one of each and they are not
     * the same object.
     */
    fun provideStreamViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streamRepository: LessonRemoteSource,
        dateTimeRepository: CurrentDateRepository
    ): StreamViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(StreamViewModel::class) {
                // The stream and date repositories are captured here and used only if the factory
                // is asked for a new instance.
                createStreamViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,
                    streamRepository, dateTimeRepository
                )
            }
        ).get(StreamViewModel::class.java)

    /**
     * Works like the other five-dependency methods: the first call in a fragment creates the
     * instance, and later calls return it.
     */
    fun provideDordaLiaViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): DordaLiaViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(DordaLiaViewModel::class) {
                createDordaLiaViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(DordaLiaViewModel::class.java)

    /**
     * The store belongs to this fragment, so another AppComponent built on a different fragment
     * gets a different ProfileViewModel, even for the same class.
     */
    fun provideProfileViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): ProfileViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(ProfileViewModel::class) {
                createProfileViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(ProfileViewModel::class.java)

    /**
     * Each call returns a new, empty adapter bound to the fragment's lifecycle.
     */
    fun provideItemSelectionAdapter(): ItemSelectionAdapter =
        ItemSelectionAdapter(fragment.lifecycle, ArrayList())

    /**
     * Nothing ties this adapter to CompetitionStoryViewModel or CompetitionSectionViewModel. The
     * caller has to connect them.
     */
    fun provideCompetitionAdapter(): CompetitionAdapter =
        CompetitionAdapter(fragment.lifecycle, ArrayList())

    /**
     * This takes the same dependency set as provideStreamViewModel but produces a separate
     * instance under its own class key.
     */
    fun provideCurriculumPreviewViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        streamRepository: LessonRemoteSource,
        dateTimeRepository: CurrentDateRepository
    ): CurriculumPreviewViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(CurriculumPreviewViewModel::class) {
                createCurriculumPreviewViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,
                    streamRepository, dateTimeRepository
                )
            }
        ).get(CurriculumPreviewViewModel::class.java)

    /**
     * The instance persists in the fragment's store until that store is cleared. Calls made before
     * then return the same object.
     */
    fun provideCompetitionStoryViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): CompetitionStoryViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(CompetitionStoryViewModel::class) {
                // Forwards the five shared dependencies, in parameter order.
                createCompetitionStoryViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(CompetitionStoryViewModel::class.java)

    /**
     * Reads the fragment's ViewModelStore, so it has the same attached-fragment precondition as
     * the other view-model methods.
     */
    fun provideGroupViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): GroupViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(GroupViewModel::class) {
                createGroupViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(GroupViewModel::class.java)

    /**
     * Each call gives a new adapter with a new empty list, and none is kept here for later calls.
     */
    fun provideItemListAdapter(): ItemListAdapter =
        ItemListAdapter(fragment.lifecycle, ArrayList())

    /**
     * Like the other five-dependency methods, it creates the instance only when the fragment's
     * store has none of this class.
     */
    fun provideFeatureViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): FeatureViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(FeatureViewModel::class) {
                createFeatureViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository
                )
            }
        ).get(FeatureViewModel::class.java)

    /**
     * Takes the five shared dependencies plus the competition repository. That repository reaches
     * the view model only on the call that creates it.
     */
    fun provideCompetitionSectionViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        competitionRepository: CompetitionRepository
    ): CompetitionSectionViewModel =
        ViewModelProvider(
            fragment,
            TypedViewModelFactory(CompetitionSectionViewModel::class) {
                // Creates the view model with the competition repository last, after the five
                // shared dependencies, matching the parameter order.
                createCompetitionSectionViewModel(
                    networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository,
                    competitionRepository
                )
            }
        ).get(CompetitionSectionViewModel::class.java)
}
