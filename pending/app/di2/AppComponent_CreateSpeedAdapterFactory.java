package app.di2;

import app.speed.SpeedAdapter;
import Sf.b_2;
import Sf.c_2;

/**
 * Needs only the component, because createSpeedAdapter takes no further inputs.
 */
public abstract class AppComponent_CreateSpeedAdapterFactory implements c_2<SpeedAdapter> {
  public static SpeedAdapter provide(AppComponent appComponent) {
    return b_2.d(
        appComponent.createSpeedAdapter());
  }
}
