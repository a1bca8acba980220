/*
 * Turns an ApplicationComponent and an ActivityViewModelFactory into an ActivityInjector through
 * Builder, which requires both before build. The injector has one method per screen. Each method
 * sets the screen's view model, lesson view model and theme helper through
 * SessionAwareActivityInjector, in that order, and then any fields only that screen has, such as
 * adapters, layout managers and helpers. A view model is either built with new on each call, made
 * by the module, or fetched from the activity's ViewModelStore through ViewModelProvider, which
 * reuses an instance already there. Most repositories are built with new over the app component's
 * API service on each call.
 */
package app.di;

import app.base.SessionAwareActivityInjector;
import app.di2.ActivityViewModelFactory;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.TelreniaRepository;
import app.lifecycle.ViewModelFactory;
import app.remote.repository.LocalFilesRepository;
import app.remote.repository.PageFetcher;
import androidx.lifecycle.ViewModelProvider;
import viewmodels.SharedMainViewModel;
import com.fendavo.helper.AudioUrlHelper;
import com.fendavo.ui.chooselanguage.ChooseLanguageActivity;
import com.fendavo.ui.compose.demo.OnboardingActivity;
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity;
import com.fendavo.ui.exitscreen.ExitScreenActivity;
import app.lesson3.ExitWiring;
import app.viewmodel4.LoadingViewModel;
import com.fendavo.ui.deeplink.DeeplinkActivity;
import com.fendavo.ui.login.LoginActivity;
import com.fendavo.ui.main.MainActivity;
import com.fendavo.ui.onboarding.questions.OnboardingQuestionsActivity;
import com.fendavo.ui.onboarding.result.OnboardingResultActivity;
import com.fendavo.ui.otpverification.OtpVerificationActivity;
import com.fendavo.ui.payment.PaymentActivity;
import com.fendavo.ui.plans.subscription.SubscriptionPlanActivity;
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity;
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity;
import com.fendavo.ui.regionpicker.RegionPickerActivity;
import com.fendavo.ui.settings.SettingsActivity;
import com.fendavo.ui.splash.SplashActivity;
import com.fendavo.ui.update.ForceAppUpdateActivity;
import dagger.internal.Preconditions;
import repository.LoginRepository;

/**
 * The activity graph that BaseActivity builds for each screen. Shared objects come from the
 * ApplicationComponent, view models from the activity's module.
 */
public abstract class ActivityComponent {
  /**
   * Each call returns a new, empty Builder. Both setAppComponent and setModule must run before
   * build, in either order.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps only the two final objects the builder checked and no per-screen state. One instance can
   * therefore fill any number of activities, and every call reads fresh values from appComponent's
   * getters.
   */
  private static final class ActivityInjectorImpl implements ActivityInjector {
    /**
     * Read by the screens whose view model, adapter or layout manager the module makes: Main,
     * Splash, OtpVerification, Login, Deeplink, PhoneNumberVerification, ForceAppUpdate and
     * RegionPicker.
     */
    private final ActivityViewModelFactory module;

    /**
     * Source of every shared object and of the API service that the per-screen repositories wrap.
     * Nothing it returns is cached in this class, so each getter runs again on every injection.
     */
    private final ApplicationComponent appComponent;

    /**
     * Private: Builder.build, which sits in the same outer class, is the one place that creates
     * this injector.
     */
    private ActivityInjectorImpl(ActivityViewModelFactory module,
        ApplicationComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
    }

    /**
     * Payment screen. It gets a PurchasePresenter that needs only the five shared objects, the
     * three base fields, and the attribution tracker, which Onboarding also receives.
     */
    @Override
    public void injectPayment(PaymentActivity activity) {
      // Built with new rather than through ViewModelProvider. Each call therefore makes a fresh
      // presenter, and nothing is left in the activity's ViewModelStore for a later call to reuse.
      SessionAwareActivityInjector.injectViewModel(activity, new app.payment.PurchasePresenter(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      // The lesson view model lands in the activity's forcedLogoutBroadcast through
      // setForcedLogoutBroadcast.
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      // The theme helper comes last of the three base fields. Every method here sets view model,
      // lesson view model and theme helper in this order.
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // A direct field write, not routed through SessionAwareActivityInjector, so the payment
      // activity must expose appsFlyerTracker to this package.
      activity.appsFlyerTracker = appComponent.getAppsFlyerTracker();
    }

    /**
     * Settings gets only the three base fields. Its SettingsViewModel takes no repository beyond
     * the five shared objects.
     */
    @Override
    public void injectSettings(SettingsActivity activity) {
      // The five shared objects go in as NetworkHelper, EventLogger, UserRepository, AppConfig,
      // AppMetricsRepository. This matches the order of BaseViewModel's constructor parameters, so
      // swapping two of them would pass the wrong object.
      SessionAwareActivityInjector.injectViewModel(activity, new app.settings.SettingsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * All-frames screen. Its view model wraps a ProfileRepository made just for this call, and the
     * activity also gets a frame adapter.
     */
    @Override
    public void injectAllFrames(com.fendavo.ui.profile.frame.all.AllFramesActivity activity) {
      // The ProfileRepository is new on each call, so this screen never shares one with
      // PublicProfile, OnlineTestNavigator or OtpVerification, which build their own.
      SessionAwareActivityInjector.injectViewModel(activity, new app.ui.frames.FramesViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.ProfileRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // Takes the activity itself, where most adapters here take the lifecycle, and starts from a
      // new empty ArrayList that only this adapter holds.
      activity.allProfileFramesAdapter = new app.profile.frame.ProfileFrameAdapter(activity, new java.util.ArrayList<>(), null);
    }

    /**
     * Uses the plain LoadingViewModel, as do OnlineTest, WebView, AppStore, Reward, XpInfo,
     * ExitScreen and SubscriptionTrialStatus. Each call builds its own instance.
     */
    @Override
    public void injectCommodityFeaturesAndListing(com.fendavo.ui.commodityfeatures.CommodityFeaturesAndListingActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Badge list. It gets a BadgeViewModel over a new BadgeRepository, separate adapters for
     * earned and upcoming badges, one vertical and one horizontal layout manager, and the glide
     * helper.
     */
    @Override
    public void injectAllBadge(com.fendavo.ui.badge.all.AllBadgeActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.badges.BadgeViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.BadgeRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // These two adapters take no constructor arguments, unlike the list-and-lifecycle adapters
      // built elsewhere in this class.
      activity.earnedBadgeAdapter = new com.fendavo.ui.badge.all.EarnedBadgeAdapter();
      activity.upcomingBadgeAdapter = new com.fendavo.ui.badge.all.UpcomingBadgeAdapter();
      // The default orientation is vertical. A LayoutManager can be attached to only one
      // RecyclerView at a time, so each list gets its own manager.
      activity.verticalLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      // HORIZONTAL with reverseLayout false lays items from the start edge to the end edge.
      activity.horizontalLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity,
          androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
      // Taken from the app component on each call, like the glide helper given to PublicProfile,
      // ReportCard, UserApps, OrderDetails, QuizLeaderboard and the published-apps screens.
      activity.glideHelper = appComponent.getGlideHelper();
    }

    /**
     * Single badge page. ViewBadgeViewModel needs no repository, and the screen gets no extra
     * fields.
     */
    @Override
    public void injectViewBadge(com.fendavo.ui.badge.view.ViewBadgeActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new viewbadge.ViewBadgeViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Certificate list. Its CertificateRepository is made here, and injectCertificate and
     * injectAllSubjects each make another, so the list and the detail screens never share one.
     */
    @Override
    public void injectAllCertificate(com.fendavo.ui.certificate.allcertificate.AllCertificateActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new viewmodel.AllCertificateViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CertificateRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Certificate detail. It uses the same repository type as the list, plus the subject-learning
     * helper as a field.
     */
    @Override
    public void injectCertificate(com.fendavo.ui.certificate.viewcertificate.CertificateActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.certificate2.CertificateViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CertificateRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // The Deeplink, XpDistribution, ChooseLanguage, Lesson, ZenlaLia and AllSubjects screens
      // read the same getter into a field of the same name.
      activity.currentlySubjectLearningHelper = appComponent.getCurrentlySubjectLearningHelper();
    }

    /**
     * Public profile. A view model over a fresh ProfileRepository, plus the glide helper.
     */
    @Override
    public void injectPublicProfile(com.fendavo.ui.profile.publicprofile.PublicProfileActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new jd.PublicProfileViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.ProfileRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.glideHelper = appComponent.getGlideHelper();
    }

    /**
     * Audio assistance toggle. Its AudioAssistanceViewModel only reports toggles to the event
     * logger, and the screen also gets an AudioUrlHelper.
     */
    @Override
    public void injectAudioAssistanceToggle(com.fendavo.ui.audioassistancetoggle.AudioAssistanceToggleActivity activity) {
      // AudioAssistanceViewModel takes exactly the five shared objects and passes them straight to
      // BaseViewModel.
      SessionAwareActivityInjector.injectViewModel(activity, new app.audioassistance.AudioAssistanceViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // Built new over the user repository on each call. Splash builds a helper of the same class
      // the same way for its deepLinkHelper field.
      activity.audioUrlHelper = new AudioUrlHelper(appComponent.getUserRepository());
    }

    /**
     * Online test screen. A LoadingViewModel and the base fields only.
     */
    @Override
    public void injectOnlineTest(com.fendavo.ui.k8courses.OnlineTestActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Fills LecturePlayerActivity. Its CohortViewModel takes ProfileRepository between
     * UserRepository and AppConfig, breaking the usual five-first order, and a StreakRepository
     * last, so arguments must be added at those exact positions.
     */
    @Override
    public void injectOnlineTestNavigator(com.fendavo.ui.k8courses.LecturePlayerActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.cohort.CohortViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          new app.remote.repository.ProfileRepository(appComponent.getApiService()), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), new app.remote.repository.StreakRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * App settings. AccountViewModel is given an AccountDeletionRepository; this method is the one
     * place in the class that builds that repository.
     */
    @Override
    public void injectAppSettings(com.fendavo.feaures.appsettings.AppSettingsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new account.AccountViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.AccountDeletionRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Learning streak. The view model takes both a StreakRepository and a RewardRepository, the
     * activity gets a StreakAdapter, and a VideoAccessViewModel is kept in the activity's store.
     */
    @Override
    public void injectLearningStreak(com.fendavo.ui.streak.all.LearningStreakActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new learningstreak.LearningStreakViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.StreakRepository(appComponent.getApiService()), new app.remote.repository.RewardRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.streakAdapter = new com.fendavo.ui.streak.all.StreakAdapter();
      // ViewModelProvider.get returns the VideoAccessViewModel already in this activity's
      // ViewModelStore if there is one. Only otherwise does the factory run the lambda, so the
      // VideoAccessRepository inside it is built only when a new instance is made.
      activity.sharedCommonVideoPlayerViewModel = new androidx.lifecycle.ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(video.VideoAccessViewModel.class), () -> new video.VideoAccessViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
              appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
              new app.remote.repository.VideoAccessRepository(appComponent.getApiService())))).get(video.VideoAccessViewModel.class);
    }

    /**
     * Extra class screen. A PelreVanViewModel over LessonProgressRepository, plus the same
     * store-kept VideoAccessViewModel setup that LearningStreak and Video use.
     */
    @Override
    public void injectExtraClass(com.fendavo.ui.extraclass.ExtraClassActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.pelrevan.PelreVanViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.LessonProgressRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // Keyed by VideoAccessViewModel's class in the activity's store. Any fragment of this
      // activity that asks that store for the class receives this same instance.
      activity.sharedCommonVideoPlayerViewModel = new androidx.lifecycle.ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(video.VideoAccessViewModel.class), () -> new video.VideoAccessViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
              appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
              new app.remote.repository.VideoAccessRepository(appComponent.getApiService())))).get(video.VideoAccessViewModel.class);
    }

    /**
     * Report card. Five adapters, each with its own vertical layout manager, since one
     * LayoutManager cannot serve two RecyclerViews. The view model wraps a
     * LessonProgressRepository.
     */
    @Override
    public void injectReportCard(com.fendavo.ui.reportcard.ReportCardActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.reportcard3.ReportCardViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.LessonProgressRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.glideHelper = appComponent.getGlideHelper();
      // The competitions and published-apps lists use two different InformationAdapter classes,
      // from the information2 and information packages.
      activity.competitionsAdapter = new information2.InformationAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.appsPublishedAdapter = new information.InformationAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.coreSkillsAdapter = new skills.SkillsAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      // Each adapter is handed the activity's lifecycle and a new empty list of its own.
      activity.conceptsAdapter = new app.ui.concepts.ConceptAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.suggestionsAdapter = new suggestions.SuggestionsAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null, null);
      // All five managers here use the default vertical orientation, one per list.
      activity.competitionsLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.coreSkillsLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.conceptsLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.appsPublishedLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.suggestionsLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
    }

    /**
     * All apps and games. A view model over a new LessonRemoteSource, a programming section
     * adapter and one vertical layout manager.
     */
    @Override
    public void injectAllAppsGames(com.fendavo.ui.allappsgames.AllAppsGamesActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new allappsgamesviewmodel.AllAppsGamesViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), new LessonRemoteSource(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.programmingSectionAdapter = new programming.section.ProgrammingSectionAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
    }

    /**
     * Curriculum. A view model over LessonRemoteSource, plus a SharedCurriculumViewModel from the
     * activity's store.
     */
    @Override
    public void injectCurriculum(com.fendavo.ui.curriculum.CurriculumActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.curriculum2.CurriculumViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), new LessonRemoteSource(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // Uses the activity's default factory, so SharedCurriculumViewModel must be a class that
      // factory can construct. None of this graph's objects are passed to it.
      activity.sharedCurriculumViewModel = new ViewModelProvider(activity).get(com.fendavo.ui.curriculum.SharedCurriculumViewModel.class);
    }

    /**
     * Stars badge. This BadgeViewModel is the com.fendavo.ui.stars.viewbadge class, not
     * app.badges, and it takes the files directory in place of a repository.
     */
    @Override
    public void injectStarsBadge(com.fendavo.ui.stars.viewbadge.BadgeActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new com.fendavo.ui.stars.viewbadge.BadgeViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), appComponent.getFilesDirectory()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Streak details. A StreakDetailsViewModel over the five shared objects and nothing else.
     */
    @Override
    public void injectStreakDetails(com.fendavo.ui.streak.detail.StreakDetailsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new streakdetail.StreakDetailsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Developer details. Same minimal shape as StreakDetails: the five shared objects and the base
     * fields.
     */
    @Override
    public void injectDeveloperDetails(com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new developerprofile.DeveloperDetailsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Publish app. The view model wraps an AppRepository; AppDetails, UserApps, UserAppsPublished
     * and PublicUserApp each build their own.
     */
    @Override
    public void injectPublishApp(com.fendavo.ui.publishapp.PublishAppActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.store.AppCreateViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.AppRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Profile frame detail. The base fields plus a refresh broadcast taken from the session view
     * model getter.
     */
    @Override
    public void injectProfileFrame(com.fendavo.ui.profile.frame.detail.ProfileFrameActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.profile2.ProfileFrameViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // CreateProfile reads the same getter into a field of the same name.
      activity.profilePageRefreshBroadcast = appComponent.getSessionViewModel();
    }

    /**
     * App details. The view model takes both an AppRepository and a ShareRepository, each new on
     * this call.
     */
    @Override
    public void injectAppDetails(com.fendavo.ui.appdetails.AppDetailsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.details.AppDetailsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.AppRepository(appComponent.getApiService()), new app.remote.repository.ShareRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Common video. CommonVideoViewModel takes a CommodityRepository and a CompetitionRepository,
     * in that order.
     */
    @Override
    public void injectCommonVideo(com.fendavo.ui.introvideo.CommonVideoActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new commonvideo.CommonVideoViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CommodityRepository(appComponent.getApiService()), new app.remote.repository.CompetitionRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Video. VideoPresenter gets a MyLearningRepository and the currently-learning helper; the
     * activity gets that helper too, plus the store-kept VideoAccessViewModel.
     */
    @Override
    public void injectVideo(com.fendavo.ui.video.VideoActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new presenter.VideoPresenter(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.MyLearningRepository(appComponent.getApiService()), appComponent.getCurrentlyLearningHelper()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // Fetched again from the app component rather than read back from the presenter. Whether
      // both hold one object depends on what that getter returns.
      activity.currentlyLearningHelper = appComponent.getCurrentlyLearningHelper();
      activity.sharedCommonVideoPlayerViewModel = new androidx.lifecycle.ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(video.VideoAccessViewModel.class), () -> new video.VideoAccessViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
              new app.remote.repository.VideoAccessRepository(appComponent.getApiService())))).get(video.VideoAccessViewModel.class);
    }

    /**
     * Quiz. The shared quiz view model is fetched before the presenter is built because the
     * presenter takes it as a constructor argument. The activity is then given that same
     * reference.
     */
    @Override
    public void injectQuiz(com.fendavo.ui.quiz.QuizActivity activity) {
      // Uses the default factory. An instance already in the store is returned, so a presenter
      // built on a later call gets the same SharedQuizViewModel as before.
      com.fendavo.ui.quiz.SharedQuizViewModel shared = new androidx.lifecycle.ViewModelProvider(activity).get(com.fendavo.ui.quiz.SharedQuizViewModel.class);
      // The presenter's extra arguments are a QuizRepository, a CourseRepository, the
      // currently-learning helper and the shared view model fetched above, in that order.
      SessionAwareActivityInjector.injectViewModel(activity, new com.fendavo.ui.quiz.QuizPresenter(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.QuizRepository(appComponent.getApiService()), new app.remote.repository.CourseRepository(appComponent.getApiService()),
          appComponent.getCurrentlyLearningHelper(), shared));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // The same reference passed to QuizPresenter, so the presenter and the activity act on one
      // SharedQuizViewModel.
      activity.sharedQuizViewModel = shared;
      activity.currentlyLearningHelper = appComponent.getCurrentlyLearningHelper();
    }

    /**
     * Blockly. BlocklyPresenter takes CourseRepository, MyLearningRepository and the
     * currently-learning helper. The activity also gets that helper and a store-kept
     * SharedVideoViewModel.
     */
    @Override
    public void injectBlockly(com.fendavo.ui.blockly.BlocklyActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new com.fendavo.ui.blockly.BlocklyPresenter(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CourseRepository(appComponent.getApiService()), new app.remote.repository.MyLearningRepository(appComponent.getApiService()),
          appComponent.getCurrentlyLearningHelper()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.currentlyLearningHelper = appComponent.getCurrentlyLearningHelper();
      // The lambda runs only when this activity's store holds no SharedVideoViewModel yet;
      // otherwise the stored one is returned untouched.
      activity.sharedVideoViewModel = new androidx.lifecycle.ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(oblaria.SharedVideoViewModel.class), () -> new oblaria.SharedVideoViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(oblaria.SharedVideoViewModel.class);
    }

    /**
     * IDE. Wired like Blockly, with IdePresenter in place of BlocklyPresenter and the same two
     * repositories, helper and SharedVideoViewModel.
     */
    @Override
    public void injectIde(com.fendavo.ui.ide.IDEActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new com.fendavo.ui.ide.IdePresenter(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CourseRepository(appComponent.getApiService()), new app.remote.repository.MyLearningRepository(appComponent.getApiService()),
          appComponent.getCurrentlyLearningHelper()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.currentlyLearningHelper = appComponent.getCurrentlyLearningHelper();
      activity.sharedVideoViewModel = new androidx.lifecycle.ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(oblaria.SharedVideoViewModel.class), () -> new oblaria.SharedVideoViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(oblaria.SharedVideoViewModel.class);
    }

    /**
     * Web view. A LoadingViewModel and the base fields only.
     */
    @Override
    public void injectWebView(com.fendavo.ui.webview.WebViewActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * View app. An AppPresenter over the five shared objects; no repository and no extra fields.
     */
    @Override
    public void injectViewApp(com.fendavo.ui.viewapp.ViewAppActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new og.AppPresenter(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * My learning. The view model takes MyLearningRepository, CourseRepository, PaymentRepository,
     * an AssetDownloader, the files directory and the currently-learning helper, in that order.
     */
    @Override
    public void injectMyLearning(com.fendavo.ui.mylearning.MyLearningActivity activity) {
      // The AssetDownloader is built over the app component's request headers; JalsaRex, FenlaRa
      // and the Lesson screen's shared view model build their own the same way.
      SessionAwareActivityInjector.injectViewModel(activity, new app.mylearning.MyLearningViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.MyLearningRepository(appComponent.getApiService()), new app.remote.repository.CourseRepository(appComponent.getApiService()),
          new app.remote.repository.PaymentRepository(appComponent.getApiService()), new app.download2.AssetDownloader(appComponent.getRequestHeaders()),
          appComponent.getFilesDirectory(), appComponent.getCurrentlyLearningHelper()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.currentlyLearningHelper = appComponent.getCurrentlyLearningHelper();
      // ModuleListAdapter starts from a new empty list, with its remaining nine arguments passed
      // as null.
      activity.moduleAdapter = new app.module.ModuleListAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null, null, null, null, null, null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      // SelectionViewModel is looked up in this activity's store. JalsaRex and FenlaRa fetch the
      // same class from their own stores, so each activity holds a separate instance.
      activity.sharedPrepareCourseViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.mylearning.SelectionViewModel.class), () -> new app.mylearning.SelectionViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.mylearning.SelectionViewModel.class);
    }

    /**
     * User apps. A MyAppsViewModel over AppRepository, a MyAppsAdapter, a vertical layout manager
     * and the glide helper. UserAppsPublished and PublicUserApp get the same adapter class and the
     * same trio.
     */
    @Override
    public void injectUserApps(com.fendavo.ui.userapps.UserAppsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.myapps.MyAppsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.AppRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.userAppsAdapter = new app.myapps2.MyAppsAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.glideHelper = appComponent.getGlideHelper();
    }

    /**
     * App store. A LoadingViewModel and the base fields only.
     */
    @Override
    public void injectAppStore(com.fendavo.ui.store.AppStoreActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Reward. A LoadingViewModel and the base fields only.
     */
    @Override
    public void injectReward(com.fendavo.ui.reward.RewardActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * XP info. A LoadingViewModel and the base fields only.
     */
    @Override
    public void injectXpInfo(com.fendavo.ui.xpinfo.XpInfoActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Event info. An AnalyticsViewModel from app.analytics over the five shared objects.
     */
    @Override
    public void injectEventInfo(com.fendavo.ui.event.EventInfoActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.analytics.AnalyticsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * XP distribution. The view model wraps a BadgeRepository, the type AllBadge also builds, and
     * the activity gets the subject-learning helper.
     */
    @Override
    public void injectXpDistribution(com.fendavo.ui.xpdistribution.XpDistributionActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new viewmodel.XpDistributionViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.BadgeRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.currentlySubjectLearningHelper = appComponent.getCurrentlySubjectLearningHelper();
    }

    /**
     * Coin info. RewardsViewModel takes reward, current-date and referral repositories in that
     * order. The activity gets a pathway adapter, two commodity adapters and one layout manager.
     */
    @Override
    public void injectCoinInfo(com.fendavo.ui.reward.info.CoinInfoActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new rewards.RewardsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.RewardRepository(appComponent.getApiService()), new app.remote.repository.CurrentDateRepository(appComponent.getApiService()),
          new app.remote.repository.ReferralRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // The pathway adapter takes the activity itself rather than its lifecycle.
      activity.coinInfoPathwayAdapter = new reward.pathway.list.RewardPathwayAdapter(activity, new java.util.ArrayList<>(), null);
      // The in-app and external commodity lists are separate RewardCommodityAdapter instances,
      // each over its own new empty list, so items set on one do not show in the other.
      activity.inAppRewardCommodityAdapter = new app.rewards.ui.RewardCommodityAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.externalRewardCommodityAdapter = new app.rewards.ui.RewardCommodityAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
    }

    /**
     * Pathway coin info. ReferralViewModel over reward and referral repositories, plus milestone
     * and referral-history adapters; RewardPathwayDetail uses the same view model class.
     */
    @Override
    public void injectPathwayCoinInfo(com.fendavo.ui.reward.pathwaycoininfo.PathwayCoinInfoActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.referral2.ReferralViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.RewardRepository(appComponent.getApiService()), new app.remote.repository.ReferralRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.pathwayCoinInfoAdapter = new app.milestones.MilestoneAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.referralHistoryAdapter = new app.reward2.RewardAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
    }

    /**
     * Order details. The view model wraps a PaymentRepository, and the activity gets the glide
     * helper.
     */
    @Override
    public void injectOrderDetails(com.fendavo.ui.orderdetails.OrderDetailsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.order.OrderDetailsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.PaymentRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.glideHelper = appComponent.getGlideHelper();
    }

    /**
     * Reward commodity detail. The view model takes reward and payment repositories, and the
     * activity gets a highlight adapter, a store-kept SharedPaymentInfoViewModel, the share view
     * model and an AddressHelper.
     */
    @Override
    public void injectRewardCommodityDetail(com.fendavo.ui.reward.commodity.RewardCommodityDetailActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new com.fendavo.ui.reward.commodity.RewardCommodityViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.RewardRepository(appComponent.getApiService()), new app.remote.repository.PaymentRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.commodityHighlightAdapter = new melvilio.MelviLioAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      // The SharedPaymentInfoViewModel is kept in this activity's store. CompetitionDetail and
      // CommodityPlans use the same setup, each in its own store.
      activity.sharedPaymentInfoViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel.class),
          () -> new com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(
          com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel.class);
      // The share view model getter fills the home refresh broadcast field.
      activity.rewardHomePageRefreshBroadcast = appComponent.getShareViewModel();
      // Built new over this activity on each call; AllAddress builds its own the same way.
      activity.addressHelper = new helper.AddressHelper(activity);
    }

    /**
     * All addresses. This is app.address2.AddressViewModel; AddOrUpdateAddress uses
     * app.address.AddressViewModel, a different class with the same constructor arguments.
     */
    @Override
    public void injectAllAddress(com.fendavo.ui.address.all.AllAddressActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.address2.AddressViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.AddressRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // AddressAdapter takes two trailing nulls after the empty list.
      activity.allAddressAdapter = new app.address3.AddressAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null, null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.addressHelper = new helper.AddressHelper(activity);
    }

    /**
     * Add or update address. The view model over a new AddressRepository and the base fields; no
     * adapter or helper.
     */
    @Override
    public void injectAddOrUpdateAddress(com.fendavo.ui.address.addorupdate.AddOrUpdateAddressActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.address.AddressViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.AddressRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Reward pathway detail. The same ReferralViewModel as PathwayCoinInfo, with only the
     * referral-history adapter and a layout manager.
     */
    @Override
    public void injectRewardPathwayDetail(com.fendavo.ui.reward.pathway.RewardPathwayDetailActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.referral2.ReferralViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.RewardRepository(appComponent.getApiService()), new app.remote.repository.ReferralRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.referralHistoryAdapter = new app.reward2.RewardAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
    }

    /**
     * Single-category story. Wired exactly as Story through the two private helpers below, so a
     * change to either helper reaches both screens.
     */
    @Override
    public void injectSingleCategoryStory(com.fendavo.ui.story.singlecategory.SingleCategoryStoryActivity activity) {
      // storyViewModel() builds a new StoryViewModel, with its own StoryRepository, on every call.
      SessionAwareActivityInjector.injectViewModel(activity, storyViewModel());
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // Comes from this activity's store, so the story fragments of this activity can reach the
      // same instance.
      activity.sharedStoryViewModel = sharedStoryViewModel(activity);
    }

    /**
     * Story. Same two helpers as SingleCategoryStory.
     */
    @Override
    public void injectStory(com.fendavo.ui.story.StoryActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, storyViewModel());
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.sharedStoryViewModel = sharedStoryViewModel(activity);
    }

    /** Takes a new story repository per call. */
    private app.ui.stories2.StoryViewModel storyViewModel() {
      return new app.ui.stories2.StoryViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.StoryRepository(appComponent.getApiService()));
    }

    /** Shared with the story fragments through the activity's view model store. */
    private storyviewmodels.SharedStoryViewModel sharedStoryViewModel(androidx.fragment.app.FragmentActivity activity) {
      // The store belongs to the activity passed in. SingleCategoryStory and Story therefore each
      // hold their own SharedStoryViewModel, and a stored one is returned without running the
      // lambda.
      return new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(storyviewmodels.SharedStoryViewModel.class), () -> new storyviewmodels.SharedStoryViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(storyviewmodels.SharedStoryViewModel.class);
    }

    /**
     * Coin transaction history. The view model wraps a RewardRepository, and the activity gets a
     * transaction adapter and a vertical layout manager.
     */
    @Override
    public void injectCoinTransactionHistory(com.fendavo.ui.reward.transactionhistory.CoinTransactionHistoryActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new viewmodel.CoinTransactionHistoryViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.RewardRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.coinTransactionHistoryAdapter = new app.transaction.TransactionHistoryAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
    }

    /**
     * Curriculum base. The main view model itself comes from the activity's store, so an existing
     * HomeViewModel is reused, and its PageFetcher and PaymentRepository are built only when a new
     * one is made.
     */
    @Override
    public void injectCurriculumBase(CurriculumBaseActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new ViewModelProvider(activity,
          new app.state.TypedViewModelFactory(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
              home3.HomeViewModel.class), () -> new home3.HomeViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
              new PageFetcher(appComponent.getApiService()),
              new app.remote.repository.PaymentRepository(appComponent.getApiService())))).get(home3.HomeViewModel.class));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // A LoadingViewModel kept in the store. The store keys by class, so it sits beside the
      // HomeViewModel above without replacing it.
      activity.sharedStreamViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(LoadingViewModel.class), () -> new LoadingViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(LoadingViewModel.class);
    }

    /**
     * Subscription plans. PaymentViewModel over commodity and payment repositories, two adapters
     * and two vertical layout managers, one per list.
     */
    @Override
    public void injectSubscriptionPlan(SubscriptionPlanActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.payment2.PaymentViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CommodityRepository(appComponent.getApiService()), new app.remote.repository.PaymentRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.trialInfoAdapter = new app.trial.list.TrialInfoAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      // SubscriptionAdapter takes the activity itself where TrialInfoAdapter takes the lifecycle.
      activity.subscriptionPlanAdapter = new subscription.ui.SubscriptionAdapter(activity, new java.util.ArrayList<>(), null);
      activity.trialInfoLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.subscriptionPlanLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
    }

    /**
     * Main. The view model comes from the module with a new PageFetcher. The activity also gets a
     * SharedMainViewModel, the bottom-nav broadcast, the deep-link helper and the stars state.
     */
    @Override
    public void injectMain(MainActivity activity) {
      // provideSubscriptionViewModel takes the five shared objects followed by the PageFetcher.
      SessionAwareActivityInjector.injectViewModel(activity, module.provideSubscriptionViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new PageFetcher(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // NewInstanceFactory builds by reflection through a public no-argument constructor, so
      // SharedMainViewModel cannot receive graph objects. An instance already in the store is
      // returned first.
      activity.sharedMainViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(SharedMainViewModel.class);
      // CompetitionDetail reads the same getter into a field of the same name.
      activity.mainActivityBottomNavSwitchBroadcast = appComponent.getBottomNavSwitchBroadcast();
      activity.branchDeepLinkHelper = appComponent.getBranchDeepLinkHelper();
      // The learningSummaryHelper field receives getUserStarsState(); ExitScreen gets the same
      // getter through ExitWiring.
      activity.learningSummaryHelper = appComponent.getUserStarsState();
    }

    /**
     * Exit screen. A LoadingViewModel, the base fields, and the stars state set through
     * ExitWiring.
     */
    @Override
    public void injectExitScreen(ExitScreenActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // Set through ExitWiring's static method instead of a direct field write, so the field need
      // not be visible from this class.
      ExitWiring.injectLearningSummaryHelper(activity, appComponent.getUserStarsState());
    }

    /**
     * Splash. The module's provideAnalyticsViewModel takes the analytics uploader as a sixth
     * argument. The activity also gets the deep-link helper, an AudioUrlHelper and the
     * ViewModelFactory singleton.
     */
    @Override
    public void injectSplash(SplashActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.provideAnalyticsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), appComponent.getAnalyticsUploader()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.branchDeepLinkHelper = appComponent.getBranchDeepLinkHelper();
      // A new AudioUrlHelper over the user repository; this screen stores it in deepLinkHelper.
      activity.deepLinkHelper = new AudioUrlHelper(appComponent.getUserRepository());
      // ViewModelFactory.INSTANCE is one shared object; OtpVerification and CreateProfile are
      // given it too.
      activity.viewModelFactory = ViewModelFactory.INSTANCE;
    }

    /**
     * OTP verification. Calls provideLoginViewModel with eight arguments, adding a
     * ProfileRepository and the distinct live data; Login calls it with six.
     */
    @Override
    public void injectOtpVerification(OtpVerificationActivity activity) {
      // The Java call resolves to the module overload whose parameter list matches these eight
      // arguments.
      SessionAwareActivityInjector.injectViewModel(activity, module.provideLoginViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new repository.LoginRepository(appComponent.getApiService()),
          new app.remote.repository.ProfileRepository(appComponent.getApiService()),
          appComponent.getDistinctLiveData()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.viewModelFactory = ViewModelFactory.INSTANCE;
      // The same getter also feeds the view model's first argument above.
      activity.networkHelper = appComponent.getNetworkHelper();
    }

    /**
     * Login. The module's six-argument provideLoginViewModel over a new LoginRepository, plus the
     * video cache manager as exoPlayerCacheHelper.
     */
    @Override
    public void injectLogin(LoginActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.provideLoginViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), new LoginRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.exoPlayerCacheHelper = appComponent.getVideoCacheManager();
    }

    /**
     * Deeplink. The module's createQuizViewModel takes LessonRemoteSource and TelreniaRepository;
     * the activity also gets the telrenia helper and the subject-learning helper.
     */
    @Override
    public void injectDeeplink(DeeplinkActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.createQuizViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(),
          appComponent.getAppMetricsRepository(), new LessonRemoteSource(appComponent.getApiService()),
          new TelreniaRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.telreniaHelper = appComponent.getTelreniaHelper();
      activity.currentlySubjectLearningHelper = appComponent.getCurrentlySubjectLearningHelper();
    }

    /**
     * Quiz playground. app.quiz3's QuizChallengeViewModel over TelreniaRepository and
     * CurrentDateRepository, the telrenia helper, and a store-kept QuizStateViewModel.
     */
    @Override
    public void injectQuizPlayground(QuizPlaygroundActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.quiz3.QuizChallengeViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new TelreniaRepository(appComponent.getApiService()),
          new app.remote.repository.CurrentDateRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.telreniaHelper = appComponent.getTelreniaHelper();
      // QuizResult, QuizChallengeHome and QuizLeaderboard fetch QuizStateViewModel the same way,
      // each from its own activity's store.
      activity.sharedQuizChallengeViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.quiz3.QuizStateViewModel.class), () -> new app.quiz3.QuizStateViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.quiz3.QuizStateViewModel.class);
    }

    /**
     * Quiz result. A QuizResultViewModel with no repository; the presenter field holds a
     * QuizStateViewModel from the store.
     */
    @Override
    public void injectQuizResult(com.fendavo.ui.quizchallenge.result.QuizResultActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.quiz3.QuizResultViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // The class given to getKotlinClass and to get must match. A mismatch would mean the factory
      // is asked for a class its lambda does not build.
      activity.presenter = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.quiz3.QuizStateViewModel.class), () -> new app.quiz3.QuizStateViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.quiz3.QuizStateViewModel.class);
      activity.telreniaHelper = appComponent.getTelreniaHelper();
    }

    /**
     * Quiz challenge home. app.quiz2's QuizChallengeViewModel over TelreniaRepository, a
     * TelreniaAdapter, and the field viewModelFactory holding a store-kept QuizStateViewModel.
     */
    @Override
    public void injectQuizChallengeHome(com.fendavo.ui.quizchallenge.home.QuizChallengeHomeActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.quiz2.QuizChallengeViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), new TelreniaRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.telreniaAdapter = new telrenia.ui.TelreniaAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.viewModelFactory = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.quiz3.QuizStateViewModel.class), () -> new app.quiz3.QuizStateViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.quiz3.QuizStateViewModel.class);
      activity.telreniaHelper = appComponent.getTelreniaHelper();
    }

    /**
     * Quiz leaderboard. app.quiz.challenge's QuizChallengeViewModel, the third class of that
     * simple name in this file; the field shareHandler holds a store-kept QuizStateViewModel.
     */
    @Override
    public void injectQuizLeaderboard(com.fendavo.ui.quizchallenge.leaderboard.QuizLeaderboardActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.quiz.challenge.QuizChallengeViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), new TelreniaRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.telreniaHelper = appComponent.getTelreniaHelper();
      activity.glideHelper = appComponent.getGlideHelper();
      // LeaderboardAdapter over a new empty list, paired with the vertical manager on the next
      // line.
      activity.quizLeaderboardAdapter = new app.leaderboard.LeaderboardAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.shareHandler = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.quiz3.QuizStateViewModel.class), () -> new app.quiz3.QuizStateViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.quiz3.QuizStateViewModel.class);
    }

    /**
     * JalsaRex. The view model takes an AssetDownloader, the files directory and a
     * CompetitionRepository in that order; FenlaRa takes the same three with the first two
     * swapped.
     */
    @Override
    public void injectJalsaRex(com.fendavo.ui.competition.fenlara.practice.JalsaRexActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new jalsarex.JalsaRexViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.download2.AssetDownloader(appComponent.getRequestHeaders()),
          appComponent.getFilesDirectory(), new app.remote.repository.CompetitionRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // A SelectionViewModel from this activity's store, under the field name
      // sharedPrepareCompetitionViewModel; FenlaRa does the same.
      activity.sharedPrepareCompetitionViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.mylearning.SelectionViewModel.class), () -> new app.mylearning.SelectionViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.mylearning.SelectionViewModel.class);
    }

    /**
     * FenlaRa. The files directory comes before the AssetDownloader in this constructor. The
     * activity also gets a store-kept SelectionViewModel and the app config.
     */
    @Override
    public void injectFenlaRa(com.fendavo.ui.competition.fenlara.live.FenlaRaActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new viewmodel.FenlaRaViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), appComponent.getFilesDirectory(),
          new app.download2.AssetDownloader(appComponent.getRequestHeaders()), new app.remote.repository.CompetitionRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.sharedPrepareCompetitionViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.mylearning.SelectionViewModel.class), () -> new app.mylearning.SelectionViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.mylearning.SelectionViewModel.class);
      // The same getter already fed the view model's AppConfig argument; ZenlaLia also gets it as
      // remoteConfigRepository.
      activity.remoteConfigRepository = appComponent.getAppConfig();
    }

    /**
     * Competition detail. The view model takes competition, current-date and payment repositories;
     * the activity gets three adapters, one vertical and two horizontal layout managers, the
     * bottom-nav broadcast and a store-kept SharedPaymentInfoViewModel.
     */
    @Override
    public void injectCompetitionDetail(com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.competition.detail.CompetitionDetailViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CompetitionRepository(appComponent.getApiService()),
          new app.remote.repository.CurrentDateRepository(appComponent.getApiService()),
          new app.remote.repository.PaymentRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // The three adapters each start from their own new empty list.
      activity.solviTecAdapter = new app.userlist.UserListAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.previousProblemsAdapter = new competition4.CompetitionAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.rewardsAdapter = new app.rewards2.RewardsAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      // The rewards and problems lists each need their own horizontal manager, since one
      // LayoutManager cannot be attached to two RecyclerViews.
      activity.rewardsHorizontalLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity,
          androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
      activity.problemsHorizontalLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity,
          androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
      activity.mainActivityBottomNavSwitchBroadcast = appComponent.getBottomNavSwitchBroadcast();
      activity.sharedPaymentInfoViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel.class),
          () -> new com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(
          com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel.class);
    }

    /**
     * Commodity plans. PurchaseViewModel over commodity and payment repositories, a PlanAdapter, a
     * vertical manager and a store-kept SharedPaymentInfoViewModel.
     */
    @Override
    public void injectCommodityPlans(com.fendavo.ui.plans.commodityplans.CommodityPlansActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.purchase.PurchaseViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CommodityRepository(appComponent.getApiService()), new app.remote.repository.PaymentRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.planAdapter = new app.plans.ui.PlanAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null, null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.sharedPaymentInfoViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel.class),
          () -> new com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(
          com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel.class);
    }

    /**
     * Competition page. app.competition3's CompetitionViewModel; the banner adapter's one layout
     * manager is horizontal.
     */
    @Override
    public void injectCompetitionPage(com.fendavo.ui.competition.competitionpage.CompetitionPageActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.competition3.CompetitionViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CompetitionRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.competitionBannerAdapter = new app.banner.BannerAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity,
          androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Registration success. This is competition3.CompetitionViewModel from a top-level package,
     * not the app.competition3 class used by CompetitionPage, though the arguments match.
     */
    @Override
    public void injectCompetitionRegistrationSuccess(com.fendavo.ui.competition.competitionregister.CompetitionRegistrationSuccessActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new competition3.CompetitionViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CompetitionRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // The same CompetitionAdapter class CompetitionDetail uses for previous problems.
      activity.previousProblemsAdapter = new competition4.CompetitionAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
    }

    /**
     * Phone number verification. The module's createLoginViewModel takes a LocalFilesRepository
     * over the region repository and a LoginRepository; the activity also gets the user repository
     * and network helper directly.
     */
    @Override
    public void injectPhoneNumberVerification(PhoneNumberVerificationActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.createLoginViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(),
          appComponent.getAppMetricsRepository(),
          new LocalFilesRepository(appComponent.getRegionRepository()),
          new LoginRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.userRepository = appComponent.getUserRepository();
      activity.networkHelper = appComponent.getNetworkHelper();
    }

    /**
     * Force update. The module's provideHelpViewModel over the five shared objects, and the base
     * fields only.
     */
    @Override
    public void injectForceAppUpdate(ForceAppUpdateActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.provideHelpViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Onboarding. app.cohort.ui.CohortViewModel comes from the activity's store, so an existing
     * one is reused; the activity also gets the attribution tracker, as Payment does.
     */
    @Override
    public void injectOnboarding(OnboardingActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new androidx.lifecycle.ViewModelProvider(activity,
          new app.state.TypedViewModelFactory(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
              app.cohort.ui.CohortViewModel.class), () -> new app.cohort.ui.CohortViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.cohort.ui.CohortViewModel.class));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.appsFlyerTracker = appComponent.getAppsFlyerTracker();
    }

    /**
     * Region picker. The view model, the pager adapter and the layout manager all come from the
     * module, so changes to how any of them is built belong there.
     */
    @Override
    public void injectRegionPicker(RegionPickerActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.getQuizViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.regionPickerAdapter = module.createPagerAdapter();
      activity.linearLayoutManager = module.createLinearManager();
    }

    /**
     * Create profile. The view model is store-kept and built with a LocalFilesRepository and a
     * ProfileRepository; the activity gets the session view model, the factory singleton and the
     * glide helper getter's result.
     */
    @Override
    public void injectCreateProfile(com.fendavo.ui.profile.create.CreateProfileActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new androidx.lifecycle.ViewModelProvider(activity,
          new app.state.TypedViewModelFactory(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
              com.fendavo.ui.profile.create.CreateProfileViewModel.class), () -> new com.fendavo.ui.profile.create.CreateProfileViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
              new LocalFilesRepository(appComponent.getRegionRepository()),
              new app.remote.repository.ProfileRepository(appComponent.getApiService())))).get(
              com.fendavo.ui.profile.create.CreateProfileViewModel.class));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.profilePageRefreshBroadcast = appComponent.getSessionViewModel();
      activity.viewModelFactory = ViewModelFactory.INSTANCE;
      activity.analyticsTracker = appComponent.getGlideHelper();
    }

    /**
     * Onboarding questions. Two store-kept view models of different classes, so each gets its own
     * slot in the activity's store.
     */
    @Override
    public void injectOnboardingQuestions(OnboardingQuestionsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new androidx.lifecycle.ViewModelProvider(activity,
          new app.state.TypedViewModelFactory(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
              onboarding.viewmodel.OnboardingQuestionViewModel.class), () -> new onboarding.viewmodel.OnboardingQuestionViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(onboarding.viewmodel.OnboardingQuestionViewModel.class));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      // Activity-scoped, so the question fragments get this same instance from the activity's store.
      activity.sharedOnboardingQuestionViewModel = new androidx.lifecycle.ViewModelProvider(activity,
          new app.state.TypedViewModelFactory(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
              onboarding.viewmodel.OnboardingSelectionViewModel.class), () -> new onboarding.viewmodel.OnboardingSelectionViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(onboarding.viewmodel.OnboardingSelectionViewModel.class);
    }

    /**
     * Onboarding result. A store-kept CurriculumPathsViewModel over LessonRemoteSource, plus two
     * adapters, each with its own vertical manager.
     */
    @Override
    public void injectOnboardingResult(OnboardingResultActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new androidx.lifecycle.ViewModelProvider(activity,
          new app.state.TypedViewModelFactory(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
              app.curriculum.viewmodel.CurriculumPathsViewModel.class), () -> new app.curriculum.viewmodel.CurriculumPathsViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
              new LessonRemoteSource(appComponent.getApiService())))).get(app.curriculum.viewmodel.CurriculumPathsViewModel.class));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.otherCoursesAdapter = new milestones.MilestonesAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.recommendedCoursesAdapter = new milestone.list.MilestoneListAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.otherCoursesLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.recommendedCoursesLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
    }

    /**
     * Choose language. A store-kept ChooseLanguageViewModel and the subject-learning helper.
     */
    @Override
    public void injectChooseLanguage(ChooseLanguageActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new androidx.lifecycle.ViewModelProvider(activity,
          new app.state.TypedViewModelFactory(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
              chooselanguage.ChooseLanguageViewModel.class), () -> new chooselanguage.ChooseLanguageViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(chooselanguage.ChooseLanguageViewModel.class));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.currentlySubjectLearningHelper = appComponent.getCurrentlySubjectLearningHelper();
    }

    /**
     * Lesson. StreamViewModel over LessonRemoteSource and LessonProgressRepository. The shared
     * view model is app.presenter.LessonViewModel, a different class from the
     * app.helper.LessonViewModel set as forcedLogoutBroadcast.
     */
    @Override
    public void injectLesson(com.fendavo.ui.lesson.LessonActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.presenter.StreamViewModel(appComponent.getNetworkHelper(),
          appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(),
          appComponent.getAppMetricsRepository(), new LessonRemoteSource(appComponent.getApiService()),
          new app.remote.repository.LessonProgressRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.currentlySubjectLearningHelper = appComponent.getCurrentlySubjectLearningHelper();
      // The lambda also takes a new AssetDownloader, the files directory and the subject-learning
      // helper, but runs only when the store has no instance yet.
      activity.sharedLessonViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.presenter.LessonViewModel.class), () -> new app.presenter.LessonViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), new app.download2.AssetDownloader(appComponent.getRequestHeaders()),
              appComponent.getFilesDirectory(), appComponent.getCurrentlySubjectLearningHelper()))).get(app.presenter.LessonViewModel.class);
    }

    /**
     * ZenlaLia. A ZenlaLiaViewModel over the five shared objects, a store-kept TriggerViewModel,
     * the subject-learning helper and the app config.
     */
    @Override
    public void injectZenlaLia(com.fendavo.ui.zenlalia.ZenlaLiaActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.zenlalia.ZenlaLiaViewModel(appComponent.getNetworkHelper(),
          appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(),
          appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.sharedZenlaLiaViewModel = sharedZenlaLiaViewModel(activity);
      activity.currentlySubjectLearningHelper = appComponent.getCurrentlySubjectLearningHelper();
      activity.remoteConfigRepository = appComponent.getAppConfig();
    }

    /** The pages' Next trigger, shared with the activity through its view model store. */
    private app.preferences2.TriggerViewModel sharedZenlaLiaViewModel(androidx.fragment.app.FragmentActivity activity) {
      // Keyed by TriggerViewModel's class in the store of the activity passed in, so its fragments
      // asking that store get this instance.
      return new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.preferences2.TriggerViewModel.class), () -> new app.preferences2.TriggerViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.preferences2.TriggerViewModel.class);
    }

    /**
     * All subjects. A store-kept view model with LessonRemoteSource, CommodityRepository and
     * CertificateRepository, built only when none is stored. The activity also gets two adapters,
     * the subject-learning helper, and a vertical and a horizontal manager.
     */
    @Override
    public void injectAllSubjects(com.fendavo.ui.allsubjects.AllSubjectsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new ViewModelProvider(activity,
          new app.state.TypedViewModelFactory(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
              viewmodel.AllSubjectsViewModel.class), () -> new viewmodel.AllSubjectsViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
              new LessonRemoteSource(appComponent.getApiService()),
              new app.remote.repository.CommodityRepository(appComponent.getApiService()),
              new app.remote.repository.CertificateRepository(appComponent.getApiService())))).get(viewmodel.AllSubjectsViewModel.class));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.topicAdapter = new topiclist.TopicAdapter();
      activity.subjectListAdapter = new subjectlist.SubjectListAdapter();
      activity.currentlySubjectLearningHelper = appComponent.getCurrentlySubjectLearningHelper();
      activity.verticalLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.horizontalLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity,
          androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Subscription trial status. A LoadingViewModel and the base fields only.
     */
    @Override
    public void injectSubscriptionTrialStatus(com.fendavo.ui.subscriptiontrialend.SubscriptionTrialStatusActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Admin. An AdminViewModel over the five shared objects and the base fields.
     */
    @Override
    public void injectAdmin(com.fendavo.ui.admin.AdminActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new adminviewmodel.AdminViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Plain HTML. PlainHTMLViewModel wraps a StreamRepository, built only here in this class.
     */
    @Override
    public void injectPlainHtml(com.fendavo.ui.plainhtml.PlainHTMLActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new event.PlainHTMLViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.StreamRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * SelvoVia. A view model over ReferralRepository; the layout manager and a RewardAdapter are
     * set through SelvoViaBinder's static methods rather than field writes.
     */
    @Override
    public void injectSelvoVia(com.fendavo.ui.selvovia.SelvoViaActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new selvovia.ReferralDetailViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.ReferralRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      selvovia.SelvoViaBinder.setLayoutManager(activity, new androidx.recyclerview.widget.LinearLayoutManager(activity));
      // setHeaderModel receives a RewardAdapter over a new empty list, the same adapter class
      // PathwayCoinInfo and RewardPathwayDetail use.
      selvovia.SelvoViaBinder.setHeaderModel(activity, new app.reward2.RewardAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null));
    }

    /**
     * All courses. AllCourseViewModel over LessonRemoteSource and the base fields.
     */
    @Override
    public void injectAllCourse(com.fendavo.ui.allcourse.AllCourseActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new com.fendavo.ui.allcourse.AllCourseViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new LessonRemoteSource(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    /**
     * Published user apps. The MyAppsAdapter, vertical manager and glide helper trio as UserApps,
     * stored in publishedAppsAdapter.
     */
    @Override
    public void injectUserAppsPublished(com.fendavo.ui.userpublishedapps.UserAppsPublishedActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new viewmodels.UserAppsPublishedViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.AppRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.publishedAppsAdapter = new app.myapps2.MyAppsAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.glideHelper = appComponent.getGlideHelper();
    }

    /**
     * Public user app. PublicUserAppPresenter over AppRepository and the same trio as UserApps,
     * stored in myAppsAdapter.
     */
    @Override
    public void injectPublicUserApp(com.fendavo.ui.publicuserapps.PublicUserAppActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new com.fendavo.ui.publicuserapps.PublicUserAppPresenter(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.AppRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.myAppsAdapter = new app.myapps2.MyAppsAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null);
      activity.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.glideHelper = appComponent.getGlideHelper();
    }
  }

  /**
   * Collects the two inputs. The setters reject null at once through checkNotNull, and build
   * throws if either was never set, so ActivityInjectorImpl never receives null.
   */
  public static final class Builder {
    private ApplicationComponent appComponent;

    private ActivityViewModelFactory module;

    /**
     * Private, so builder() is the one way to get a Builder.
     */
    private Builder() {
    }

    /**
     * Calling it again replaces the earlier value; it returns this for chaining.
     */
    public Builder setAppComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same rules as setAppComponent: null throws, a repeat call replaces the value.
     */
    public Builder setModule(ActivityViewModelFactory module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The module is checked first, so when both are missing the error names
     * ActivityViewModelFactory.
     */
    public ActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, ActivityViewModelFactory.class);
      Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
      // Each build returns a new injector over the values held at that moment; the builder keeps
      // no reference to it.
      return new ActivityInjectorImpl(module, appComponent);
    }
  }
}
