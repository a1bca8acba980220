/*
 * Returns a MelviLioAdapter from ActivityViewModelFactory.createSliderAdapter. If that method
 * returns null, Dagger's checkNotNullFromProvides throws NullPointerException instead of passing
 * the null on.
 */
package app.di2;

import melvilio.MelviLioAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ActivityComponent_CreateSliderAdapterFactory implements Factory<MelviLioAdapter> {
  public static MelviLioAdapter provide(ActivityViewModelFactory activityComponent) {
    return Preconditions.checkNotNullFromProvides(
        activityComponent.createSliderAdapter());
  }
}
