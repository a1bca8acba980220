/*
 * Renders a vertically scrolling account-closure confirmation: a permanence notice, a tinted
 * rounded card holding the warning body from AccountClosureSingletons, a note, and a row with an
 * agree and a cancel button. The only state it keeps is the scroll position. Both choices go
 * straight to the caller's callbacks, so what agreeing or dismissing does is decided entirely by
 * the caller's onAgreeClicked and onDismiss.
 */
package ui.accountclosure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavo.R
import app.theme.ThemeLocal as LocalThemeExtension
import app.ui.component.AppButton
import app.ui.component.ButtonStyle

/**
 * Main content composable for the Account Closure feature.
 */
@Composable
fun AccountClosureContent(
    onAgreeClicked: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps the scroll position across recompositions; without it the content would jump
    // back to the top on each redraw.
    val scrollState = rememberScrollState()
    // The padding and navigation-bar inset come before verticalScroll in the chain, so they stay
    // fixed around the scrolling area instead of scrolling away with the content.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.account_closure_is_permanent),
            modifier = Modifier.padding(bottom = 16.dp),
            style = LocalThemeExtension.current.permanentStyle(),
        )
        // The background is a fixed colour literal rather than a theme value, so the card keeps
        // this tint whatever theme is active.
        Surface(
            modifier = Modifier.padding(bottom = 16.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFFF1F5FE),
            content = {
                AccountClosureSingletons.AccountClosureWarningContent.Content()
            },
        )
        Text(
            text = stringResource(R.string.account_closure_note),
            style = LocalThemeExtension.current.noteStyle(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons take weight 1f, so once the 8 dp spacer is placed they share the
            // remaining row width equally.
            AppButton(
                text = stringResource(R.string.i_agree),
                onClick = onAgreeClicked,
                modifier = Modifier.weight(1f),
                style = ButtonStyle.Outlined,
            )
            Spacer(modifier = Modifier.width(8.dp))
            AppButton(
                text = stringResource(R.string.cancel),
                onClick = onDismiss,
                modifier = Modifier.weight(1f),
                style = ButtonStyle.Filled,
            )
        }
    }
}
