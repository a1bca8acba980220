/*
 * Supplies a ModuleListAdapter from ActivityViewModelFactory.createFeedAdapter, and
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.module.ModuleListAdapter;

public abstract class ModuleListAdapterProvider implements Factory {
  public static ModuleListAdapter provideModuleListAdapter(ActivityViewModelFactory module) {
    return Preconditions.checkNotNullFromProvides(module.createFeedAdapter());
  }
}
