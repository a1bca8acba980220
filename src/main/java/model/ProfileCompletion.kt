package model

import app.home.model.AppUser

/** A profile counts as created once it has a name and a username. */
fun AppUser.isProfileComplete(): Boolean = !name.isNullOrBlank() && !username.isNullOrBlank()
