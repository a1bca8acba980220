/*
 * Yields a LearningAdapter from ActivityModule.createFilterAdapter; provide needs no input beyond
 * the module.
 */
package app.di2;

import app.learning.LearningAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateFilterAdapterFactory implements c_2 {
  public static LearningAdapter provide(ActivityModule module) {
    return (LearningAdapter) b_2.d(module.createFilterAdapter());
  }
}
