/*
 * Builds an Android SQLite driver that opens the FendaVoDatabase schema in the database file
 * curious.db, using the supplied context.
 */
package com.fendavo.util

import android.content.Context

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import com.fendavo.FendaVoDatabase

class DriverFactory(private val context: Context) {
    fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(FendaVoDatabase.Schema, context, "curious.db")
    }
}
