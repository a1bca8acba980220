/*
 * Adapts a Kotlin function to a LiveData Observer, and through FunctionAdapter makes equality and
 * hash code follow the wrapped function, so two wrappers of the same function compare equal.
 */
package com.fendavo.ui.otpverification

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper<T>(private val function:(T) -> Unit):Observer<T>,FunctionAdapter{

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is  Observer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
