/*
 * Supplies the four radio-button state icons (active, correct, incorrect and default) as painters
 * loaded from generated drawable resources. Each getter is open so a subclass can replace one
 * icon. Each is composable because painterResource has to run inside a composition.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_radio_active
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_radio_correct
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_radio_incorrect
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_radio_default

import org.jetbrains.compose.resources.painterResource

open class Radio () {
    @Composable
    open fun getActive() = painterResource(Res.drawable.ic_pw_radio_active)
    @Composable
    open fun getCorrect() = painterResource(Res.drawable.ic_pw_radio_correct)
    @Composable
    open fun getIncorrect() = painterResource(Res.drawable.ic_pw_radio_incorrect)
    @Composable
    open fun getDefault() = painterResource(Res.drawable.ic_pw_radio_default)

}
