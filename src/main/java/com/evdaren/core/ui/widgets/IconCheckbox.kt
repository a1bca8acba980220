/*
 * Provides painters for four checkbox looks: active, correct, incorrect and default. Each is
 * loaded from shared moko image resources through a composable getter, so it can only be read
 * inside composition. The class and every property are open, so a subclass can swap in other
 * images.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.evdaren.core.MR
import dev.icerock.moko.resources.compose.painterResource

open class IconCheckbox{
    open val active: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_checkbox_active)

    open val correct: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_checkbox_correct)


    open val incorrect: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_checkbox_incorrect)


    open val default: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_checkbox_default)
}
