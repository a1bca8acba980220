package app.remote.repository

/** The View part's remote configuration, under the name its screens use. */
typealias RemoteConfigRepository = AppConfig
