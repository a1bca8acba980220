/*
 * Extensions on the FendaVoDatabase class reference let callers get the schema and build a
 * database from a driver without naming the implementation class.
 */
@file:JvmName("FendaVoDatabaseImplKt")

package com.fendavo.composeApp

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.fendavo.FendaVoDatabase

import kotlin.reflect.KClass

public val KClass<FendaVoDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = FendaVoDatabaseImpl.Schema

public fun KClass<FendaVoDatabase>.newInstance(driver: SqlDriver): FendaVoDatabase = FendaVoDatabaseImpl(driver)
