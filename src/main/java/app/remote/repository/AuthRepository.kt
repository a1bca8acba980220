package app.remote.repository

/** The sign-in calls, under the name the View part's screens use. */
typealias AuthRepository = repository.LoginRepository
