/*
 * Supplies the brutalism theme's corner shapes. Some corners are percent-based and others use
 * fixed Dp values read from LocalDimensions, which is why the getters must run in composition.
 */
package com.obvovo.brutalism.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

import com.obvovo.base.theme.BaseShape
import com.obvovo.ui.theme.LocalDimensions

object brutalismShapes : BaseShape {
    override val mediumShapes: RoundedCornerShape
        /**
         * An Int argument is a percent of the shorter side. For a 200x40dp box, 50 gives a 20dp
         * radius, so the short ends become half circles, the same as circleShape.
         */
        @Composable get() = RoundedCornerShape(50)

    override val circleShape: RoundedCornerShape
        @Composable get() = CircleShape

    override val minimumShape: RoundedCornerShape
        @Composable get() = RoundedCornerShape(35)

    override val tinyShape: RoundedCornerShape
        @Composable get() = RoundedCornerShape(15)

    override val inputBoxShape: RoundedCornerShape
        @Composable get() = RoundedCornerShape(LocalDimensions.current.dp4)

    override val chatInputBox: RoundedCornerShape
        @Composable get() = RoundedCornerShape(LocalDimensions.current.dp6)

    override val accordianShape: RoundedCornerShape
        @Composable get() = RoundedCornerShape(LocalDimensions.current.dp4)
}
