/*
 * Supplies the dark-mode small correct and wrong marks by overriding FibIcons's two Painter
 * properties with generated drawables. As composable getters, each read resolves the resource
 * within the current composition, not at construction.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_small_correct
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_small_wrong
import org.jetbrains.compose.resources.painterResource

class PwDarkIconFibIcons : FibIcons() {
    override val small_correct: Painter
        @Composable get() = painterResource(Res.drawable.ic_k10_small_correct)

    override val small_wrong: Painter
        @Composable get() = painterResource(Res.drawable.ic_k10_small_wrong)
}
