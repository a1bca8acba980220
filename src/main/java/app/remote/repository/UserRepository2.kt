package app.remote.repository

/** The profile calls, under the name the View part's sign-in uses. */
typealias UserRepository2 = ProfileRepository
