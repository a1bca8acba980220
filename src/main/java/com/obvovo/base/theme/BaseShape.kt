/*
 * Declares the corner shapes a theme supplies, from circles to input boxes and accordions. The
 * getters are @Composable, so implementations can size corners from composition locals such as
 * dimension tokens.
 */
package com.obvovo.base.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

interface BaseShape {
    val mediumShapes: RoundedCornerShape
        @Composable get

    val circleShape: RoundedCornerShape
        @Composable get

    val minimumShape: RoundedCornerShape
        @Composable get

    val tinyShape: RoundedCornerShape
        @Composable get

    val inputBoxShape: RoundedCornerShape
        @Composable get

    val chatInputBox: RoundedCornerShape
        @Composable get

    val accordianShape: RoundedCornerShape
        @Composable get
}
