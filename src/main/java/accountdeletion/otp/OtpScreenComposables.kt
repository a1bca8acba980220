/*
 * Holds two composable lambdas as values: a preview of OtpVerificationScreen with fixed sample
 * arguments, and a blue 16sp resend label for a row content slot.
 */
package accountdeletion.otp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.fendavo.R

object OtpScreenComposables {
    val previewContent: @Composable () -> Unit = {
        OtpVerificationScreen(
            null,
            "+91",
            "0123456789",
            "",
            {}
        )
    }

    /**
     * The RowScope receiver lets this lambda be passed where a row-scoped content slot is
     * expected.
     */
    val resendButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.resend),
            color = Color.Blue,
            fontSize = 16.sp
        )
    }
}
