/*
 * Renders the write-your-issue label as text read from string resources.
 */
package app.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavo.R

internal object WriteIssueLabelContent {
    @Composable
    fun renderLabel() {
        Text(text = stringResource(R.string.label_write_your_issue))
    }
}
