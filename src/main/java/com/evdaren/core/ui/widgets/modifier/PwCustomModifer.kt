/*
 * Supplies themed Modifier presets that read spacing from localDimensions and colors from
 * localThemeColors whenever they are accessed inside composition. The class and every property are
 * open, so a subclass can replace any preset. The button, accordion and sticky presets add nothing
 * to a plain Modifier unless a subclass overrides them.
 */
package com.evdaren.core.ui.widgets.modifier

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions

open class PwCustomModifer {

    /**
     * Keeps side margins at dp12 and lifts content dp60 from the bottom; toastTopPaddingModifier
     * mirrors this spacing from the top.
     */
    open val toastBottomPaddingModifier: Modifier
        @Composable
        get() = with(localDimensions.current) {
            Modifier
                .padding(start = dp12, top = 0.dp, end = dp12, bottom = dp60)
        }

    open val toastTopPaddingModifier: Modifier
        @Composable
        get() = with(localDimensions.current) { Modifier.padding(start = dp12, top = dp60, end = dp12, bottom = 0.dp) }

    /**
     * This anonymous subclass overrides nothing, so it returns the base sticky presets.
     */
    open val stickyModifier: PwStickyModifiers = object : PwStickyModifiers() {}

    open val activeButtonModifier: Modifier
        @Composable
        get() = Modifier
    open val inactiveButtonModifier: Modifier
        @Composable
        get() = Modifier

    /**
     * Clip comes first so the image and the grey border both stay inside the same dp4 rounded
     * shape.
     */
    open val imageModifier: Modifier
        @Composable
        get() = with(localDimensions.current) {
            with(localThemeColors.current) {
                Modifier
                    .clip(shape = RoundedCornerShape(dp4))
                    .fillMaxWidth()
                    .border(dp1, greyPaletteColors.grey_100, RoundedCornerShape(dp4))
            }
        }

    open val hintButtonModifier: Modifier
        @Composable
        get() = with(localDimensions.current) {
            with(localThemeColors.current) {
                Modifier
                    .border(dp1, pwStrokeColor.strokeLight, RoundedCornerShape(dp4))
            }
        }

    open val accordionModifier: Modifier
        @Composable
        get() {
            return Modifier
        }

    open val boxBorderModifier: Modifier
        @Composable
        get() {
            return with(localDimensions.current) {
                with(localThemeColors.current) {
                    Modifier.border(dp1, primaryColor.primary_600, RoundedCornerShape(dp4))
                }
            }
        }

    /**
     * Clips to dp4 rounded corners like imageModifier, but without its border or full width.
     */
    open val videoModifier: Modifier
        @Composable
        get() = with(localDimensions.current) {
            Modifier
                .clip(shape = RoundedCornerShape(dp4))
        }
}
