/*
 * Builds a StoryShareViewModel by handing the shared five and a ShareRepository to
 * AppComponent.getShareViewModel. It then returns what b_2.d gives back.
 */
package app.di2;

import ui.story.StoryShareViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.ShareRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_GetShareViewModelFactory implements c_2<StoryShareViewModel> {
  public static StoryShareViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      ShareRepository shareRepository) {
    // The component is asked anew on every call; nothing from earlier calls is kept here.
    return b_2.d(
        appComponent.getShareViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            shareRepository));
  }
}
