/*
 * Static setters that fill a learning topic holder's adapter and layout manager fields from the
 * caller's arguments, one field per call, with no check on the values.
 */
package app.lessons.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class ListBinder {
    public static void injectLearningTopicAdapter(LearningTopicHolder learningTopicHolder, LearningTopicAdapter adapterHiddenContentCards) {
        learningTopicHolder.learningTopicAdapter = adapterHiddenContentCards;
    }

    public static void injectLinearLayoutManager(LearningTopicHolder learningTopicHolder, LinearLayoutManager linearLayoutManager) {
        learningTopicHolder.linearLayoutManager = linearLayoutManager;
    }
}
