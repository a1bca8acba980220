/*
 * Shows a check animation that plays once, above a message, after a rating is submitted. The
 * animation file is read from bundled resources in a coroutine started on first composition. Until
 * it arrives, the byte array stays empty and only the spacer and text render. When the bytes
 * arrive, the state change triggers a recomposition and the animation appears above the text.
 */
package com.fendavo.feature.profile.presentation.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fendavo.util.lottie.LottieAnimation
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import org.jetbrains.compose.resources.ExperimentalResourceApi

@OptIn(ExperimentalResourceApi::class)
@Composable
fun RatingSubmittedContent(
    message: String
) {

    // Starts empty so the isNotEmpty guard below hides the animation until loading finishes;
    // remember keeps the loaded bytes across recompositions.
    val bytes = remember { mutableStateOf(ByteArray(0)) }
    LaunchedEffect(Unit) { // This ensures this runs only once
        bytes.value = Res.readBytes("files/ic_check.json")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (bytes.value.isNotEmpty()) {
            LottieAnimation(
                modifier = Modifier.height(93.dp),
                animFile = bytes.value.decodeToString(),
                iterations = 1
            ) // lottie animation
        }


        Spacer(modifier = Modifier.size(24.dp))
        PWCText(text = message, style = LocalTextStyles.current.h4SemiBold)
    }
}
