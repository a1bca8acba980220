/*
 * Returns a SpeedAdapter from DashboardViewModels.createSpeedAdapter. checkNotNullFromProvides
 * throws NullPointerException if the adapter comes back null.
 */
package app.di2;

import app.speed.SpeedAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AppComponent_CreateSpeedAdapterFactory implements Factory<SpeedAdapter> {
  public static SpeedAdapter provide(DashboardViewModels appComponent) {
    return Preconditions.checkNotNullFromProvides(
        appComponent.createSpeedAdapter());
  }
}
