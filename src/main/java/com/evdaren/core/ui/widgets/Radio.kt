/*
 * Supplies the four radio button state icons as painters from shared image resources. Each getter
 * is composable and resolves during composition, and a subclass can override the icon for any
 * state.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

import com.evdaren.core.MR

import dev.icerock.moko.resources.compose.painterResource

open class Radio {
    open val active: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_radio_active)

    open val correct: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_radio_correct)

    open val incorrect: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_radio_incorrect)

    open val default: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_radio_default)

}
