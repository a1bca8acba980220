/*
 * Draws a full-width card over a stretched background image that either invites booking a first
 * session or confirms a slot request, depending on SlotStatus. NOT_APPLICABLE renders nothing, and
 * SLOTS_ENQUIRY_RAISED swaps both texts and drops the button, so onBookClicked can only fire in
 * SLOTS_NOT_BOOKED.
 */
package com.fendavo.feature.slot.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obvovo.ui.buttons.ButtonSize
import com.obvovo.ui.buttons.PWCButton

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.class_intimation_bg

import org.jetbrains.compose.resources.painterResource

/**
 * Callers may call this without checking the status first, because the gate below emits no layout
 * at all for NOT_APPLICABLE.
 */
@Composable
fun SlotStatusComponent(
    slotStatus: SlotStatus,
    onBookClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Internal gating: don't render for NOT_APPLICABLE
    if (slotStatus == SlotStatus.NOT_APPLICABLE) return

    // Every branch below keys off this flag, so any status other than the enquiry one, currently
    // only SLOTS_NOT_BOOKED, gets the booking variant.
    val isEnquiryRaised = slotStatus == SlotStatus.SLOTS_ENQUIRY_RAISED

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize sizes the image to the Box once the Column is measured, so the
        // background stretches to the text height instead of setting it, and FillBounds ignores
        // aspect ratio to cover it fully.
        Image(
            painter = painterResource(Res.drawable.class_intimation_bg),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = if (isEnquiryRaised) "Slot request received." else "Schedule Your First Session!",
                color = Color(0xFF1B2124),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = if (isEnquiryRaised) {
                    "Sit tight\u2014our team will contact you shortly to finalize your slot."
                } else {
                    "Select a convenient time slot for your child\u2019s session to get started."
                },
                color = Color(0xFF3D3D3D),
                fontSize = 12.sp,

            )
            // The 8dp spacer plus the button's own 8dp top padding leave 16dp above the button.
            if (!isEnquiryRaised) {
                Spacer(modifier = Modifier.height(8.dp))
                PWCButton(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "Book Slot Now",
                    onClick = onBookClicked,
                    size = ButtonSize.SMALL
                )
            }
        }
    }
}
