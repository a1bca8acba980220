/*
 * Reports the running platform as a fixed Type.Android value.
 */
package com.evdaren.core.utils

object Platform {
    val type: Type = Type.Android
}
