/*
 * Builds the objects each screen needs and pushes them into that screen's activity. A Builder
 * takes an AppModule and an AppDependencies, and build() passes both to ComponentImpl. Each public
 * inject overload forwards to a private method that sets the activity's view model, app state
 * manager and analytics tracker through BaseActivityInjector, then adds any screen-specific
 * adapters, managers or second view models. View models come from static provide methods that take
 * the module and, in most cases, the dispatcher, network monitor, session, progress and config
 * dependencies, plus repositories that are built with new around an API service. Nothing is cached
 * here, so each injection calls every provider and constructor again.
 */
package di;

import repository.AppDetailsRepository;
import repository.LearningReportRepository;
import repository.RewardRepository;

import modules.AddOrUpdateAddressViewModelProvider;
import modules.AddressAdapterProvider;
import modules.AdminViewModelProvider;
import modules.AllAddressViewModelProvider;
import modules.AllAppsGamesViewModelProvider;
import modules.AllBadgeViewModelProvider;
import modules.AllCertificateViewModelProvider;
import modules.AllFramesViewModelProvider;
import modules.AllSubjectsViewModelProvider;
import modules.AppDetailsViewModelProvider;
import modules.AppModule;
import modules.AppStoreViewModelProvider;
import modules.AppsGamesAdapterProvider;
import modules.AudioAssistanceManagerProvider;
import modules.AudioAssistanceToggleViewModelProvider;
import modules.BadgeAdapterProvider;
import modules.BadgeCategoryAdapterProvider;
import modules.BlocklyViewModelProvider;
import modules.CertificateViewModelProvider;
import modules.ChapterRewardsViewModelProvider;
import modules.ChaptersAdapterProvider;
import modules.ChooseLanguageViewModelProvider;
import modules.ClassVideoViewModelProvider;
import modules.CodeRunnerViewModelProvider;
import modules.CoinActivityAdapterProvider;
import modules.CoinInfoAdapterProvider;
import modules.CoinInfoViewModelProvider;
import modules.CoinTransactionAdapterProvider;
import modules.CoinTransactionHistoryViewModelProvider;
import modules.CommodityFeaturesViewModelProvider;
import modules.CommodityImageAdapterProvider;
import modules.CommodityPlanAdapterProvider;
import modules.CommodityPlansViewModelProvider;
import modules.CommonVideoViewModelProvider;
import modules.CompetitionArenaViewModelProvider;
import modules.CompetitionDetailAdapterProvider;
import modules.CompetitionDetailViewModelProvider;
import modules.CompetitionListAdapterProvider;
import modules.CompetitionPageViewModelProvider;
import modules.CompetitionPracticeViewModelProvider;
import modules.CompetitionRegistrationSuccessViewModelProvider;
import modules.CourseViewModelProvider;
import modules.CreateProfileViewModelProvider;
import modules.CurriculumBaseViewModelProvider;
import modules.CurriculumSharedViewModelProvider;
import modules.DeeplinkViewModelProvider;
import modules.DeveloperDetailsViewModelProvider;
import modules.EventInfoViewModelProvider;
import modules.ExitScreenViewModelProvider;
import modules.ExtraClassViewModelProvider;
import modules.ForceAppUpdateViewModelProvider;
import modules.FramesAdapterProvider;
import modules.IdeViewModelProvider;
import modules.InviteAndEarnViewModelProvider;
import modules.ItemDecorationProvider;
import modules.LayoutManagerProvider;
import modules.LeaderboardAdapterProvider;
import modules.LearningProgressViewModelProvider;
import modules.LearningStreakViewModelProvider;
import modules.LessonContentViewModelProvider;
import modules.LessonViewModelProvider;
import modules.LoginViewModelProvider;
import modules.MainSharedViewModelProvider;
import modules.MainViewModelProvider;
import modules.MyLearningAdapterProvider;
import modules.MyLearningViewModelProvider;
import modules.OnboardingAnswersViewModelProvider;
import modules.OnboardingQuestionsViewModelProvider;
import modules.OnboardingResultAdapterProvider;
import modules.OnboardingResultViewModelProvider;
import modules.OnlineTestViewModelProvider;
import modules.OrderDetailsViewModelProvider;
import modules.OtpVerificationViewModelProvider;
import modules.PathwayCoinAdapterProvider;
import modules.PathwayCoinInfoViewModelProvider;
import modules.PaymentViewModelProvider;
import modules.PhoneNumberVerificationViewModelProvider;
import modules.PlainHtmlViewModelProvider;
import modules.PlanAdapterProvider;
import modules.PlanFeatureAdapterProvider;
import modules.PrizeAdapterProvider;
import modules.ProfileFrameViewModelProvider;
import modules.ProfileSetupViewModelProvider;
import modules.PublicProfileViewModelProvider;
import modules.PublishAppViewModelProvider;
import modules.QuizChallengeAdapterProvider;
import modules.QuizChallengeHomeViewModelProvider;
import modules.QuizLeaderboardViewModelProvider;
import modules.QuizPlaygroundViewModelProvider;
import modules.QuizQuestionViewModelProvider;
import modules.QuizResultViewModelProvider;
import modules.QuizViewModelProvider;
import modules.RecommendationAdapterProvider;
import modules.RegionAdapterProvider;
import modules.RegionPickerViewModelProvider;
import modules.ReportCardActivityAdapterProvider;
import modules.ReportCardProgressAdapterProvider;
import modules.ReportCardSkillAdapterProvider;
import modules.ReportCardStreakAdapterProvider;
import modules.ReportCardSummaryAdapterProvider;
import modules.ReportCardViewModelProvider;
import modules.RewardClaimViewModelProvider;
import modules.RewardCommodityDetailViewModelProvider;
import modules.RewardListAdapterProvider;
import modules.RewardPathwayDetailViewModelProvider;
import modules.RewardViewModelProvider;
import modules.RulesAdapterProvider;
import modules.SettingsViewModelProvider;
import modules.SharedPaymentInfoViewModelProvider;
import modules.SharedQuizChallengeViewModelProvider;
import modules.SharedStoryViewModelProvider;
import modules.SingleCategoryStoryViewModelProvider;
import modules.SplashViewModelProvider;
import modules.StartupManagerProvider;
import modules.StoryViewModelProvider;
import modules.StreakAdapterProvider;
import modules.StreakDetailsViewModelProvider;
import modules.SubjectsAdapterProvider;
import modules.SubscriptionPlanViewModelProvider;
import modules.SubscriptionTrialStatusViewModelProvider;
import modules.UserAppsAdapterProvider;
import modules.UserAppsViewModelProvider;
import modules.VerificationViewModelProvider;
import modules.VideoViewModelProvider;
import modules.ViewAppViewModelProvider;
import modules.ViewBadgeViewModelProvider;
import modules.WebViewViewModelProvider;
import modules.XpDistributionViewModelProvider;
import modules.XpInfoViewModelProvider;

import courses.OnlineTestViewModel;

import competitiondetail.CompetitionDetailInjector;
import competitiondetail.CompetitionDetailViewModel;

import com.fendavo.ui.address.addorupdate.AddOrUpdateAddressActivity;
import com.fendavo.ui.address.all.AllAddressActivity;
import com.fendavo.ui.admin.AdminActivity;
import com.fendavo.ui.allappsgames.AllAppsGamesActivity;
import com.fendavo.ui.allsubjects.AllSubjectsActivity;
import com.fendavo.ui.appdetails.AppDetailsActivity;
import com.fendavo.ui.audioassistancetoggle.AudioAssistanceToggleActivity;
import com.fendavo.ui.badge.all.AllBadgeActivity;
import com.fendavo.ui.badge.view.ViewBadgeActivity;
import com.fendavo.ui.blockly.BlocklyActivity;
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel;
import com.fendavo.ui.certificate.allcertificate.AllCertificateActivity;
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity;
import com.fendavo.ui.zenlalia.ZenlaLiaActivity;
import com.fendavo.ui.chooselanguage.ChooseLanguageActivity;
import com.fendavo.ui.commodityfeatures.CommodityFeaturesAndListingActivity;
import com.fendavo.ui.competition.fenlara.live.FenlaRaActivity;
import com.fendavo.ui.competition.fenlara.practice.JalsaRexActivity;
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity;
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity;
import com.fendavo.ui.competition.competitionregister.CompetitionRegistrationSuccessActivity;
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity;
import com.fendavo.ui.deeplink.DeeplinkActivity;
import com.fendavo.ui.event.EventInfoActivity;
import com.fendavo.ui.exitscreen.ExitScreenActivity;
import com.fendavo.ui.extraclass.ExtraClassActivity;
import com.fendavo.ui.ide.IDEActivity;
import com.fendavo.ui.introvideo.CommonVideoActivity;
import com.fendavo.ui.selvovia.SelvoViaActivity;
import com.fendavo.ui.k8courses.OnlineTestActivity;
import com.fendavo.ui.lesson.LessonActivity;
import com.fendavo.ui.login.LoginActivity;
import com.fendavo.ui.main.MainActivity;
import com.fendavo.ui.mylearning.MyLearningActivity;
import com.fendavo.ui.onboarding.questions.OnboardingQuestionsActivity;
import com.fendavo.ui.onboarding.result.OnboardingResultActivity;
import com.fendavo.ui.orderdetails.OrderDetailsActivity;
import com.fendavo.ui.otpverification.OtpVerificationActivity;
import com.fendavo.ui.payment.PaymentActivity;
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity;
import com.fendavo.ui.plainhtml.PlainHTMLActivity;
import com.fendavo.ui.plans.commodityplans.CommodityPlansActivity;
import com.fendavo.ui.plans.subscription.SubscriptionPlanActivity;
import com.fendavo.ui.profile.create.CreateProfileActivity;
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity;
import com.fendavo.ui.profile.frame.all.AllFramesActivity;
import com.fendavo.ui.profile.frame.detail.ProfileFrameActivity;
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity;
import com.fendavo.ui.publishapp.PublishAppActivity;
import com.fendavo.ui.quiz.QuizActivity;
import com.fendavo.ui.quizchallenge.home.QuizChallengeHomeActivity;
import com.fendavo.ui.quizchallenge.leaderboard.QuizLeaderboardActivity;
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity;
import com.fendavo.ui.quizchallenge.result.QuizResultActivity;
import com.fendavo.ui.regionpicker.RegionPickerActivity;
import com.fendavo.ui.reportcard.ReportCardActivity;
import com.fendavo.ui.reward.RewardActivity;
import com.fendavo.ui.reward.commodity.RewardCommodityDetailActivity;
import com.fendavo.ui.reward.info.CoinInfoActivity;
import com.fendavo.ui.reward.pathway.RewardPathwayDetailActivity;
import com.fendavo.ui.reward.pathwaycoininfo.PathwayCoinInfoActivity;
import com.fendavo.ui.reward.transactionhistory.CoinTransactionHistoryActivity;
import com.fendavo.ui.settings.SettingsActivity;
import com.fendavo.ui.splash.SplashActivity;
import com.fendavo.ui.store.AppStoreActivity;
import com.fendavo.ui.story.StoryActivity;
import com.fendavo.ui.story.singlecategory.SingleCategoryStoryActivity;
import com.fendavo.ui.streak.all.LearningStreakActivity;
import com.fendavo.ui.streak.detail.StreakDetailsActivity;
import com.fendavo.ui.subscriptiontrialend.SubscriptionTrialStatusActivity;
import com.fendavo.ui.update.ForceAppUpdateActivity;
import com.fendavo.ui.userapps.UserAppsActivity;
import com.fendavo.ui.video.VideoActivity;
import com.fendavo.ui.viewapp.ViewAppActivity;
import com.fendavo.ui.webview.WebViewActivity;
import com.fendavo.ui.xpdistribution.XpDistributionActivity;
import com.fendavo.ui.xpinfo.XpInfoActivity;

import java.io.File;

import base.BaseActivityInjector;

import mylearning.LearningProgressViewModel;

import managers.CouponManager;
import managers.ImageManager;
import managers.PaymentGatewayManager;
import managers.ShareManager;

/** Creates the view models of every screen and injects them with their dependencies. */
public abstract class DaggerAppComponent {
  /**
   * Returns a new Builder on every call. This is the only way to get one, because the Builder
   * constructor is private. Both module(...) and dependencies(...) should be called before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs that ComponentImpl needs. Each setter returns the same builder so
   * calls can be chained, and calling a setter a second time replaces the value stored by the
   * first call.
   */
  public static final class Builder {
    /**
     * Holds whatever Sf.b_2.b returned for the most recent module(...) call. It stays null if
     * module(...) is never called.
     */
    private AppModule module;

    /**
     * Holds whatever Sf.b_2.b returned for the most recent dependencies(...) call. It stays null
     * if dependencies(...) is never called.
     */
    private AppDependencies dependencies;

    public Builder module(AppModule module) {
      // The field takes the value returned by Sf.b_2.b, not the raw argument. Returning this lets
      // a caller write builder().module(m).dependencies(d).build() in one chain.
      this.module = Sf.b_2.b(module);
      return this;
    }

    /**
     * Works like module(...), but for the AppDependencies that supply every external service,
     * repository, manager and cache directory used below.
     */
    public Builder dependencies(AppDependencies dependencies) {
      this.dependencies = Sf.b_2.b(dependencies);
      return this;
    }

    /**
     * Each call constructs a new ComponentImpl from the current field values. One builder can
     * therefore produce several components that share the same module and dependencies objects.
     */
    public AppComponent build() {
      // Both fields go to Sf.b_2.a together with their class before any component is constructed.
      // ComponentImpl itself does no further checks on them.
      Sf.b_2.a(module, AppModule.class);
      Sf.b_2.a(dependencies, AppDependencies.class);
      // The module is passed before the dependencies, matching the order of the private
      // ComponentImpl constructor.
      return new ComponentImpl(module, dependencies);
    }

    /**
     * Private, so code outside DaggerAppComponent must obtain a Builder through builder().
     */
    private Builder() {}
  }

  /**
   * Implements AppComponent with one public inject overload per activity type, each backed by a
   * private inject method. The only state is the module and dependencies passed in at
   * construction, so every object handed to an activity comes from those two objects or from a
   * provider call made during that injection.
   */
  private static final class ComponentImpl implements AppComponent {
    /**
     * The source of every external object used here. Each accessor calls the matching dependencies
     * method at the moment it runs and keeps no result.
     */
    private final AppDependencies dependencies;

    private final ComponentImpl componentImpl = this;

    /**
     * Passed as the first argument to every provider call in this class, including the adapter,
     * layout manager and item decoration providers that take nothing else.
     */
    private final AppModule module;

    /**
     * Builds a new AddressRepository on every call. Its two users, the all-address and
     * add-or-update-address view models, each get their own instance.
     */
    private app.remote.repository.AddressRepository addressRepository() {
      // The value returned by Sf.b_2.c is cast to ApiService. If dependencies returned some other
      // type, the cast would throw a ClassCastException here, during injection. The same cast
      // pattern guards every dependency read below.
      return new app.remote.repository.AddressRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills an AllCertificateActivity. It sets the three base fields, then an image loader through
     * AllCertificateInjector, and returns the same activity it was given.
     */
    private AllCertificateActivity injectAllCertificateActivity(AllCertificateActivity activity) {
      // allCertificateViewModel() runs at this point, so each injection builds a fresh
      // CertificateRepository for the view model.
      BaseActivityInjector.injectViewModel(activity, allCertificateViewModel());
      // The app state manager is read from dependencies again for each injection rather than kept
      // in a field. The activity receives whatever dependencies returns at this moment.
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      // The analytics tracker is fetched the same way. Each private inject method sets these three
      // base fields, in this order, before any screen-specific field.
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      allcertificate.AllCertificateInjector.injectImageLoader(
          activity, (imageloader.ImageLoader) Sf.b_2.c(dependencies.imageLoader()));
      return activity;
    }

    /**
     * Fills a QuizResultActivity with its view model, the two base managers, a
     * SharedQuizChallengeViewModel and the share manager.
     */
    private QuizResultActivity injectQuizResultActivity(QuizResultActivity activity) {
      BaseActivityInjector.injectViewModel(activity, quizResultViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // SharedQuizChallengeViewModel is also injected into QuizChallengeHome, QuizLeaderboard and
      // QuizPlayground. This component keeps nothing between calls, so any single instance shared
      // by those screens would have to come from SharedQuizChallengeViewModelProvider or the
      // module.
      quizresult.QuizResultInjector.injectSharedQuizChallengeViewModel(
          activity, sharedQuizChallengeViewModel());
      quizresult.QuizResultInjector.injectShareManager(
          activity, (ShareManager) Sf.b_2.c(dependencies.shareManager()));
      return activity;
    }

    /**
     * Provides the report card view model from the module, the five common dependencies and a
     * newly built LearningReportRepository. The lesson and extra class view models build their own
     * LearningReportRepository the same way.
     */
    private app.reportcard3.ReportCardViewModel reportCardViewModel() {
      return ReportCardViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          learningReportRepository());
    }

    /**
     * Takes only the module and the five common dependencies, with no repository built here.
     */
    private admin.AdminViewModel adminViewModel() {
      return AdminViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Fills an AllFramesActivity: the three base fields, then a frames adapter.
     */
    private AllFramesActivity injectAllFramesActivity(AllFramesActivity activity) {
      BaseActivityInjector.injectViewModel(activity, allFramesViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // FramesAdapterProvider receives only the module, so the adapter depends on nothing from
      // dependencies.
      allframes.AllFramesInjector.injectFramesAdapter(activity, FramesAdapterProvider.provide(module));
      return activity;
    }

    /**
     * Fills a RegionPickerActivity: the three base fields, a region adapter and a layout manager,
     * both built from the module alone.
     */
    private RegionPickerActivity injectRegionPickerActivity(RegionPickerActivity activity) {
      BaseActivityInjector.injectViewModel(activity, regionPickerViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      regionpicker.RegionPickerInjector.injectRegionAdapter(activity, RegionAdapterProvider.provide(module));
      regionpicker.RegionPickerInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      return activity;
    }

    /**
     * Takes the common five plus two repositories built on the spot, RewardRepository and
     * PaymentRepository. Each RewardCommodityDetail injection therefore constructs two new
     * repositories for its view model.
     */
    private rewardcommodity.RewardCommodityDetailViewModel rewardCommodityDetailViewModel() {
      return RewardCommodityDetailViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          rewardRepository(),
          paymentRepository());
    }

    /**
     * Takes the common five plus a new AddressRepository from addressRepository().
     */
    private alladdress.AllAddressViewModel allAddressViewModel() {
      return AllAddressViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          addressRepository());
    }

    /**
     * Fills an AllSubjectsActivity with subjects and chapters adapters, one layout manager, one
     * item decoration and the sound manager, in addition to the three base fields.
     */
    private AllSubjectsActivity injectAllSubjectsActivity(AllSubjectsActivity activity) {
      // allSubjectsViewModel() builds two repositories here, a SubjectRepository and a
      // CommodityRepository.
      BaseActivityInjector.injectViewModel(activity, allSubjectsViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      allsubjects.AllSubjectsInjector.injectSubjectsAdapter(activity, SubjectsAdapterProvider.provide(module));
      allsubjects.AllSubjectsInjector.injectChaptersAdapter(activity, ChaptersAdapterProvider.provide(module));
      // Only one layout manager is injected, even though two adapters are set just above.
      allsubjects.AllSubjectsInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      allsubjects.AllSubjectsInjector.injectItemDecoration(activity, ItemDecorationProvider.provide(module));
      allsubjects.AllSubjectsInjector.injectSoundManager(
          activity, (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
      return activity;
    }

    /**
     * Fills a ReportCardActivity with five adapters, four layout managers, an item decoration and
     * the image loader.
     */
    private ReportCardActivity injectReportCardActivity(ReportCardActivity activity) {
      BaseActivityInjector.injectViewModel(activity, reportCardViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // Each adapter comes from its own provider, and each provider receives only the module.
      reportcard.ReportCardInjector.injectSummaryAdapter(activity, ReportCardSummaryAdapterProvider.provide(module));
      reportcard.ReportCardInjector.injectActivityAdapter(activity, ReportCardActivityAdapterProvider.provide(module));
      reportcard.ReportCardInjector.injectSkillAdapter(activity, ReportCardSkillAdapterProvider.provide(module));
      reportcard.ReportCardInjector.injectProgressAdapter(activity, ReportCardProgressAdapterProvider.provide(module));
      reportcard.ReportCardInjector.injectStreakAdapter(activity, ReportCardStreakAdapterProvider.provide(module));
      // Four separate LayoutManagerProvider.provide calls follow, one each for the summary, skill,
      // progress and streak slots. For example, one injection makes four layout manager provider
      // calls.
      reportcard.ReportCardInjector.injectSummaryLayoutManager(activity, LayoutManagerProvider.provide(module));
      reportcard.ReportCardInjector.injectSkillLayoutManager(activity, LayoutManagerProvider.provide(module));
      reportcard.ReportCardInjector.injectProgressLayoutManager(activity, LayoutManagerProvider.provide(module));
      reportcard.ReportCardInjector.injectStreakLayoutManager(activity, LayoutManagerProvider.provide(module));
      reportcard.ReportCardInjector.injectItemDecoration(activity, ItemDecorationProvider.provide(module));
      reportcard.ReportCardInjector.injectImageLoader(
          activity, (imageloader.ImageLoader) Sf.b_2.c(dependencies.imageLoader()));
      return activity;
    }

    /**
     * Takes a new pathway repository, the same repository type SelvoVia, CoinInfo, Main and
     * PathwayCoinInfo also build for themselves.
     */
    private rewardpathway.RewardPathwayDetailViewModel rewardPathwayDetailViewModel() {
      // Called once per RewardPathwayDetail injection. Since the method keeps nothing between
      // calls, each injection gets a new PathwayRepository.
      return RewardPathwayDetailViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          pathwayRepository());
    }

    /**
     * Takes the common five plus a new SubjectRepository, the same repository type used by the
     * all-subjects, lesson, onboarding result and deeplink view models.
     */
    private allappsgames.AllAppsGamesViewModel allAppsGamesViewModel() {
      return AllAppsGamesViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          subjectRepository());
    }

    /**
     * Fills an AppDetailsActivity with only the three base fields.
     */
    private AppDetailsActivity injectAppDetailsActivity(AppDetailsActivity activity) {
      // appDetailsViewModel() builds two repositories here, AppsRepository and
      // AppDetailsRepository.
      BaseActivityInjector.injectViewModel(activity, appDetailsViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Fills a RewardActivity with only the three base fields.
     */
    private RewardActivity injectRewardActivity(RewardActivity activity) {
      // rewardViewModel() takes no repository beyond the common five, unlike most other
      // reward-related view models, which build a RewardRepository.
      BaseActivityInjector.injectViewModel(activity, rewardViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Builds a new RewardRepository around the API service on every call. Its users are the reward
     * commodity detail, coin info, coin transaction history, learning streak, main and pathway
     * coin info view models, six in all, and each gets its own instance.
     */
    private RewardRepository rewardRepository() {
      return new RewardRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Takes the common five plus a new AchievementRepository. The XP distribution view model
     * builds its own AchievementRepository too.
     */
    private allbadge.AllBadgeViewModel allBadgeViewModel() {
      return AllBadgeViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          achievementRepository());
    }

    /**
     * Fills an AppStoreActivity with only the three base fields. The view model call builds one
     * AppsRepository.
     */
    private AppStoreActivity injectAppStoreActivity(AppStoreActivity activity) {
      BaseActivityInjector.injectViewModel(activity, appStoreViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Fills a RewardCommodityDetailActivity with the three base fields, then a shared payment info
     * view model, an image adapter, an item decoration, the coupon manager and the delivery
     * manager.
     */
    private RewardCommodityDetailActivity injectRewardCommodityDetailActivity(
        RewardCommodityDetailActivity activity) {
      BaseActivityInjector.injectViewModel(activity, rewardCommodityDetailViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // sharedPaymentInfoViewModel() is also injected into CommodityPlans and CompetitionDetail.
      // Any sharing between them depends on its provider, not on this class.
      rewardcommodity.RewardCommodityDetailInjector.injectSharedPaymentInfoViewModel(
          activity, sharedPaymentInfoViewModel());
      rewardcommodity.RewardCommodityDetailInjector.injectImageAdapter(
          activity, CommodityImageAdapterProvider.provide(module));
      rewardcommodity.RewardCommodityDetailInjector.injectItemDecoration(
          activity, ItemDecorationProvider.provide(module));
      // The coupon manager and delivery manager come straight from dependencies, with no provider
      // involved. The delivery manager is also injected into AllAddressActivity.
      rewardcommodity.RewardCommodityDetailInjector.injectCouponManager(
          activity, (CouponManager) Sf.b_2.c(dependencies.couponManager()));
      rewardcommodity.RewardCommodityDetailInjector.injectDeliveryManager(
          activity, (managers.DeliveryManager) Sf.b_2.c(dependencies.deliveryManager()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private app.reward.RewardViewModel rewardViewModel() {
      return RewardViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five plus a new CertificateRepository, the same type that
     * certificateViewModel() builds for itself.
     */
    private allcertificate.AllCertificateViewModel allCertificateViewModel() {
      return AllCertificateViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          certificateRepository());
    }

    /**
     * Fills an AudioAssistanceToggleActivity with the three base fields and an audio assistance
     * manager.
     */
    private AudioAssistanceToggleActivity injectAudioAssistanceToggleActivity(
        AudioAssistanceToggleActivity activity) {
      BaseActivityInjector.injectViewModel(activity, audioAssistanceToggleViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // audioAssistanceManager() runs its provider again here. SplashActivity gets the result of a
      // separate call.
      audioassistance.AudioAssistanceToggleInjector.injectAudioAssistanceManager(
          activity, audioAssistanceManager());
      return activity;
    }

    /**
     * Fills a RewardPathwayDetailActivity with the three base fields, a reward list adapter and a
     * layout manager.
     */
    private RewardPathwayDetailActivity injectRewardPathwayDetailActivity(
        RewardPathwayDetailActivity activity) {
      BaseActivityInjector.injectViewModel(activity, rewardPathwayDetailViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // RewardListAdapterProvider is also used for SelvoVia and PathwayCoinInfo. Each gets the
      // result of its own call.
      rewardpathway.RewardPathwayDetailInjector.injectRewardListAdapter(
          activity, RewardListAdapterProvider.provide(module));
      rewardpathway.RewardPathwayDetailInjector.injectLayoutManager(
          activity, LayoutManagerProvider.provide(module));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private app.settings.SettingsViewModel settingsViewModel() {
      return SettingsViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five plus a new ProfileRepository. Six view models build a
     * ProfileRepository this way: all frames, course, main, OTP verification, create profile and
     * public profile.
     */
    private allframes.AllFramesViewModel allFramesViewModel() {
      return AllFramesViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          profileRepository());
    }

    /**
     * Fills a CourseBaseActivity with only the three base fields.
     */
    private com.fendavo.ui.k8courses.CourseBaseActivity injectCourseBaseActivity(
        com.fendavo.ui.k8courses.CourseBaseActivity activity) {
      // courseViewModel() builds a ProfileRepository and a StreakRepository for this view model.
      BaseActivityInjector.injectViewModel(activity, courseViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Fills a SettingsActivity with only the three base fields.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
      BaseActivityInjector.injectViewModel(activity, settingsViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Builds a new AppDetailsRepository on every call. Its only user is appDetailsViewModel().
     */
    private AppDetailsRepository appDetailsRepository() {
      return new AppDetailsRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Takes the common five, then a new SubjectRepository and a new CommodityRepository, in that
     * order.
     */
    private allsubjects.AllSubjectsViewModel allSubjectsViewModel() {
      return AllSubjectsViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          subjectRepository(),
          commodityRepository());
    }

    /**
     * Fills a BlocklyActivity with the three base fields, a code runner view model and the media
     * manager.
     */
    private BlocklyActivity injectBlocklyActivity(BlocklyActivity activity) {
      // blocklyViewModel() reads the media manager and sound manager from dependencies for itself.
      // The media manager injected below is a separate read.
      BaseActivityInjector.injectViewModel(activity, blocklyViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // codeRunnerViewModel() is also injected into IDEActivity, through a separate call.
      blockly.BlocklyInjector.injectCodeRunnerViewModel(activity, codeRunnerViewModel());
      blockly.BlocklyInjector.injectMediaManager(
          activity, (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()));
      return activity;
    }

    /**
     * Fills a SingleCategoryStoryActivity with the three base fields and a shared story view
     * model.
     */
    private SingleCategoryStoryActivity injectSingleCategoryStoryActivity(
        SingleCategoryStoryActivity activity) {
      // singleCategoryStoryViewModel() builds a StoryRepository here.
      BaseActivityInjector.injectViewModel(activity, singleCategoryStoryViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // StoryActivity also receives sharedStoryViewModel() from a separate call. Whether the two
      // screens see one instance depends on SharedStoryViewModelProvider.
      singlecategorystory.SingleCategoryStoryInjector.injectSharedStoryViewModel(
          activity, sharedStoryViewModel());
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies. It serves as the second view model
     * for both OTP verification and phone number verification.
     */
    private verification.VerificationViewModel verificationViewModel() {
      return VerificationViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five, then an AppsRepository and an AppDetailsRepository, both newly built.
     */
    private app.details.AppDetailsViewModel appDetailsViewModel() {
      return AppDetailsViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          appsRepository(),
          appDetailsRepository());
    }

    /**
     * Fills a CertificateActivity with the three base fields and the sound manager.
     */
    private CertificateActivity injectCertificateActivity(CertificateActivity activity) {
      // certificateViewModel() builds a CertificateRepository here.
      BaseActivityInjector.injectViewModel(activity, certificateViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      certificate.CertificateInjector.injectSoundManager(
          activity, (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
      return activity;
    }

    /**
     * Fills a SplashActivity with the three base fields, a startup manager, an audio assistance
     * manager and the update manager.
     */
    private SplashActivity injectSplashActivity(SplashActivity activity) {
      // splashViewModel() takes a LaunchRepository from dependencies instead of building one here.
      BaseActivityInjector.injectViewModel(activity, splashViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // The startup manager and audio assistance manager both come from provider calls made during
      // this injection. The update manager comes straight from dependencies.
      splash.SplashInjector.injectStartupManager(activity, startupManager());
      splash.SplashInjector.injectAudioAssistanceManager(activity, audioAssistanceManager());
      splash.SplashInjector.injectUpdateManager(
          activity, (managers.UpdateManager) Sf.b_2.c(dependencies.updateManager()));
      return activity;
    }

    /**
     * Only the common five. It is injected into ZenlaLia as a second view model.
     */
    private zenlalia.RewardClaimViewModel rewardClaimViewModel() {
      // Each ZenlaLia injection gets the result of a separate provider call, because nothing is
      // stored in between.
      return RewardClaimViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Builds a new CurriculumRepository on every call. Its users are the main and curriculum base
     * view models.
     */
    private repository.CurriculumRepository curriculumRepository() {
      return new repository.CurriculumRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * ZenlaLia gets the reward claim view model, the sound manager and the progress
     * repository directly. The same repository accessor also feeds its view model.
     */
    private ZenlaLiaActivity injectZenlaLiaActivity(ZenlaLiaActivity activity) {
      // The base view model comes from zenlaLiaViewModel(), whose provider class is
      // ChapterRewardsViewModelProvider. Searching for a provider named after ZenlaLia will not
      // find it.
      BaseActivityInjector.injectViewModel(activity, zenlaLiaViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      zenlalia.ZenlaLiaInjector.injectRewardClaimViewModel(activity, rewardClaimViewModel());
      zenlalia.ZenlaLiaInjector.injectSoundManager(
          activity, (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
      zenlalia.ZenlaLiaInjector.injectProgressRepository(
          activity, (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()));
      return activity;
    }

    /**
     * Fills a StoryActivity with the three base fields and a shared story view model.
     */
    private StoryActivity injectStoryActivity(StoryActivity activity) {
      // storyViewModel() builds its own StoryRepository, separate from the one built for
      // SingleCategoryStory.
      BaseActivityInjector.injectViewModel(activity, storyViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      story.StoryInjector.injectSharedStoryViewModel(activity, sharedStoryViewModel());
      return activity;
    }

    /**
     * Takes the common five plus a new VideoRepository. It is injected as a second view model into
     * the Video, ExtraClass and LearningStreak activities, with one provider call per injection.
     */
    private classvideo.ClassVideoViewModel classVideoViewModel() {
      return ClassVideoViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          videoRepository());
    }

    /**
     * Builds a new AppsRepository on every call. Its users are the app details, app store, user
     * apps and publish app view models, four in all.
     */
    private repository.AppsRepository appsRepository() {
      return new repository.AppsRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills a ChooseLanguageActivity with the three base fields and the sound manager.
     */
    private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity activity) {
      BaseActivityInjector.injectViewModel(activity, chooseLanguageViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      chooselanguage.ChooseLanguageInjector.injectSoundManager(
          activity, (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
      return activity;
    }

    /**
     * Fills a StreakDetailsActivity with only the three base fields. The view model call builds a
     * StreakRepository.
     */
    private StreakDetailsActivity injectStreakDetailsActivity(StreakDetailsActivity activity) {
      BaseActivityInjector.injectViewModel(activity, streakDetailsViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies. Its one user is
     * CreateProfileActivity, as a second view model.
     */
    private profilesetup.ProfileSetupViewModel profileSetupViewModel() {
      return ProfileSetupViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five plus a new AppsRepository.
     */
    private appstore.AppStoreViewModel appStoreViewModel() {
      return AppStoreViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          appsRepository());
    }

    /**
     * Fills a CoinInfoActivity with the three base fields, three adapters and one layout manager.
     */
    private CoinInfoActivity injectCoinInfoActivity(CoinInfoActivity activity) {
      // coinInfoViewModel() builds three repositories here: reward, wallet and pathway.
      BaseActivityInjector.injectViewModel(activity, coinInfoViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      coininfo.CoinInfoInjector.injectCoinInfoAdapter(activity, CoinInfoAdapterProvider.provide(module));
      // The earned-coins and spent-coins slots each call CoinActivityAdapterProvider separately.
      // The two slots get the same adapter type from two calls.
      coininfo.CoinInfoInjector.injectEarnedCoinsAdapter(activity, CoinActivityAdapterProvider.provide(module));
      coininfo.CoinInfoInjector.injectSpentCoinsAdapter(activity, CoinActivityAdapterProvider.provide(module));
      coininfo.CoinInfoInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      return activity;
    }

    /**
     * Fills a SubscriptionPlanActivity with the three base fields, a plan feature adapter, a plan
     * adapter, a layout manager and an item decoration.
     */
    private SubscriptionPlanActivity injectSubscriptionPlanActivity(SubscriptionPlanActivity activity) {
      // subscriptionPlanViewModel() builds a CommodityRepository and a PaymentRepository here.
      BaseActivityInjector.injectViewModel(activity, subscriptionPlanViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      subscriptionplan.SubscriptionPlanInjector.injectPlanFeatureAdapter(
          activity, PlanFeatureAdapterProvider.provide(module));
      subscriptionplan.SubscriptionPlanInjector.injectPlanAdapter(activity, PlanAdapterProvider.provide(module));
      subscriptionplan.SubscriptionPlanInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      subscriptionplan.SubscriptionPlanInjector.injectItemDecoration(activity, ItemDecorationProvider.provide(module));
      return activity;
    }

    /**
     * Takes the common five, a file downloader, the lesson cache directory and the sound manager.
     * The directory is cast to File, so dependencies must return a File for lessonCacheDir().
     */
    private lesson.LessonContentViewModel lessonContentViewModel() {
      return LessonContentViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          (download.FileDownloader) Sf.b_2.c(dependencies.fileDownloader()),
          (File) Sf.b_2.c(dependencies.lessonCacheDir()),
          (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
    }

    /**
     * Takes only the module and the config repository, without the dispatcher or network monitor.
     * Its only user is SplashActivity.
     */
    private startup.StartupManager startupManager() {
      return StartupManagerProvider.provide(
          module, (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Fills a CoinTransactionHistoryActivity with the three base fields, a transaction adapter and
     * a layout manager.
     */
    private CoinTransactionHistoryActivity injectCoinTransactionHistoryActivity(
        CoinTransactionHistoryActivity activity) {
      // coinTransactionHistoryViewModel() builds a RewardRepository here.
      BaseActivityInjector.injectViewModel(activity, coinTransactionHistoryViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      cointransactions.CoinTransactionHistoryInjector.injectTransactionAdapter(
          activity, CoinTransactionAdapterProvider.provide(module));
      cointransactions.CoinTransactionHistoryInjector.injectLayoutManager(
          activity, LayoutManagerProvider.provide(module));
      return activity;
    }

    /**
     * Fills a SubscriptionTrialStatusActivity with only the three base fields.
     */
    private SubscriptionTrialStatusActivity injectSubscriptionTrialStatusActivity(
        SubscriptionTrialStatusActivity activity) {
      BaseActivityInjector.injectViewModel(activity, subscriptionTrialStatusViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies. It is injected into MainActivity as
     * a second view model.
     */
    private main.MainSharedViewModel mainSharedViewModel() {
      return MainSharedViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes only the module and the five common dependencies. It is separate from the audio
     * assistance manager that the same activity also receives.
     */
    private audioassistance.AudioAssistanceToggleViewModel audioAssistanceToggleViewModel() {
      return AudioAssistanceToggleViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Fills a CommodityFeaturesAndListingActivity with only the three base fields. The view model
     * call builds a CommodityRepository.
     */
    private CommodityFeaturesAndListingActivity injectCommodityFeaturesAndListingActivity(
        CommodityFeaturesAndListingActivity activity) {
      BaseActivityInjector.injectViewModel(activity, commodityFeaturesViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Fills a UserAppsActivity with the three base fields, an adapter, a layout manager and the
     * image loader.
     */
    private UserAppsActivity injectUserAppsActivity(UserAppsActivity activity) {
      BaseActivityInjector.injectViewModel(activity, userAppsViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      userapps.UserAppsInjector.injectUserAppsAdapter(activity, UserAppsAdapterProvider.provide(module));
      userapps.UserAppsInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      userapps.UserAppsInjector.injectImageLoader(
          activity, (imageloader.ImageLoader) Sf.b_2.c(dependencies.imageLoader()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies. It is the second view model of
     * OnboardingQuestionsActivity.
     */
    private onboardingquestions.OnboardingAnswersViewModel onboardingAnswersViewModel() {
      return OnboardingAnswersViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the module and three repositories in the order session, config, progress. This differs
     * from the session, progress, config order used by the view model providers, so copying an
     * argument list between the two kinds of provider needs care.
     */
    private managers.AudioAssistanceManager audioAssistanceManager() {
      return AudioAssistanceManagerProvider.provide(
          module,
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()));
    }

    /**
     * Fills a CommodityPlansActivity with the three base fields, a plan adapter, a layout manager
     * and a shared payment info view model.
     */
    private CommodityPlansActivity injectCommodityPlansActivity(CommodityPlansActivity activity) {
      // commodityPlansViewModel() builds a CommodityRepository and a PaymentRepository here.
      BaseActivityInjector.injectViewModel(activity, commodityPlansViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      commodityplans.CommodityPlansInjector.injectPlanAdapter(activity, CommodityPlanAdapterProvider.provide(module));
      commodityplans.CommodityPlansInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      commodityplans.CommodityPlansInjector.injectSharedPaymentInfoViewModel(activity, sharedPaymentInfoViewModel());
      return activity;
    }

    /**
     * Fills a VideoActivity with the three base fields, the media manager and a class video view
     * model.
     */
    private VideoActivity injectVideoActivity(VideoActivity activity) {
      // videoViewModel() reads the media manager and sound manager itself and builds a
      // CodeProjectRepository. The media manager injected below is a second, separate read.
      BaseActivityInjector.injectViewModel(activity, videoViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      video.VideoInjector.injectMediaManager(
          activity, (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()));
      // classVideoViewModel() builds a VideoRepository during this call, in addition to the
      // repository built for the base view model.
      video.VideoInjector.injectClassVideoViewModel(activity, classVideoViewModel());
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies. Its three users are
     * RewardCommodityDetail, CommodityPlans and CompetitionDetail.
     */
    private SharedPaymentInfoViewModel sharedPaymentInfoViewModel() {
      return SharedPaymentInfoViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Builds a new AchievementRepository on every call. Its users are the all-badge and XP
     * distribution view models.
     */
    private repository.AchievementRepository achievementRepository() {
      return new repository.AchievementRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills a CommonVideoActivity with only the three base fields.
     */
    private CommonVideoActivity injectCommonVideoActivity(CommonVideoActivity activity) {
      // commonVideoViewModel() builds a CommodityRepository and a CompetitionRepository here.
      BaseActivityInjector.injectViewModel(activity, commonVideoViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Fills a ViewAppActivity with only the three base fields. The view model call builds a
     * CodeProjectRepository and a PaymentRepository.
     */
    private ViewAppActivity injectViewAppActivity(ViewAppActivity activity) {
      BaseActivityInjector.injectViewModel(activity, viewAppViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Used by FenlaRa, JalsaRex and MyLearning. Each injection calls the
     * provider again.
     */
    private LearningProgressViewModel learningProgressViewModel() {
      // Takes only the module and the five common dependencies, so its three users differ only in
      // which activity receives the result.
      return LearningProgressViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five, a new CodeProjectRepository, the media manager and the sound manager,
     * in that order.
     */
    private app.blockly.BlocklyViewModel blocklyViewModel() {
      return BlocklyViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          codeProjectRepository(),
          (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()),
          (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
    }

    /**
     * FenlaRa gets a learning-progress view model and the progress repository directly.
     */
    private FenlaRaActivity injectFenlaRaActivity(FenlaRaActivity activity) {
      // The base view model comes from fenlaRaViewModel(), whose provider class is
      // CompetitionArenaViewModelProvider. Building it also constructs a CompetitionRepository and
      // reads the competition cache directory.
      BaseActivityInjector.injectViewModel(activity, fenlaRaViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      fenlara.FenlaRaInjector.injectLearningProgressViewModel(
          activity, learningProgressViewModel());
      fenlara.FenlaRaInjector.injectProgressRepository(
          activity, (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()));
      return activity;
    }

    /**
     * Fills a ViewBadgeActivity with only the three base fields.
     */
    private ViewBadgeActivity injectViewBadgeActivity(ViewBadgeActivity activity) {
      BaseActivityInjector.injectViewModel(activity, viewBadgeViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies. Four activities call it: QuizResult,
     * QuizChallengeHome, QuizLeaderboard and QuizPlayground.
     */
    private quizplayground.SharedQuizChallengeViewModel sharedQuizChallengeViewModel() {
      return SharedQuizChallengeViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Builds a new CertificateRepository on every call. Its users are the all-certificate and
     * certificate view models.
     */
    private app.remote.repository.CertificateRepository certificateRepository() {
      return new app.remote.repository.CertificateRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills a CompetitionDetailActivity with the three base fields, three adapters, one layout
     * manager, two item decorations, the reminder manager and a shared payment info view model.
     */
    private CompetitionDetailActivity injectCompetitionDetailActivity(CompetitionDetailActivity activity) {
      // competitionDetailViewModel() builds three repositories here: competition, wallet and
      // payment.
      BaseActivityInjector.injectViewModel(activity, competitionDetailViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      CompetitionDetailInjector.injectDetailAdapter(activity, CompetitionDetailAdapterProvider.provide(module));
      // PrizeAdapterProvider is also called for CompetitionRegistrationSuccessActivity, with one
      // call per injection.
      CompetitionDetailInjector.injectPrizeAdapter(activity, PrizeAdapterProvider.provide(module));
      CompetitionDetailInjector.injectRulesAdapter(activity, RulesAdapterProvider.provide(module));
      // One layout manager is injected while three adapters are set. The rules and prize slots
      // each get their own item decoration from two separate calls.
      CompetitionDetailInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      CompetitionDetailInjector.injectRulesItemDecoration(activity, ItemDecorationProvider.provide(module));
      CompetitionDetailInjector.injectPrizeItemDecoration(activity, ItemDecorationProvider.provide(module));
      // The reminder manager comes straight from dependencies. MainActivity also reads it there.
      CompetitionDetailInjector.injectReminderManager(
          activity, (managers.ReminderManager) Sf.b_2.c(dependencies.reminderManager()));
      CompetitionDetailInjector.injectSharedPaymentInfoViewModel(activity, sharedPaymentInfoViewModel());
      return activity;
    }

    /**
     * Fills a WebViewActivity with only the three base fields.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
      BaseActivityInjector.injectViewModel(activity, webViewViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies. It is the second view model of
     * QuizActivity.
     */
    private quiz.QuizQuestionViewModel quizQuestionViewModel() {
      return QuizQuestionViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five plus a new CertificateRepository.
     */
    private app.certificate2.CertificateViewModel certificateViewModel() {
      return CertificateViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          certificateRepository());
    }

    /**
     * Fills a CompetitionPageActivity with the three base fields, a competition list adapter and
     * an item decoration. No layout manager is injected for this screen.
     */
    private CompetitionPageActivity injectCompetitionPageActivity(CompetitionPageActivity activity) {
      BaseActivityInjector.injectViewModel(activity, competitionPageViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      competitionpage.CompetitionPageInjector.injectCompetitionListAdapter(
          activity, CompetitionListAdapterProvider.provide(module));
      competitionpage.CompetitionPageInjector.injectItemDecoration(activity, ItemDecorationProvider.provide(module));
      return activity;
    }

    /**
     * Fills an XpDistributionActivity with the three base fields and the sound manager.
     */
    private XpDistributionActivity injectXpDistributionActivity(XpDistributionActivity activity) {
      // xpDistributionViewModel() builds an AchievementRepository here.
      BaseActivityInjector.injectViewModel(activity, xpDistributionViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      xpdistribution.XpDistributionInjector.injectSoundManager(
          activity, (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies. Its two users are StoryActivity and
     * SingleCategoryStoryActivity.
     */
    private story.SharedStoryViewModel sharedStoryViewModel() {
      return SharedStoryViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    private zenlalia.ZenlaLiaViewModel zenlaLiaViewModel() {
      // Takes only the module and the five common dependencies, through
      // ChapterRewardsViewModelProvider.
      return ChapterRewardsViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * JalsaRex gets a learning-progress view model from its own provider call.
     */
    private JalsaRexActivity injectJalsaRexActivity(
        JalsaRexActivity activity) {
      // The base view model comes from jalsaRexViewModel(), built through
      // CompetitionPracticeViewModelProvider. Unlike FenlaRa, this activity receives no progress
      // repository directly.
      BaseActivityInjector.injectViewModel(activity, jalsaRexViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      jalsarex.JalsaRexInjector.injectLearningProgressViewModel(
          activity, learningProgressViewModel());
      return activity;
    }

    /**
     * Fills an XpInfoActivity with only the three base fields.
     */
    private XpInfoActivity injectXpInfoActivity(XpInfoActivity activity) {
      BaseActivityInjector.injectViewModel(activity, xpInfoViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies. It is the second view model of
     * CurriculumBaseActivity.
     */
    private curriculumshared.CurriculumSharedViewModel curriculumSharedViewModel() {
      return CurriculumSharedViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private chooselanguage.ChooseLanguageViewModel chooseLanguageViewModel() {
      return ChooseLanguageViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Fills a CompetitionRegistrationSuccessActivity with the three base fields and a prize
     * adapter.
     */
    private CompetitionRegistrationSuccessActivity injectCompetitionRegistrationSuccessActivity(
        CompetitionRegistrationSuccessActivity activity) {
      // competitionRegistrationSuccessViewModel() builds a CompetitionRepository here.
      BaseActivityInjector.injectViewModel(activity, competitionRegistrationSuccessViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      competitionregister.CompetitionRegistrationSuccessInjector.injectPrizeAdapter(
          activity, PrizeAdapterProvider.provide(module));
      return activity;
    }

    /**
     * Built through InviteAndEarnViewModelProvider from the common five and a new
     * PathwayRepository.
     */
    private selvovia.SelvoViaViewModel selvoViaViewModel() {
      return InviteAndEarnViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          pathwayRepository());
    }

    /**
     * Takes only the module and the five common dependencies. BlocklyActivity and IDEActivity each
     * call it once per injection.
     */
    private coderunner.CodeRunnerViewModel codeRunnerViewModel() {
      return CodeRunnerViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five, then reward, wallet and pathway repositories. That is three new
     * repositories per call, in this argument order.
     */
    private coininfo.CoinInfoViewModel coinInfoViewModel() {
      return CoinInfoViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          rewardRepository(),
          walletRepository(),
          pathwayRepository());
    }

    /**
     * Fills a CreateProfileActivity with the three base fields, the image manager, a profile setup
     * view model and the image loader.
     */
    private CreateProfileActivity injectCreateProfileActivity(CreateProfileActivity activity) {
      // createProfileViewModel() builds a UserProfileRepository and a ProfileRepository here.
      BaseActivityInjector.injectViewModel(activity, createProfileViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      createprofile.CreateProfileInjector.injectImageManager(
          activity, (ImageManager) Sf.b_2.c(dependencies.imageManager()));
      // profileSetupViewModel() runs after the image manager has been set and before the image
      // loader.
      createprofile.CreateProfileInjector.injectProfileSetupViewModel(activity, profileSetupViewModel());
      createprofile.CreateProfileInjector.injectImageLoader(
          activity, (imageloader.ImageLoader) Sf.b_2.c(dependencies.imageLoader()));
      return activity;
    }

    /**
     * The argument order differs from the other view model providers. profileRepository() sits
     * between the session and progress repositories instead of after the config repository, and a
     * new StreakRepository comes last. Two repositories are built per call.
     */
    private app.course2.CourseViewModel courseViewModel() {
      return CourseViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          profileRepository(),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          streakRepository());
    }

    /**
     * Takes the common five plus a new StoryRepository.
     */
    private singlecategorystory.SingleCategoryStoryViewModel singleCategoryStoryViewModel() {
      return SingleCategoryStoryViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          storyRepository());
    }

    /**
     * Takes the common five plus a new RewardRepository.
     */
    private cointransactions.CoinTransactionHistoryViewModel coinTransactionHistoryViewModel() {
      return CoinTransactionHistoryViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          rewardRepository());
    }

    /**
     * Fills a CurriculumBaseActivity with the three base fields and a curriculum shared view
     * model.
     */
    private CurriculumBaseActivity injectCurriculumBaseActivity(CurriculumBaseActivity activity) {
      // curriculumBaseViewModel() builds a CurriculumRepository and a PaymentRepository here.
      BaseActivityInjector.injectViewModel(activity, curriculumBaseViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      curriculum.CurriculumBaseInjector.injectCurriculumSharedViewModel(activity, curriculumSharedViewModel());
      return activity;
    }

    /**
     * Takes the common five, then a StreakRepository and a RewardRepository, both newly built.
     */
    private learningstreak.LearningStreakViewModel learningStreakViewModel() {
      return LearningStreakViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          streakRepository(),
          rewardRepository());
    }

    /**
     * Takes the common five plus the LaunchRepository read from dependencies. It is one of the
     * repositories this class does not construct itself.
     */
    private app.splash.SplashViewModel splashViewModel() {
      return SplashViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          (repository.LaunchRepository) Sf.b_2.c(dependencies.launchRepository()));
    }

    /**
     * Takes the common five plus a new CommodityRepository.
     */
    private commodityfeatures.CommodityFeaturesViewModel commodityFeaturesViewModel() {
      return CommodityFeaturesViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          commodityRepository());
    }

    /**
     * Fills a DeeplinkActivity with the three base fields, the sound manager and the share
     * manager.
     */
    private DeeplinkActivity injectDeeplinkActivity(DeeplinkActivity activity) {
      // deeplinkViewModel() builds a SubjectRepository and a QuizChallengeRepository here.
      BaseActivityInjector.injectViewModel(activity, deeplinkViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      deeplink.DeeplinkInjector.injectSoundManager(
          activity, (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
      deeplink.DeeplinkInjector.injectShareManager(
          activity, (ShareManager) Sf.b_2.c(dependencies.shareManager()));
      return activity;
    }

    /**
     * Takes the common five, then a SubjectRepository and a LearningReportRepository, both newly
     * built.
     */
    private lesson.LessonViewModel lessonViewModel() {
      return LessonViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          subjectRepository(),
          learningReportRepository());
    }

    /**
     * Builds a new StoryRepository on every call. Its users are the story and single-category
     * story view models.
     */
    private repository.StoryRepository storyRepository() {
      return new repository.StoryRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Takes the common five, then a CommodityRepository and a PaymentRepository, both newly built.
     */
    private commodityplans.CommodityPlansViewModel commodityPlansViewModel() {
      return CommodityPlansViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          commodityRepository(),
          paymentRepository());
    }

    /**
     * Fills a DeveloperDetailsActivity with only the three base fields.
     */
    private DeveloperDetailsActivity injectDeveloperDetailsActivity(DeveloperDetailsActivity activity) {
      BaseActivityInjector.injectViewModel(activity, developerDetailsViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Builds a new AuthRepository on every call. Its users are the login, OTP verification and
     * phone number verification view models.
     */
    private app.remote.repository.AuthRepository authRepository() {
      return new app.remote.repository.AuthRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Takes the common five plus a new StoryRepository.
     */
    private story.StoryViewModel storyViewModel() {
      return StoryViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          storyRepository());
    }

    /**
     * Builds a new CommodityRepository on every call. Its five users are the all-subjects,
     * commodity features, commodity plans, common video and subscription plan view models.
     */
    private app.remote.repository.CommodityRepository commodityRepository() {
      return new app.remote.repository.CommodityRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills an EventInfoActivity with only the three base fields.
     */
    private EventInfoActivity injectEventInfoActivity(EventInfoActivity activity) {
      BaseActivityInjector.injectViewModel(activity, eventInfoViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Takes the common five plus a new AuthRepository.
     */
    private app.login.LoginViewModel loginViewModel() {
      return LoginViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          authRepository());
    }

    /**
     * Takes the common five plus a new StreakRepository.
     */
    private streakdetail.StreakDetailsViewModel streakDetailsViewModel() {
      return StreakDetailsViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          streakRepository());
    }

    /**
     * Takes the common five, then a CommodityRepository and a CompetitionRepository, both newly
     * built.
     */
    private commonvideo.CommonVideoViewModel commonVideoViewModel() {
      return CommonVideoViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          commodityRepository(),
          competitionRepository());
    }

    /**
     * Fills an ExitScreenActivity with the three base fields and the ReviewManager from
     * dependencies.
     */
    private ExitScreenActivity injectExitScreenActivity(ExitScreenActivity activity) {
      BaseActivityInjector.injectViewModel(activity, exitScreenViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      exitscreen.ExitScreenInjector.injectReviewManager(
          activity, (managers.ReviewManager) Sf.b_2.c(dependencies.reviewManager()));
      return activity;
    }

    /**
     * Takes more inputs than any other view model here: the common five, then four new
     * repositories (pathway, profile, reward, curriculum) and the OTP manager from dependencies.
     * One MainActivity injection therefore builds four repositories for this view model alone.
     */
    private app.viewmodel2.MainViewModel mainViewModel() {
      return MainViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          pathwayRepository(),
          profileRepository(),
          rewardRepository(),
          curriculumRepository(),
          (managers.OtpManager) Sf.b_2.c(dependencies.otpManager()));
    }

    /**
     * Builds a new StreakRepository on every call. Its users are the course, learning streak and
     * streak details view models.
     */
    private repository.StreakRepository streakRepository() {
      return new repository.StreakRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Takes the common five, a file downloader, the competition cache directory cast to File, and
     * a new CompetitionRepository. jalsaRexViewModel() passes arguments of the same shape.
     */
    private fenlara.FenlaRaViewModel fenlaRaViewModel() {
      return CompetitionArenaViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          (download.FileDownloader) Sf.b_2.c(dependencies.fileDownloader()),
          (File) Sf.b_2.c(dependencies.competitionCacheDir()),
          competitionRepository());
    }

    /**
     * Fills an ExtraClassActivity with the three base fields and a class video view model.
     */
    private ExtraClassActivity injectExtraClassActivity(ExtraClassActivity activity) {
      // extraClassViewModel() builds a LearningReportRepository here. The class video view model
      // below builds a VideoRepository.
      BaseActivityInjector.injectViewModel(activity, extraClassViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      extraclass.ExtraClassInjector.injectClassVideoViewModel(activity, classVideoViewModel());
      return activity;
    }

    /**
     * Builds a new MyLearningRepository on every call. Its only user is myLearningViewModel().
     */
    private repository.MyLearningRepository myLearningRepository() {
      return new repository.MyLearningRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Builds a new LearningReportRepository on every call. Its users are the report card, lesson
     * and extra class view models.
     */
    private LearningReportRepository learningReportRepository() {
      return new LearningReportRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Takes the common five, then competition, wallet and payment repositories. That is three new
     * instances per call.
     */
    private CompetitionDetailViewModel competitionDetailViewModel() {
      return CompetitionDetailViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          competitionRepository(),
          walletRepository(),
          paymentRepository());
    }

    /**
     * Fills a ForceAppUpdateActivity with only the three base fields.
     */
    private ForceAppUpdateActivity injectForceAppUpdateActivity(ForceAppUpdateActivity activity) {
      BaseActivityInjector.injectViewModel(activity, forceAppUpdateViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Takes the common five, three new repositories (my learning, code project, payment), a file
     * downloader, the my-learning cache directory cast to File, and the media manager, in that
     * order.
     */
    private app.mylearning.MyLearningViewModel myLearningViewModel() {
      return MyLearningViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          myLearningRepository(),
          codeProjectRepository(),
          paymentRepository(),
          (download.FileDownloader) Sf.b_2.c(dependencies.fileDownloader()),
          (File) Sf.b_2.c(dependencies.myLearningCacheDir()),
          (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()));
    }

    /**
     * Takes the common five, then a CommodityRepository and a PaymentRepository, both newly built.
     */
    private subscriptionplan.SubscriptionPlanViewModel subscriptionPlanViewModel() {
      return SubscriptionPlanViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          commodityRepository(),
          paymentRepository());
    }

    /**
     * Takes the common five plus a new CompetitionRepository.
     */
    private competitionpage.CompetitionPageViewModel competitionPageViewModel() {
      return CompetitionPageViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          competitionRepository());
    }

    /**
     * Fills an IDEActivity with the three base fields, a code runner view model and the media
     * manager.
     */
    private IDEActivity injectIDEActivity(IDEActivity activity) {
      // ideViewModel() reads the media manager and sound manager itself and builds a
      // CodeProjectRepository. The media manager set below is another read from dependencies.
      BaseActivityInjector.injectViewModel(activity, ideViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      ide.IdeInjector.injectCodeRunnerViewModel(activity, codeRunnerViewModel());
      ide.IdeInjector.injectMediaManager(
          activity, (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private onboardingquestions.OnboardingQuestionsViewModel onboardingQuestionsViewModel() {
      return OnboardingQuestionsViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private trialstatus.SubscriptionTrialStatusViewModel subscriptionTrialStatusViewModel() {
      return SubscriptionTrialStatusViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    private jalsarex.JalsaRexViewModel jalsaRexViewModel() {
      // Built through CompetitionPracticeViewModelProvider from the same kinds of arguments as
      // fenlaRaViewModel(), including the same competitionCacheDir() dependency.
      return CompetitionPracticeViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          (download.FileDownloader) Sf.b_2.c(dependencies.fileDownloader()),
          (File) Sf.b_2.c(dependencies.competitionCacheDir()),
          competitionRepository());
    }

    /**
     * SelvoVia gets a reward list adapter and a layout manager.
     */
    private SelvoViaActivity injectSelvoViaActivity(SelvoViaActivity activity) {
      // The base view model comes from selvoViaViewModel(), which builds a new PathwayRepository.
      BaseActivityInjector.injectViewModel(activity, selvoViaViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      selvovia.SelvoViaInjector.injectRewardListAdapter(activity, RewardListAdapterProvider.provide(module));
      selvovia.SelvoViaInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      return activity;
    }

    /**
     * Takes the common five plus a new SubjectRepository.
     */
    private onboardingresult.OnboardingResultViewModel onboardingResultViewModel() {
      return OnboardingResultViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          subjectRepository());
    }

    /**
     * Takes the common five plus a new AppsRepository.
     */
    private userapps.UserAppsViewModel userAppsViewModel() {
      return UserAppsViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          appsRepository());
    }

    /**
     * Takes the common five plus a new CompetitionRepository.
     */
    private competitionregister.CompetitionRegistrationSuccessViewModel competitionRegistrationSuccessViewModel() {
      return CompetitionRegistrationSuccessViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          competitionRepository());
    }

    /**
     * Fills a LearningStreakActivity with the three base fields, a streak adapter and a class
     * video view model. No layout manager is injected.
     */
    private LearningStreakActivity injectLearningStreakActivity(LearningStreakActivity activity) {
      // learningStreakViewModel() builds a StreakRepository and a RewardRepository here.
      BaseActivityInjector.injectViewModel(activity, learningStreakViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      learningstreak.LearningStreakInjector.injectStreakAdapter(activity, StreakAdapterProvider.provide(module));
      learningstreak.LearningStreakInjector.injectClassVideoViewModel(activity, classVideoViewModel());
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private OnlineTestViewModel onlineTestViewModel() {
      return OnlineTestViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Builds a new VideoRepository on every call. Its only user is classVideoViewModel().
     */
    private repository.VideoRepository videoRepository() {
      return new repository.VideoRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Used by CommonVideo, FenlaRa, CompetitionDetail, CompetitionPage,
     * JalsaRex and CompetitionRegistrationSuccess view models.
     */
    private app.remote.repository.CompetitionRepository competitionRepository() {
      // Each of the six callers gets its own instance, because nothing is kept between calls.
      return new app.remote.repository.CompetitionRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills a LessonActivity with the three base fields, the sound manager and a lesson content
     * view model.
     */
    private LessonActivity injectLessonActivity(LessonActivity activity) {
      // lessonViewModel() builds a SubjectRepository and a LearningReportRepository here.
      BaseActivityInjector.injectViewModel(activity, lessonViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      lesson.LessonInjector.injectSoundManager(
          activity, (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
      // lessonContentViewModel() reads the sound manager again for itself, so the activity and
      // this view model each take it from a separate dependencies call.
      lesson.LessonInjector.injectLessonContentViewModel(activity, lessonContentViewModel());
      return activity;
    }

    /**
     * Takes the common five plus a new PaymentRepository.
     */
    private app.order.OrderDetailsViewModel orderDetailsViewModel() {
      return OrderDetailsViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          paymentRepository());
    }

    /**
     * Takes the common five, a new CodeProjectRepository, the media manager and the sound manager.
     */
    private video.VideoViewModel videoViewModel() {
      return VideoViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          codeProjectRepository(),
          (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()),
          (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
    }

    /**
     * Unlike the other repositories built here, this one wraps the profile API service rather than
     * ApiService. Its users are the create profile and phone number verification view models.
     */
    private repository.UserProfileRepository userProfileRepository() {
      return new repository.UserProfileRepository(
          (profileapi.ProfileApiService) Sf.b_2.c(dependencies.profileApiService()));
    }

    /**
     * Fills a LoginActivity with the three base fields and the sign-in client read from
     * dependencies.
     */
    private LoginActivity injectLoginActivity(LoginActivity activity) {
      // loginViewModel() builds an AuthRepository here.
      BaseActivityInjector.injectViewModel(activity, loginViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      login.LoginInjector.injectSignInClient(
          activity, (signin.SignInClient) Sf.b_2.c(dependencies.signInClient()));
      return activity;
    }

    /**
     * Builds a new PaymentRepository on every call. Its eight users are the reward commodity
     * detail, commodity plans, competition detail, my learning, subscription plan, order details,
     * view app and curriculum base view models. paymentViewModel() does not take one.
     */
    private app.remote.repository.PaymentRepository paymentRepository() {
      return new app.remote.repository.PaymentRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Takes the common five, then a CodeProjectRepository and a PaymentRepository, both newly
     * built.
     */
    private viewapp.ViewAppViewModel viewAppViewModel() {
      return ViewAppViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          codeProjectRepository(),
          paymentRepository());
    }

    /**
     * Builds a new CodeProjectRepository on every call. Its six users are the Blockly, my
     * learning, video, view app, IDE and quiz view models.
     */
    private repository.CodeProjectRepository codeProjectRepository() {
      return new repository.CodeProjectRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills a MainActivity with the three base fields, a main shared view model, and the reminder,
     * update and ReviewManager instances from dependencies.
     */
    private MainActivity injectMainActivity(MainActivity activity) {
      // mainViewModel() runs first and builds four repositories. mainSharedViewModel() below adds
      // no repositories.
      BaseActivityInjector.injectViewModel(activity, mainViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      main.MainInjector.injectMainSharedViewModel(activity, mainSharedViewModel());
      main.MainInjector.injectReminderManager(
          activity, (managers.ReminderManager) Sf.b_2.c(dependencies.reminderManager()));
      main.MainInjector.injectUpdateManager(
          activity, (managers.UpdateManager) Sf.b_2.c(dependencies.updateManager()));
      main.MainInjector.injectReviewManager(
          activity, (managers.ReviewManager) Sf.b_2.c(dependencies.reviewManager()));
      return activity;
    }

    /**
     * Takes the common five, a new AuthRepository, a new ProfileRepository and the OTP manager.
     * OtpVerificationActivity also reads the OTP manager directly, through a separate call.
     */
    private otpverification.OtpVerificationViewModel otpVerificationViewModel() {
      return OtpVerificationViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          authRepository(),
          profileRepository(),
          (managers.OtpManager) Sf.b_2.c(dependencies.otpManager()));
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private viewbadge.ViewBadgeViewModel viewBadgeViewModel() {
      return ViewBadgeViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five, then a UserProfileRepository built on the profile API service and a
     * ProfileRepository built on ApiService.
     */
    private com.fendavo.ui.profile.create.CreateProfileViewModel createProfileViewModel() {
      return CreateProfileViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          userProfileRepository(),
          profileRepository());
    }

    /**
     * Fills a MyLearningActivity with the three base fields, the media manager, an adapter, a
     * layout manager and a learning progress view model.
     */
    private MyLearningActivity injectMyLearningActivity(MyLearningActivity activity) {
      // myLearningViewModel() builds three repositories here and reads the media manager once. The
      // media manager set below is a second read.
      BaseActivityInjector.injectViewModel(activity, myLearningViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      mylearning.MyLearningInjector.injectMediaManager(
          activity, (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()));
      mylearning.MyLearningInjector.injectMyLearningAdapter(activity, MyLearningAdapterProvider.provide(module));
      mylearning.MyLearningInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      mylearning.MyLearningInjector.injectLearningProgressViewModel(activity, learningProgressViewModel());
      return activity;
    }

    /**
     * Takes the common five, then a RewardRepository and a PathwayRepository, both newly built.
     */
    private pathwaycoininfo.PathwayCoinInfoViewModel pathwayCoinInfoViewModel() {
      return PathwayCoinInfoViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          rewardRepository(),
          pathwayRepository());
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private webview.WebViewViewModel webViewViewModel() {
      return WebViewViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five, then a CurriculumRepository and a PaymentRepository, both newly
     * built.
     */
    private curriculum.CurriculumBaseViewModel curriculumBaseViewModel() {
      return CurriculumBaseViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          curriculumRepository(),
          paymentRepository());
    }

    /**
     * Fills an OnboardingQuestionsActivity with the three base fields and an onboarding answers
     * view model.
     */
    private OnboardingQuestionsActivity injectOnboardingQuestionsActivity(OnboardingQuestionsActivity activity) {
      BaseActivityInjector.injectViewModel(activity, onboardingQuestionsViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      onboardingquestions.OnboardingQuestionsInjector.injectOnboardingAnswersViewModel(
          activity, onboardingAnswersViewModel());
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies, with no PaymentRepository. The
     * activity gets its billing client and payment gateway manager directly instead.
     */
    private app.payment2.PaymentViewModel paymentViewModel() {
      return PaymentViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes the common five plus a new AchievementRepository.
     */
    private xpdistribution.XpDistributionViewModel xpDistributionViewModel() {
      return XpDistributionViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          achievementRepository());
    }

    /**
     * Builds a new SubjectRepository on every call. Its five users are the all-apps-games,
     * all-subjects, lesson, onboarding result and deeplink view models.
     */
    private repository.SubjectRepository subjectRepository() {
      return new repository.SubjectRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills an OnboardingResultActivity with the three base fields, a result adapter, a
     * recommendation adapter and two layout managers.
     */
    private OnboardingResultActivity injectOnboardingResultActivity(OnboardingResultActivity activity) {
      BaseActivityInjector.injectViewModel(activity, onboardingResultViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      onboardingresult.OnboardingResultInjector.injectResultAdapter(
          activity, OnboardingResultAdapterProvider.provide(module));
      onboardingresult.OnboardingResultInjector.injectRecommendationAdapter(
          activity, RecommendationAdapterProvider.provide(module));
      // The result list and the recommendation list each get a layout manager from their own
      // provider call: two calls per injection.
      onboardingresult.OnboardingResultInjector.injectResultLayoutManager(
          activity, LayoutManagerProvider.provide(module));
      onboardingresult.OnboardingResultInjector.injectRecommendationLayoutManager(
          activity, LayoutManagerProvider.provide(module));
      return activity;
    }

    /**
     * Takes the common five, then a UserProfileRepository and an AuthRepository, both newly built.
     */
    private auth.phoneverification.PhoneNumberVerificationViewModel phoneNumberVerificationViewModel() {
      return PhoneNumberVerificationViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          userProfileRepository(),
          authRepository());
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private xpinfo.XpInfoViewModel xpInfoViewModel() {
      return XpInfoViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Builds a new WalletRepository on every call. Its users are the coin info, competition detail
     * and quiz playground view models.
     */
    private repository.WalletRepository walletRepository() {
      return new repository.WalletRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills an OnlineTestActivity with only the three base fields.
     */
    private OnlineTestActivity injectOnlineTestActivity(OnlineTestActivity activity) {
      BaseActivityInjector.injectViewModel(activity, onlineTestViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Takes the common five plus a new PlainHtmlRepository.
     */
    private plainhtml.PlainHtmlViewModel plainHtmlViewModel() {
      return PlainHtmlViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          plainHtmlRepository());
    }

    /**
     * Takes the common five, then a SubjectRepository and a QuizChallengeRepository, both newly
     * built.
     */
    private deeplink.DeeplinkViewModel deeplinkViewModel() {
      return DeeplinkViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          subjectRepository(),
          quizChallengeRepository());
    }

    /**
     * Fills an OrderDetailsActivity with the three base fields and the image loader.
     */
    private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity activity) {
      // orderDetailsViewModel() builds a PaymentRepository here.
      BaseActivityInjector.injectViewModel(activity, orderDetailsViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      orderdetails.OrderDetailsInjector.injectImageLoader(
          activity, (imageloader.ImageLoader) Sf.b_2.c(dependencies.imageLoader()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private app.profile2.ProfileFrameViewModel profileFrameViewModel() {
      return ProfileFrameViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private developerprofile.DeveloperDetailsViewModel developerDetailsViewModel() {
      return DeveloperDetailsViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Fills an OtpVerificationActivity with the three base fields, a verification view model, the
     * dispatcher provider and the OTP manager.
     */
    private OtpVerificationActivity injectOtpVerificationActivity(OtpVerificationActivity activity) {
      // otpVerificationViewModel() builds an AuthRepository and a ProfileRepository, and reads the
      // OTP manager.
      BaseActivityInjector.injectViewModel(activity, otpVerificationViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      otpverification.OtpVerificationInjector.injectVerificationViewModel(activity, verificationViewModel());
      // The dispatcher provider is read from dependencies again for the activity itself. Its view
      // models each took their own copy through separate calls.
      otpverification.OtpVerificationInjector.injectDispatcherProvider(
          activity, (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()));
      otpverification.OtpVerificationInjector.injectOtpManager(
          activity, (managers.OtpManager) Sf.b_2.c(dependencies.otpManager()));
      return activity;
    }

    /**
     * Builds a new ProfileRepository on every call. Its six users are the all-frames, course,
     * main, OTP verification, create profile and public profile view models.
     */
    private repository.ProfileRepository profileRepository() {
      return new repository.ProfileRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private eventinfo.EventInfoViewModel eventInfoViewModel() {
      return EventInfoViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Fills a PathwayCoinInfoActivity with the three base fields, a pathway coin adapter, a reward
     * list adapter and one layout manager.
     */
    private PathwayCoinInfoActivity injectPathwayCoinInfoActivity(PathwayCoinInfoActivity activity) {
      // pathwayCoinInfoViewModel() builds a RewardRepository and a PathwayRepository here.
      BaseActivityInjector.injectViewModel(activity, pathwayCoinInfoViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      pathwaycoininfo.PathwayCoinInfoInjector.injectPathwayCoinAdapter(
          activity, PathwayCoinAdapterProvider.provide(module));
      pathwaycoininfo.PathwayCoinInfoInjector.injectRewardListAdapter(
          activity, RewardListAdapterProvider.provide(module));
      pathwaycoininfo.PathwayCoinInfoInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      return activity;
    }

    /**
     * Takes the common five plus a new ProfileRepository.
     */
    private publicprofile.PublicProfileViewModel publicProfileViewModel() {
      return PublicProfileViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          profileRepository());
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private exitscreen.ExitScreenViewModel exitScreenViewModel() {
      return ExitScreenViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Fills a PaymentActivity with the three base fields, the billing client and the payment
     * gateway manager.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity activity) {
      BaseActivityInjector.injectViewModel(activity, paymentViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // The billing client is cast to BillingClientWrapper. The value from
      // dependencies.billingClient() must be of that type, or the cast throws.
      payment.PaymentInjector.injectBillingClient(
          activity, (billing.BillingClientWrapper) Sf.b_2.c(dependencies.billingClient()));
      payment.PaymentInjector.injectPaymentGatewayManager(
          activity, (PaymentGatewayManager) Sf.b_2.c(dependencies.paymentGatewayManager()));
      return activity;
    }

    /**
     * Takes the common five plus a new AppsRepository.
     */
    private publishapp.PublishAppViewModel publishAppViewModel() {
      return PublishAppViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          appsRepository());
    }

    /**
     * Takes the common five plus a new LearningReportRepository.
     */
    private extraclass.ExtraClassViewModel extraClassViewModel() {
      return ExtraClassViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          learningReportRepository());
    }

    /**
     * Fills a PhoneNumberVerificationActivity with the three base fields, the session repository
     * and a verification view model.
     */
    private PhoneNumberVerificationActivity injectPhoneNumberVerificationActivity(
        PhoneNumberVerificationActivity activity) {
      // phoneNumberVerificationViewModel() builds a UserProfileRepository and an AuthRepository
      // here.
      BaseActivityInjector.injectViewModel(activity, phoneNumberVerificationViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      // The session repository reaches this activity directly and also through each view model, by
      // way of separate dependencies calls.
      phoneverification.PhoneNumberVerificationInjector.injectSessionRepository(
          activity, (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()));
      phoneverification.PhoneNumberVerificationInjector.injectVerificationViewModel(
          activity, verificationViewModel());
      return activity;
    }

    /**
     * Takes the common five plus a new QuizChallengeRepository.
     */
    private quizchallengehome.QuizChallengeHomeViewModel quizChallengeHomeViewModel() {
      return QuizChallengeHomeViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          quizChallengeRepository());
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private forceupdate.ForceAppUpdateViewModel forceAppUpdateViewModel() {
      return ForceAppUpdateViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Fills a PlainHTMLActivity with only the three base fields. The view model call builds a
     * PlainHtmlRepository.
     */
    private PlainHTMLActivity injectPlainHTMLActivity(PlainHTMLActivity activity) {
      BaseActivityInjector.injectViewModel(activity, plainHtmlViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Builds a new QuizChallengeRepository on every call. Its users are the deeplink, quiz
     * challenge home, quiz leaderboard and quiz playground view models.
     */
    private repository.QuizChallengeRepository quizChallengeRepository() {
      return new repository.QuizChallengeRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Builds a new PlainHtmlRepository on every call. Its only user is plainHtmlViewModel().
     */
    private repository.PlainHtmlRepository plainHtmlRepository() {
      return new repository.PlainHtmlRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills a ProfileFrameActivity with the three base fields and the image manager.
     * CreateProfileActivity also reads the image manager from dependencies.
     */
    private ProfileFrameActivity injectProfileFrameActivity(ProfileFrameActivity activity) {
      BaseActivityInjector.injectViewModel(activity, profileFrameViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      profileframe.ProfileFrameInjector.injectImageManager(
          activity, (ImageManager) Sf.b_2.c(dependencies.imageManager()));
      return activity;
    }

    /**
     * Takes the common five plus a new QuizChallengeRepository.
     */
    private quizleaderboard.QuizLeaderboardViewModel quizLeaderboardViewModel() {
      return QuizLeaderboardViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          quizChallengeRepository());
    }

    /**
     * Takes the common five, a new CodeProjectRepository, the media manager and the sound manager.
     */
    private app.ide.IdeViewModel ideViewModel() {
      return IdeViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          codeProjectRepository(),
          (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()),
          (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
    }

    /**
     * Fills a PublicProfileActivity with the three base fields and the image loader.
     */
    private PublicProfileActivity injectPublicProfileActivity(PublicProfileActivity activity) {
      // publicProfileViewModel() builds a ProfileRepository here.
      BaseActivityInjector.injectViewModel(activity, publicProfileViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      publicprofile.PublicProfileInjector.injectImageLoader(
          activity, (imageloader.ImageLoader) Sf.b_2.c(dependencies.imageLoader()));
      return activity;
    }

    /**
     * Takes the common five, then a QuizChallengeRepository and a WalletRepository, both newly
     * built.
     */
    private quizplayground.QuizPlaygroundViewModel quizPlaygroundViewModel() {
      return QuizPlaygroundViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          quizChallengeRepository(),
          walletRepository());
    }

    /**
     * Fills an AddOrUpdateAddressActivity with only the three base fields. The view model call
     * builds an AddressRepository.
     */
    private AddOrUpdateAddressActivity injectAddOrUpdateAddressActivity(AddOrUpdateAddressActivity activity) {
      BaseActivityInjector.injectViewModel(activity, addOrUpdateAddressViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Fills a PublishAppActivity with only the three base fields. The view model call builds an
     * AppsRepository.
     */
    private PublishAppActivity injectPublishAppActivity(PublishAppActivity activity) {
      BaseActivityInjector.injectViewModel(activity, publishAppViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Builds a new QuizRepository on every call. Its only user is quizViewModel().
     */
    private app.remote.repository.QuizRepository quizRepository() {
      return new app.remote.repository.QuizRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Fills an AdminActivity with only the three base fields.
     */
    private AdminActivity injectAdminActivity(AdminActivity activity) {
      BaseActivityInjector.injectViewModel(activity, adminViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      return activity;
    }

    /**
     * Fills a QuizActivity with the three base fields, a quiz question view model and the media
     * manager.
     */
    private QuizActivity injectQuizActivity(QuizActivity activity) {
      // quizViewModel() builds a QuizRepository and a CodeProjectRepository and reads both the
      // media and sound managers. The media manager below is another read.
      BaseActivityInjector.injectViewModel(activity, quizViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      quiz.QuizInjector.injectQuizQuestionViewModel(activity, quizQuestionViewModel());
      quiz.QuizInjector.injectMediaManager(
          activity, (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private quizresult.QuizResultViewModel quizResultViewModel() {
      return QuizResultViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Fills an AllAddressActivity with the three base fields, an address adapter, a layout manager
     * and the delivery manager.
     */
    private AllAddressActivity injectAllAddressActivity(AllAddressActivity activity) {
      BaseActivityInjector.injectViewModel(activity, allAddressViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      alladdress.AllAddressInjector.injectAddressAdapter(activity, AddressAdapterProvider.provide(module));
      alladdress.AllAddressInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      alladdress.AllAddressInjector.injectDeliveryManager(
          activity, (managers.DeliveryManager) Sf.b_2.c(dependencies.deliveryManager()));
      return activity;
    }

    /**
     * Fills a QuizChallengeHomeActivity with the three base fields, a challenge adapter, a shared
     * quiz challenge view model and the share manager.
     */
    private QuizChallengeHomeActivity injectQuizChallengeHomeActivity(QuizChallengeHomeActivity activity) {
      BaseActivityInjector.injectViewModel(activity, quizChallengeHomeViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      quizchallengehome.QuizChallengeHomeInjector.injectChallengeAdapter(
          activity, QuizChallengeAdapterProvider.provide(module));
      quizchallengehome.QuizChallengeHomeInjector.injectSharedQuizChallengeViewModel(
          activity, sharedQuizChallengeViewModel());
      quizchallengehome.QuizChallengeHomeInjector.injectShareManager(
          activity, (ShareManager) Sf.b_2.c(dependencies.shareManager()));
      return activity;
    }

    /**
     * Takes the common five, new QuizRepository and CodeProjectRepository instances, the media
     * manager and the sound manager, in that order.
     */
    private quiz.QuizViewModel quizViewModel() {
      return QuizViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          quizRepository(),
          codeProjectRepository(),
          (managers.MediaManager) Sf.b_2.c(dependencies.mediaManager()),
          (managers.SoundManager) Sf.b_2.c(dependencies.soundManager()));
    }

    /**
     * Fills an AllAppsGamesActivity with the three base fields, an apps-and-games adapter and an
     * item decoration. No layout manager is injected.
     */
    private AllAppsGamesActivity injectAllAppsGamesActivity(AllAppsGamesActivity activity) {
      BaseActivityInjector.injectViewModel(activity, allAppsGamesViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      allappsgames.AllAppsGamesInjector.injectAppsGamesAdapter(activity, AppsGamesAdapterProvider.provide(module));
      allappsgames.AllAppsGamesInjector.injectItemDecoration(activity, ItemDecorationProvider.provide(module));
      return activity;
    }

    /**
     * Fills a QuizLeaderboardActivity with the three base fields, a leaderboard adapter, a layout
     * manager, a shared quiz challenge view model, the share manager and the image loader.
     */
    private QuizLeaderboardActivity injectQuizLeaderboardActivity(QuizLeaderboardActivity activity) {
      // quizLeaderboardViewModel() builds a QuizChallengeRepository here.
      BaseActivityInjector.injectViewModel(activity, quizLeaderboardViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      quizleaderboard.QuizLeaderboardInjector.injectLeaderboardAdapter(
          activity, LeaderboardAdapterProvider.provide(module));
      quizleaderboard.QuizLeaderboardInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      quizleaderboard.QuizLeaderboardInjector.injectSharedQuizChallengeViewModel(
          activity, sharedQuizChallengeViewModel());
      quizleaderboard.QuizLeaderboardInjector.injectShareManager(
          activity, (ShareManager) Sf.b_2.c(dependencies.shareManager()));
      quizleaderboard.QuizLeaderboardInjector.injectImageLoader(
          activity, (imageloader.ImageLoader) Sf.b_2.c(dependencies.imageLoader()));
      return activity;
    }

    /**
     * Used by RewardPathwayDetail, SelvoVia, CoinInfo, Main and PathwayCoinInfo view models.
     */
    private repository.PathwayRepository pathwayRepository() {
      // Each of those five callers gets a separate instance. For example, one CoinInfo injection
      // builds one PathwayRepository and one MainActivity injection builds another.
      return new repository.PathwayRepository((app.network.ApiService) Sf.b_2.c(dependencies.apiService()));
    }

    /**
     * Takes the common five plus a new AddressRepository.
     */
    private addorupdateaddress.AddOrUpdateAddressViewModel addOrUpdateAddressViewModel() {
      return AddOrUpdateAddressViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()),
          addressRepository());
    }

    /**
     * Fills an AllBadgeActivity with the three base fields, a badge adapter, a badge category
     * adapter, a layout manager, an item decoration and the image loader.
     */
    private AllBadgeActivity injectAllBadgeActivity(AllBadgeActivity activity) {
      // allBadgeViewModel() builds an AchievementRepository here.
      BaseActivityInjector.injectViewModel(activity, allBadgeViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      allbadge.AllBadgeInjector.injectBadgeAdapter(activity, BadgeAdapterProvider.provide(module));
      allbadge.AllBadgeInjector.injectBadgeCategoryAdapter(activity, BadgeCategoryAdapterProvider.provide(module));
      allbadge.AllBadgeInjector.injectLayoutManager(activity, LayoutManagerProvider.provide(module));
      allbadge.AllBadgeInjector.injectItemDecoration(activity, ItemDecorationProvider.provide(module));
      allbadge.AllBadgeInjector.injectImageLoader(
          activity, (imageloader.ImageLoader) Sf.b_2.c(dependencies.imageLoader()));
      return activity;
    }

    /**
     * Fills a QuizPlaygroundActivity with the three base fields, a shared quiz challenge view
     * model and the share manager.
     */
    private QuizPlaygroundActivity injectQuizPlaygroundActivity(QuizPlaygroundActivity activity) {
      // quizPlaygroundViewModel() builds a QuizChallengeRepository and a WalletRepository here.
      BaseActivityInjector.injectViewModel(activity, quizPlaygroundViewModel());
      BaseActivityInjector.injectAppStateManager(
          activity, (managers.AppStateManager) Sf.b_2.c(dependencies.appStateManager()));
      BaseActivityInjector.injectAnalyticsTracker(
          activity, (analytics.AnalyticsTracker) Sf.b_2.c(dependencies.analyticsTracker()));
      quizplayground.QuizPlaygroundInjector.injectSharedQuizChallengeViewModel(
          activity, sharedQuizChallengeViewModel());
      quizplayground.QuizPlaygroundInjector.injectShareManager(
          activity, (ShareManager) Sf.b_2.c(dependencies.shareManager()));
      return activity;
    }

    /**
     * Takes only the module and the five common dependencies.
     */
    private regionpicker.RegionPickerViewModel regionPickerViewModel() {
      return RegionPickerViewModelProvider.provide(
          module,
          (dispatchers.DispatcherProvider) Sf.b_2.c(dependencies.dispatcherProvider()),
          (network.NetworkMonitor) Sf.b_2.c(dependencies.networkMonitor()),
          (repository.SessionRepository) Sf.b_2.c(dependencies.sessionRepository()),
          (repository.ProgressRepository) Sf.b_2.c(dependencies.progressRepository()),
          (repository.ConfigRepository) Sf.b_2.c(dependencies.configRepository()));
    }

    /**
     * Each public inject overload forwards to its private counterpart and discards the returned
     * activity. Java picks the overload from the argument's static type at compile time, so a
     * reference typed as a supertype will not reach these methods.
     */
    @Override
    public void inject(JalsaRexActivity activity) {
      injectJalsaRexActivity(activity);
    }

    /**
     * Runs injectLearningStreakActivity, which builds two repositories for the base view model and
     * one more for the class video view model.
     */
    @Override
    public void inject(LearningStreakActivity activity) {
      injectLearningStreakActivity(activity);
    }

    /**
     * Runs injectAppStoreActivity, which builds one AppsRepository.
     */
    @Override
    public void inject(AppStoreActivity activity) {
      injectAppStoreActivity(activity);
    }

    /**
     * Runs injectXpInfoActivity, which uses only the common dependencies.
     */
    @Override
    public void inject(XpInfoActivity activity) {
      injectXpInfoActivity(activity);
    }

    /**
     * Runs injectExtraClassActivity, which builds a LearningReportRepository and a
     * VideoRepository.
     */
    @Override
    public void inject(ExtraClassActivity activity) {
      injectExtraClassActivity(activity);
    }

    /**
     * Runs injectMainActivity, which builds four repositories and two view models.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Runs injectSingleCategoryStoryActivity, which builds a StoryRepository and two view models.
     */
    @Override
    public void inject(SingleCategoryStoryActivity activity) {
      injectSingleCategoryStoryActivity(activity);
    }

    /**
     * Runs injectIDEActivity, which builds a CodeProjectRepository and two view models.
     */
    @Override
    public void inject(IDEActivity activity) {
      injectIDEActivity(activity);
    }

    /**
     * Runs injectCreateProfileActivity, which builds two repositories and two view models.
     */
    @Override
    public void inject(CreateProfileActivity activity) {
      injectCreateProfileActivity(activity);
    }

    /**
     * Runs injectFenlaRaActivity, which builds a CompetitionRepository and two view models.
     */
    @Override
    public void inject(FenlaRaActivity activity) {
      injectFenlaRaActivity(activity);
    }

    /**
     * Runs injectSplashActivity, which calls three providers: the view model, startup manager and
     * audio assistance manager providers.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Runs injectCompetitionPageActivity, which builds a CompetitionRepository.
     */
    @Override
    public void inject(CompetitionPageActivity activity) {
      injectCompetitionPageActivity(activity);
    }

    /**
     * Runs injectViewBadgeActivity, which uses only the common dependencies.
     */
    @Override
    public void inject(ViewBadgeActivity activity) {
      injectViewBadgeActivity(activity);
    }

    /**
     * Runs injectCommodityPlansActivity, which builds two repositories and two view models.
     */
    @Override
    public void inject(CommodityPlansActivity activity) {
      injectCommodityPlansActivity(activity);
    }

    /**
     * Runs injectOtpVerificationActivity, which builds two repositories and two view models.
     */
    @Override
    public void inject(OtpVerificationActivity activity) {
      injectOtpVerificationActivity(activity);
    }

    /**
     * Runs injectRewardCommodityDetailActivity, which builds two repositories and two view models.
     */
    @Override
    public void inject(RewardCommodityDetailActivity activity) {
      injectRewardCommodityDetailActivity(activity);
    }

    /**
     * Runs injectDeveloperDetailsActivity, which uses only the common dependencies.
     */
    @Override
    public void inject(DeveloperDetailsActivity activity) {
      injectDeveloperDetailsActivity(activity);
    }

    /**
     * Runs injectPathwayCoinInfoActivity, which builds two repositories.
     */
    @Override
    public void inject(PathwayCoinInfoActivity activity) {
      injectPathwayCoinInfoActivity(activity);
    }

    /**
     * Runs injectLoginActivity, which builds an AuthRepository.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Runs injectQuizChallengeHomeActivity, which builds a QuizChallengeRepository and two view
     * models.
     */
    @Override
    public void inject(QuizChallengeHomeActivity activity) {
      injectQuizChallengeHomeActivity(activity);
    }

    /**
     * Runs injectMyLearningActivity, which builds three repositories and two view models.
     */
    @Override
    public void inject(MyLearningActivity activity) {
      injectMyLearningActivity(activity);
    }

    /**
     * Runs injectPublishAppActivity, which builds an AppsRepository.
     */
    @Override
    public void inject(PublishAppActivity activity) {
      injectPublishAppActivity(activity);
    }

    /**
     * Runs injectCurriculumBaseActivity, which builds two repositories and two view models.
     */
    @Override
    public void inject(CurriculumBaseActivity activity) {
      injectCurriculumBaseActivity(activity);
    }

    /**
     * Runs injectLessonActivity, which builds two repositories and two view models.
     */
    @Override
    public void inject(LessonActivity activity) {
      injectLessonActivity(activity);
    }

    /**
     * Runs injectCoinTransactionHistoryActivity, which builds a RewardRepository.
     */
    @Override
    public void inject(CoinTransactionHistoryActivity activity) {
      injectCoinTransactionHistoryActivity(activity);
    }

    /**
     * Runs injectPublicProfileActivity, which builds a ProfileRepository.
     */
    @Override
    public void inject(PublicProfileActivity activity) {
      injectPublicProfileActivity(activity);
    }

    /**
     * Runs injectVideoActivity, which builds a CodeProjectRepository and a VideoRepository for two
     * view models.
     */
    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * Runs injectZenlaLiaActivity, which builds two view models and no repositories.
     */
    @Override
    public void inject(ZenlaLiaActivity activity) {
      injectZenlaLiaActivity(activity);
    }

    /**
     * Runs injectRewardActivity, which builds no repository.
     */
    @Override
    public void inject(RewardActivity activity) {
      injectRewardActivity(activity);
    }

    /**
     * Runs injectRegionPickerActivity, which builds no repository.
     */
    @Override
    public void inject(RegionPickerActivity activity) {
      injectRegionPickerActivity(activity);
    }

    /**
     * Runs injectAppDetailsActivity, which builds two repositories.
     */
    @Override
    public void inject(AppDetailsActivity activity) {
      injectAppDetailsActivity(activity);
    }

    /**
     * Runs injectDeeplinkActivity, which builds two repositories.
     */
    @Override
    public void inject(DeeplinkActivity activity) {
      injectDeeplinkActivity(activity);
    }

    /**
     * Runs injectPlainHTMLActivity, which builds a PlainHtmlRepository.
     */
    @Override
    public void inject(PlainHTMLActivity activity) {
      injectPlainHTMLActivity(activity);
    }

    /**
     * Runs injectProfileFrameActivity, which builds no repository.
     */
    @Override
    public void inject(ProfileFrameActivity activity) {
      injectProfileFrameActivity(activity);
    }

    /**
     * Runs injectAllFramesActivity, which builds a ProfileRepository.
     */
    @Override
    public void inject(AllFramesActivity activity) {
      injectAllFramesActivity(activity);
    }

    /**
     * Runs injectAdminActivity, which builds no repository.
     */
    @Override
    public void inject(AdminActivity activity) {
      injectAdminActivity(activity);
    }

    /**
     * Runs injectUserAppsActivity, which builds an AppsRepository.
     */
    @Override
    public void inject(UserAppsActivity activity) {
      injectUserAppsActivity(activity);
    }

    /**
     * Runs injectReportCardActivity, which builds a LearningReportRepository and makes eleven
     * module-only provider calls.
     */
    @Override
    public void inject(ReportCardActivity activity) {
      injectReportCardActivity(activity);
    }

    /**
     * Runs injectCompetitionRegistrationSuccessActivity, which builds a CompetitionRepository.
     */
    @Override
    public void inject(CompetitionRegistrationSuccessActivity activity) {
      injectCompetitionRegistrationSuccessActivity(activity);
    }

    /**
     * Runs injectQuizResultActivity, which builds two view models and no repositories.
     */
    @Override
    public void inject(QuizResultActivity activity) {
      injectQuizResultActivity(activity);
    }

    /**
     * Runs injectBlocklyActivity, which builds a CodeProjectRepository and two view models.
     */
    @Override
    public void inject(BlocklyActivity activity) {
      injectBlocklyActivity(activity);
    }

    /**
     * Runs injectAllCertificateActivity, which builds a CertificateRepository.
     */
    @Override
    public void inject(AllCertificateActivity activity) {
      injectAllCertificateActivity(activity);
    }

    /**
     * Runs injectViewAppActivity, which builds two repositories.
     */
    @Override
    public void inject(ViewAppActivity activity) {
      injectViewAppActivity(activity);
    }

    /**
     * Runs injectStreakDetailsActivity, which builds a StreakRepository.
     */
    @Override
    public void inject(StreakDetailsActivity activity) {
      injectStreakDetailsActivity(activity);
    }

    /**
     * Runs injectEventInfoActivity, which builds no repository.
     */
    @Override
    public void inject(EventInfoActivity activity) {
      injectEventInfoActivity(activity);
    }

    /**
     * Runs injectCourseBaseActivity, which builds two repositories.
     */
    @Override
    public void inject(com.fendavo.ui.k8courses.CourseBaseActivity activity) {
      injectCourseBaseActivity(activity);
    }

    /**
     * Runs injectAllBadgeActivity, which builds an AchievementRepository.
     */
    @Override
    public void inject(AllBadgeActivity activity) {
      injectAllBadgeActivity(activity);
    }

    /**
     * Runs injectPaymentActivity, which builds no repository.
     */
    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    /**
     * Runs injectOnboardingQuestionsActivity, which builds two view models and no repositories.
     */
    @Override
    public void inject(OnboardingQuestionsActivity activity) {
      injectOnboardingQuestionsActivity(activity);
    }

    /**
     * Runs injectPhoneNumberVerificationActivity, which builds two repositories and two view
     * models.
     */
    @Override
    public void inject(PhoneNumberVerificationActivity activity) {
      injectPhoneNumberVerificationActivity(activity);
    }

    /**
     * Runs injectAudioAssistanceToggleActivity, which builds a view model and an audio assistance
     * manager.
     */
    @Override
    public void inject(AudioAssistanceToggleActivity activity) {
      injectAudioAssistanceToggleActivity(activity);
    }

    /**
     * Runs injectCommonVideoActivity, which builds two repositories.
     */
    @Override
    public void inject(CommonVideoActivity activity) {
      injectCommonVideoActivity(activity);
    }

    /**
     * Runs injectQuizPlaygroundActivity, which builds two repositories and two view models.
     */
    @Override
    public void inject(QuizPlaygroundActivity activity) {
      injectQuizPlaygroundActivity(activity);
    }

    /**
     * Runs injectAllAppsGamesActivity, which builds a SubjectRepository.
     */
    @Override
    public void inject(AllAppsGamesActivity activity) {
      injectAllAppsGamesActivity(activity);
    }

    /**
     * Runs injectAllSubjectsActivity, which builds two repositories.
     */
    @Override
    public void inject(AllSubjectsActivity activity) {
      injectAllSubjectsActivity(activity);
    }

    /**
     * Runs injectAllAddressActivity, which builds an AddressRepository.
     */
    @Override
    public void inject(AllAddressActivity activity) {
      injectAllAddressActivity(activity);
    }

    /**
     * Runs injectCertificateActivity, which builds a CertificateRepository.
     */
    @Override
    public void inject(CertificateActivity activity) {
      injectCertificateActivity(activity);
    }

    /**
     * Runs injectCompetitionDetailActivity, which builds three repositories and two view models.
     */
    @Override
    public void inject(CompetitionDetailActivity activity) {
      injectCompetitionDetailActivity(activity);
    }

    /**
     * Runs injectSelvoViaActivity, which builds a PathwayRepository.
     */
    @Override
    public void inject(SelvoViaActivity activity) {
      injectSelvoViaActivity(activity);
    }

    /**
     * Runs injectOrderDetailsActivity, which builds a PaymentRepository.
     */
    @Override
    public void inject(OrderDetailsActivity activity) {
      injectOrderDetailsActivity(activity);
    }

    /**
     * Runs injectExitScreenActivity, which builds no repository.
     */
    @Override
    public void inject(ExitScreenActivity activity) {
      injectExitScreenActivity(activity);
    }

    /**
     * Runs injectCommodityFeaturesAndListingActivity, which builds a CommodityRepository.
     */
    @Override
    public void inject(CommodityFeaturesAndListingActivity activity) {
      injectCommodityFeaturesAndListingActivity(activity);
    }

    /**
     * Runs injectOnboardingResultActivity, which builds a SubjectRepository.
     */
    @Override
    public void inject(OnboardingResultActivity activity) {
      injectOnboardingResultActivity(activity);
    }

    /**
     * Runs injectStoryActivity, which builds a StoryRepository and two view models.
     */
    @Override
    public void inject(StoryActivity activity) {
      injectStoryActivity(activity);
    }

    /**
     * Runs injectQuizActivity, which builds two repositories and two view models.
     */
    @Override
    public void inject(QuizActivity activity) {
      injectQuizActivity(activity);
    }

    /**
     * Runs injectChooseLanguageActivity, which builds no repository.
     */
    @Override
    public void inject(ChooseLanguageActivity activity) {
      injectChooseLanguageActivity(activity);
    }

    /**
     * Runs injectAddOrUpdateAddressActivity, which builds an AddressRepository.
     */
    @Override
    public void inject(AddOrUpdateAddressActivity activity) {
      injectAddOrUpdateAddressActivity(activity);
    }

    /**
     * Runs injectRewardPathwayDetailActivity, which builds a PathwayRepository.
     */
    @Override
    public void inject(RewardPathwayDetailActivity activity) {
      injectRewardPathwayDetailActivity(activity);
    }

    /**
     * Runs injectQuizLeaderboardActivity, which builds a QuizChallengeRepository and two view
     * models.
     */
    @Override
    public void inject(QuizLeaderboardActivity activity) {
      injectQuizLeaderboardActivity(activity);
    }

    /**
     * Runs injectWebViewActivity, which builds no repository.
     */
    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    /**
     * Runs injectSubscriptionTrialStatusActivity, which builds no repository.
     */
    @Override
    public void inject(SubscriptionTrialStatusActivity activity) {
      injectSubscriptionTrialStatusActivity(activity);
    }

    /**
     * Runs injectXpDistributionActivity, which builds an AchievementRepository.
     */
    @Override
    public void inject(XpDistributionActivity activity) {
      injectXpDistributionActivity(activity);
    }

    /**
     * Runs injectSettingsActivity, which builds no repository.
     */
    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * Runs injectOnlineTestActivity, which builds no repository.
     */
    @Override
    public void inject(OnlineTestActivity activity) {
      injectOnlineTestActivity(activity);
    }

    /**
     * Runs injectForceAppUpdateActivity, which builds no repository.
     */
    @Override
    public void inject(ForceAppUpdateActivity activity) {
      injectForceAppUpdateActivity(activity);
    }

    /**
     * Runs injectSubscriptionPlanActivity, which builds two repositories.
     */
    @Override
    public void inject(SubscriptionPlanActivity activity) {
      injectSubscriptionPlanActivity(activity);
    }

    /**
     * Runs injectCoinInfoActivity, which builds three repositories and makes four module-only
     * provider calls.
     */
    @Override
    public void inject(CoinInfoActivity activity) {
      injectCoinInfoActivity(activity);
    }

    /**
     * Private, so only Builder.build() inside DaggerAppComponent can create a component. It just
     * stores the two arguments, and all object creation happens later, during inject calls.
     */
    private ComponentImpl(AppModule module, AppDependencies dependencies) {
      this.module = module;
      this.dependencies = dependencies;
    }
  }
}
