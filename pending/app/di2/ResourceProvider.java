package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.milestones.MilestoneAdapter;

public abstract class ResourceProvider implements c_2 {
  public static MilestoneAdapter provideResources(ActivityViewModelFactory module) {
    // Callers receive a MilestoneAdapter, and any other returned type makes this cast throw.
    return (MilestoneAdapter) b_2.d(module.provideSessionBuffer());
  }
}
