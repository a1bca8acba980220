/*
 * Installs DebugAntilog as Napier's output. Napier prints nothing until this has been called.
 */
package com.evdaren.core.utils

import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

fun initLogger() {
    Napier.base(DebugAntilog())
}
