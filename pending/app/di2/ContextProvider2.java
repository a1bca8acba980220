package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.myapps2.MyAppsAdapter;

public abstract class ContextProvider2 implements c_2 {
  public static MyAppsAdapter provideContext(ActivityViewModelFactory module) {
    // Takes no dependencies, and the result must be a MyAppsAdapter.
    return (MyAppsAdapter) b_2.d(module.createListAdapter());
  }
}
