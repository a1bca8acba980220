package app.base;

import app.helper.LessonViewModel;
import app.theme.ThemeHelper;

/**
 * Fills the fields that SessionAwareActivity reads in onCreate. The activity graphs call it for
 * every screen before the screen's own fields.
 */
public final class SessionAwareActivityInjector {
  private SessionAwareActivityInjector() {
  }

  public static <VM extends BaseViewModel> void injectViewModel(SessionAwareActivity<VM> instance,
      VM viewModel) {
    instance.setViewModel(viewModel);
  }

  public static void injectLessonViewModel(SessionAwareActivity<?> instance,
      LessonViewModel forcedLogoutBroadcast) {
    instance.setForcedLogoutBroadcast(forcedLogoutBroadcast);
  }

  public static void injectThemeHelper(SessionAwareActivity<?> instance, ThemeHelper themeHelper) {
    instance.setThemeHelper(themeHelper);
  }
}
