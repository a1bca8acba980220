package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.milestones.MilestoneAdapter;

public abstract class ResourceProvider implements Factory {
  public static MilestoneAdapter provideResources(ActivityViewModelFactory module) {
    // Callers receive a MilestoneAdapter.
    return Preconditions.checkNotNullFromProvides(module.provideSessionBuffer());
  }
}
