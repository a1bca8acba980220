/*
 * Static setters that store a supplied AdapterHolder and linear layout manager in a topic holder's
 * lessonAdapter and linearLayoutManager fields, one per call.
 */
package app.lessons.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import lessonlist.AdapterHolder;

public abstract class ListBinderAlt {
    public static void injectLessonAdapter(TopicHolder topicHolder, AdapterHolder adapterHolder) {
        topicHolder.lessonAdapter = adapterHolder;
    }

    public static void injectLinearLayoutManager(TopicHolder topicHolder, LinearLayoutManager linearLayoutManager) {
        topicHolder.linearLayoutManager = linearLayoutManager;
    }
}
