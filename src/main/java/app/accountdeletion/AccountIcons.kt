/*
 * Two composables for the account deletion page's top bar: a title read from the delete_account
 * string resource and an auto-mirrored back arrow.
 */
package app.accountdeletion

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavo.R

/** The account deletion page's top bar pieces. */
object AccountIcons {
    @Composable
    fun accountTitle() = Text(text = stringResource(R.string.delete_account))

    /**
     * The content description is null, so accessibility services announce nothing for this icon.
     */
    @Composable
    fun backIcon() = Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}
