/*
 * Holds a required name and country group and an optional, nullable grade.
 */
package com.fendavo.core.user.domain.model

data class PwUserSelfProfile(val name: String, val grade: String?, val countryGroup: String)
