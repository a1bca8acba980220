/*
 * Supplies the small correct and wrong marker painters from shared moko image resources. Both
 * getters are composable, so they can only be read during composition. They are open for
 * subclasses to return other images.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.evdaren.core.MR
import dev.icerock.moko.resources.compose.painterResource

open class FibIcons {
    open val small_correct: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_small_correct)

    open val small_wrong: Painter
        @Composable
        get() = painterResource(MR.images.ic_pw_small_wrong)
}
