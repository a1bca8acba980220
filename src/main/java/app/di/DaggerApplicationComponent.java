/*
 * Builds the app-wide object graph from an AppModule. The constructor wires one Provider per
 * dependency, and the ApplicationComponent getters and inject methods pull values from those
 * providers on demand. Every provider except the remote config one is wrapped by single(), so its
 * object is built on the first get() and reused for the component's life. Dependencies flow from
 * the SharedPreferences root through UserPreferences, request headers and interceptors to the
 * ApiService, which the repositories then use. The three inject methods set fields on the app, a
 * heartbeat worker and a deeplink router through static setter helpers.
 */
package app.di;

import analytics.AnalyticsClient;
import analytics.EventLogger;
import app.analytics2.AppsFlyerTracker;
import app.deeplink.CodecWiring;
import app.deeplink.DeeplinkRouter;
import app.di2.AppModule;
import app.di2.CacheDirProvider;
import app.di2.CacheDirectoryProvider;
import app.di2.ContextProvider;
import app.di2.ExternalDirProvider;
import app.di2.FilesDirProvider;
import app.di2.RemoteConfigProvider;
import app.di2.SharedPreferencesProvider;
import app.di2.AppModule_ProvideBaseUrlFactory;
import app.helper.BranchDeepLinkHelper;
import app.helper.CohortIdHandler;
import app.helper.CurrentlySubjectLearningHelper;
import app.helper.DistinctLiveData;
import app.helper.LearningHelper;
import app.helper.LessonViewModel;
import app.helper.ProgressViewModelProvider;
import app.helper.ResultViewModelProvider;
import app.helper.SessionViewModel;
import app.helper.SessionViewModelProvider;
import app.helper.ShareViewModel;
import app.helper.ShareViewModelProvider;
import app.helper.StreakViewModel;
import app.helper.TelreniaHelper;
import app.helper.UserStarsState;
import app.image.GlideHelper;
import app.inject.AppMembersInjector;
import app.network.ApiService;
import app.network.RequestHeaders;
import app.network2.NetworkHelper;
import app.prefs.PreferenceStore;
import app.prefs.UserPreferences;
import app.remote.repository.AnalyticsUploader;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.NoticeRepository;
import app.remote.repository.UserRepository;
import app.player.VideoCacheManager;
import app.remote.repository.VideoKeyRepository;
import app.theme.ThemeHelper;
import auth.AuthHeaderInterceptor;
import auth.TokenRefreshInterceptor;
import android.content.SharedPreferences;
import com.fendavo.FendaVoApp;
import com.fendavo.work.AppHeartbeatWorker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import region.RegionRepository;
import work.heartbeat.HeartbeatScheduler;
import work.heartbeat.HeartbeatWorkerInjector;

import java.io.File;

import javax.inject.Provider;

public abstract class DaggerApplicationComponent {
  public static DaggerApplicationComponent.Builder builder() {
    return new DaggerApplicationComponent.Builder();
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Yields the SharedPreferences that both UserPreferences and PreferenceStore are built on.
     */
    private Provider<SharedPreferences> appContextProvider;

    private Provider<UserPreferences> prefsHelperProvider;

    private Provider<AnalyticsClient> analyticsClientProvider;

    private Provider<EventLogger> eventLoggerProvider;

    private Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

    private Provider<PreferenceStore> prefsStoreProvider;

    private Provider<AppMetricsRepository> appMetricsRepositoryProvider;

    /**
     * Yields RequestHeaders built from UserPreferences, which the header interceptor and
     * GlideHelper both read.
     */
    private Provider<RequestHeaders> networkServiceProvider;

    private Provider<String> baseUrlProvider;

    private Provider<AuthHeaderInterceptor> headerInterceptorProvider;

    private Provider<TokenRefreshInterceptor> tokenAuthenticatorProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<FirebaseRemoteConfig> remoteConfigProvider;

    private Provider<AppConfig> appConfigProvider;

    private Provider<HeartbeatScheduler> heartbeatSchedulerProvider;

    private Provider<DistinctLiveData> distinctLiveDataProvider;

    private Provider<NetworkHelper> networkHelperProvider;

    private Provider<RegionRepository> regionRepositoryProvider;

    /**
     * Yields the GlideHelper, built from the shared RequestHeaders.
     */
    private Provider<GlideHelper> cacheManagerProvider;

    private Provider<LessonViewModel> lessonViewModelProvider;

    private Provider<BranchDeepLinkHelper> branchDeepLinkHelperProvider;

    private Provider<helpers.BottomNavSwitchBroadcast> bottomNavSwitchBroadcastProvider;

    private Provider<StreakViewModel> streakViewModelProvider;

    private Provider<ShareViewModel> shareViewModelProvider;

    private Provider<CurrentlySubjectLearningHelper> currentlySubjectLearningHelperProvider;

    private Provider<CohortIdHandler> cohortIdHandlerProvider;

    /**
     * Yields the LearningHelper that getLearningHelper returns.
     */
    private Provider<LearningHelper> rewardHelperProvider;

    private Provider<AnalyticsUploader> analyticsUploaderProvider;

    private Provider<ThemeHelper> themeHelperProvider;

    private Provider<VideoKeyRepository> videoKeyRepositoryProvider;

    private Provider<VideoCacheManager> videoCacheManagerProvider;

    private Provider<TelreniaHelper> telreniaHelperProvider;

    /**
     * The File providers are cached, so each directory is resolved once from the module and then
     * reused.
     */
    private Provider<File> filesDirProvider;

    private Provider<File> cacheDirProvider;

    private Provider<File> externalDirProvider;

    private Provider<File> cacheDirectoryProvider;

    private Provider<SessionViewModel> sessionViewModelProvider;

    private Provider<UserStarsState> userStarsStateProvider;

    /**
     * Runs initialize once. The module is not kept in a field and lives on only inside the lambdas
     * that captured it.
     */
    private ApplicationComponentImpl(AppModule module) {
      initialize(module);
    }

    /** Cached for the life of the component: the first get() builds, later ones return it. */
    private static <T> Provider<T> single(Provider<T> factory) {
      // DoubleCheck builds under a lock, so two threads racing on the first get() still receive
      // one instance.
      return DoubleCheck.provider(factory);
    }

    /**
     * Not cached, so each heartbeat worker injection gets a new NoticeRepository that shares the
     * single ApiService.
     */
    private NoticeRepository createRouter() {
      return new NoticeRepository(apiServiceProvider.get());
    }

    /**
     * Order matters here: a provider must be assigned above every line that uses it. Wiring
     * creates no objects; instances appear only on the first get().
     */
    private void initialize(final AppModule module) {
      // Root of the graph: the prefs helper and the prefs store are both built on it.
      this.appContextProvider = single(SharedPreferencesProvider.create(module));

      // The lambdas read the provider fields only when they first run, not at assignment, so they
      // need those fields set before the first get().
      this.prefsHelperProvider = single(() -> new UserPreferences(appContextProvider.get()));

      this.analyticsClientProvider = single(
          () -> module.provideAnalyticsTracker(prefsHelperProvider.get()));

      // The first getEventLogger call builds the chain behind it: the analytics client, then
      // UserPreferences, then SharedPreferences.
      this.eventLoggerProvider = single(() -> new EventLogger(analyticsClientProvider.get()));

      // Uses the module's application object and shares the one UserPreferences instance.
      this.appsFlyerTrackerProvider = single(
          () -> new AppsFlyerTracker(module.provideApplication(), prefsHelperProvider.get()));

      this.prefsStoreProvider = single(() -> new PreferenceStore(appContextProvider.get()));

      this.appMetricsRepositoryProvider = single(
          () -> new AppMetricsRepository(prefsStoreProvider.get()));

      this.networkServiceProvider = single(
          () -> module.provideRequestHeaders(prefsHelperProvider.get()));

      // prefsStoreProvider is passed here by value, not read lazily, so it must already be
      // assigned at this point, and the line above satisfies that.
      this.baseUrlProvider = single(AppModule_ProvideBaseUrlFactory.create(module, prefsStoreProvider));

      this.cacheDirectoryProvider = single(CacheDirectoryProvider.create(module));

      this.headerInterceptorProvider = single(
          () -> module.provideHeaderInterceptor(networkServiceProvider.get()));

      // Needs the prefs helper, the base URL and the header interceptor above it.
      this.tokenAuthenticatorProvider = single(() -> new TokenRefreshInterceptor(
          module.provideApplication(),
          module.provideAccessTokenProvider(prefsHelperProvider.get()),
          module.resultCallback(prefsHelperProvider.get()),
          module.tokenProvider(prefsHelperProvider.get()),
          module.provideRefreshTokenSaver(prefsHelperProvider.get()),
          module.provideNoAuthApiService(baseUrlProvider.get(), headerInterceptorProvider.get())));

      // The first get() builds the base URL from the prefs store and the header interceptor from
      // the request headers, then the token interceptor. That interceptor also builds its own
      // no-auth ApiService from the same base URL and header interceptor.
      this.apiServiceProvider = single(() -> module.provideApiService(
          baseUrlProvider.get(), headerInterceptorProvider.get(), tokenAuthenticatorProvider.get()));

      // Shares the single ApiService and UserPreferences with every other consumer.
      this.userRepositoryProvider = single(
          () -> new UserRepository(apiServiceProvider.get(), prefsHelperProvider.get()));

      // Unscoped: a new instance is created on every request.
      this.remoteConfigProvider = RemoteConfigProvider.create(module);

      // AppConfig is cached even though its remote config input is unscoped.
      // It reads the user's language from the user repository (parseLanguageText, getCoreSkills).
      this.appConfigProvider = single(() -> {
        AppConfig appConfig = new AppConfig(remoteConfigProvider.get());
        // Set as a field after construction, so code running inside AppConfig's constructor cannot
        // see the repository yet.
        appConfig.userRepository = userRepositoryProvider.get();
        return appConfig;
      });

      // Built on the cached metrics repository, so the scheduler and getAppMetricsRepository see
      // the same object.
      this.heartbeatSchedulerProvider = single(
          () -> new HeartbeatScheduler(appMetricsRepositoryProvider.get()));

      // A single DistinctLiveData, so the app, the getter and any service injected through the
      // getter all share one.
      this.distinctLiveDataProvider = single(ProgressViewModelProvider::create);

      this.networkHelperProvider = single(ContextProvider.create(module));

      this.regionRepositoryProvider = single(() -> new RegionRepository(module.provideApplication()));

      this.cacheManagerProvider = single(
          () -> module.provideGlideHelper(networkServiceProvider.get()));

      // Even these no-argument constructors are cached, so every caller of the matching getter
      // shares one object.
      this.lessonViewModelProvider = single(LessonViewModel::new);

      this.branchDeepLinkHelperProvider = single(BranchDeepLinkHelper::new);

      this.bottomNavSwitchBroadcastProvider = single(helpers.BottomNavSwitchBroadcast::new);

      this.streakViewModelProvider = single(StreakViewModel::new);

      this.shareViewModelProvider = single(ShareViewModelProvider::create);

      this.currentlySubjectLearningHelperProvider = single(CurrentlySubjectLearningHelper::new);

      this.cohortIdHandlerProvider = single(CohortIdHandler::new);

      this.rewardHelperProvider = single(LearningHelper::new);

      // Like VideoKeyRepository below, this wraps the shared ApiService, so the first call can
      // trigger the whole network chain.
      this.analyticsUploaderProvider = single(() -> new AnalyticsUploader(apiServiceProvider.get()));

      // ThemeHelper comes from provideUserPreferencesStore applied to UserPreferences.
      this.themeHelperProvider = single(
          () -> module.provideUserPreferencesStore(prefsHelperProvider.get()));

      this.videoKeyRepositoryProvider = single(() -> new VideoKeyRepository(apiServiceProvider.get()));
      this.videoCacheManagerProvider = single(() -> new VideoCacheManager(module.provideApplication()));

      this.telreniaHelperProvider = single(TelreniaHelper::new);

      this.filesDirProvider = single(FilesDirProvider.create(module));

      this.cacheDirProvider = single(CacheDirProvider.create(module));

      this.externalDirProvider = single(ExternalDirProvider.create(module));

      // SessionViewModel and UserStarsState come from static create factories and are cached like
      // the rest.
      this.sessionViewModelProvider = single(SessionViewModelProvider::create);

      this.userStarsStateProvider = single(ResultViewModelProvider::create);
    }

    /**
     * Sets the shared UserRepository first, then a NoticeRepository built fresh by createRouter.
     */
    private AppHeartbeatWorker injectHeartbeatWorker2(AppHeartbeatWorker instance) {
      HeartbeatWorkerInjector.injectUserRepository(instance, userRepositoryProvider.get());
      HeartbeatWorkerInjector.injectNoticeRepository(instance, createRouter());
      return instance;
    }

    /**
     * Sets seven fields in this order. On a first call this builds each singleton and its inputs,
     * including the ApiService behind UserRepository and AppConfig.
     */
    private FendaVoApp injectApp2(FendaVoApp instance) {
      AppMembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
      AppMembersInjector.injectAppsFlyerTracker(instance, appsFlyerTrackerProvider.get());
      AppMembersInjector.injectAppMetricsRepository(instance, appMetricsRepositoryProvider.get());
      AppMembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      AppMembersInjector.injectAppConfig(instance, appConfigProvider.get());
      AppMembersInjector.injectHeartbeatScheduler(instance, heartbeatSchedulerProvider.get());
      AppMembersInjector.injectDistinctLiveData(instance, distinctLiveDataProvider.get());
      return instance;
    }

    /**
     * The router gets the metrics repository, the AppConfig through injectRemoteConfigRepository,
     * the UserRepository and the EventLogger.
     */
    private DeeplinkRouter injectReceiver(DeeplinkRouter instance) {
      CodecWiring.injectAppMetricRepository(instance, appMetricsRepositoryProvider.get());
      CodecWiring.injectRemoteConfigRepository(instance, appConfigProvider.get());
      CodecWiring.injectUserRepository(instance, userRepositoryProvider.get());
      CodecWiring.injectTracker(instance, eventLoggerProvider.get());
      return instance;
    }

    /**
     * Each getter returns its provider's cached object, so repeated calls on one component return
     * the same instance.
     */
    @Override
    public NetworkHelper getNetworkHelper() {
      return networkHelperProvider.get();
    }

    @Override
    public UserRepository getUserRepository() {
      return userRepositoryProvider.get();
    }

    @Override
    public AppsFlyerTracker getAppsFlyerTracker() {
      return appsFlyerTrackerProvider.get();
    }

    @Override
    public File getFilesDirectory() {
      return filesDirProvider.get();
    }

    @Override
    public CohortIdHandler getCohortIdHandler() {
      return cohortIdHandlerProvider.get();
    }

    /**
     * This getter and getCurrentlySubjectLearningHelper below read the same provider, so both
     * return one shared instance.
     */
    @Override
    public CurrentlySubjectLearningHelper getCurrentlyLearningHelper() {
      return currentlySubjectLearningHelperProvider.get();
    }

    @Override
    public CurrentlySubjectLearningHelper getCurrentlySubjectLearningHelper() {
      return currentlySubjectLearningHelperProvider.get();
    }

    @Override
    public RegionRepository getRegionRepository() {
      return regionRepositoryProvider.get();
    }

    @Override
    public EventLogger getEventLogger() {
      return eventLoggerProvider.get();
    }

    @Override
    public ApiService getApiService() {
      return apiServiceProvider.get();
    }

    /**
     * Returns the RequestHeaders held in networkServiceProvider.
     */
    @Override
    public RequestHeaders getRequestHeaders() {
      return networkServiceProvider.get();
    }

    @Override
    public BranchDeepLinkHelper getBranchDeepLinkHelper() {
      return branchDeepLinkHelperProvider.get();
    }

    @Override
    public helpers.BottomNavSwitchBroadcast getBottomNavSwitchBroadcast() {
      return bottomNavSwitchBroadcastProvider.get();
    }

    @Override
    public void injectHeartbeatWorker(AppHeartbeatWorker worker) {
      injectHeartbeatWorker2(worker);
    }

    @Override
    public AppMetricsRepository getAppMetricsRepository() {
      return appMetricsRepositoryProvider.get();
    }

    @Override
    public File getCacheDirectory() {
      return cacheDirProvider.get();
    }

    @Override
    public void injectApp(FendaVoApp app) {
      injectApp2(app);
    }

    /**
     * Despite the name, this fills fields on a DeeplinkRouter.
     */
    @Override
    public void injectComponentBuilder(DeeplinkRouter router) {
      injectReceiver(router);
    }

    @Override
    public AppConfig getAppConfig() {
      return appConfigProvider.get();
    }

    @Override
    public UserStarsState getUserStarsState() {
      return userStarsStateProvider.get();
    }

    @Override
    public LessonViewModel getLessonViewModel() {
      return lessonViewModelProvider.get();
    }

    @Override
    public TelreniaHelper getTelreniaHelper() {
      return telreniaHelperProvider.get();
    }

    @Override
    public LearningHelper getLearningHelper() {
      return rewardHelperProvider.get();
    }

    /**
     * Returns the GlideHelper held in cacheManagerProvider, which builds it from RequestHeaders.
     */
    @Override
    public GlideHelper getGlideHelper() {
      return cacheManagerProvider.get();
    }

    @Override
    public File getExternalFilesDirectory() {
      return externalDirProvider.get();
    }

    @Override
    public ThemeHelper getThemeHelper() {
      return themeHelperProvider.get();
    }

    @Override
    public StreakViewModel getStreakViewModel() {
      return streakViewModelProvider.get();
    }

    @Override
    public VideoKeyRepository getVideoKeyRepository() {
      return videoKeyRepositoryProvider.get();
    }

    @Override
    public VideoCacheManager getVideoCacheManager() {
      return videoCacheManagerProvider.get();
    }

    @Override
    public SessionViewModel getSessionViewModel() {
      return sessionViewModelProvider.get();
    }

    @Override
    public ShareViewModel getShareViewModel() {
      return shareViewModelProvider.get();
    }

    @Override
    public AnalyticsUploader getAnalyticsUploader() {
      return analyticsUploaderProvider.get();
    }

    @Override
    public DistinctLiveData getDistinctLiveData() {
      return distinctLiveDataProvider.get();
    }
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    public Builder module(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException naming AppModule if module() was never called. Each build makes
     * a new component with its own set of singletons, so two components share no instances.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(module, AppModule.class);
      return new ApplicationComponentImpl(module);
    }
  }
}
