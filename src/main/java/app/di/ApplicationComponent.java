/*
 * Declares accessors that hand out shared helpers, repositories, the API service, request headers
 * and three directories, plus three void methods that each take a single object to be filled. The
 * accessors take no arguments, so each returns whatever instance the implementing class supplies
 * for that type.
 */
package app.di;

import java.io.File;

import app.analytics2.AppsFlyerTracker;
import app.deeplink.DeeplinkRouter;
import app.helper.BranchDeepLinkHelper;
import app.helper.CohortIdHandler;
import app.helper.CurrentlySubjectLearningHelper;
import app.helper.DistinctLiveData;
import app.helper.LessonViewModel;
import app.helper.TelreniaHelper;
import app.helper.SessionViewModel;
import app.helper.ShareViewModel;
import app.helper.StreakViewModel;
import app.helper.UserStarsState;
import app.helper.LearningHelper;
import app.network2.NetworkHelper;
import app.remote.repository.AnalyticsUploader;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.player.VideoCacheManager;
import app.remote.repository.VideoKeyRepository;
import analytics.EventLogger;
import app.network.ApiService;
import app.network.RequestHeaders;
import region.RegionRepository;
import app.theme.ThemeHelper;
import app.image.GlideHelper;
import com.fendavo.FendaVoApp;
import com.fendavo.work.AppHeartbeatWorker;

public interface ApplicationComponent {
    NetworkHelper getNetworkHelper();

    UserRepository getUserRepository();

    AppsFlyerTracker getAppsFlyerTracker();

    /**
     * Three accessors return File, for the files, cache and external files directories; with the
     * same return type only the method name tells them apart, so swapping calls still compiles.
     */
    File getFilesDirectory();

    VideoCacheManager getVideoCacheManager();

    TelreniaHelper getTelreniaHelper();

    UserStarsState getUserStarsState();

    helpers.BottomNavSwitchBroadcast getBottomNavSwitchBroadcast();

    GlideHelper getGlideHelper();

    EventLogger getEventLogger();

    ApiService getApiService();

    RequestHeaders getRequestHeaders();

    SessionViewModel getSessionViewModel();

    ShareViewModel getShareViewModel();

    AppMetricsRepository getAppMetricsRepository();

    File getCacheDirectory();

    AppConfig getAppConfig();

    CohortIdHandler getCohortIdHandler();

    LessonViewModel getLessonViewModel();

    LearningHelper getLearningHelper();

    RegionRepository getRegionRepository();

    File getExternalFilesDirectory();

    ThemeHelper getThemeHelper();

    StreakViewModel getStreakViewModel();

    AnalyticsUploader getAnalyticsUploader();

    BranchDeepLinkHelper getBranchDeepLinkHelper();

    /**
     * Returns the same declared type as getCurrentlySubjectLearningHelper two lines below, so
     * either can be used where only the type matters.
     */
    CurrentlySubjectLearningHelper getCurrentlyLearningHelper();

    CurrentlySubjectLearningHelper getCurrentlySubjectLearningHelper();

    VideoKeyRepository getVideoKeyRepository();

    DistinctLiveData getDistinctLiveData();

    void injectHeartbeatWorker(AppHeartbeatWorker worker);

    void injectApp(FendaVoApp app);

    /**
     * Takes a DeeplinkRouter and returns nothing, the same one-argument void form as injectApp and
     * injectHeartbeatWorker above.
     */
    void injectComponentBuilder(DeeplinkRouter router);
}
