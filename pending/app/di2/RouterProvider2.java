/*
 * Supplies a HomeStreamTopicConceptAdapter by passing the q_2 argument to a ViewModelComponent's
 * createFeedList and casting what b_2.d returns.
 */
package app.di2;

import app.home.concept.HomeStreamTopicConceptAdapter;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

public abstract class RouterProvider2 implements c_2 {
    public static HomeStreamTopicConceptAdapter provideRouter(ViewModelComponent instance, q_2 p1) {
        return (HomeStreamTopicConceptAdapter) b_2.d(
                instance.createFeedList(p1));
    }
}
