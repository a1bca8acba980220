/*
 * Provides the small correct and wrong painters. Each is loaded from a drawable resource whenever
 * its composable getter is read, and both are open so a subclass can substitute either image.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_small_correct
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_small_wrong
import org.jetbrains.compose.resources.painterResource

open class FibIcons {
    open val small_correct: Painter @Composable get() = painterResource(Res.drawable.ic_pw_small_correct)
    open val small_wrong: Painter @Composable get() = painterResource(Res.drawable.ic_pw_small_wrong)
}
