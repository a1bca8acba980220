/*
 * Draws a placeholder home screen of light-gray bars and cards, each overlaid with a white
 * gradient band that sweeps across it on repeat. HomeScreenShimmer only lays out the placeholder
 * shapes, and ShimmerEffect draws each shape along with its moving band. Each ShimmerEffect call
 * sets up its own infinite transition, so there is no shared state and no required call order. The
 * pieces may not stay exactly in step.
 */
package com.fendavo.feature.home.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Sizes and colors come only from each child's modifier, and the caller's modifier applies only to
 * the outer column that fills the screen.
 */
@Composable
fun HomeScreenShimmer(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // A full-width 54dp bar sits outside the padded, scrolling column, so it stays put when
        // the content below scrolls.
        ShimmerEffect(
            modifier = Modifier
                .height(54.dp)
                .fillMaxWidth()
                .background(Color.LightGray)
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Only this inner column scrolls, and its 16dp horizontal padding narrows every fractional
        // width inside it, so fillMaxWidth(0.8f) is 80% of the padded width.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            ShimmerEffect(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth(0.8f)
                    .background(Color.LightGray, RoundedCornerShape(24.dp))
            )

            Spacer(modifier = Modifier.size(15.dp))

            ShimmerEffect(
                modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.6f)
                    .background(Color.LightGray, RoundedCornerShape(24.dp))
            )

            Spacer(modifier = Modifier.size(5.dp))

            ShimmerEffect(
                modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.7f)
                    .background(Color.LightGray, RoundedCornerShape(24.dp))
            )

            Spacer(modifier = Modifier.size(30.dp))

            // The 10 chips here scroll sideways on their own, separately from the vertical scroll
            // of the column.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(10) {
                    // fillParentMaxWidth(0.3f) takes its width from the LazyRow's own width, so
                    // about three chips plus their 8dp gaps fit on screen at once.
                    ShimmerEffect(
                        modifier = Modifier
                            .height(16.dp)
                            .fillParentMaxWidth(0.3f)
                            .background(Color.LightGray, RoundedCornerShape(24.dp))
                    )
                }
            }

            Spacer(modifier = Modifier.size(14.dp))

            // A 160dp block with smaller 12dp corners stands in for a larger card, unlike the 24dp
            // pill-shaped text lines.
            ShimmerEffect(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .background(Color.LightGray, RoundedCornerShape(12.dp))
            )

            Spacer(modifier = Modifier.size(14.dp))

            ShimmerEffect(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth(0.9f)
                    .background(Color.LightGray, RoundedCornerShape(24.dp))
            )

            Spacer(modifier = Modifier.size(15.dp))

            ShimmerEffect(
                modifier = Modifier
                    .height(20.dp)
                    .animateContentSize()
                    .fillMaxWidth(0.8f)
                    .background(Color.LightGray, RoundedCornerShape(24.dp))
            )

            Spacer(modifier = Modifier.size(20.dp))

            ShimmerEffect(
                modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.6f)
                    .background(Color.LightGray, RoundedCornerShape(24.dp))
            )

            Spacer(modifier = Modifier.size(20.dp))

            ShimmerEffect(
                modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth(0.6f)
                    .background(Color.LightGray, RoundedCornerShape(24.dp))
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Two identical 60dp rows close the placeholder list.
            ShimmerEffect(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(Color.LightGray, RoundedCornerShape(12.dp))
            )

            Spacer(modifier = Modifier.height(12.dp))

            ShimmerEffect(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(Color.LightGray, RoundedCornerShape(12.dp))
            )
        }
    }
}

/**
 * widthOfShadowBrush and angleOfAxisY are in pixels, and durationMillis sets how long one sweep
 * lasts.
 */
@Composable
fun ShimmerEffect(
    modifier: Modifier,
    widthOfShadowBrush: Int = 500,
    angleOfAxisY: Float = 270f,
    durationMillis: Int = 1000,
) {
    // The alpha runs 0.3, 0.5, 1.0, 0.5, 0.3, so the band is brightest in its middle and fades
    // evenly toward both edges.
    val shimmerColors = listOf(
        Color.White.copy(alpha = 0.3f),
        Color.White.copy(alpha = 0.5f),
        Color.White.copy(alpha = 1.0f),
        Color.White.copy(alpha = 0.5f),
        Color.White.copy(alpha = 0.3f),
    )

    val transition = rememberInfiniteTransition(label = "")

    // The value climbs linearly from 0 to durationMillis + widthOfShadowBrush, then jumps back to
    // 0. With the defaults it goes from 0 to 1500 in 1000ms, so the band's span moves from x
    // -500..0 to x 1000..1500. This means it starts fully off the left edge. Reading the value
    // while composing causes a recomposition on every frame.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = (durationMillis + widthOfShadowBrush).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer loading animation",
    )

    // The gradient band, widthOfShadowBrush wide, sweeps along x as the animation runs
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(x = translateAnimation.value - widthOfShadowBrush, y = 0f),
        end = Offset(x = translateAnimation.value, y = angleOfAxisY),
    )

    // The caller's modifier gives the Box its size, gray background and shape. The Spacer then
    // matches that size exactly and paints the moving gradient on top.
    Box(
        modifier = modifier
    ) {
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .background(brush = brush),
        )
    }

}
