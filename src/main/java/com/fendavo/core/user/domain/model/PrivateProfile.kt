/*
 * Holds a name and a user class, either of which may be null.
 */
package com.fendavo.core.user.domain.model

data class PrivateProfile(val name: String?, val userClass: String?)
