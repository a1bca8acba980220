/*
 * Builds one reusable composable that stacks four PwTextArea widgets in a padded column. The
 * active, error and read-only areas share one remembered string that starts as String.EMPTY. Each
 * of them writes every edit straight into that string, so text typed into one appears in the
 * others. The disable area stays empty and ignores edits. maxTextCount is 50 for the active area
 * and 100 for the others, so the same shared text is checked against different limits.
 */
package com.evdaren.core.ui.widgets.pwinputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.ui.values.dimension.localDimensions

@Suppress("ktlint")
object `ComposableSingletons$PwTextAreaKt` {
  internal val `lambda-1`: @Composable (() -> Unit) = (composableLambdaInstance(1977923954, false) @Composable {
      Column(modifier = Modifier.padding(start = localDimensions.current.dp12, top = localDimensions.current.dp20, end = localDimensions.current.dp12), verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp20), horizontalAlignment = Alignment.Start) {

          // Active state preview


          var value by remember { mutableStateOf(String.EMPTY) }
          // This state is never reassigned in this block, so the error area always gets
          // ERROR_STATE.
          var state by remember { mutableStateOf(InputState.ERROR_STATE) }

          // No inputState is passed here, so this area uses PwTextArea's default. Its callback
          // stores text as received, and nothing in this block trims it to maxTextCount.
          PwTextArea(
              hint = "Active State",
              text = value,
              maxTextCount = 50, onTextChange = {
                  value = it
              })
          // The error area has a limit of 100, so text longer than the active area's 50 can still
          // count as within its limit here.
          PwTextArea(
              hint = "Error State",
              text = value,
              maxTextCount = 100, onTextChange = {
                  value = it
              }, inputState = state, errorText = "Please Enter A Valid Response")
          PwTextArea(
              hint = "Read only state",
              text = value,
              maxTextCount = 100, onTextChange = {
                  value = it
              }, inputState = InputState.READ_ONLY_STATE, errorText = "Please Enter A Valid Response")

          //Disable the input Field
          PwTextArea(
              hint = "Disable State",
              text = "",
              maxTextCount = 100, onTextChange = {}, inputState = InputState.DISABLE_STATE, errorText = "Please Enter A Valid Response")
      }

  }) as @Composable (() -> Unit)
}
