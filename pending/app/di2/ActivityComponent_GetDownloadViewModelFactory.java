/*
 * Produces a LandscapeFenlaRaViewModel by forwarding eight dependencies, among them an
 * AssetDownloader and a File, to ActivityComponent.getDownloadViewModel. The result is returned
 * after b_2.d.
 */
package app.di2;

import app.download2.AssetDownloader;
import app.fenlara.LandscapeFenlaRaViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CompetitionRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import java.io.File;
import Sf.b_2;
import Sf.c_2;

public abstract class ActivityComponent_GetDownloadViewModelFactory implements c_2<LandscapeFenlaRaViewModel> {
  /**
   * The File is handed on exactly as received, with no existence or null check here.
   * AssetDownloader and File sit between the shared five and CompetitionRepository, matching the
   * forwarding call below.
   */
  public static LandscapeFenlaRaViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      AssetDownloader assetDownloader,
      File file,
      CompetitionRepository competitionRepository) {
    return b_2.d(
        activityComponent.getDownloadViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            assetDownloader,
            file,
            competitionRepository));
  }
}
