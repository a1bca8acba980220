/*
 * Holds the shared corner shape, the button height and the colours for each style that AppButton
 * uses as its defaults.
 */
package app.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendavo.R
import theme.AppColors

object AppButtonDefaults {
    val shape = RoundedCornerShape(8.dp)
    val buttonHeight = 48.dp

    /**
     * This is composable because colorResource reads a colour resource, and that read is only
     * allowed inside composition.
     */
    @Composable
    fun buttonColors(
        type: ButtonStyle,
    ): ButtonColors {
        return when (type) {
            ButtonStyle.Filled -> ButtonDefaults.buttonColors(
                containerColor = AppColors.primary,
                contentColor = Color.White,
                disabledContainerColor = colorResource(R.color.grey300)
            )

            // Outlined sets no disabled colours, so those come from the ButtonDefaults values,
            // while Filled uses a grey disabled container.
            ButtonStyle.Outlined -> ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Black
            )
        }
    }
}
