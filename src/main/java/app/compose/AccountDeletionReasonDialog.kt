/*
 * Renders a scrollable form that asks why the account is being deleted and hands one reason string
 * back to the caller. Three pieces of local state (the chosen label, the free text and the
 * agreement checkbox) decide which controls appear and whether Submit is enabled. The radio
 * options are localized string resources, so the selected value is the label text itself, and the
 * "others" case is found by comparing against that same resource. Cancel calls onDismiss without
 * reading any state.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppColors
import app.theme.ThemeLocal
import app.ui.component.AppButton
import app.ui.component.ButtonStyle
import com.fendavo.R

@Composable
fun AccountDeletionReasonDialog(
    onSubmitReason: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty string means no reason is chosen yet, and the submit check depends on that. State
    // is held with remember, not rememberSaveable, so it lasts across recompositions but is not
    // saved when the activity is recreated.
    val (selectedReason, setSelectedReason) = remember { mutableStateOf("") }
    // This text is kept when the user switches to another reason, so choosing "others" again shows
    // what was typed before. It is only sent while "others" is selected.
    val (otherReason, setOtherReason) = remember { mutableStateOf("") }
    val (agreed, setAgreed) = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier.padding(
            top = 16.dp,
        ).padding(
            horizontal = 16.dp,
        )
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.account_deletion_reason_title),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                bottom = 12.dp
            ),
            style = ThemeLocal.current.titleStyle()
        )

        // The list order is the display order. Selection is matched by label text, so two
        // resources that resolve to the same text would both show as selected.
        val reasons = listOf(
            stringResource(R.string.reason_i_am_not_using_this_account_anymore),
            stringResource(R.string.reason_account_security_concerns),
            stringResource(R.string.reason_privacy_concerns),
            stringResource(R.string.reason_i_have_open_issues_with_fendavo),
            stringResource(R.string.reason_others)
        )

        reasons.forEach { reason ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each click overwrites the one selectedReason value, so the buttons behave as a
                // single-choice group without an explicit group container.
                RadioButton(
                    selected = (selectedReason == reason),
                    onClick = { setSelectedReason(reason) },
                    colors = RadioButtonDefaults.colors(selectedColor = AppColors.primary)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = reason,
                    style = ThemeLocal.current.bodyStyle()
                )
            }
        }

        // The field is removed from the composition when another reason is picked, but otherReason
        // keeps its value.
        if (selectedReason == stringResource(R.string.reason_others)) {
            OutlinedTextField(
                value = otherReason,
                onValueChange = setOtherReason,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .padding(vertical = 8.dp),
                label = { Text(text = stringResource(R.string.reason_others)) }
            )
        }

        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The setter is passed straight through, so the checkbox stores whatever Boolean the
            // click reports.
            Checkbox(
                checked = agreed,
                onCheckedChange = setAgreed,
                colors =CheckboxDefaults.colors(checkedColor = AppColors.primary)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.account_deletion_reason_terms),
                style = ThemeLocal.current.labelStyle()
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Terms must be accepted, a reason chosen, and "others" needs a non-blank text
            val submitEnabled = agreed && selectedReason.isNotEmpty() &&
                    (selectedReason != stringResource(R.string.reason_others) || otherReason.isNotBlank())
            // Example: with "others" selected and otherReason set to three spaces, isNotBlank is
            // false, so Submit stays disabled. With "too many emails", Submit is enabled and the
            // callback receives "too many emails".
            val othersSelected = selectedReason == stringResource(R.string.reason_others)

            // The callback receives the selected label itself, except for "others", where the
            // argument is otherReason.
            AppButton(
                text=stringResource(R.string.label_submit),
                onClick =  { onSubmitReason(if (othersSelected) otherReason else selectedReason) },
                style = ButtonStyle.Filled,
                modifier = Modifier.weight(1f),
                enabled = submitEnabled
            )

            // Both buttons use weight(1f), so they split the width left after this 16dp spacer
            // equally. That leaves SpaceEvenly no free space to distribute.
            Spacer(modifier = Modifier.size(16.dp) )

            AppButton(
                text = stringResource(R.string.cancel),
                onClick = onDismiss,
                style = ButtonStyle.Filled,
                modifier = Modifier.weight(1f)
            )

        }

    }
}
