/*
 * Supplies the theme's corner shapes through the BaseShape contract, and each getter builds a new
 * shape every time it is read.
 */
package com.obvovo.unigo.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import com.obvovo.base.theme.BaseShape
import com.obvovo.ui.theme.LocalDimensions

/**
 * The getters are composable because several read LocalDimensions.current, so they can only be
 * read during composition.
 */
object unigoShapes : BaseShape {
    override val inputBoxShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(LocalDimensions.current.dp4)

    /**
     * An int argument of 50 means 50 percent of the smaller side on every corner, so a 120x40 px
     * box gets 20 px radii, which makes a pill.
     */
    override val mediumShapes: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(50)

    override val circleShape: RoundedCornerShape
        @Composable
        get() = CircleShape

    override val minimumShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(50)

    override val tinyShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(LocalDimensions.current.dp24)

    override val chatInputBox: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(LocalDimensions.current.dp6)

    override val accordianShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(LocalDimensions.current.dp4)
}
