package com.fendavo.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavo.util.lottie.LottieAnimation
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_information_circle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.painterResource

/**
 * Full-screen status page: a graphic, title, optional subtitle and body, and one action button
 * that can also be fired by a timer.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun StatusMessageComponent(
    title: String,
    titleSpec: TextSpec? = null,
    subtitle: AnnotatedString? = null,
    subtitleSpec: TextSpec? = null,
    body: AnnotatedString? = null,
    bodySpec: TextSpec? = null,
    buttonText: String? = null,
    icon: Painter? = null,
    lottieFilePath: String? = null,
    onActionPress: (() -> Unit)? = null,
    autoCloseInSecs: Int? = null
) {
    val coroutineScope = rememberCoroutineScope()
    val lottieFileInBytes: MutableState<ByteArray> = remember { mutableStateOf(byteArrayOf()) }
    val autoCloseJob: MutableState<Job?> = remember { mutableStateOf(null) }

    LaunchedEffect(Unit) {
        if (!lottieFilePath.isNullOrBlank())
            lottieFileInBytes.value = Res.readBytes(lottieFilePath)
    }

    LaunchedEffect(key1 = autoCloseInSecs) {
        // The timer runs in the composable's own scope rather than this effect's scope, so a
        // change of autoCloseInSecs has to cancel the previous timer here or both would fire.
        autoCloseJob.value?.cancel()
        autoCloseJob.value = if (autoCloseInSecs != null) {
            coroutineScope.launch {
                // Seconds to milliseconds, e.g. 3 gives 3000 ms; the Long literal keeps the
                // product from overflowing Int.
                delay(autoCloseInSecs * 1000L)
                // With no onActionPress the timer still elapses but does nothing.
                onActionPress?.invoke()
            }
        } else null
    }

    Column(
        modifier = Modifier.fillMaxSize()
            .background(
                localThemeColors.current.basicColor.color_FFFFFF
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (lottieFilePath != null) {
                // Bytes stay empty until the read finishes, and a blank non-null path is never
                // read, so in those cases no graphic is drawn.
                if (lottieFileInBytes.value.isNotEmpty()) {
                    LottieAnimation(
                        modifier = Modifier.size(250.dp),
                        animFile = lottieFileInBytes.value.decodeToString(),
                        iterations = 1
                    )
                }
            } else {
                // The built-in information icon is used only when no Lottie path and no icon are
                // given.
                Image(icon ?: painterResource(Res.drawable.ic_information_circle), null)
            }
            Spacer(modifier = Modifier.size(20.dp))
            PWCText(
                text = title,
                color = titleSpec?.textColor
                    ?: localThemeColors.current.textPaletteColors.heading_AAA,
                style = localTextStyles.current.h3Bold,
                align = TextAlign.Center
            )
            // Null, empty and whitespace-only text all skip both the spacer and the text.
            if (!subtitle.isNullOrBlank()) {
                Spacer(modifier = Modifier.size(8.dp))
                PWCText(
                    text = subtitle,
                    color = subtitleSpec?.textColor
                        ?: localThemeColors.current.textPaletteColors.heading_AAA,
                    style = localTextStyles.current.h3Bold,
                    align = TextAlign.Center
                )
            }
            if (!body.isNullOrBlank()) {
                Spacer(modifier = Modifier.size(8.dp))
                PWCText(
                    text = body,
                    color = bodySpec?.textColor
                        ?: localThemeColors.current.textPaletteColors.body_text_2_AAA,
                    style = localTextStyles.current.subMedium,
                    align = TextAlign.Center
                )
            }
        }
        Column(
            modifier = Modifier
                .background(localThemeColors.current.basicColor.color_FFFFFF)
                .shadow(
                    elevation = 15.dp,
                    spotColor = localThemeColors.current.greyPaletteColors.grey_200
                )
        ) {
            PWCButton(
                text = buttonText ?: "Proceed",
                onClick = {
                    autoCloseJob.value?.cancel()
                    onActionPress?.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            )
        }
    }
}
