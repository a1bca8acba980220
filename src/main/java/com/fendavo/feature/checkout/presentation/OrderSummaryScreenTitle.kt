/*
 * Composable lambda that draws a fixed title string using the h3Bold style read from
 * localTextStyles during composition.
 */
package com.fendavo.feature.checkout.presentation

import androidx.compose.runtime.Composable
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

val OrderSummaryScreenTitle: @Composable () -> Unit = {
    val style = localTextStyles.current
    PWCText(
        text = "Curious Jr.",
        style = style.h3Bold
    )
}
