package app.di2;

import milestones.MilestonesAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Yields a MilestonesAdapter from ActivityViewModelFactory.createMilestonesAdapter and takes no other
 * inputs.
 */
public abstract class CreateMilestonesAdapterFactory implements Factory {
  public static MilestonesAdapter provide(ActivityViewModelFactory module) {
    return Preconditions.checkNotNullFromProvides(module.createMilestonesAdapter());
  }
}
