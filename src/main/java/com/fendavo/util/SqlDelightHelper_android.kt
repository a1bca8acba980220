/*
 * Builds the SQLDelight database from a driver made with the stored application context, throwing
 * when no context is set.
 */
package com.fendavo.util

import com.fendavo.FendaVoDatabase

// provides an instance of the FendaVoDatabase.
@Throws(Exception::class)
fun createDatabase(): FendaVoDatabase {
    if (ContextUtils.application == null)
        throw Exception("Application Context Not Found")
    return FendaVoDatabase.invoke(DriverFactory(ContextUtils.application!!).createDriver())
}
