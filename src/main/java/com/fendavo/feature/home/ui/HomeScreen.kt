package com.fendavo.feature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Blank full-width list item of fixed height
internal val homeScreenSpacer: @Composable LazyItemScope.() -> Unit = {
    Box(
        Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(Color.Unspecified)
    )
}
