/*
 * Plays a Lottie animation from raw JSON text. The text is parsed into a composition, its progress
 * is animated, and both are handed to the library's renderer.
 */
package com.fendavo.util.lottie

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState

@Composable
fun LottieAnimation(
  modifier: Modifier, animFile: String,
  iterations: Int = 1
) {
  // The composition loads asynchronously, so its value stays null until parsing finishes.
  val composition =
    com.airbnb.lottie.compose.rememberLottieComposition(LottieCompositionSpec.JsonString(animFile))
  // With the default iterations of 1 the animation plays once, starting when the composition
  // becomes non-null.
  val progressState =
    animateLottieCompositionAsState(composition.value, iterations = iterations)
  // Progress is passed as a property reference, so the current value is read each frame instead of
  // at composition.
  com.airbnb.lottie.compose.LottieAnimation(
    composition.value,
    progressState::value,
    modifier,
  )
}
