/*
 * Supplies the toast info icon as a painter from shared image resources, resolved in composition
 * and overridable by subclasses.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

import com.evdaren.core.MR

import dev.icerock.moko.resources.compose.painterResource

open class ToastIcons {
    open val info: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_info)
}
