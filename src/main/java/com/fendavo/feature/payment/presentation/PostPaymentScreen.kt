/*
 * Renders the screen shown after a successful payment: a success card with the order id, an
 * invoice download button, then either a slot picker or a scheduled-class notice, with an action
 * bar pinned below. PostPaymentComponent holds the only state, a flag that enables the main
 * button, and passes it to CtaComponent. A slot pick from SlotsSelectionContent sets that flag to
 * true before the caller's callback runs. Every click is handed to a caller lambda, so this code
 * neither navigates nor downloads anything itself. handleSlots picks which middle section is
 * shown, and the shape of the slots map alone decides whether the mentor-help link appears.
 */
package com.fendavo.feature.payment.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.presentation.SlotsSelectionContent
import com.fendavo.widgets.HorizontalDashLine
import com.obvovo.ui.buttons.PWCButton
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.class_intimation_bg
import renbezo.composeapp.generated.resources.ic_download
import renbezo.composeapp.generated.resources.payment_success_bg
import renbezo.composeapp.generated.resources.success_tick
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource

/**
 * Lays out a scrolling body above a fixed action bar. The three callbacks with empty defaults can
 * be left out by callers that show no slots or have no invoice action.
 */
@Composable
fun PostPaymentComponent(
    orderId: String,
    handleSlots: Boolean,
    scheduledDateTime: String?,
    slots: Map<String, List<Slot>>?,
    onDownloadInvoice: () -> Unit = {},
    onCtaClicked: () -> Unit,
    onSlotSelected: (Slot) -> Unit = {},
    onEnquiryClicked: () -> Unit = {},
) {
    // Runs on every recomposition, so the map may be logged many times for one screen.
    Napier.i("PostPaymentScreen - slots = $slots", tag = "Morziz-Payments")
    // True only for exactly two keys that each hold exactly one slot. For example,
    // {"Mon":[a],"Tue":[b]} gives true, while three keys, or two keys where one has two slots,
    // give false. A null map fails the size check before values is read.
    val isBatchSelectedAndSlotsAvailable = slots?.size == 2 && slots.values.all { it.size == 1 }
    // When slots are offered, the CTA stays disabled until one is picked
    val isCtaEnabled = remember(handleSlots, slots){
        // A null or empty map in slot mode starts the button enabled, because no picker is drawn
        // and the user could not enable it any other way.
        mutableStateOf(if(handleSlots){ slots.isNullOrEmpty() } else true)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight gives the scroll area all the height left over after the action bar, which
        // keeps the bar at the bottom however long the content grows.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 60dp top gap leaves room above the success card.
                Spacer(Modifier.height(60.dp))
                SuccessStripComponent(orderId = orderId)
                Spacer(Modifier.height(16.dp))
                DownloadComponent(onDownloadInvoice = onDownloadInvoice)
                Spacer(Modifier.height(24.dp))

                // In slot mode scheduledDateTime is ignored, even when it is set.
                if(handleSlots){
                    // With no slots, neither the divider nor the picker is drawn, and the button
                    // stays enabled (see the flag above).
                    if(!slots.isNullOrEmpty()){
                        HorizontalDashLine()
                        Spacer(Modifier.height(24.dp))
                        // The selection callback enables the main button first and then forwards
                        // the chosen slot, so the button is already enabled when the caller
                        // handles the pick.
                        SlotsSelectionContent(
                            slots = slots,
                            onSlotSelected = {
                                isCtaEnabled.value = true
                                onSlotSelected(it)
                            }
                        )
                    }
                }
                else{
                    // The non-blank check also proves the value is non-null, which keeps the !!
                    // below from throwing.
                    if(scheduledDateTime.isNullOrBlank().not()){
                        HorizontalDashLine()
                        Spacer(Modifier.height(24.dp))
                        ScheduledClassComponent(scheduledDateTime = scheduledDateTime!!)
                    }
                }
                // Trailing gap so the last section does not touch the action bar when scrolled to
                // the end.
                Spacer(Modifier.height(24.dp))
            }
        }
        // Placed outside the scrolling column, so the button stays visible while the body scrolls.
        CtaComponent(
            handleSlots = handleSlots,
            enquiryEnabled = isBatchSelectedAndSlotsAvailable,
            isCtaEnabled = isCtaEnabled.value,
            onCtaClicked = onCtaClicked,
            onEnquiryClicked = onEnquiryClicked
        )
    }
}

/**
 * Draws the main button and, optionally, a help link beneath it. It reads no state of its own, so
 * the enabled flag and both actions come from PostPaymentComponent.
 */
@Composable
fun CtaComponent(
    handleSlots: Boolean,
    enquiryEnabled: Boolean,
    isCtaEnabled: Boolean,
    onCtaClicked: () -> Unit,
    onEnquiryClicked: () -> Unit,
){
    // The 15dp shadow lifts the bar visually above the scrolling content behind it.
    Surface(shadowElevation = 15.dp, color = Color.White) {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Without slots the label invites the user to start learning; in slot mode it reads
            // "Confirm".
            PWCButton(
                text = if (!handleSlots) "Let's start learning" else "Confirm",
                onClick = onCtaClicked,
                enabled = isCtaEnabled,
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
            // The condition is computed from the slots map alone, so the link can appear even when
            // handleSlots is false if the map happens to have that shape.
            if (enquiryEnabled) {
                // A remembered source with indication set to null makes the underlined text
                // clickable without a ripple.
                val interactionSource = remember { MutableInteractionSource() }
                val text = "Couldn't find your preferred slot? Get help from a mentor."
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .background(Color.Transparent)
                        .fillMaxWidth().clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onEnquiryClicked() }
                        ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    color = Color(0xFF3D3D3D),
                )
            }
        }
    }
}

/**
 * An outlined chip whose whole click is forwarded unchanged to onDownloadInvoice.
 */
@Composable
fun DownloadComponent(onDownloadInvoice: () -> Unit) {
    // clickable comes after padding, so only the area inside the 8dp padding reacts to taps; the
    // rounded background and border sit outside it.
    Row(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(4.dp)
            )
            .border(
                width = 1.dp,
                color = Color(0xFFD9DCE1),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(8.dp)
            .clickable(onClick = { onDownloadInvoice() }),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 10dp icon, sized to match the 10sp label next to it.
        Icon(
            painter = painterResource(Res.drawable.ic_download),
            contentDescription = "Download Invoice",
            modifier = Modifier.width(10.dp).height(10.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "Download Invoice",
            color = Color(0xFF3D3D3D),
            fontSize = 10.sp,
            fontWeight = FontWeight(600),
        )
    }
}

/**
 * Shows the scheduled date-time string exactly as passed in, over a stretched background image.
 */
@Composable
fun ScheduledClassComponent(scheduledDateTime: String){
    Box(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()){
        // matchParentSize sizes the image to the text column rather than to the image's own size,
        // and FillBounds stretches it to fit that box.
        Image(
            painter = painterResource(Res.drawable.class_intimation_bg),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        // The 16dp padding keeps the text clear of the edges of the background image.
        Column(Modifier.padding(16.dp).fillMaxWidth()) {
            Text(
                text = "Your class is scheduled for $scheduledDateTime.",
                color = Color(0xFF1B2124),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Our mentor will call you soon to confirm your availability.",
                color = Color(0xFF3D3D3D),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Stacks a tick icon over a card that holds the title, the thank-you line and the order id.
 */
@Composable
fun SuccessStripComponent(orderId: String) {
    Box(
        modifier = Modifier.padding(horizontal = 10.dp).wrapContentSize(),
        contentAlignment = Alignment.TopCenter
    ) {
       // The 45dp tick is aligned to the top centre of the outer box.
       Image(
            painter = painterResource(Res.drawable.success_tick),
            contentDescription = null,
            modifier = Modifier.width(45.dp).height(45.dp)
        )
        // The card starts 20dp down. With the column's 16dp top padding and the 16dp spacer, the
        // title starts 52dp from the top, below the bottom of the 45dp tick.
        Box(modifier = Modifier.padding(top = 20.dp)) {
            // The background matches the card's size but is inset by 6dp, so its edges stay inside
            // the card's bounds.
            Image(
                painter = painterResource(Res.drawable.payment_success_bg),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .padding(6.dp),
                contentScale = ContentScale.FillBounds
            )
            // Its width comes from the fill-width texts inside it, so the background image
            // stretches to whatever width the outer box allows.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Spacer to create space for the tick icon
                Spacer(modifier = Modifier.height(16.dp))

                // Title
                Text(
                    text = "Payment Successful",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    color = Color(0xFF3F8E58),
                    lineHeight = 30.sp
                )

                Spacer(modifier = Modifier.height(6.dp))

                // Description
                Text(
                    text = "Thank you for choosing Curious Jr.",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    color = Color(0xFF1B2124)
                )

                // Gap between the description and the order id pill.
                Spacer(modifier = Modifier.height(16.dp))
                // clip comes before background, so the white fill follows the 4dp rounded corners
                // that the border also uses.
                Box(modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.White)
                    .border(
                        width = 1.dp,
                        color = Color(0xFFDFF1E4),
                        shape = RoundedCornerShape(4.dp)
                    )
                ) {
                    // Order ID
                    Text(
                        text = "Order ID : $orderId",
                        modifier = Modifier
                            .padding(6.dp),
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        color = Color(0xFF3D3D3D)
                    )
                }

                // The 25dp bottom space extends the card below the order id, so the background
                // image covers it.
                Spacer(modifier = Modifier.height(25.dp))
            }
        }
    }
}
