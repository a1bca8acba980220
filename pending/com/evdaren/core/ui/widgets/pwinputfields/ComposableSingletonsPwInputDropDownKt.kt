/*
 * Builds one reusable composable that stacks four PwInputDropDown widgets in a padded column, one
 * for each of the ACTIVE, READ_ONLY, ERROR and DISABLE InputState values. The active, read-only,
 * error and disable looks can then be compared side by side. All four share the same label and
 * error text and get an empty selection callback, so picking an item changes nothing here. Only
 * hint and loadingMode differ between them.
 */
package com.evdaren.core.ui.widgets.pwinputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositionLocalContext
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evdaren.core.ui.values.dimension.localDimensions

@Suppress("ktlint")
object `ComposableSingletons$PwInputDropDownKt` {
  /**
   * Kept in an object so the lambda is built once and reused across compositions.
   */
  internal val `lambda-1`: @Composable (() -> Unit) = (composableLambdaInstance(-773645193, false) @Composable {
      // Padding and gaps are read from localDimensions.current, so they follow whichever dimension
      // set is provided higher up. The start, top and end edges are padded, but the bottom is not.
      Column(modifier = Modifier.padding(start = localDimensions.current.dp12, top = localDimensions.current.dp20, end = localDimensions.current.dp12), verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp20), horizontalAlignment = Alignment.Start) {
          // Reads the current composition locals; the value is not used
          currentCompositionLocalContext

          // errorText is passed to every state, not just ERROR_STATE, so whether it shows is up to
          // PwInputDropDown.
          PwInputDropDown(
              label = "Label",
              hint = "Active State",
              loadingMode = InputState.ACTIVE_STATE, errorText = "hi i am a error",
              onItemSelected = {})
          PwInputDropDown(
              label = "Label",
              hint = "Read Only State",
              loadingMode = InputState.READ_ONLY_STATE, errorText = "hi i am a error",
              onItemSelected = {})
          PwInputDropDown(
              label = "Label",
              hint = "Error State",
              loadingMode = InputState.ERROR_STATE, errorText = "hi i am a error",
              onItemSelected = {})
          PwInputDropDown(
              label = "Label",
              hint = "Disable State",
              loadingMode = InputState.DISABLE_STATE, errorText = "hi i am a error",
              onItemSelected = {})

      }

  }) as @Composable (() -> Unit)
}
