/*
 * Hands back a BenchmarkAdapter from ActivityComponent.createListViewModel, routed through b_2.d;
 * the component is the only input.
 */
package app.di2;

import app.benchmark.BenchmarkAdapter;
import Sf.b_2;
import Sf.c_2;

public abstract class ActivityComponent_CreateListViewModelFactory implements c_2<BenchmarkAdapter> {
  public static BenchmarkAdapter provide(ActivityComponent activityComponent) {
    return b_2.d(
        activityComponent.createListViewModel());
  }
}
