/*
 * Holds two fixed composable lambdas, each drawing one icon from the generated resources with no
 * content description. As vals on an object, every read returns the same lambda instance.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_message
import renbezo.composeapp.generated.resources.ic_whatsapp
import org.jetbrains.compose.resources.painterResource

// Shared icon content used by the OTP resend component.
internal object ComposableSingletonsPriraDorResendComponentKt {
  /**
   * The message icon is tinted solid black, which replaces its drawable colours.
   */
  internal val `lambda-1`: @Composable () -> Unit =
      {
        Icon(painter = painterResource(Res.drawable.ic_message), contentDescription = null,
            tint = Color.Black)
      }

  /**
   * Color.Unspecified applies no tint, so the drawable keeps its own colours.
   */
  internal val `lambda-2`: @Composable () -> Unit =
      {
        Icon(painter = painterResource(Res.drawable.ic_whatsapp), contentDescription = null,
            tint = Color.Unspecified)
      }
}
