/*
 * Supplies painters for four checkbox states: active, correct, incorrect and default. Each comes
 * from a drawable resource loaded when its composable getter is read, so the getters only work
 * inside composition. All four are open, so a subclass can replace any state's image while callers
 * keep reading the same properties.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_checkbox_active
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_checkbox_correct
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_checkbox_default
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_checkbox_incorrect
import org.jetbrains.compose.resources.painterResource

open class IconCheckbox {
    open val active: Painter @Composable get() = painterResource(Res.drawable.ic_pw_checkbox_active)
    open val correct: Painter @Composable get() = painterResource(Res.drawable.ic_pw_checkbox_correct)
    open val incorrect: Painter @Composable get() = painterResource(Res.drawable.ic_pw_checkbox_incorrect)
    open val default: Painter @Composable get() = painterResource(Res.drawable.ic_pw_checkbox_default)
}
