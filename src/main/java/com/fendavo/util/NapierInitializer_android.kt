/*
 * Installs Napier's debug antilog so that later Napier log calls produce output.
 */
package com.fendavo.util

import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

fun initNapierLogger() {
    Napier.base(DebugAntilog())
}
