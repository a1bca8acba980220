/*
 * Result of resolving a deep link: whether it matched, what to launch, which screen.
 */
package deeplink

import android.content.Intent

data class DeepLink(
    val handled: Boolean = false,
    val intent: Intent? = null,
    val pathSegments: List<String>? = null,
    val nextScreen: String = "UNKNOWN"
)
