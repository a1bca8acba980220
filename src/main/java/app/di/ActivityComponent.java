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
  public static Builder builder() {
    return new Builder();
  }

  private static final class ActivityInjectorImpl implements ActivityInjector {
    private final ActivityViewModelFactory module;

    private final ApplicationComponent appComponent;

    private ActivityInjectorImpl(ActivityViewModelFactory module,
        ApplicationComponent appComponent) {
      this.module = module;
      this.appComponent = appComponent;
    }

    @Override
    public void injectPayment(PaymentActivity activity) {
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.appsFlyerTracker = appComponent.getAppsFlyerTracker();
    }

    @Override
    public void injectSettings(SettingsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.settings.SettingsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    @Override
    public void injectAllBadge(com.fendavo.ui.badge.all.AllBadgeActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.badges.BadgeViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.BadgeRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.earnedBadgeAdapter = new com.fendavo.ui.badge.all.EarnedBadgeAdapter();
      activity.upcomingBadgeAdapter = new com.fendavo.ui.badge.all.UpcomingBadgeAdapter();
      activity.verticalLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.horizontalLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity,
          androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
      activity.glideHelper = appComponent.getGlideHelper();
    }

    @Override
    public void injectAudioAssistanceToggle(com.fendavo.ui.audioassistancetoggle.AudioAssistanceToggleActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.audioassistance.AudioAssistanceViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.audioUrlHelper = new AudioUrlHelper(appComponent.getUserRepository());
    }

    @Override
    public void injectOnlineTest(com.fendavo.ui.k8courses.OnlineTestActivity activity) {
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    @Override
    public void injectOnlineTestNavigator(com.fendavo.ui.k8courses.WebViewActivity2 activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.cohort.CohortViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          new app.remote.repository.ProfileRepository(appComponent.getApiService()), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), new app.remote.repository.StreakRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    @Override
    public void injectAppSettings(com.fendavo.feaures.appsettings.AppSettingsActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new account.AccountViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.AccountDeletionRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    @Override
    public void injectCommonVideo(com.fendavo.ui.introvideo.CommonVideoActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new commonvideo.CommonVideoViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CommodityRepository(appComponent.getApiService()), new app.remote.repository.CompetitionRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    @Override
    public void injectWebView(com.fendavo.ui.webview.WebViewActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

    @Override
    public void injectReward(com.fendavo.ui.reward.RewardActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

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
      activity.sharedStreamViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(LoadingViewModel.class), () -> new LoadingViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(LoadingViewModel.class);
    }

    @Override
    public void injectSubscriptionPlan(SubscriptionPlanActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new app.payment2.PaymentViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new app.remote.repository.CommodityRepository(appComponent.getApiService()), new app.remote.repository.PaymentRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.trialInfoAdapter = new app.trial.list.TrialInfoAdapter(activity.getLifecycle(), new java.util.ArrayList<>(), null);
      activity.subscriptionPlanAdapter = new subscription.ui.SubscriptionAdapter(activity, new java.util.ArrayList<>(), null);
      activity.trialInfoLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
      activity.subscriptionPlanLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(activity);
    }

    @Override
    public void injectMain(MainActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.provideSubscriptionViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new PageFetcher(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.sharedMainViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(SharedMainViewModel.class);
      activity.mainActivityBottomNavSwitchBroadcast = appComponent.getBottomNavSwitchBroadcast();
      activity.branchDeepLinkHelper = appComponent.getBranchDeepLinkHelper();
      activity.learningSummaryHelper = appComponent.getUserStarsState();
    }

    @Override
    public void injectExitScreen(ExitScreenActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new LoadingViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(),
          appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      ExitWiring.injectLearningSummaryHelper(activity, appComponent.getUserStarsState());
    }

    @Override
    public void injectSplash(SplashActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.provideAnalyticsViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), appComponent.getAnalyticsUploader()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.branchDeepLinkHelper = appComponent.getBranchDeepLinkHelper();
      activity.deepLinkHelper = new AudioUrlHelper(appComponent.getUserRepository());
      activity.viewModelFactory = ViewModelFactory.INSTANCE;
    }

    @Override
    public void injectOtpVerification(OtpVerificationActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.provideLoginViewModel(
          appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
          appComponent.getAppConfig(), appComponent.getAppMetricsRepository(),
          new repository.LoginRepository(appComponent.getApiService()),
          new app.remote.repository.ProfileRepository(appComponent.getApiService()),
          appComponent.getDistinctLiveData()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.viewModelFactory = ViewModelFactory.INSTANCE;
      activity.networkHelper = appComponent.getNetworkHelper();
    }

    @Override
    public void injectLogin(LoginActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.provideLoginViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository(), new LoginRepository(appComponent.getApiService())));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.exoPlayerCacheHelper = appComponent.getVideoCacheManager();
    }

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
    }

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
      activity.sharedQuizChallengeViewModel = new ViewModelProvider(activity, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.quiz3.QuizStateViewModel.class), () -> new app.quiz3.QuizStateViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(app.quiz3.QuizStateViewModel.class);
    }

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

    @Override
    public void injectForceAppUpdate(ForceAppUpdateActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, module.provideHelpViewModel(appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(), appComponent.getAppConfig(), appComponent.getAppMetricsRepository()));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
    }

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

    @Override
    public void injectChooseLanguage(ChooseLanguageActivity activity) {
      SessionAwareActivityInjector.injectViewModel(activity, new androidx.lifecycle.ViewModelProvider(activity,
          new app.state.TypedViewModelFactory(kotlin.jvm.JvmClassMappingKt.getKotlinClass(
              chooselanguage.ChooseLanguageViewModel.class), () -> new chooselanguage.ChooseLanguageViewModel(
              appComponent.getNetworkHelper(), appComponent.getEventLogger(), appComponent.getUserRepository(),
              appComponent.getAppConfig(), appComponent.getAppMetricsRepository()))).get(chooselanguage.ChooseLanguageViewModel.class));
      SessionAwareActivityInjector.injectLessonViewModel(activity, appComponent.getLessonViewModel());
      SessionAwareActivityInjector.injectThemeHelper(activity, appComponent.getThemeHelper());
      activity.currentlySubjectLearningHelper = appComponent.getCurrentlyLearningHelper();
    }
  }

  public static final class Builder {
    private ApplicationComponent appComponent;

    private ActivityViewModelFactory module;

    private Builder() {
    }

    public Builder setAppComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(ActivityViewModelFactory module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ActivityInjector build() {
      Preconditions.checkBuilderRequirement(module, ActivityViewModelFactory.class);
      Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
      return new ActivityInjectorImpl(module, appComponent);
    }
  }
}
