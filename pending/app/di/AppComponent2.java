package app.di;

import analytics.EventLogger;
import analytics.EventLoggerFactory;
import app.analytics2.AppsFlyerTracker;
import app.cache.CacheManager;
import app.cache.CacheManagerFactory;
import app.deeplink.CodecWiring;
import app.deeplink.DeeplinkRouter;
import app.di2.AnalyticsClientProvider;
import app.di2.ApiServiceProvider;
import app.di2.AppModule;
import app.di2.AppsFlyerTrackerProvider;
import app.di2.BaseUrlProvider;
import app.di2.CacheDirProvider;
import app.di2.CacheDirectoryProvider;
import app.di2.ConnectivityInterceptorProvider;
import app.di2.ContextProvider;
import app.di2.DeviceInfoProvider;
import app.di2.EnvironmentProvider;
import app.di2.ExternalDirProvider;
import app.di2.FilesDirProvider;
import app.di2.HeaderInterceptorProvider;
import app.di2.HeartbeatSchedulerProvider;
import app.di2.LocaleProvider;
import app.di2.LoggingInterceptorProvider;
import app.di2.NetworkHelperProvider;
import app.di2.NetworkMonitorProvider;
import app.di2.RegionRepositoryProvider;
import app.di2.RemoteConfigProvider;
import app.di2.SessionTokenProvider;
import app.helper.SessionViewModelProvider;
import app.di2.ThemeHelperProvider;
import app.di2.TokenAuthenticatorProvider;
import app.di2.TokenStoreProvider;
import app.di2.UserIdProvider;
import app.di2.UserStarsStateProvider;
import app.di2.VideoCacheManagerProvider;
import app.download2.AssetDownloader;
import app.download2.AssetDownloaderFactory;
import app.helper.BranchDeepLinkHelper;
import app.helper.BranchDeepLinkHelperFactory;
import app.helper.CohortIdHandler;
import app.helper.CohortIdHandlerFactory;
import app.helper.CurrentlyLearningHelper;
import app.helper.CurrentlyLearningHelperFactory;
import app.helper.CurrentlySubjectLearningHelper;
import app.helper.CurrentlySubjectLearningHelperFactory;
import app.helper.DistinctLiveData;
import app.helper.DistinctLiveDataFactory;
import app.helper.LessonViewModel;
import app.helper.LessonViewModelFactory;
import app.helper.ProgressViewModelFactory;
import app.helper.TelreniaHelper;
import app.helper.TelreniaHelperFactory;
import app.helper.ResultViewModelFactory;
import app.helper.RewardHelper;
import app.helper.RewardHelperFactory;
import app.helper.SessionViewModel;
import app.helper.ShareViewModel;
import app.helper.ShareViewModelFactory;
import app.helper.StreakViewModel;
import app.helper.StreakViewModelFactory;
import app.helper.UserStarsState;
import app.http.HttpClientFactory;
import app.inject.AppMembersInjector;
import app.network.ApiService;
import app.network.NetworkService;
import app.network.NetworkServiceFactory;
import app.network2.NetworkHelper;
import app.player.VideoCacheManager;
import app.prefs.NetworkPrefsFactory;
import app.prefs.PrefsHelperFactory;
import app.prefs.PrefsStoreFactory;
import app.remote.repository.AnalyticsUploader;
import app.remote.repository.AnalyticsUploaderFactory;
import app.remote.repository.AppConfig;
import app.remote.repository.AppConfigFactory;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AppMetricsRepositoryFactory;
import app.remote.repository.NoticeRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.UserRepositoryFactory;
import app.remote.repository.VideoKeyRepository;
import app.remote.repository.VideoKeyRepositoryFactory;
import app.theme.ThemeHelper;
import com.fendavo.FendaVoApp;
import com.fendavo.work.AppHeartbeatWorker;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import region.RegionRepository;
import work.heartbeat.HeartbeatScheduler;
import work.heartbeat.HeartbeatWorkerInjector;

import java.io.File;

import javax.inject.Provider;

/**
 * Entry point for the application-wide graph: call builder(), supply an AppModule, then build().
 * This class holds no state of its own.
 */
public abstract class AppComponent2 {
  public static AppComponent2.Builder builder() {
    return new AppComponent2.Builder();
  }

  /**
   * Application-wide graph. Every binding except remote config is wrapped in DoubleCheck. Each one
   * is therefore created lazily on its first get(), and after that the same instance is returned
   * for the life of this component, even across threads. Calling build() a second time gives a
   * second, separate set of these instances.
   */
  private static final class AppComponentImpl implements ApplicationComponent {
    private final AppComponent2.AppComponentImpl injector = this;

    private Provider appContextProvider;

    private Provider prefsHelperProvider;

    private Provider analyticsClientProvider;

    private Provider eventLoggerProvider;

    private Provider appsFlyerTrackerProvider;

    private Provider prefsStoreProvider;

    private Provider appMetricsRepositoryProvider;

    private Provider tokenStoreProvider;

    private Provider sessionTokenProvider;

    private Provider deviceInfoProvider;

    private Provider localeProvider;

    private Provider userIdProvider;

    private Provider environmentProvider;

    private Provider networkServiceProvider;

    private Provider baseUrlProvider;

    private Provider cacheDirectoryProvider;

    private Provider headerInterceptorProvider;

    private Provider loggingInterceptorProvider;

    private Provider connectivityInterceptorProvider;

    private Provider tokenAuthenticatorProvider;

    private Provider httpClientProvider;

    private Provider apiServiceProvider;

    private Provider userRepositoryProvider;

    private Provider remoteConfigProvider;

    private Provider appConfigProvider;

    private Provider heartbeatSchedulerProvider;

    private Provider distinctLiveDataProvider;

    private Provider networkMonitorProvider;

    private Provider networkHelperProvider;

    private Provider regionRepositoryProvider;

    private Provider assetDownloaderProvider;

    private Provider cacheManagerProvider;

    private Provider lessonViewModelProvider;

    private Provider progressViewModelProvider;

    private Provider currentlySubjectLearningHelperProvider;

    private Provider branchDeepLinkHelperProvider;

    private Provider streakViewModelProvider;

    private Provider shareViewModelProvider;

    private Provider currentlyLearningHelperProvider;

    private Provider cohortIdHandlerProvider;

    private Provider rewardHelperProvider;

    private Provider networkPrefsProvider;

    private Provider analyticsUploaderProvider;

    private Provider themeHelperProvider;

    private Provider videoCacheManagerProvider;

    private Provider videoKeyRepositoryProvider;

    private Provider telreniaHelperProvider;

    private Provider filesDirProvider;

    private Provider cacheDirProvider;

    private Provider externalDirProvider;

    private Provider sessionViewModelProvider;

    private Provider resultViewModelProvider;

    private Provider userStarsStateProvider;

    /**
     * All providers are wired before the constructor returns, so no getter or inject method can
     * see an unassigned provider field.
     */
    private AppComponentImpl(AppModule module) {
      initialize(module);
    }

    /**
     * Not cached: every call builds a new NoticeRepository. All of them share the one cached
     * ApiService.
     */
    private NoticeRepository createRouter() {
      return new NoticeRepository((ApiService) apiServiceProvider.get());
    }

    /**
     * Order matters here. Each factory receives the current value of the Provider fields passed to
     * it, so a provider must be assigned above every line that uses it. For example, moving
     * tokenAuthenticatorProvider below httpClientProvider would hand HttpClientFactory a null.
     * Wiring creates no objects; instances appear only on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule module) {

      // Root of the graph. Prefs helper, prefs store and network prefs are all built from this
      // context.
      this.appContextProvider = DoubleCheck.provider(ContextProvider.create(module));

      this.prefsHelperProvider = DoubleCheck.provider(PrefsHelperFactory.create(appContextProvider));

      this.analyticsClientProvider = DoubleCheck.provider(
          AnalyticsClientProvider.create(module, prefsHelperProvider));

      this.eventLoggerProvider = DoubleCheck.provider(EventLoggerFactory.create(analyticsClientProvider));

      this.appsFlyerTrackerProvider = DoubleCheck.provider(
          AppsFlyerTrackerProvider.create(module, prefsHelperProvider));

      this.prefsStoreProvider = DoubleCheck.provider(PrefsStoreFactory.create(appContextProvider));

      this.appMetricsRepositoryProvider = DoubleCheck.provider(
          AppMetricsRepositoryFactory.create(prefsStoreProvider));

      this.tokenStoreProvider = DoubleCheck.provider(
          TokenStoreProvider.create(module, prefsStoreProvider));

      this.sessionTokenProvider = DoubleCheck.provider(
          SessionTokenProvider.create(module, prefsStoreProvider));

      this.deviceInfoProvider = DoubleCheck.provider(
          DeviceInfoProvider.create(module, prefsHelperProvider));

      this.localeProvider = DoubleCheck.provider(
          LocaleProvider.create(module, prefsHelperProvider));

      this.userIdProvider = DoubleCheck.provider(
          UserIdProvider.create(module, prefsStoreProvider));

      this.environmentProvider = DoubleCheck.provider(
          EnvironmentProvider.create(module, prefsHelperProvider));

      // Combines session token, device info, locale, user id and environment. Base URL, region
      // repository and asset downloader all depend on it, so it must stay above them.
      this.networkServiceProvider = DoubleCheck.provider(
          NetworkServiceFactory.create(
              sessionTokenProvider, deviceInfoProvider, localeProvider, userIdProvider, environmentProvider));

      this.baseUrlProvider = DoubleCheck.provider(
          BaseUrlProvider.create(module, networkServiceProvider));

      this.cacheDirectoryProvider = DoubleCheck.provider(CacheDirectoryProvider.create(module));

      this.headerInterceptorProvider = DoubleCheck.provider(
          HeaderInterceptorProvider.create(module, prefsHelperProvider));

      this.loggingInterceptorProvider = DoubleCheck.provider(
          LoggingInterceptorProvider.create(module, prefsHelperProvider));

      this.connectivityInterceptorProvider = DoubleCheck.provider(
          ConnectivityInterceptorProvider.create(module, prefsHelperProvider));

      // Needs both the token store and the base URL, so both must be assigned above this line.
      this.tokenAuthenticatorProvider = DoubleCheck.provider(
          TokenAuthenticatorProvider.create(module, tokenStoreProvider, baseUrlProvider));

      // Joins six bindings: cache directory, device info, three interceptors and the
      // authenticator. All six must already be wired above.
      this.httpClientProvider = DoubleCheck.provider(
          HttpClientFactory.create(cacheDirectoryProvider, deviceInfoProvider, headerInterceptorProvider,
              loggingInterceptorProvider, connectivityInterceptorProvider, tokenAuthenticatorProvider));

      // The single ApiService shared by the user, analytics-uploader and video-key repositories,
      // and by every NoticeRepository from createRouter.
      this.apiServiceProvider = DoubleCheck.provider(
          ApiServiceProvider.create(module, tokenStoreProvider, baseUrlProvider, httpClientProvider));

      this.userRepositoryProvider = DoubleCheck.provider(
          UserRepositoryFactory.create(apiServiceProvider, prefsHelperProvider));

      // Unscoped: a new instance is created on every request.
      this.remoteConfigProvider = RemoteConfigProvider.create(module);

      // AppConfig is cached even though its remote config input is unscoped.
      this.appConfigProvider = DoubleCheck.provider(
          AppConfigFactory.create(remoteConfigProvider, userRepositoryProvider));

      this.heartbeatSchedulerProvider = DoubleCheck.provider(
          HeartbeatSchedulerProvider.create(module, appMetricsRepositoryProvider));

      this.distinctLiveDataProvider = DoubleCheck.provider(DistinctLiveDataFactory.create());

      this.networkMonitorProvider = DoubleCheck.provider(NetworkMonitorProvider.create(module));

      this.networkHelperProvider = DoubleCheck.provider(NetworkHelperProvider.create(module));

      this.regionRepositoryProvider = DoubleCheck.provider(
          RegionRepositoryProvider.create(module, networkServiceProvider));

      this.assetDownloaderProvider = DoubleCheck.provider(AssetDownloaderFactory.create(networkServiceProvider));

      this.cacheManagerProvider = DoubleCheck.provider(CacheManagerFactory.create(cacheDirectoryProvider));

      // Cached, so every caller of getLessonViewModel on this component shares one
      // LessonViewModel.
      this.lessonViewModelProvider = DoubleCheck.provider(LessonViewModelFactory.create());

      this.progressViewModelProvider = DoubleCheck.provider(ProgressViewModelFactory.create());

      this.currentlySubjectLearningHelperProvider = DoubleCheck.provider(
          CurrentlySubjectLearningHelperFactory.create());

      this.branchDeepLinkHelperProvider = DoubleCheck.provider(BranchDeepLinkHelperFactory.create());

      this.streakViewModelProvider = DoubleCheck.provider(StreakViewModelFactory.create());

      this.shareViewModelProvider = DoubleCheck.provider(ShareViewModelFactory.create());

      this.currentlyLearningHelperProvider = DoubleCheck.provider(CurrentlyLearningHelperFactory.create());

      this.cohortIdHandlerProvider = DoubleCheck.provider(CohortIdHandlerFactory.create());

      this.rewardHelperProvider = DoubleCheck.provider(RewardHelperFactory.create());

      this.networkPrefsProvider = DoubleCheck.provider(NetworkPrefsFactory.create(appContextProvider));

      this.analyticsUploaderProvider = DoubleCheck.provider(
          AnalyticsUploaderFactory.create(apiServiceProvider, networkPrefsProvider));

      this.themeHelperProvider = DoubleCheck.provider(
          ThemeHelperProvider.create(module, prefsHelperProvider));

      this.videoCacheManagerProvider = DoubleCheck.provider(VideoCacheManagerProvider.create(module));

      this.videoKeyRepositoryProvider = DoubleCheck.provider(VideoKeyRepositoryFactory.create(apiServiceProvider));

      this.telreniaHelperProvider = DoubleCheck.provider(TelreniaHelperFactory.create());

      // Each of these three File bindings is resolved once; later requests return that same File
      // object.
      this.filesDirProvider = DoubleCheck.provider(FilesDirProvider.create(module));

      this.cacheDirProvider = DoubleCheck.provider(CacheDirProvider.create(module));

      this.externalDirProvider = DoubleCheck.provider(ExternalDirProvider.create(module));

      this.sessionViewModelProvider = DoubleCheck.provider(SessionViewModelProvider.create(module));

      this.resultViewModelProvider = DoubleCheck.provider(ResultViewModelFactory.create());

      this.userStarsStateProvider = DoubleCheck.provider(UserStarsStateProvider.create(module));
    }

    /**
     * The user repository is the shared instance, but the notice repository is built fresh for
     * each worker.
     */
    private AppHeartbeatWorker injectHeartbeatWorker2(AppHeartbeatWorker instance) {
      HeartbeatWorkerInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider.get());
      HeartbeatWorkerInjector.injectNoticeRepository(instance, createRouter());
      return instance;
    }

    /**
     * Sets four collaborators on a router that already exists. Each is the component's shared
     * instance, so the router sees the same state as the rest of the app.
     */
    private DeeplinkRouter injectReceiver(DeeplinkRouter instance) {
      CodecWiring.setBuffer(instance, (AppMetricsRepository) appMetricsRepositoryProvider.get());
      CodecWiring.setCursor(instance, (AppConfig) appConfigProvider.get());
      CodecWiring.setDecoder(instance, (UserRepository) userRepositoryProvider.get());
      CodecWiring.setEngine(instance, (EventLogger) eventLoggerProvider.get());
      return instance;
    }

    /**
     * The first get() on the user repository or app config also builds ApiService and the whole
     * HTTP client chain. That makes this the likely point where the network stack is created.
     */
    private FendaVoApp injectApp2(FendaVoApp instance) {
      AppMembersInjector.injectEventLogger(instance, (EventLogger) eventLoggerProvider.get());
      AppMembersInjector.injectAppsFlyerTracker(instance, (AppsFlyerTracker) appsFlyerTrackerProvider.get());
      AppMembersInjector.injectAppMetricsRepository(instance, (AppMetricsRepository) appMetricsRepositoryProvider.get());
      AppMembersInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider.get());
      AppMembersInjector.injectAppConfig(instance, (AppConfig) appConfigProvider.get());
      AppMembersInjector.injectHeartbeatScheduler(instance, (HeartbeatScheduler) heartbeatSchedulerProvider.get());
      AppMembersInjector.injectDistinctLiveData(instance, (DistinctLiveData) distinctLiveDataProvider.get());
      return instance;
    }

    /**
     * The getters below return cached instances, so repeated calls give back the same object.
     */
    @Override
    public NetworkHelper getApiHelper() {
      return (NetworkHelper) networkHelperProvider.get();
    }

    @Override
    public UserRepository getUserRepository() {
      return (UserRepository) userRepositoryProvider.get();
    }

    @Override
    public AppsFlyerTracker getSettings() {
      return (AppsFlyerTracker) appsFlyerTrackerProvider.get();
    }

    @Override
    public File getFilesDir() {
      return (File) filesDirProvider.get();
    }

    @Override
    public VideoCacheManager getVideoCacheManager() {
      return (VideoCacheManager) videoCacheManagerProvider.get();
    }

    @Override
    public CohortIdHandler getCohortIdHandler() {
      return (CohortIdHandler) cohortIdHandlerProvider.get();
    }

    @Override
    public CurrentlyLearningHelper getCurrentlyLearningHelper() {
      return (CurrentlyLearningHelper) currentlyLearningHelperProvider.get();
    }

    @Override
    public RegionRepository getRegionRepository() {
      return (RegionRepository) regionRepositoryProvider.get();
    }

    @Override
    public EventLogger getNewEventLogger() {
      return (EventLogger) eventLoggerProvider.get();
    }

    @Override
    public ApiService getApiService() {
      return (ApiService) apiServiceProvider.get();
    }

    @Override
    public NetworkService getNetworkService() {
      return (NetworkService) networkServiceProvider.get();
    }

    @Override
    public CurrentlySubjectLearningHelper getCurrentlySubjectLearningHelper() {
      return (CurrentlySubjectLearningHelper) currentlySubjectLearningHelperProvider.get();
    }

    @Override
    public BranchDeepLinkHelper getBranchDeepLinkHelper() {
      return (BranchDeepLinkHelper) branchDeepLinkHelperProvider.get();
    }

    /**
     * The worker passed in is filled in place; the returned reference is dropped.
     */
    @Override
    public void injectHeartbeatWorker(AppHeartbeatWorker worker) {
      injectHeartbeatWorker2(worker);
    }

    @Override
    public AppMetricsRepository getAppMetricsRepository() {
      return (AppMetricsRepository) appMetricsRepositoryProvider.get();
    }

    @Override
    public File getCacheDir() {
      return (File) cacheDirProvider.get();
    }

    @Override
    public void injectApp(FendaVoApp app) {
      injectApp2(app);
    }

    @Override
    public AssetDownloader getAssetDownloader() {
      return (AssetDownloader) assetDownloaderProvider.get();
    }

    @Override
    public AppConfig getAppConfig() {
      return (AppConfig) appConfigProvider.get();
    }

    @Override
    public UserStarsState getUserStarsState() {
      return (UserStarsState) userStarsStateProvider.get();
    }

    @Override
    public LessonViewModel getLessonViewModel() {
      return (LessonViewModel) lessonViewModelProvider.get();
    }

    @Override
    public TelreniaHelper getTelreniaHelper() {
      return (TelreniaHelper) telreniaHelperProvider.get();
    }

    @Override
    public RewardHelper getRewardHelper() {
      return (RewardHelper) rewardHelperProvider.get();
    }

    @Override
    public CacheManager getCacheManager() {
      return (CacheManager) cacheManagerProvider.get();
    }

    @Override
    public File getExternalDir() {
      return (File) externalDirProvider.get();
    }

    @Override
    public ThemeHelper getSettingsHelper() {
      return (ThemeHelper) themeHelperProvider.get();
    }

    @Override
    public StreakViewModel getStreakViewModel() {
      return (StreakViewModel) streakViewModelProvider.get();
    }

    @Override
    public VideoKeyRepository getVideoKeyRepository() {
      return (VideoKeyRepository) videoKeyRepositoryProvider.get();
    }

    /**
     * Injects the given router in place through injectReceiver; nothing new is built.
     */
    @Override
    public void injectComponentBuilder(DeeplinkRouter router) {
      injectReceiver(router);
    }

    @Override
    public SessionViewModel getSessionViewModel() {
      return (SessionViewModel) sessionViewModelProvider.get();
    }

    @Override
    public ShareViewModel getShareViewModel() {
      return (ShareViewModel) shareViewModelProvider.get();
    }

    @Override
    public AnalyticsUploader getAnalyticsUploader() {
      return (AnalyticsUploader) analyticsUploaderProvider.get();
    }

    @Override
    public DistinctLiveData getDistinctLiveData() {
      return (DistinctLiveData) distinctLiveDataProvider.get();
    }
  }

  /**
   * The module is mandatory; build() refuses to run without it.
   */
  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    public Builder module(AppModule module) {
      // A null module is rejected here with NullPointerException, not later at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if module() was never called. Each build() creates an
      // independent component.
      Preconditions.checkBuilderRequirement(module, AppModule.class);
      return new AppComponentImpl(module);
    }
  }
}
