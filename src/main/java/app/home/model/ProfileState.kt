package app.home.model

/**
 * True once the user has a profile (a name), which publishing an app and a certificate need.
 */
fun isProfileCreated(user: AppUser): Boolean = !user.name.isNullOrBlank()
