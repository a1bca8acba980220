/*
 * Supplies the default shape set; most of its shapes size their corners from LocalDimensions at
 * read time, so they follow whatever dimensions are provided.
 */
package com.evdaren.core.ui.values.shape.pwshapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import com.evdaren.core.ui.values.dimension.LocalDimensions
import com.evdaren.core.ui.values.shape.BaseShape

object PwShapes : BaseShape {
    override val mediumShapes: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(LocalDimensions.current.dp4)

    /**
     * CircleShape is a RoundedCornerShape at 50 percent, so it fits the declared type.
     */
    override val circleShape: RoundedCornerShape
        @Composable
        get() = CircleShape

    /**
     * The Int is a percentage of the smaller side, so a 40dp-tall box gets 14dp corners.
     */
    override val minimumShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(35)

    override val tinyShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(LocalDimensions.current.dp4)

    override val inputBoxShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(LocalDimensions.current.dp4)

    override val chatInputBox: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(LocalDimensions.current.dp6)

    override val accordianShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(LocalDimensions.current.dp8)
}
