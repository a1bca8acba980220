/*
 * Callable that takes any number of nullable arguments and returns a nullable result.
 */
package function.callback

import function.FunctionDelegate
import kotlin.jvm.internal.s_2

interface VarargFunction : FunctionDelegate, s_2 {
    fun invoke(vararg args: Any?): Any?
}
