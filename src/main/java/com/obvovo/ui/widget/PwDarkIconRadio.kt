/*
 * Overrides Radio's correct and incorrect painters with dark-mode radio drawables. Both are
 * composable functions, so callers must invoke them from composition; PwDarkIconTfIcons and
 * PwDarkIconToastIcons load some of these same drawables.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_radio_correct
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_radio_incorrect
import org.jetbrains.compose.resources.painterResource

class PwDarkIconRadio : Radio() {
    @Composable
    override fun getCorrect(): Painter = painterResource(Res.drawable.ic_k10_radio_correct)

    @Composable
    override fun getIncorrect(): Painter = painterResource(Res.drawable.ic_k10_radio_incorrect)
}
