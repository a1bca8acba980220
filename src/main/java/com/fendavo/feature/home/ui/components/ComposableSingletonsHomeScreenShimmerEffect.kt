package com.fendavo.feature.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Placeholder pill shown for each lazy list item while the home screen loads
internal val shimmerPill: @Composable LazyItemScope.(Int) -> Unit = {
    ShimmerEffect(
        modifier = Modifier
            .width(80.dp)
            .height(44.dp)
            .background(Color.LightGray, RoundedCornerShape(48.dp))
    )
}
