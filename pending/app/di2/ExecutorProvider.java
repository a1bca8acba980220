package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.module.ModuleListAdapter;

public abstract class ExecutorProvider implements c_2 {
  public static ModuleListAdapter provideExecutor(ActivityViewModelFactory module) {
    // Takes no dependencies, and the result must be a ModuleListAdapter.
    return (ModuleListAdapter) b_2.d(module.createFeedAdapter());
  }
}
