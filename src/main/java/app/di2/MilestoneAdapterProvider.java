/*
 * Returns a MilestoneAdapter obtained from ActivityViewModelFactory.provideSessionBuffer, with no
 * other inputs.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.milestones.MilestoneAdapter;

public abstract class MilestoneAdapterProvider implements Factory {
  /**
   * A null from the module throws NullPointerException.
   */
  public static MilestoneAdapter provideMilestoneAdapter(ActivityViewModelFactory module) {
    // Callers receive a MilestoneAdapter.
    return Preconditions.checkNotNullFromProvides(module.provideSessionBuffer());
  }
}
