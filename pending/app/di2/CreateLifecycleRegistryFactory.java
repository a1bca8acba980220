/*
 * Yields a MilestoneAdapter from AppComponent.createLifecycleRegistry; provide takes no input
 * beyond the module.
 */
package app.di2;

import app.milestone.MilestoneAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateLifecycleRegistryFactory implements c_2 {
  public static MilestoneAdapter provide(AppComponent module) {
    return (MilestoneAdapter) b_2.d(module.createLifecycleRegistry());
  }
}
