/*
 * Holds four composable lambdas, each drawing one bundled drawable through painterResource with an
 * empty content description. Being top-level vals, each lambda is created once and the same
 * instance is handed to every caller.
 */
package com.fendavo.feature.onboarding.presentation.verifyotp

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_envelope
import renbezo.composeapp.generated.resources.ic_globe
import renbezo.composeapp.generated.resources.ic_phone
import renbezo.composeapp.generated.resources.ic_user_circle
import org.jetbrains.compose.resources.painterResource

/**
 * No size modifier here, so the image takes the painter's intrinsic size, unlike the three 20 dp
 * icons below.
 */
internal val userCircleIcon: @Composable () -> Unit = {
    Image(painterResource(Res.drawable.ic_user_circle), "")
}

internal val envelopeIcon: @Composable () -> Unit = {
    Image(painterResource(Res.drawable.ic_envelope), "", Modifier.size(20.dp))
}

/**
 * Uses the same fixed 20 dp square as the envelope icon.
 */
internal val phoneIcon: @Composable () -> Unit = {
    Image(painterResource(Res.drawable.ic_phone), "", Modifier.size(20.dp))
}

/**
 * Also fixed at 20 dp.
 */
internal val globeIcon: @Composable () -> Unit = {
    Image(painterResource(Res.drawable.ic_globe), "", Modifier.size(20.dp))
}
