package common

/** Observer of one-shot events, under the name its screens use. */
typealias ObserverAdapter<T> = app.util.EventObserver<T>
