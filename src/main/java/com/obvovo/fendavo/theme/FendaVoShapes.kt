/*
 * Supplies the BaseShape corner shapes as Composable getters. Most of them build a
 * RoundedCornerShape from localDimensions.current, so their radii follow whatever dimensions the
 * composition provides, and each read creates a new shape.
 */
package com.obvovo.fendavo.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import com.obvovo.base.theme.BaseShape
import com.obvovo.ui.theme.localDimensions

object FendaVoShapes : BaseShape {
    override val mediumShapes: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(localDimensions.current.dp8)
    /**
     * CircleShape is Compose's RoundedCornerShape at 50 percent, which is why it fits this type.
     * It is one shared instance, not a new one per read.
     */
    override val circleShape: RoundedCornerShape
        @Composable
        get() = CircleShape

    /**
     * The Int argument is a percentage of the shorter side, not dp. For example, a 40dp-tall box
     * gets 14dp corners.
     */
    override val minimumShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(35)

    override val tinyShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(localDimensions.current.dp6)
    override val inputBoxShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(localDimensions.current.dp8)
    override val chatInputBox: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(localDimensions.current.dp8)
    override val accordianShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(localDimensions.current.dp8)

}
