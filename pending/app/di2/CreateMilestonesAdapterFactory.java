package app.di2;

import milestones.MilestonesAdapter;

import Sf.b_2;
import Sf.c_2;

/**
 * Yields a MilestonesAdapter from ActivityModule.createMilestonesAdapter and takes no other
 * inputs.
 */
public abstract class CreateMilestonesAdapterFactory implements c_2 {
  public static MilestonesAdapter provide(ActivityModule module) {
    return (MilestonesAdapter) b_2.d(module.createMilestonesAdapter());
  }
}
