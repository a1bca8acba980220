/*
 * Supplies the dark-mode checkbox glyphs by overriding IconCheckbox's two Painter properties with
 * drawables from the shared generated resource set. Both getters are composable, so they can be
 * read only during composition.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_checkbox_correct
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_checkbox_incorrect
import org.jetbrains.compose.resources.painterResource

class PwDarkIconCheckbox : IconCheckbox() {
    override val correct: Painter
        @Composable get() = painterResource(Res.drawable.ic_k10_checkbox_correct)

    override val incorrect: Painter
        @Composable get() = painterResource(Res.drawable.ic_k10_checkbox_incorrect)
}
