/*
 * Turns repositories and shared services into view models scoped to one activity's ViewModelStore,
 * and also creates a few lifecycle-bound list adapters. Each view model method builds a
 * ViewModelProvider over the activity with a TypedViewModelFactory. The factory's lambda passes
 * the method's arguments to a builder function, and the method then asks the provider for the
 * instance by class. The store keeps one instance per class key, so the first call for a class
 * fixes that instance's dependencies. The adapter methods cache nothing and return a new adapter
 * on every call.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.network2.NetworkHelper
import analytics.EventLogger
import app.base.BaseActivity
import app.remote.repository.AddressRepository
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AuthRepository
import app.remote.repository.BadgeRepository
import app.remote.repository.CompetitionRepository
import app.remote.repository.CourseRepository
import app.remote.repository.CurrentDateRepository
import app.remote.repository.LessonRemoteSource
import app.remote.repository.PaymentRepository
import app.remote.repository.ReferralRepository
import app.remote.repository.RewardRepository
import app.remote.repository.UserRepository
import app.remote.repository.UserRepository2
import app.download2.AssetDownloader
import app.state.TypedViewModelFactory
import app.helper.DistinctLiveData
import app.competition.detail.CompetitionDetailViewModel
import app.address3.AddressAdapter
import app.ui.concepts.ConceptAdapter
import information2.InformationAdapter
import java.io.File
import milestone.list.MilestoneListAdapter
import milestones.MilestonesAdapter
import skills.SkillsAdapter
import app.userlist.UserListAdapter

// Creates the view models, adapters and presenters for an activity.
class ActivityComponent(private val activity: BaseActivity) {

    /**
     * Every provider below takes the same first five dependencies in the same order. Only the
     * trailing repositories differ from screen to screen.
     */
    fun provideCompetitionOrderViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        competitionRepository: CompetitionRepository,
        dateTimeRepository: CurrentDateRepository,
        orderRepository: PaymentRepository
        ): CompetitionDetailViewModel {
        // The factory only runs when the activity's ViewModelStore has no
        // CompetitionDetailViewModel yet, because ViewModelProvider keys stored instances by class
        // name. Later calls get the stored instance back, including calls after a configuration
        // change recreates the activity. The arguments passed on those later calls are not used.
        return ViewModelProvider(activity, TypedViewModelFactory(
            CompetitionDetailViewModel::class) {
            // This runs at most once per store for this class. The repositories captured here stay
            // with the view model for its whole life, until the activity finishes and the store is
            // cleared.
            createCompetitionOrderViewModel(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository, competitionRepository, dateTimeRepository, orderRepository)
        }).get(CompetitionDetailViewModel::class.java)
    }

    /**
     * The result is stored under the CheckoutViewModel key, not under a reward-named class. Any
     * request for CheckoutViewModel through this activity's store therefore gets the instance
     * built here with the reward and payment repositories.
     */
    fun provideRewardViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        rewardRepository: RewardRepository,
        orderRepository: PaymentRepository
    ): app.checkout.CheckoutViewModel {
        // ViewModelProvider.get only accepts ViewModel subclasses. Its default key is built from
        // the class's canonical name, so the fully qualified name here is the key.
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.checkout.CheckoutViewModel::class) {
            // The reward and payment repositories are forwarded in the order they arrived, after
            // the five shared dependencies.
            createRewardOrderViewModel(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository, rewardRepository, orderRepository)
        }).get(app.checkout.CheckoutViewModel::class.java)
    }

    /**
     * CourseViewModel needs the course and payment repositories on top of the shared five.
     */
    fun provideCourseViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        courseRepository: CourseRepository,
        orderRepository: PaymentRepository
    ): app.course2.CourseViewModel {
        // For example, call this with payment repository A, rotate the device, then call it with
        // B. The store still holds the CourseViewModel built with A, and B is never used.
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.course2.CourseViewModel::class) {
            createCourseOrderViewModel(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository,  courseRepository, orderRepository)
        }).get(app.course2.CourseViewModel::class.java)
    }

    /**
     * Unlike the other providers, the trailing arguments include a File. Whatever directory the
     * first call passes is the one the stored JalsaRexViewModel keeps.
     */
    fun provideFileDownloadViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        fileDownloader: AssetDownloader,
        directory: File,
        competitionRepository: CompetitionRepository
        ): jalsarex.JalsaRexViewModel {
        // The downloader and directory are captured only when the view model is first built.
        // Passing a different directory once it exists has no effect.
        return ViewModelProvider(activity, TypedViewModelFactory(
            jalsarex.JalsaRexViewModel::class) {
            // All eight arguments pass through unchanged, with the downloader and directory
            // between the shared five and the competition repository.
            createCompetitionFileViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository, fileDownloader,
                directory, competitionRepository)
        }).get(jalsarex.JalsaRexViewModel::class.java)
    }

    /**
     * AddressViewModel takes only an AddressRepository besides the shared dependencies.
     */
    fun provideAddressViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        addressRepository: AddressRepository
        ): app.address.AddressViewModel {
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.address.AddressViewModel::class) {
            // The builder receives exactly the six arguments, so a change to its parameter list
            // must be matched here.
            provideAddressPresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository, addressRepository)
        }).get(app.address.AddressViewModel::class.java)
    }

    /**
     * The LessonRemoteSource stays with the CurriculumPathsViewModel until the activity finishes
     * and its store is cleared.
     */
    fun provideCurriculumViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        curriculumRepository: LessonRemoteSource
        ): app.curriculum.viewmodel.CurriculumPathsViewModel {
        // CurriculumPathsViewModel has its own class key, so it does not collide with any other
        // view model created through this store.
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.curriculum.viewmodel.CurriculumPathsViewModel::class) {
            provideCurriculumPresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository,curriculumRepository)
        }).get(app.curriculum.viewmodel.CurriculumPathsViewModel::class.java)
    }

    fun provideStartupViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.startup.StartupViewModel {
        // StartupViewModel needs only the five shared dependencies. It is still cached per
        // activity, so building it again requires a new activity or a cleared store.
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.startup.StartupViewModel::class) {
            provideSimplePresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository)
        }).get(app.startup.StartupViewModel::class.java)
    }

    /**
     * This method keeps no reference to the adapter. Every call, including one after the activity
     * is recreated, yields a separate adapter with its own empty list bound to the current
     * activity's lifecycle.
     */
    fun createUserListAdapter(): UserListAdapter {
        return UserListAdapter(activity.lifecycle, arrayListOf())
    }

    /**
     * StatelessViewModel takes the same five dependencies as StartupViewModel. Because the class
     * key differs, the two can exist side by side in one store.
     */
    fun provideStatelessViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.placeholder.StatelessViewModel {
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.placeholder.StatelessViewModel::class) {
            provideBasePresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository)
        }).get(app.placeholder.StatelessViewModel::class.java)
    }


    /**
     * Since ViewModelProvider.get only accepts ViewModel subclasses, HomePresenter must extend
     * ViewModel for this call to compile.
     */
    fun provideSettingsViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.addressfile.placeholder.HomePresenter {
        // HomePresenter is stored under its own class name, so callers of provideSettingsViewModel
        // share one instance per activity.
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.addressfile.placeholder.HomePresenter::class) {
            provideHomePresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository)
        }).get(app.addressfile.placeholder.HomePresenter::class.java)
    }

    /**
     * This stores a CompetitionViewModel, which is a different key from the
     * CompetitionDetailViewModel returned by provideCompetitionOrderViewModel. The two methods
     * therefore hold separate instances.
     */
    fun provideCompetitionDetailViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        competitionRepository: CompetitionRepository
    ): competition3.CompetitionViewModel {
        return ViewModelProvider(activity, TypedViewModelFactory(
            competition3.CompetitionViewModel::class) {
            // Only the competition repository is added here. The payment and date repositories
            // that the order variant needs are not involved.
            provideCompetitionViewModel(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository,competitionRepository)
        }).get(competition3.CompetitionViewModel::class.java)
    }



    /**
     * AppViewModel uses only the five shared dependencies, so once it exists, calling this again
     * returns the stored instance without running the builder.
     */
    fun provideAppViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.plans.viewmodel.AppViewModel {
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.plans.viewmodel.AppViewModel::class) {
            provideDashboardPresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository)
        }).get(app.plans.viewmodel.AppViewModel::class.java)
    }


    fun provideBadgeViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository,
        badgeRepository: BadgeRepository
    ): app.badge.BadgeViewModel {
        // badgeRepository is used only on first creation, like the other trailing repositories.
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.badge.BadgeViewModel::class) {
            // This passes the badge repository as the sixth argument to a separate builder,
            // provideBadgeViewModel2.
            provideBadgeViewModel2(networkHelper, tracker, userRepository, remoteConfigRepository,appMetricRepository, badgeRepository)
        }).get(app.badge.BadgeViewModel::class.java)
    }

    /**
     * Like the other adapter methods, this returns a new ConceptAdapter with a fresh empty list,
     * tied to the activity's lifecycle.
     */
    fun createConceptAdapter(): ConceptAdapter {
        return ConceptAdapter(activity.lifecycle, arrayListOf())
    }

    /**
     * TriggerViewModel is built from the shared five dependencies alone and lives as long as this
     * activity's store.
     */
    fun provideTriggerViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.preferences2.TriggerViewModel {
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.preferences2.TriggerViewModel::class) {
            provideQuizPresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository)
        }).get(app.preferences2.TriggerViewModel::class.java)
    }

    /**
     * Each call creates a distinct SkillsAdapter. Two callers that need the same list contents
     * must share one returned adapter instead of calling this twice.
     */
    fun createSkillsAdapter(): SkillsAdapter {
        return SkillsAdapter(activity.lifecycle, arrayListOf())
    }


    /**
     * The return type is ReportPresenter, which must also extend ViewModel for the provider to
     * store it.
     */
    fun provideReportViewModel(
        networkHelper: NetworkHelper,
        tracker: EventLogger,
        userRepository: UserRepository,
        remoteConfigRepository: AppConfig,
        appMetricRepository: AppMetricsRepository
    ): app.report.ReportPresenter {
        // The instance is keyed by ReportPresenter's canonical name, so it is separate from the
        // HomePresenter stored by provideSettingsViewModel.
        return ViewModelProvider(activity, TypedViewModelFactory(
            app.report.ReportPresenter::class) {
            provideReportPresenter(networkHelper, tracker, userRepository, remoteConfigRepository,
                appMetricRepository)
        }).get(app.report.ReportPresenter::class.java)
    }


}
