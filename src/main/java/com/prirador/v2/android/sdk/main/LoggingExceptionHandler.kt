/*
 * Coroutine exception handler that only logs each uncaught exception through Logger. It takes its
 * context key from the constructor.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.utils.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.log(exception)
    }

}
