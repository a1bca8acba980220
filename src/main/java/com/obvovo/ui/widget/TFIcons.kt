/*
 * Supplies large correct and incorrect icons and a dark-mode testing image as painters from
 * generated drawable resources. The getters are open so subclasses can override them, and
 * composable because painterResource needs a composition.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_logout
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_correct_large
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_incorrect_large

import org.jetbrains.compose.resources.painterResource

open class TFIcons() {
    @Composable
    open fun getLarge_correct() = painterResource(Res.drawable.ic_pw_correct_large)
    @Composable
    open fun getLarge_incorrect() = painterResource(Res.drawable.ic_pw_incorrect_large)
    @Composable
    open fun getDarkModeTestingImage() = painterResource(Res.drawable.ic_logout)


}
