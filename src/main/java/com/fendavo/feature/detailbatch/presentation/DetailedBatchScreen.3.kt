@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavo.feature.payment.presentation.CtaComponent
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.presentation.SlotsSelectionContent
import com.obvovo.ui.utils.PWCBottomSheet

// Bottom sheet that lets the user pick a slot and book it, or raise an enquiry
// when exactly two slot groups with one slot each are offered.
@Composable
fun BookSlotsBottomSheet(
    slots: Map<String, List<Slot>>?,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    // Null slots give false, because null never equals 2. The size check also keeps all() from
    // passing on an empty map.
    val showEnquiry = slots?.size == 2 && slots.all { it.value.size == 1 }
    // Stays null until a slot is tapped. It survives recomposition but resets once the sheet
    // leaves composition.
    var selectedSlot by remember { mutableStateOf<Slot?>(null) }

    // Dismissing only reports the closed state. The caller decides whether the sheet stays shown.
    PWCBottomSheet(
        onDismiss = {
            onEvent(DetailedBatchContract.Event.ChangeSlotsSheetState(false))
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Slots View
                SlotsSelectionContent(
                    slots = slots ?: emptyMap(),
                    onSlotSelected = { selectedSlot = it },
                )

                Spacer(Modifier.height(24.dp))

                val isAddedToCart = selectedSlot != null

                // Book Slot is always enabled. Tapping it with no slot selected sends no event.
                CtaComponent(
                    handleSlots = true,
                    enquiryEnabled = showEnquiry,
                    isCtaEnabled = isAddedToCart,
                    onCtaClicked = {
                        selectedSlot?.let { onEvent(DetailedBatchContract.Event.OnBookSlot(it)) }
                    },
                    onEnquiryClicked = { onEvent(DetailedBatchContract.Event.RaiseEnquiry) }
                )
            }
        }
    )
}
