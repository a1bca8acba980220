package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.module.ModuleListAdapter;

public abstract class ExecutorProvider implements Factory {
  public static ModuleListAdapter provideExecutor(ActivityViewModelFactory module) {
    // Takes no dependencies, and the result must be a ModuleListAdapter.
    return Preconditions.checkNotNullFromProvides(module.createFeedAdapter());
  }
}
