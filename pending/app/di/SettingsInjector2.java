/*
 * Wires two screens, AppSettingsActivity and OnboardingActivity, by reading their dependencies
 * from an ApplicationComponent and passing them to static setter helpers. Builder collects the
 * ApplicationComponent and an ActivityViewModelModule, and both are required. build() returns a
 * SettingsInjector backed by SettingsInjectorImpl. Each inject call builds a fresh account or
 * cohort view model through a provider class, while the lesson view model, theme helper and
 * tracker come straight from the component's getters. Nothing is cached here, so two injections
 * get two distinct view models.
 */
package app.di;

import account.AccountViewModel;
import analytics.EventLogger;
import app.analytics2.AppsFlyerTracker;
import app.base.SessionAwareActivityInjector;
import app.cohort.ui.CohortViewModel;
import app.cohort.ui.OnboardingActivityInjector;
import app.di2.AccountViewModelProvider;
import app.di2.ActivityViewModelModule;
import app.di2.CohortViewModelProvider;
import app.helper.LessonViewModel;
import app.network.ApiService;
import app.network2.NetworkHelper;
import app.remote.repository.AccountDeletionRepository;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.theme.ThemeHelper;
import com.fendavo.feaures.appsettings.AppSettingsActivity;
import com.fendavo.ui.compose.demo.OnboardingActivity;
import dagger.internal.Preconditions;

public abstract class SettingsInjector2 {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds only the two inputs from Builder. Every value read from the component goes through
   * checkNotNullFromComponent, which throws NullPointerException when a getter returns null.
   */
  private static final class SettingsInjectorImpl implements SettingsInjector {
    private final SettingsInjectorImpl injector = this;

    private final ActivityViewModelModule activity;

    private final ApplicationComponent appComponent;

    private AccountViewModel createUseCase() {
      // Built anew on each call. The activity module, five component values and a new
      // AccountDeletionRepository from createRouter go to AccountViewModelProvider.provide.
      return AccountViewModelProvider.provide(activity, (NetworkHelper)Preconditions.checkNotNullFromComponent(appComponent.getApiHelper()), (EventLogger)Preconditions.checkNotNullFromComponent(appComponent.getNewEventLogger()), (UserRepository)Preconditions.checkNotNullFromComponent(appComponent.getUserRepository()), (AppConfig)Preconditions.checkNotNullFromComponent(appComponent.getAppConfig()), (AppMetricsRepository)Preconditions.checkNotNullFromComponent(appComponent.getAppMetricsRepository()), createRouter());
    }

    /**
     * Wraps the component's ApiService, and a new repository is made each time createUseCase runs.
     */
    private AccountDeletionRepository createRouter() {
      return new AccountDeletionRepository((ApiService)Preconditions.checkNotNullFromComponent(appComponent.getApiService()));
    }

    private CohortViewModel createOnboardingHelper() {
      // Takes the same five component values as createUseCase, but no deletion repository, and
      // passes them to CohortViewModelProvider.provide.
      return CohortViewModelProvider.provide(activity, (NetworkHelper)Preconditions.checkNotNullFromComponent(appComponent.getApiHelper()), (EventLogger)Preconditions.checkNotNullFromComponent(appComponent.getNewEventLogger()), (UserRepository)Preconditions.checkNotNullFromComponent(appComponent.getUserRepository()), (AppConfig)Preconditions.checkNotNullFromComponent(appComponent.getAppConfig()), (AppMetricsRepository)Preconditions.checkNotNullFromComponent(appComponent.getAppMetricsRepository()));
    }

    private AppSettingsActivity injectSettingsActivity(AppSettingsActivity instance) {
      // This activity gets the account view model, while onboarding gets the cohort one. The
      // ThemeHelper in both comes from getSettingsHelper.
      SessionAwareActivityInjector.injectViewModel(instance, createUseCase());
      SessionAwareActivityInjector.injectLessonViewModel(instance, (LessonViewModel)Preconditions.checkNotNullFromComponent(appComponent.getLessonViewModel()));
      SessionAwareActivityInjector.injectThemeHelper(instance, (ThemeHelper)Preconditions.checkNotNullFromComponent(appComponent.getSettingsHelper()));
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      SessionAwareActivityInjector.injectViewModel(instance, createOnboardingHelper());
      SessionAwareActivityInjector.injectLessonViewModel(instance, (LessonViewModel)Preconditions.checkNotNullFromComponent(appComponent.getLessonViewModel()));
      SessionAwareActivityInjector.injectThemeHelper(instance, (ThemeHelper)Preconditions.checkNotNullFromComponent(appComponent.getSettingsHelper()));
      // Only onboarding also receives an AppsFlyerTracker, read from the component's
      // getSettings().
      OnboardingActivityInjector.injectAppsFlyerTracker(instance, (AppsFlyerTracker)Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      return instance;
    }

    /**
     * Public entry point. The helper's returned instance is discarded because the fields are set
     * in place.
     */
    @Override
    public void injectAppSettings(AppSettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void injectOnboarding(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    /**
     * Private, so Builder.build is the only way to create one, and it runs only after both inputs
     * are checked.
     */
    private SettingsInjectorImpl(ActivityViewModelModule activity,
        ApplicationComponent appComponent) {
      this.activity = activity;
      this.appComponent = appComponent;
    }
  }

  public static final class Builder {
    private ApplicationComponent appComponent;

    private ActivityViewModelModule activity;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so a bad value fails at this call rather
     * than later at build().
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activity(ActivityViewModelModule activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * The checks run activity first. If neither setter was called, the IllegalStateException names
     * ActivityViewModelModule. If only activity was set, it names ApplicationComponent.
     */
    public SettingsInjector build() {
      Preconditions.checkBuilderRequirement(activity, ActivityViewModelModule.class);
      Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
      return new SettingsInjectorImpl(activity, appComponent);
    }
  }
}
