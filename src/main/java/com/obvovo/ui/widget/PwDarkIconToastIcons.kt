/*
 * Internal to the module, this overrides ToastIcons's info and success painters for dark mode. The
 * success icon loads the radio's correct drawable, so it changes whenever that asset does; both
 * getters need composition.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_radio_correct
import live.pw.kmm_pw_ui_module.generated.resources.ic_k8_info
import org.jetbrains.compose.resources.painterResource

internal class PwDarkIconToastIcons : ToastIcons() {
    @Composable
    override fun getInfo(): Painter = painterResource(Res.drawable.ic_k8_info)

    @Composable
    override fun getSuccess(): Painter = painterResource(Res.drawable.ic_k10_radio_correct)

}
