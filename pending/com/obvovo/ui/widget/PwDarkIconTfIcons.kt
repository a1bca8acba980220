package com.obvovo.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.heart_selected
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_radio_correct
import live.pw.kmm_pw_ui_module.generated.resources.ic_k10_radio_incorrect
import org.jetbrains.compose.resources.painterResource

/**
 * The large marks reuse the radio drawables, so replacing those radio images also changes these.
 */
class PwDarkIconTfIcons : TFIcons() {
    override val large_correct: Painter
        @Composable get() = painterResource(Res.drawable.ic_k10_radio_correct)

    override val large_incorrect: Painter
        @Composable get() = painterResource(Res.drawable.ic_k10_radio_incorrect)

    /**
     * Loads heart_selected whenever it is read in composition.
     */
    override val darkModeTestingImage: Painter
        @Composable get() = painterResource(Res.drawable.heart_selected)

}
