package app.base;

import app.helper.LessonViewModel;

/**
 * Fills the fields that BaseFragment reads in onCreate. The fragment graph calls it for every
 * screen before the screen's own fields.
 */
public final class FragmentMembersInjector {
  private FragmentMembersInjector() {
  }

  public static <VM extends BaseViewModel> void injectStartupViewModel(BaseFragment<VM, ?> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLessonViewModel(BaseFragment<?, ?> instance,
      LessonViewModel forcedLogoutBroadcast) {
    instance.forcedLogoutBroadcast = forcedLogoutBroadcast;
  }
}
