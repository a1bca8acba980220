/*
 * Shows Material3's indeterminate spinner, colored with the theme's primary_500 and sized by the
 * caller's modifier.
 */
package com.fendavo.core.uiComponents

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvovo.base.baseColor.LocalThemeColors

@Composable
fun CjrCircularIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = LocalThemeColors.current.primaryColor.primary_500
    )
}
