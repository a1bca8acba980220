/*
 * Forwards the store to ViewHolderModule, passes the LessonAdapter it returns through b_2.d, and
 * casts it back.
 */
package app.di2;

import androidx.lifecycle.q_2;

import app.learningpath.ui.LessonAdapter;

import Sf.b_2;

import Sf.c_2;

public abstract class StateBindingProvider implements c_2 {
    public static LessonAdapter provideLessonAdapter(ViewHolderModule instance, q_2 store) {
        return (LessonAdapter) b_2.d(instance.provideLessonAdapter(store));
    }
}
