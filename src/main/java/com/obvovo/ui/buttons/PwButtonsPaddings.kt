/*
 * Supplies the content padding for buttons in four sizes (Large, Medium, Small, Tiny), each in a
 * plain form and in S, E and N forms. Every value is a composable getter that builds a new
 * PaddingValues from LocalDimensions.current on each read. The padding therefore follows whatever
 * dimensions the surrounding composition provides, and it can only be read inside a composable.
 * Within each size, the S form adds width only on the end side and the E form only on the start
 * side.
 */
package com.obvovo.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.obvovo.ui.theme.LocalDimensions

/**
 * Internal, so these paddings are visible only inside this module.
 */
internal object PwButtonsPaddings {
    /**
     * Same dimension on all four sides; every large form keeps dp12 on top and bottom, so all
     * large buttons share one vertical padding.
     */
    val LargeButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                horizontal = LocalDimensions.current.dp12,
                vertical = LocalDimensions.current.dp12,
            )

    /**
     * Only the end side grows, to dp24, while the other three sides stay at dp12.
     */
    val LargeSIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                start = LocalDimensions.current.dp12,
                top = LocalDimensions.current.dp12,
                end = LocalDimensions.current.dp24,
                bottom = LocalDimensions.current.dp12,
            )

    /**
     * Mirror of the large S form: dp24 moves to the start side.
     */
    val LargeEIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                start = LocalDimensions.current.dp24,
                top = LocalDimensions.current.dp12,
                end = LocalDimensions.current.dp12,
                bottom = LocalDimensions.current.dp12,
            )

    /**
     * Both horizontal sides get dp24, so this is the large S and E forms combined.
     */
    val LargeNIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                start = LocalDimensions.current.dp24,
                top = LocalDimensions.current.dp12,
                end = LocalDimensions.current.dp24,
                bottom = LocalDimensions.current.dp12,
            )

    val MediumButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                horizontal = LocalDimensions.current.dp8,
                vertical = LocalDimensions.current.dp8,
            )

    /**
     * Same pattern as the large S form one step down: dp16 on the end, dp8 elsewhere.
     */
    val MediumSIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                start = LocalDimensions.current.dp8,
                top = LocalDimensions.current.dp8,
                end = LocalDimensions.current.dp16,
                bottom = LocalDimensions.current.dp8,
            )

    val MediumEIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                start = LocalDimensions.current.dp16,
                top = LocalDimensions.current.dp8,
                end = LocalDimensions.current.dp8,
                bottom = LocalDimensions.current.dp8,
            )

    /**
     * Vertical padding is dp9 rather than the dp8 of the other medium forms, so this is not simply
     * the S and E forms combined.
     */
    val MediumNIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                horizontal = LocalDimensions.current.dp16,
                vertical = LocalDimensions.current.dp9,
            )

    val SmallButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                horizontal = LocalDimensions.current.dp4,
                vertical = LocalDimensions.current.dp4,
            )

    /**
     * End grows to dp12 while the other sides stay at dp4.
     */
    val SmallSIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                start = LocalDimensions.current.dp4,
                top = LocalDimensions.current.dp4,
                end = LocalDimensions.current.dp12,
                bottom = LocalDimensions.current.dp4,
            )

    val SmallEIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                start = LocalDimensions.current.dp12,
                top = LocalDimensions.current.dp4,
                end = LocalDimensions.current.dp4,
                bottom = LocalDimensions.current.dp4,
            )

    /**
     * Uses dp14 across and dp7 vertically, values that appear in no other small form.
     */
    val SmallNIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                horizontal = LocalDimensions.current.dp14,
                vertical = LocalDimensions.current.dp7,
            )

    /**
     * Unlike the other plain forms, tiny is not equal on all sides: dp8 across, dp2 up and down.
     */
    val TinyButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                horizontal = LocalDimensions.current.dp8,
                vertical = LocalDimensions.current.dp2,
            )

    /**
     * Start is dp4 here, below the plain tiny form's dp8, so this form is narrower on its start
     * side than the plain one.
     */
    val TinySIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                start = LocalDimensions.current.dp4,
                top = LocalDimensions.current.dp2,
                end = LocalDimensions.current.dp8,
                bottom = LocalDimensions.current.dp2,
            )

    val TinyEIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                start = LocalDimensions.current.dp8,
                top = LocalDimensions.current.dp2,
                end = LocalDimensions.current.dp4,
                bottom = LocalDimensions.current.dp2,
            )

    /**
     * Only vertical is passed, so horizontal takes the PaddingValues default of zero and there is
     * no side inset.
     */
    val TinyNIconButtonPadding: PaddingValues
        @Composable
        get() =
            PaddingValues(
                vertical = LocalDimensions.current.dp2,
            )
}
