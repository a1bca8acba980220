/*
 * Declares the app's SQLDelight database as a Transacter exposing userQueries, and gives a
 * companion that returns its schema and builds an instance from a SqlDriver through the schema and
 * newInstance extensions on its KClass.
 */
package com.fendavo

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.fendavo.composeApp.newInstance
import com.fendavo.composeApp.schema
import com.fendavo.databases.UserQueries

/**
 * The app database: its queries, and the schema and constructor that FendaVoDatabaseImpl provides.
 */
public interface FendaVoDatabase : Transacter {
  public val userQueries: UserQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = FendaVoDatabase::class.schema

    public operator fun invoke(driver: SqlDriver): FendaVoDatabase =
        FendaVoDatabase::class.newInstance(driver)
  }
}
