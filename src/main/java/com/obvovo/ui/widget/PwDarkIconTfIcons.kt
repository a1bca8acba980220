/*
 * Overrides three TFIcons painters for dark mode, each resolved through painterResource during
 * composition. The large correct and incorrect marks use the same drawables as PwDarkIconRadio.
 */
package com.obvovo.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.heart_selected
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_radio_correct
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_radio_incorrect
import org.jetbrains.compose.resources.painterResource

class PwDarkIconTfIcons : TFIcons() {
    /**
     * Shares ic_k10_radio_correct with PwDarkIconRadio, so editing that drawable changes both.
     */
    @Composable
    override fun getLarge_correct(): Painter = painterResource(Res.drawable.ic_k10_radio_correct)

    @Composable
    override fun getLarge_incorrect(): Painter = painterResource(Res.drawable.ic_k10_radio_incorrect)

    @Composable
    override fun getDarkModeTestingImage(): Painter = painterResource(Res.drawable.heart_selected)

}
