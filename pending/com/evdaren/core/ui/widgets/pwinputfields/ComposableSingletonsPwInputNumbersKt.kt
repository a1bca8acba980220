/*
 * Builds one reusable composable that shows PwInputNumbers in four input states inside a padded
 * column. The active, read-only and error fields all read one remembered string. An accepted edit
 * in any of them therefore shows in the other two on the next recomposition. The disable field is
 * fixed at an empty value and has empty callbacks. Every field uses a number keyboard and the same
 * country code text, and each one ignores country code changes.
 */
package com.evdaren.core.ui.widgets.pwinputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositionLocalContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.evdaren.core.ui.values.dimension.localDimensions

@Suppress("ktlint")
object `ComposableSingletons$PwInputNumbersKt` {
  /**
   * Kept in an object so the lambda is built once and reused across compositions.
   */
  internal val `lambda-1`: @Composable (() -> Unit) = (composableLambdaInstance(64257638, false) @Composable {
      Column(modifier = Modifier.padding(start = localDimensions.current.dp12, top = localDimensions.current.dp20, end = localDimensions.current.dp12), verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp20), horizontalAlignment = Alignment.Start) {

          // Active State Preview


          var value by remember { mutableStateOf("")  }
          // Reads the current composition locals; the value is not used
          currentCompositionLocalContext
          // The length check runs on the raw input before digits are filtered. Typing "98765-4321"
          // (10 chars) is accepted and stored as "987654321". An 11-char input is rejected whole,
          // so value keeps its old text. "12a4" is stored as "124", so the stored number can hold
          // fewer than ten digits even when the input had ten characters.
          PwInputNumbers(
              label = "Active State",
              value = value,
              keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
              countryCode = "IN +91",
              onValueChange = {
                  if (it.length <= 10)
                      value = it.filter { it.isDigit() }
              }, numberCountryCodeChange = {

              }, inputState = InputState.ACTIVE_STATE)

          // Disable the Number input Field


          PwInputNumbers(
              label = "Disable State",
              value = "",
              keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
              countryCode = "IN +91",
              numberCountryCodeChange = {}, inputState = InputState.DISABLE_STATE, onValueChange = {})

          // Read only state

          PwInputNumbers(
              label = "Read Only State",
              value = value,
              keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
              countryCode = "IN +91",
              onValueChange = {
                  if (it.length <= 10)
                      value = it.filter { it.isDigit() }
              }, numberCountryCodeChange = {

              }, inputState = InputState.READ_ONLY_STATE)

          // This field reads the same value as the active field, so text entered there also
          // appears here. Only this field gets errorText.
          PwInputNumbers(
              label = "Error State",
              value = value,
              keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
              countryCode = "IN +91",
              onValueChange = {
                  if (it.length <= 10)
                      value = it.filter { it.isDigit() }
              }, numberCountryCodeChange = {

              }, inputState = InputState.ERROR_STATE, errorText = "Please Enter A Valid Response")

      }

  }) as @Composable (() -> Unit)
}
