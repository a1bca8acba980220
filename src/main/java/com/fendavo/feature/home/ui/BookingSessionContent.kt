/*
 * Renders a demo-session panel that shows either a booking prompt or a booking confirmation,
 * depending on the caller-owned booked flag. BookingSessionContent reads two Lottie JSON files
 * once into remembered byte arrays. It plays the avatar animation in the prompt and the confetti
 * animation in the confirmation, each only after its bytes have arrived. The prompt shows the
 * topic, a "Filling fast" badge and two DemoSessionOption rows, and its button calls onBook. The
 * confirmation's OK button calls onOkClicked, and the caller must flip booked for the view to
 * switch.
 */
package com.fendavo.feature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fendavo.core.uiComponents.CJRButton
import com.fendavo.core.uiComponents.CJRButtonType
import com.fendavo.feature.home.ui.domain.model.DemoSession
import com.fendavo.util.lottie.LottieAnimation
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_calendar
import renbezo.composeapp.generated.resources.ic_green_tick
import renbezo.composeapp.generated.resources.ic_subjects
import renbezo.composeapp.generated.resources.ic_trending_up

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.painterResource

/**
 * Keeps no booking state of its own: both branches are driven entirely by the booked parameter and
 * the two loaded animation byte arrays.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun BookingSessionContent(
    demoSession: DemoSession,
    onBook: () -> Unit,
    onOkClicked: () -> Unit,
    booked: Boolean,
) {
    // Starts as an empty array so the isNotEmpty guard skips the animation until loading finishes;
    // remember keeps the loaded bytes across recompositions.
    val avatars = remember {
        mutableStateOf<ByteArray>(ByteArray(0))
    }
    // Loaded even while the prompt is showing, so the confetti bytes are usually ready by the time
    // booked becomes true.
    val confetti = remember {
        mutableStateOf<ByteArray>(ByteArray(0))
    }
    // Load the Lottie JSON files once; animations are shown only after loading
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, it runs once when this composable enters
        // composition, not again when booked changes. The reads run in sequence, so an exception
        // from this read also prevents the confetti read.
        avatars.value = Res.readBytes("files/ic_avatars.json")
        confetti.value = Res.readBytes("files/ic_confetti_ribbon.json")
    }

    Column(
        modifier = Modifier
            .background(color = localThemeColors.current.basicColor.color_FFFFFF)
            .padding(start = 16.dp, top = 8.dp, bottom = 32.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each branch replaces the whole body, so the prompt and the confirmation are never shown
        // together.
        if (!booked) {
            PWCText(
                text = demoSession.topic,
                style = localTextStyles.current.h2Bold,
                color = localThemeColors.current.secondaryColor.secondary_blue_600
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 18.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Until the bytes arrive, the avatar animation is omitted, and the Spacer and
                // badge sit alone in the centred row.
                if(avatars.value.isNotEmpty()) {
                    // decodeToString turns the UTF-8 bytes into the JSON text on every
                    // recomposition of this row, and iterations = 1 plays the animation once.
                    LottieAnimation(
                        modifier = Modifier.width(60.dp).height(24.dp),
                        avatars.value.decodeToString(),
                        iterations = 1
                    )
                }
                Spacer(modifier = Modifier.size(6.dp))
                // Badge beside the avatars, with a light green background and inner padding around
                // its label and icon.
                Row(
                    modifier = Modifier
                        .background(color = localThemeColors.current.secondaryColor.secondary_green_25)
                        .clip(shape = RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    PWCText(
                        text = "Filling fast",
                        style = localTextStyles.current.bodyRegSemiBold
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Image(painter = painterResource(Res.drawable.ic_trending_up), contentDescription = "trending")
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each option becomes a full-width tinted row with an icon, a label and a value.
                DemoSessionOption(icon = Res.drawable.ic_subjects, title = "Subject", content = demoSession.subjects)
                // Date and start time are joined with ", ", so a date "D" and a start time "T"
                // show as "D, T".
                DemoSessionOption(icon = Res.drawable.ic_calendar, title = "Date & Time", content = "${demoSession.date}, ${demoSession.startTime}")
            }
            // Tapping only reports the action through onBook. The confirmation appears only when
            // the caller recomposes this panel with booked = true.
            CJRButton(
                text = "Book Session for FREE",
                onClick = onBook,
                type = CJRButtonType.Filled,
                modifier = Modifier.fillMaxWidth().padding(top = 18.dp)
            )
        } else {
            // Box stacks its children, so the confetti declared after the Column is drawn on top
            // of the confirmation and centred over it.
            Box(
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_green_tick),
                        contentDescription = "success",
                        modifier = Modifier.size(68.dp)
                    )
                    Spacer(modifier = Modifier.size(18.dp))
                    PWCText(
                        text = "Your demo session has been successfully booked!",
                        style = localTextStyles.current.h3Bold,
                        align = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.size(10.dp))
                    PWCText(
                        text = "Get ready for an exciting experience!",
                        style = localTextStyles.current.bodyRegSemiBold,
                        align = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.size(18.dp))
                    // onOkClicked is the only exit from the confirmation view that this panel
                    // offers.
                    CJRButton(
                        text = "OK",
                        onClick = onOkClicked,
                        type = CJRButtonType.Filled,
                        modifier = Modifier.fillMaxWidth().padding(top = 18.dp)
                    )
                }
                // The guard omits the confetti if the file has not been read yet. It then plays
                // once over the message without shifting the layout, because it is an overlay
                // inside the Box.
                if(confetti.value.isNotEmpty()) {
                    LottieAnimation(
                        modifier = Modifier.height(250.dp).align(Alignment.Center),
                        confetti.value.decodeToString(),
                        iterations = 1
                    )
                }
            }
        }
    }
}

/**
 * Shared row layout for one session detail. The caller supplies the icon, a label and the value
 * text.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun DemoSessionOption(icon: DrawableResource, title: String, content: String) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(color = localThemeColors.current.secondaryColor.secondary_blue_50)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "session",
        )
        Spacer(modifier = Modifier.size(10.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label gets " :" appended, so the title "Subject" is rendered as "Subject :",
            // with the value on the line below.
            PWCText(
                text = "$title :",
                style = localTextStyles.current.bodyRegMedium,
                color = localThemeColors.current.greyPaletteColors.grey_800
            )
            Spacer(modifier = Modifier.size(2.dp))
            PWCText(
                text = content,
                style = localTextStyles.current.bodyRegSemiBold,
                color = localThemeColors.current.greyPaletteColors.grey_800
            )
        }
    }
}
