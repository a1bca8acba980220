/*
 * Renders a centered confirmation screen after account deletion: a success image, a fixed message
 * and a filled Okay button, stacked in a scrollable column. The only state it keeps is the scroll
 * position. Tapping the button just calls the onOkayClicked callback, so the caller decides what
 * happens next.
 */
package accountdeleted.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.ThemeLocal
import app.ui.component.AppButton
import app.ui.component.ButtonStyle
import com.fendavo.R

@Composable
fun AccountDeletedSuccess(
    onOkayClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Modifier order matters here. Both paddings sit outside fillMaxWidth, so the column is the
    // parent's width minus 32 dp. The navigation bar inset is added inside that, and scrolling
    // comes last, so content scrolls within the padded area.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.img_success),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "Your account has been successfully deleted.",
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = ThemeLocal.current.bodyTextStyle()
        )
        Spacer(modifier = Modifier.height(32.dp))
        AppButton(
            text = "Okay",
            onClick = onOkayClicked,
            style = ButtonStyle.Filled,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
