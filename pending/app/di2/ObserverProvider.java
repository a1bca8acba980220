/*
 * Supplies a LessonAdapter from the module's createChapterList for the given lifecycle, cast after
 * b_2.d.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

import app.course.lesson.LessonAdapter;

public abstract class ObserverProvider implements c_2 {
  public static LessonAdapter provideObserver(ViewHolderModule module, q_2 lifecycle) {
    return (LessonAdapter) b_2.d(module.createChapterList(lifecycle));
  }
}
