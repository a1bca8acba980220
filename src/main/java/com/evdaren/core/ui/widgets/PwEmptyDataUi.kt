/*
 * Shows a placeholder card for screens with no data to display. A padded outer box holds a rounded
 * grey card that stacks an animation, an optional heading and a centred message. Callers can
 * override the text and the animation, and the defaults come from shared resources.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.evdaren.core.MR
import com.evdaren.core.ui.VSpacer
import com.evdaren.core.ui.values.colors.LColor
import com.evdaren.core.ui.values.dimension.LDimen
import com.evdaren.core.ui.values.fontstyles.LTexts
import com.evdaren.core.ui.widgets.pwtext.PWCText
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * The default message is resolved through stringResource during composition. Passing a null
 * heading leaves the heading row out entirely.
 */
@Composable
fun PwEmptyUi(
    heading: String? = null,
    message: String = stringResource(MR.strings.no_data_found),
    animation: FileResource = MR.files.no_data_lottie,
) {
    // The box fills the space it is given, and its 16dp padding keeps the card away from the
    // screen edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(LDimen.dp16)
    ) {
        // Clip comes before background so the grey fill takes the 6dp rounded corners. In the
        // reverse order the corners would be painted square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(LDimen.dp6))
                .background(color = LColor.greyPaletteColors.grey_10),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The animation is sized to a 110dp square (100dp plus 10dp).
            LottieAnimation(
                modifier = Modifier
                    .size(LDimen.dp100.plus(LDimen.dp10)),
                resource = animation
            )
            // The heading is limited to one line and cut with an ellipsis when it is wider than
            // the card.
            heading?.let {
                //Heading
                PWCText(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = heading,
                    color = LColor.textPaletteColors.heading_AAA,
                    style = LTexts.bodyRegBold,
                    align = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            //Description
            PWCText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LDimen.dp16),
                text = message,
                color = LColor.textPaletteColors.body_text_1_AAA,
                style = LTexts.bodyRegMedium,
                align = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
            // The message's own 16dp padding plus this 16dp spacer leaves 32dp below the text.
            VSpacer(LDimen.dp16)
        }
    }
}
