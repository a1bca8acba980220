package common

/** The View part's one-shot event, under the name its screens use. */
typealias Event<T> = app.util.Event<T>
