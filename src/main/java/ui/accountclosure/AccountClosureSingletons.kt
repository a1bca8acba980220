/*
 * Groups composables as nested objects so each is reached through a qualified name. One is the
 * warning card body that AccountClosureContent places inside its tinted Surface. The other is a
 * preview that renders the whole screen with no-op callbacks.
 */
package ui.accountclosure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavo.R
import app.theme.ThemeLocal as LocalThemeExtension

/**
 * Follows a Singleton Implementation Pattern for Composable functions.
 */
object AccountClosureSingletons {
    object AccountClosureWarningContent {
        @Composable
        fun Content() {
            // The 16 dp padding insets the text from the edges of the rounded Surface that the
            // caller draws around this column.
            Column(
                modifier = Modifier.padding(all = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.account_closure_warning),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = LocalThemeExtension.current.warningStyle(),
                )
                Text(
                    text = stringResource(R.string.account_closure_warning_points),
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = LocalThemeExtension.current.warningPointsStyle(),
                )
            }
        }
    }

    object AccountClosurePreview {
        @Composable
        fun Content() {
            // Empty lambdas make both buttons do nothing, so the layout can render without any
            // closure or dismiss logic attached.
            AccountClosureContent(onAgreeClicked = {}, onDismiss = {})
        }
    }
}
