/*
 * Supplies a LessonAdapter by passing the q_2 argument to a ViewModelComponent's createNoteList
 * and casting the result.
 */
package app.di2;

import app.lesson.LessonAdapter;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

public abstract class ScreenStateProvider implements c_2 {
    public static LessonAdapter provideScreenState(ViewModelComponent instance, q_2 p1) {
        return (LessonAdapter) b_2.d(
                instance.createNoteList(p1));
    }
}
