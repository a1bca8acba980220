package com.fendavo.feature.home.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Pulsing loading indicator: two nested circles, one animated in size and fading,
// one fixed in size, drawn inside a 16 dp box.
@Composable
fun PulseLoading(
    durationMillis: Int = 1300,
    endSize: Float = 16f,
    startSize: Float = 7f,
    pulseColor: Color = Color.White,
    dotColor: Color = Color.White
) {
    val transition = rememberInfiniteTransition()
    // Size and alpha share one duration, linear easing and Restart, so the ring reaches endSize
    // just as it turns fully transparent, then snaps back to startSize at full opacity. With the
    // defaults, at 650 ms the ring is 11.5 dp at alpha 0.5.
    val size = transition.animateFloat(
        initialValue = startSize,
        targetValue = endSize,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )
    val alpha = transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The box is fixed at 16 dp, and Modifier.size keeps children within the incoming constraints,
    // so any endSize above 16 is clamped to 16 dp.
    Box (
        modifier = Modifier.size(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Card (
            modifier = Modifier
                .size(size.value.dp)
                .align(Alignment.Center)
                .alpha(alpha.value),
            shape = CircleShape,
            colors = CardDefaults.cardColors().copy(
                containerColor = pulseColor
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp
            )
        ) {}

        // Declared after the pulse so it draws on top. It uses startSize, so the ring seems to
        // grow out of this dot.
        Card (
            modifier = Modifier
                .size(startSize.dp)
                .align(Alignment.Center),
            shape = CircleShape,
            colors = CardDefaults.cardColors().copy(
                containerColor = dotColor
            )
        ) {}
    }
}
