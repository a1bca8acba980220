package com.evdaren.core.localprefs

/**
 * The stored text carries no parent marker, unlike child_access_token. It equals the
 * PrefsKeys.access_token name.
 */
const val PARENT_ACCESS_TOKEN = "access_token"

const val PARENT_REFRESH_TOKEN = "refresh_token"
