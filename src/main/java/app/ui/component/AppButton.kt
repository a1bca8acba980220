/*
 * Draws one Material 3 button whose kind is picked by style: a filled Button, or an OutlinedButton
 * with a 1 dp border in the primary colour. Colours, shape and height come from AppButtonDefaults.
 * A caller can replace the colours, shape or padding, but the fixed height is always chained after
 * the caller's modifier.
 */
package app.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import theme.AppColors

@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    colors: ButtonColors = AppButtonDefaults.buttonColors(style),
    shape: Shape = AppButtonDefaults.shape,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
) {
    when (style) {
        ButtonStyle.Filled -> {
            Button(
                onClick = onClick,
                modifier = modifier.height(AppButtonDefaults.buttonHeight),
                enabled = enabled,
                shape = shape,
                colors = colors,
                contentPadding = contentPadding
            ) {
                Text(text)
            }
        }

        ButtonStyle.Outlined -> {
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.height(AppButtonDefaults.buttonHeight),
                enabled = enabled,
                shape = shape,
                colors = colors,
                border = BorderStroke(1.dp, AppColors.primary),
                contentPadding = contentPadding
            ) {
                Text(text)
            }
        }
    }
}
