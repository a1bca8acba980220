/*
 * Shows a modal loading dialog only while visible is true, with a progress spinner and an optional
 * message. Dismiss requests are ignored, so the dialog stays up until the caller sets visible to
 * false. Whether message is null decides three things together: the row background, how the row
 * arranges its children, and whether the text is shown.
 */
package com.fendavo.core.uiComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullPageLoadingIndicator(
    visible: Boolean,
    message: String? = null
) {
    if (visible) {
        // The empty onDismissRequest means a back press or an outside tap leaves the dialog open,
        // so it closes only when visible becomes false.
        BasicAlertDialog(
            onDismissRequest = {},
            modifier = Modifier.clip(RoundedCornerShape(16.dp))
        ) {
            // With no message the background is color_unspecified and the lone spinner is centred;
            // with a message the background is white and the spinner sits at the start with the
            // text after it.
            Row(
                modifier = Modifier
                    .background(
                        if (message == null) localThemeColors.current.basicColor.color_unspecified else localThemeColors.current.basicColor.color_FFFFFF
                    )
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = if (message != null) Arrangement.Start else Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    color = localThemeColors.current.primaryColor.primary_500,
                )
                if (message != null) {
                    // This 24 dp gap is added only when a message is present, so a spinner shown
                    // alone gets no stray spacing.
                    Spacer(Modifier.size(24.dp))
                    PWCText(
                        text = message,
                        style = localTextStyles.current.h4SemiBold
                    )
                }
            }
        }
    }
}
