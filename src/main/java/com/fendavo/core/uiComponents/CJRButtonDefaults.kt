/*
 * Holds the shared look of CJRButton: an 8.dp rounded shape, a 48.dp height and colors that depend
 * on the style. The colors are read from the current theme.
 */
package com.fendavo.core.uiComponents

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors

object CJRButtonDefaults {
    val Shape = RoundedCornerShape(8.dp)
    val height = 48.dp

    @Composable
    fun ButtonColors(type: CJRButtonType): ButtonColors {
        return when (type) {

            CJRButtonType.Filled -> {
                ButtonDefaults.buttonColors(
                    containerColor = LocalThemeColors.current.primaryColor.primary_500,
                    contentColor = Color.White,
                    disabledContainerColor = LocalThemeColors.current.greyPaletteColors.grey_300
                )
            }

            CJRButtonType.Outlined -> {
                ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.Black
                )
            }
        }
    }
}
