/*
 * Yields a SubjectAdapter from ActivityModule.provideCourseBuffer; provide takes no input beyond
 * the module.
 */
package app.di2;

import home2.SubjectAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class ProvideCourseBufferFactory implements c_2 {
  public static SubjectAdapter provide(ActivityModule module) {
    return (SubjectAdapter) b_2.d(module.provideCourseBuffer());
  }
}
