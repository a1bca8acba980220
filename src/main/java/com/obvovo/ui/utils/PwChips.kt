/*
 * A chip model that maps a string type tag onto ChipType and keeps its selection in Compose state,
 * so setting isSelected recomposes any readers.
 */
package com.obvovo.ui.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.obvovo.ui.widget.ChipType
import com.obvovo.ui.widget.PwChipsData
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.pw_calendar
import org.jetbrains.compose.resources.DrawableResource

data class PwChips(
    val text: String,
    val isChipType: String,
    val isSelect: Boolean = false,
) : PwChipsData() {
    /**
     * Seeded once from isSelect; it sits outside the constructor, so equals and copy ignore it.
     */
    override var isSelected: Boolean by mutableStateOf(isSelect)

    override fun chipType(): ChipType {
        // Matching is exact, so an unknown tag such as "Normal" falls back to NORMAL.
        return when (isChipType) {
            "normal" -> ChipType.NORMAL
            "remove" -> ChipType.REMOVABLE
            "dropdown" -> ChipType.DROPDOWN
            "icon" -> ChipType.ICON
            "dropdown_icon" -> ChipType.ICON_DROPDOWN
            else -> ChipType.NORMAL
        }
    }

    /**
     * Every chip returns the same calendar drawable, whatever its type.
     */
    override fun icon(): DrawableResource {
        return Res.drawable.pw_calendar
    }

    override fun text(): String {
        return text
    }
}
