/*
 * Holds global Application and Context references. setContext must run before getDataStore or
 * AndroidDetails reads application.
 */
package com.fendavo.util

import android.app.Application
import android.content.Context

object ContextUtils {
    var application : Application? = null
    var currentContext : Context? = null
    fun setActivity(c : Context) {
        currentContext = c
    }

    fun setContext(context: Application) {
        application = context
    }
}
