/*
 * Returns an app.competition4 CompetitionAdapter from AppComponent.createLifecycleTimer, passed
 * through b_2.d before it is returned.
 */
package app.di2;

import app.competition4.CompetitionAdapter;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_CreateLifecycleTimerFactory implements c_2<CompetitionAdapter> {
  public static CompetitionAdapter provide(AppComponent appComponent) {
    return b_2.d(
        appComponent.createLifecycleTimer());
  }
}
