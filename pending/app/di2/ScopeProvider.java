/*
 * Supplies a SubjectsAdapter from the module's createLessonList for the given lifecycle, casting
 * the result after b_2.d.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

import app.home.curriculum.SubjectsAdapter;

public abstract class ScopeProvider implements c_2 {
  public static SubjectsAdapter provideScope(ViewHolderModule module, q_2 lifecycle) {
    return (SubjectsAdapter) b_2.d(module.createLessonList(lifecycle));
  }
}
