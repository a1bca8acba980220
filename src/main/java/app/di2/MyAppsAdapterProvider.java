/*
 * Supplies a MyAppsAdapter from ActivityViewModelFactory.createListAdapter, throwing
 * NullPointerException through checkNotNullFromProvides if that call returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.myapps2.MyAppsAdapter;

public abstract class MyAppsAdapterProvider implements Factory {
  public static MyAppsAdapter provideMyAppsAdapter(ActivityViewModelFactory module) {
    return Preconditions.checkNotNullFromProvides(module.createListAdapter());
  }
}
