package app.di2;

import milestone.list.MilestoneListAdapter;

import Sf.b_2;
import Sf.c_2;

/**
 * Yields a MilestoneListAdapter from ActivityModule.createMilestoneListAdapter and takes no other
 * inputs.
 */
public abstract class CreateMilestoneListAdapterFactory implements c_2 {
  public static MilestoneListAdapter provide(ActivityModule module) {
    return (MilestoneListAdapter) b_2.d(module.createMilestoneListAdapter());
  }
}
