/*
 * Wires a SQLDelight database onto a given SqlDriver. The class inherits transaction support and
 * builds its user queries on the same driver. The nested Schema creates the single USER table at
 * version 1 and does nothing on migration.
 */
package com.fendavo.composeApp

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.fendavo.FendaVoDatabase
import com.fendavo.databases.UserQueries

internal class FendaVoDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), FendaVoDatabase {
  override val userQueries: UserQueries = UserQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Creates USER keyed by userPwId. isPaidUser is stored as INTEGER because SQLite has no
      // boolean column type.
      driver.execute(null, """
          |CREATE TABLE USER(
          |    userName TEXT NOT NULL,
          |    userCohort TEXT NOT NULL,
          |    userCjrId TEXT NOT NULL,
          |    userPwId TEXT PRIMARY KEY NOT NULL,
          |    isPaidUser INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Migration runs no statements and ignores callbacks, whatever oldVersion and newVersion are.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
