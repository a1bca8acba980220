package common

/** The View part's one-shot event, under the name its screens use. */
typealias Event<T> = app.util.Resource2<T>
