/*
 * Holds one USER table row, as built by the no-argument selectAllUsers.
 */
package com.fendavo.databases

public data class USER(
  public val userName: String,
  public val userCohort: String,
  public val userCjrId: String,
  public val userPwId: String,
  public val isPaidUser: Boolean,
)
