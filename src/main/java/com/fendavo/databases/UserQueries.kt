/*
 * Reads and writes the USER table through the SqlDriver passed to the TransacterImpl base. The
 * generic selectAllUsers builds a Query whose cursor lambda reads columns 0 to 4 in SELECT order
 * and hands them to a caller-supplied mapper, and the no-argument overload supplies a mapper that
 * builds USER. insertUser runs a parameterized upsert and then notifies listeners on the USER
 * table, so Query objects registered for that table re-run.
 */
package com.fendavo.databases

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class UserQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Each column read ends in !!, so a NULL from the cursor throws instead of reaching the mapper.
   */
  public fun <T : Any> selectAllUsers(mapper: (
    userName: String,
    userCohort: String,
    userCjrId: String,
    userPwId: String,
    isPaidUser: Boolean,
  ) -> T): Query<T> = Query(-1949977043, arrayOf("USER"), driver, "User.sq", "selectAllUsers", "SELECT USER.userName, USER.userCohort, USER.userCjrId, USER.userPwId, USER.isPaidUser FROM USER") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getBoolean(4)!!
    )
  }

  public fun selectAllUsers(): Query<USER> = selectAllUsers { userName, userCohort, userCjrId, userPwId, isPaidUser ->
    USER(
      userName,
      userCohort,
      userCjrId,
      userPwId,
      isPaidUser
    )
  }

  public fun insertUser(
    userName: String,
    userCohort: String,
    userCjrId: String,
    userPwId: String,
    isPaidUser: Boolean,
  ) {
    // With OR REPLACE, a row that would break a uniqueness constraint replaces the stored one
    // instead of failing the insert.
    driver.execute(565091150, """
        |INSERT OR REPLACE
        |INTO USER(userName, userCohort, userCjrId, userPwId, isPaidUser)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          // Bind indexes 0 to 4 must follow the order of the VALUES placeholders.
          bindString(0, userName)
          bindString(1, userCohort)
          bindString(2, userCjrId)
          bindString(3, userPwId)
          bindBoolean(4, isPaidUser)
        }
    // This runs after the write, so watching queries see the new row.
    notifyQueries(565091150) { emit ->
      emit("USER")
    }
  }
}
