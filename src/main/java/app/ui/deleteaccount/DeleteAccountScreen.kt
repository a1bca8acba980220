/*
 * Renders the delete-account screen as a stateless composable with a top bar, a back button and
 * one tappable row. Both user actions go back to the caller through the two callbacks, so
 * navigation and the deletion flow itself happen elsewhere.
 */
package app.ui.deleteaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fendavo.R

import app.ui.components.TextWithIcon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteAccountContent(
    onSelectAccountDeletion: () -> Unit,
    onBack: () -> Unit
) {

    // The Scaffold supplies paddingValues for the top bar. The Column applies them before its own
    // 16 dp padding, so the row starts below the bar rather than under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.delete_account)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // Because contentDescription is null, accessibility services get no label
                        // for this back icon.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The row shows the same delete_account string as the title, with a forward arrow on
            // its right. Tapping it only calls onSelectAccountDeletion.
            TextWithIcon(
                text = stringResource(R.string.delete_account),
                iconRight = Icons.AutoMirrored.Filled.ArrowForward,
                onClick = onSelectAccountDeletion
            )
        }
    }
}
