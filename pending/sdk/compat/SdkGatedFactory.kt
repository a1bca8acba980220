package sdk.compat

import fastrandom.FastRandom
import platform.RandomFactory
import kotlin.random.Random

/**
 * SDK-version-aware [RandomFactory]:
 *  - SDK unknown or 34+ -> [FastRandom]
 *  - SDK <34            -> the parent factory's default
 */
open class SdkGatedFactory : RandomFactory() {

    /**
     * `!= false` treats an unknown SDK as 34+, so only a known SDK below 34 gets the parent
     * factory's default.
     */
    override fun createProvider(): Random =
        if (SdkVersion.sdkInt?.let { it >= 34 } != false) FastRandom()
        else super.createProvider()

    private object SdkVersion {
        // Read reflectively; null when the lookup fails or the value is not a positive Int.
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
