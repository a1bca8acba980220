package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.util.NoRippleInteractionSource
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

/**
 * One resend link per enabled channel: SMS with the message icon, WhatsApp with its own icon.
 */
@Composable
fun OTPResendOptions(
    isSmsEnabled: Boolean,
    isWhatsAppEnabled: Boolean,
    onResendClickSms: () -> Unit,
    onResendClickWhatsApp: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(top = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isSmsEnabled) {
            ResendOption("Resend via SMS", ComposableSingletonsPriraDorResendComponentKt.`lambda-1`, onResendClickSms)
        }
        if (isWhatsAppEnabled) {
            ResendOption("Resend via WhatsApp", ComposableSingletonsPriraDorResendComponentKt.`lambda-2`, onResendClickWhatsApp)
        }
    }
}

@Composable
private fun ResendOption(text: String, icon: @Composable () -> Unit, onClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable(interactionSource = NoRippleInteractionSource(), indication = null, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        PWCText(
            text = text,
            color = localThemeColors.current.linkColors.link_500,
            style = localTextStyles.current.bodyRegSemiBold
        )
    }
}
