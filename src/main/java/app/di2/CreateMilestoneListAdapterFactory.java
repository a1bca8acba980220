package app.di2;

import milestone.list.MilestoneListAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Yields a MilestoneListAdapter from ActivityViewModelFactory.createMilestoneListAdapter and takes no other
 * inputs.
 */
public abstract class CreateMilestoneListAdapterFactory implements Factory {
  public static MilestoneListAdapter provide(ActivityViewModelFactory module) {
    return Preconditions.checkNotNullFromProvides(module.createMilestoneListAdapter());
  }
}
