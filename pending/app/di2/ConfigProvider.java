/*
 * Supplies a JumbleChoiceAdapter from DashboardViewModels.createLifecycleObserverList, cast after
 * passing through b_2.d.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.jumble.ui2.JumbleChoiceAdapter;

public abstract class ConfigProvider implements c_2 {
  public static JumbleChoiceAdapter provideConfig(DashboardViewModels viewModels) {
    return (JumbleChoiceAdapter) b_2.d(viewModels.createLifecycleObserverList());
  }
}
