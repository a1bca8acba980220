/*
 * Builds one reusable composable that stacks four PwInputField widgets in a padded column, one for
 * each of the ACTIVE, DISABLE, ERROR and READ_ONLY InputState values. The active, error and
 * read-only fields share one remembered string that starts as String.EMPTY. Each writes every edit
 * straight into that string, so typing in one shows up in the other two. The disable field gets
 * String.EMPTY and ignores edits. All four are drawn at full alpha, and only the active field is
 * marked as focused.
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
object `ComposableSingletons$PwTextFieldsKt` {
  /**
   * Kept in an object so the lambda is built once and reused across compositions.
   */
  internal val `lambda-1`: @Composable (() -> Unit) = (composableLambdaInstance(-522059959, false) @Composable {
      Column(modifier = Modifier.padding(start = localDimensions.current.dp12, top = localDimensions.current.dp20, end = localDimensions.current.dp12), verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp20), horizontalAlignment = Alignment.Start) {
          // This is declared before the first field, so the three editable fields all read and
          // write this single state.
          var value by remember { mutableStateOf(String.EMPTY) }

          // Active state preview
          PwInputField(
              hint = "Active State",
              text = value,
              alpha = 1f,
              isFocused = true,
              inputState = InputState.ACTIVE_STATE, onValueChange = {
                  value = it
              })
          // Disable the input Field
          PwInputField(
              hint = "Disable State",
              text = String.EMPTY,
              alpha = 1f,
              inputState = InputState.DISABLE_STATE, onValueChange = {  })
          // This is the only field given errorText, and it shows the same text as the active
          // field.
          PwInputField(
              hint = "Error State",
              text = value,
              alpha = 1f,
              inputState = InputState.ERROR_STATE,
              errorText = "Please enter a value", onValueChange = {
                  value = it
              })
          // This read-only field still gets a callback that updates the shared value, so whether
          // it accepts edits depends on how PwInputField handles READ_ONLY_STATE.
          PwInputField(
              hint = "Read only state",
              text = value,
              alpha = 1f,
              inputState = InputState.READ_ONLY_STATE, onValueChange = {
                  value = it
              })
      }

  }) as @Composable (() -> Unit)
}
