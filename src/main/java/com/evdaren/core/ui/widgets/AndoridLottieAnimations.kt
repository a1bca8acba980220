/*
 * Plays a Lottie animation from the raw resource id of a moko FileResource, filling whatever box
 * the caller's modifier sizes. The composition is loaded and remembered, its progress is animated
 * for the given number of iterations, and that progress is handed to the drawing call as a lambda
 * that reads the current value.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import dev.icerock.moko.resources.FileResource

@Composable
fun LottieAnimation(
    modifier: Modifier,
    resource: FileResource,
    iterations: Int = 1
) {
    // The composition is null until loading finishes, and the progress animation only advances
    // once it is available.
    val lottieComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(resource.rawResId),
    )
    val progress by animateLottieCompositionAsState(
        composition = lottieComposition,
        iterations = iterations,
    )
    Box (
        modifier = modifier
    ) {
        // The composition and progress arguments make this call resolve to Lottie's own composable
        // rather than recursing into this function.
        LottieAnimation(
            modifier = Modifier.fillMaxSize(),
            composition = lottieComposition,
            progress = { progress },
        )
    }
}
