/*
 * Shows a booking screen in which slots, grouped under day labels, appear as rounded buttons in
 * two columns, and the tapped slot is highlighted. SlotsSelectionContent holds the chosen slot's
 * id in remembered state and passes a selected flag to each SlotButton. A click updates that id
 * and hands the Slot to the caller through onSlotSelected. The caller never passes the selection
 * back in, so the highlight lives only as long as this composable stays in composition.
 */
package com.fendavo.feature.slot.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fendavo.feature.slot.data.dto.Slot
import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle

/**
 * With the default empty map, only the title and subtitle are drawn. Days appear in the map's own
 * iteration order.
 */
@Composable
fun SlotsSelectionContent(
    modifier: Modifier = Modifier,
    slots: Map<String, List<Slot>> = emptyMap(),
    onSlotSelected: (Slot) -> Unit,
) {
    // A single id covers every day, so choosing a slot under one day clears the highlight under
    // any other. Slots that share an id light up together.
    var selectedId by remember { mutableStateOf<String?>(null) }

    Column(
        modifier = modifier
            .padding(16.dp),
    ) {
        Text(
            text = "Book Your Time Slot",
            fontSize = 24.sp,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = Color(0xFF1B2124),
            lineHeight = 36.sp,
            maxLines = 1,
            style = FendaVoTextStyle.h2Bold,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = "Select any available slot for your child's session.",
            fontSize = 14.sp,
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF757575),
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            maxLines = 1,
            style = FendaVoTextStyle.bodyRegMedium,
        )
        Spacer(Modifier.height(24.dp))
        // Each day produces a header, a 12dp gap, the two-column block and a 24dp gap before the
        // next day.
        slots.forEach { (day, daySlots) ->
            // Day header
            Text(
                text = day,
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF1B2124),
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                maxLines = 1,
                style = FendaVoTextStyle.bodyRegMedium,
            )

            Spacer(Modifier.height(12.dp))

            // 2-column rows: even + odd index
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Left column (even indices: 0,2,4,...)
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Even positions go to the left column and odd positions to the right, so
                    // reading across then down keeps the list order. For five slots, the left
                    // column gets 0, 2 and 4 and the right gets 1 and 3, leaving the left column
                    // one button taller.
                    daySlots.filterIndexed { index, _ -> index % 2 == 0 }
                        .forEach { slot ->
                            SlotButton(
                                text = slot.metaText ?: "",
                                selected = slot.id == selectedId,
                                onClick = {
                                    selectedId = slot.id
                                    onSlotSelected(slot)
                                },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                }

                // Right column (odd indices: 1,3,5,...)
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This filter is the exact complement of the left one, so each slot is drawn
                    // once.
                    daySlots.filterIndexed { index, _ -> index % 2 != 0 }
                        .forEach { slot ->
                            SlotButton(
                                text = slot.metaText ?: "",
                                selected = slot.id == selectedId,
                                onClick = {
                                    selectedId = slot.id
                                    onSlotSelected(slot)
                                },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                }
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Stateless: how it looks depends only on selected, and clicks are simply forwarded to onClick.
 */
@Composable
fun SlotButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(30.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = if (selected) Color(0xFFFF6D0A) else Color.White,
                contentColor = if (selected) Color.White else Color(0xFF3D3D3D),
            ),
        border = BorderStroke(1.dp, Color(0xFFB7B7B7)),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
    ) {
        // Filling the width and centring the text puts the label in the middle of the space left
        // inside the 24dp side padding.
        Text(
            text = text,
            fontSize = 12.sp,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        )
    }
}
