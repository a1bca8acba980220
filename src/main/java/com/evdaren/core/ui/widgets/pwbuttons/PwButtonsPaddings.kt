/*
 * Supplies padding sets for buttons in four sizes, Large, Medium, Small and Tiny, each with a
 * plain set and S, E and N variants. Every getter is @Composable because it reads
 * LocalDimensions.current, so it must be called during composition and follows whichever dimension
 * set the nearest provider supplies. Each read builds a fresh PaddingValues.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.evdaren.core.ui.values.dimension.LocalDimensions

// Define PaddingValues using Dimensions
object PwButtonsPaddings {
    /**
     * Uses the same dimension entry on all four sides, so changing the Dimensions provider scales
     * the set evenly.
     */
    val LargeButtonPadding
        @Composable
        get() = PaddingValues(horizontal = LocalDimensions.current.dp12, vertical = LocalDimensions.current.dp12)

    /**
     * End takes dp24 while start, top and bottom take dp12; the E variant below mirrors this by
     * swapping start and end.
     */
    val LargeSIconButtonPadding
        @Composable
        get() = PaddingValues(
            start = LocalDimensions.current.dp12,
            end = LocalDimensions.current.dp24,
            top = LocalDimensions.current.dp12,
            bottom = LocalDimensions.current.dp12
        )

    val LargeEIconButtonPadding
        @Composable
        get() = PaddingValues(
            start = LocalDimensions.current.dp24,
            end = LocalDimensions.current.dp12,
            top = LocalDimensions.current.dp12,
            bottom = LocalDimensions.current.dp12
        )

    /**
     * Both sides take the wider dp24 entry that S and E each apply to only one edge.
     */
    val LargeNIconButtonPadding
        @Composable
        get() = PaddingValues(
            start = LocalDimensions.current.dp24,
            end = LocalDimensions.current.dp24,
            top = LocalDimensions.current.dp12,
            bottom = LocalDimensions.current.dp12
        )

    val MediumButtonPadding
        @Composable
        get() = PaddingValues(horizontal = LocalDimensions.current.dp8, vertical = LocalDimensions.current.dp8)

    val MediumSIconButtonPadding
        @Composable
        get() = PaddingValues(
            start = LocalDimensions.current.dp8,
            end = LocalDimensions.current.dp16,
            top = LocalDimensions.current.dp8,
            bottom = LocalDimensions.current.dp8
        )

    val MediumEIconButtonPadding
        @Composable
        get() = PaddingValues(
            start = LocalDimensions.current.dp16,
            end = LocalDimensions.current.dp8,
            top = LocalDimensions.current.dp8,
            bottom = LocalDimensions.current.dp8
        )

    /**
     * Unlike the other Medium sets, vertical uses dp9 rather than dp8.
     */
    val MediumNIconButtonPadding
        @Composable
        get() = PaddingValues(horizontal = LocalDimensions.current.dp16, vertical = LocalDimensions.current.dp9)

    val SmallButtonPadding
        @Composable
        get() = PaddingValues(horizontal = LocalDimensions.current.dp4, vertical = LocalDimensions.current.dp4)

    val SmallSIconButtonPadding
        @Composable
        get() = PaddingValues(
            start = LocalDimensions.current.dp4,
            end = LocalDimensions.current.dp12,
            top = LocalDimensions.current.dp4,
            bottom = LocalDimensions.current.dp4
        )

    val SmallEIconButtonPadding
        @Composable
        get() = PaddingValues(
            start = LocalDimensions.current.dp12,
            end = LocalDimensions.current.dp4,
            top = LocalDimensions.current.dp4,
            bottom = LocalDimensions.current.dp4
        )

    /**
     * Uses dp14 horizontally and dp7 vertically instead of the dp4 and dp12 entries used by the
     * other Small sets.
     */
    val SmallNIconButtonPadding
        @Composable
        get() = PaddingValues(horizontal = LocalDimensions.current.dp14, vertical = LocalDimensions.current.dp7)

    /**
     * Every Tiny set keeps vertical padding at dp2, so the variants differ only horizontally.
     */
    val TinyButtonPadding
        @Composable
        get() = PaddingValues(horizontal = LocalDimensions.current.dp8, vertical = LocalDimensions.current.dp2)

    val TinySIconButtonPadding
        @Composable
        get() = PaddingValues(
            start = LocalDimensions.current.dp4,
            end = LocalDimensions.current.dp8,
            top = LocalDimensions.current.dp2,
            bottom = LocalDimensions.current.dp2
        )

    val TinyEIconButtonPadding
        @Composable
        get() = PaddingValues(
            start = LocalDimensions.current.dp8,
            end = LocalDimensions.current.dp4,
            top = LocalDimensions.current.dp2,
            bottom = LocalDimensions.current.dp2
        )

    val TinyNIconButtonPadding
        /**
         * Only vertical is passed, so PaddingValues leaves start and end at its 0.dp default.
         */
        @Composable
        get() = PaddingValues(vertical = LocalDimensions.current.dp2)
}
