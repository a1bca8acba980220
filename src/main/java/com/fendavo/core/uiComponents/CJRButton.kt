/*
 * Draws an app button by choosing a PWCButton style from CJRButtonType. Both styles fix the height
 * to CJRButtonDefaults.height and pass on the caller's shape, enabled state and content padding.
 * Filled uses PWCButton's default type, and Outlined asks for ButtonType.SECONDARY.
 */
package com.fendavo.core.uiComponents

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.obvovo.resolver.theme.PWTalkTheme
import com.obvovo.ui.buttons.ButtonType
import com.obvovo.ui.buttons.PWCButton

@Composable
fun CJRButton(
    text: String,
    onClick: () -> Unit,
    type: CJRButtonType,
    modifier: Modifier = Modifier,
    colors: ButtonColors = CJRButtonDefaults.ButtonColors(type),
    shape: Shape = CJRButtonDefaults.Shape,
    values: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
) {
    when (type) {
        CJRButtonType.Filled -> {
            // The fixed height is added after the caller's modifier, so a height the caller
            // already set comes first in the chain and limits the 48.dp applied here.
            PWCButton(
                modifier = modifier.height(CJRButtonDefaults.height),
                onClick = onClick,
                enabled = enabled,
                shape = shape,
                text = text,
                paddingButton = values
            )
        }
        CJRButtonType.Outlined -> {
            PWCButton(
                modifier = modifier.height(CJRButtonDefaults.height),
                type = ButtonType.SECONDARY,
                onClick = onClick,
                enabled = enabled,
                shape = shape,
                text = text,
                paddingButton = values
            )
        }
    }
}

@Composable
fun ButtonExample() {
    PWTalkTheme {

    }
}
