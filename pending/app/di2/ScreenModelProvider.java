/*
 * Supplies a LessonListAdapter by handing the q_2 argument to a ViewModelComponent's createTagList
 * and casting the b_2.d result.
 */
package app.di2;

import lesson.list.LessonListAdapter;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

public abstract class ScreenModelProvider implements c_2 {
    public static LessonListAdapter provideScreenModel(ViewModelComponent instance, q_2 p1) {
        return (LessonListAdapter) b_2.d(
                instance.createTagList(p1));
    }
}
