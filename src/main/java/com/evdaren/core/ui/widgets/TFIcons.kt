/*
 * Supplies large correct and incorrect icons as painters from shared image resources. The open
 * composable getters resolve during composition and can be overridden by subclasses.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

import com.evdaren.core.MR

import dev.icerock.moko.resources.compose.painterResource

open class TFIcons {

    open val large_correct: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_correct_large)

    open val large_incorrect: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_incorrect_large)
}
