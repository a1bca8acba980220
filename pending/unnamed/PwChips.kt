/*
 * Adapts a text label and a string-coded chip kind into the PwChipsData chip model, with selection
 * kept in Compose state.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.evdaren.core.MR
import com.evdaren.core.ui.widgets.ChipType
import com.evdaren.core.ui.widgets.PwChipsData

import dev.icerock.moko.resources.ImageResource

data class PwChips(val text: String, val isChipType: String, val isSelect: Boolean = false) : PwChipsData() {
    /**
     * Compose state, so toggling it redraws observers; being a body property, it is left out of
     * the data class's equals and copy.
     */
    override var isSelected: Boolean by mutableStateOf(isSelect)

    override fun chipType(): ChipType {
        // Matching is exact and case-sensitive, so "Remove" or any unknown kind falls back to
        // NORMAL.
        return when (isChipType) {
            "normal"->ChipType.NORMAL


            "remove"->ChipType.REMOVABLE

            "dropdown"->ChipType.DROPDOWN

            "icon"->ChipType.ICON

            "dropdown_icon"->ChipType.ICON_DROPDOWN


            else->ChipType.NORMAL
        }
    }
    /**
     * Every chip returns the calendar image, whatever its type.
     */
    override fun icon(): ImageResource {
        return MR.images.pw_calendar
    }
    override fun text(): String {
        return text
    }

}
