/*
 * Shows the content of an account deletion dialog in Compose: the user picks one reason from a
 * fixed list, types free text when "Others" is picked, and ticks a confirmation box before Submit
 * becomes active. All input lives in three remembered states owned by this composable, and every
 * recomposition reads them to pick text styles, show or hide the text field and enable Submit.
 * Submit passes one string to onSubmitReason, and Cancel calls onDismiss; hiding the dialog is
 * left to the caller.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.inputfields.PwInputField
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.widget.PwCheckBoxSmall
import com.obvovo.ui.widget.PwRadioButtons

@Composable
fun AccountDeletionReasonDialog(
    onSubmitReason: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty string means no choice yet: it matches none of the listed labels, so no radio
    // starts checked and Submit starts disabled.
    val selectedReason = remember { mutableStateOf("") }
    // This text is not cleared when another option is picked, so switching away from "Others" and
    // back shows the earlier text again.
    val otherReason = remember { mutableStateOf("") }
    val isConfirmed = remember { mutableStateOf(false) }
    // The column scrolls so the buttons stay reachable when the "Others" field makes the content
    // taller than the screen.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        PWCText(
            text = "Select the Reason for Deletion",
            style = localTextStyles.current.subBold,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 12.dp)
        )

        // Each label is also the selection key and the value submitted, so renaming one changes
        // what onSubmitReason receives; "Others" must stay equal to the literal compared below.
        val deletionReasonOptions = listOf(
            "I am not using this account anymore",
            "Account security concerns",
            "Privacy concerns",
            "I have open issues with LearnNest",
            "Others"
        )

        Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // Picking a row stores its label in selectedReason, and each row compares its own
            // label with it, so at most one radio is checked at a time.
            deletionReasonOptions.forEach { reason ->
                val isSelected = selectedReason.value == reason
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PwRadioButtons(
                        checked = isSelected,
                        onClick = { selectedReason.value = reason }
                    )
                    Spacer(Modifier.width(8.dp))
                    // The selected label is drawn bold, the others medium, using the same
                    // comparison as the radio.
                    PWCText(
                        text = reason,
                        style = if (selectedReason.value == reason)
                            localTextStyles.current.bodyRegBold
                        else
                            localTextStyles.current.bodyRegMedium
                    )
                }
            }
        }

        Spacer(Modifier.size(16.dp))

        // The field is only composed while "Others" is selected, but its text survives in
        // otherReason while hidden.
        if (selectedReason.value == "Others") {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An edit that would exceed CHAR_LIMIT is dropped whole, not cut down: pasting 300
                // characters into an empty field leaves it empty, and typing a 251st character is
                // ignored.
                PwInputField(
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = "Write your issue*",
                    text = otherReason.value,
                    onValueChange = {
                        if (it.length <= CHAR_LIMIT) {
                            otherReason.value = it
                        }
                    },
                    minHeight = 80.dp
                )

                Spacer(Modifier.size(4.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The counter shows the current length against the limit, for example
                    // "12/250".
                    PWCText(text = "${otherReason.value.length}/${CHAR_LIMIT}")
                }
            }

            Spacer(Modifier.size(16.dp))
        }

        Row(verticalAlignment = Alignment.Top) {
            // Each tap flips the confirmation, so ticking it twice disables Submit again.
            PwCheckBoxSmall(
                isChecked = isConfirmed.value,
                onClick = { isConfirmed.value = !isConfirmed.value }
            )
            Spacer(Modifier.width(8.dp))
            PWCText(
                text = "Yes, I want to permanently close my LearnNest account and delete my data.",
                style = if (isConfirmed.value)
                    localTextStyles.current.bodyRegBold
                else
                    localTextStyles.current.bodyRegMedium
            )
        }

        Spacer(Modifier.size(24.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Submitting needs the confirmation, a chosen reason and, for "Others", some text
            val isSubmitEnabled = isConfirmed.value &&
                    selectedReason.value.isNotEmpty() &&
                    (if (selectedReason.value == "Others") otherReason.value.isNotBlank() else true)

            // onSubmitReason receives the chosen option's label exactly as listed, for example
            // "Privacy concerns", or the typed text when "Others" is chosen.
            CJRButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    onSubmitReason(
                        if (selectedReason.value == "Others") otherReason.value else selectedReason.value
                    )
                },
                type = CJRButtonType.Outlined,
                text = "Submit",
                enabled = isSubmitEnabled
            )

            // Both buttons take weight 1f, so they split the width left after this spacer equally.
            Spacer(Modifier.size(16.dp))

            // Cancel is always enabled and reads none of the dialog state.
            CJRButton(
                modifier = Modifier.weight(1f),
                onClick = onDismiss,
                type = CJRButtonType.Filled,
                text = "Cancel"
            )
        }
    }
}

/**
 * The limit is compared with String.length, which counts UTF-16 code units, so some emoji use two
 * of the 250.
 */
const val CHAR_LIMIT = 250
