/*
 * Keeps two shared composable lambdas for the delete-account screen: a "Delete Account" title
 * coloured with the theme's onPrimaryContainer colour, and a back icon image. Both are created
 * once on the object.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource

internal object ComposableSingletonsProfileDeleteAccountScreen {
    val deleteAccountTitle: @Composable (() -> Unit) = {
        PWCText(
            text = "Delete Account",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = LocalTextStyles.current.subBold
        )
    }

    /**
     * The "Back" description gives accessibility services a label to announce for this icon.
     */
    val backIcon: @Composable (() -> Unit) = {
        Image(painter = painterResource(Res.drawable.ic_back), contentDescription = "Back")
    }
}
