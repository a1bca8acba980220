/*
 * Yields a ChoiceAdapter from AppComponent.createLifecycleGroup; provide takes no input beyond the
 * module.
 */
package app.di2;

import app.choice2.ChoiceAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateLifecycleGroupFactory implements c_2 {
  public static ChoiceAdapter provide(AppComponent module) {
    return (ChoiceAdapter) b_2.d(module.createLifecycleGroup());
  }
}
