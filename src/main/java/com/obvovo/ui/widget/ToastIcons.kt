/*
 * Supplies the info, success and error toast icons as painters from generated drawable resources.
 * Each getter is open for overriding and composable because painterResource needs a composition.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_info
import live.pw.kmm_pw_ui_module.generated.resources.ic_success
import live.pw.kmm_pw_ui_module.generated.resources.pw_toast_error

import org.jetbrains.compose.resources.painterResource

open class ToastIcons {
    @Composable
    open fun getInfo() = painterResource(Res.drawable.ic_pw_info)

    @Composable
    open fun getSuccess() = painterResource(Res.drawable.ic_success)

    @Composable
    open fun getError() = painterResource(Res.drawable.pw_toast_error)
}
