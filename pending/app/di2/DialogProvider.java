/*
 * Supplies a HomeStreamTopicProjectAdapter by handing the q_2 argument to a ViewModelComponent's
 * createMediaList and casting what b_2.d returns.
 */
package app.di2;

import home.stream.projects.HomeStreamTopicProjectAdapter;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

public abstract class DialogProvider implements c_2 {
    public static HomeStreamTopicProjectAdapter provideDialog(ViewModelComponent instance, q_2 p1) {
        return (HomeStreamTopicProjectAdapter) b_2.d(
                instance.createMediaList(p1));
    }
}
