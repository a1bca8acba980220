package unnamed

/**
 * Fifteen entries: the same five label and type pairs, repeated three times, so labels are not
 * unique keys. Only the first three set isSelect (false, false, true). The rest use the PwChips
 * default.
 */
fun chipsList() = listOf(
    PwChips(
        text = "Normal Chip",
        isChipType = "normal",
        isSelect = false,
    ),
    PwChips(
        text = "Removable + Text",
        isChipType = "dropdown",
        isSelect = false
    ),
    PwChips(
        text = "Icon + Text Chip",
        isChipType = "dropdown_icon",
        isSelect = true
    ),
    PwChips(
        text = "Dropdown + Text Chip",
        isChipType = "remove"
    ),
    PwChips(
        text = "Icon + Text Chip + Dropdown",
        isChipType = "icon"
    ),
    PwChips(
        text = "Normal Chip",
        isChipType = "normal",
    ),
    PwChips(
        text = "Removable + Text",
        isChipType = "dropdown"
    ),
    PwChips(
        text = "Icon + Text Chip",
        isChipType = "dropdown_icon"
    ),
    PwChips(
        text = "Dropdown + Text Chip",
        isChipType = "remove"
    ),
    PwChips(
        text = "Icon + Text Chip + Dropdown",
        isChipType = "icon"
    ),
    PwChips(
        text = "Normal Chip",
        isChipType = "normal",
    ),
    PwChips(
        text = "Removable + Text",
        isChipType = "dropdown"
    ),
    PwChips(
        text = "Icon + Text Chip",
        isChipType = "dropdown_icon"
    ),
    PwChips(
        text = "Dropdown + Text Chip",
        isChipType = "remove"
    ),
    PwChips(
        text = "Icon + Text Chip + Dropdown",
        isChipType = "icon"
    )
)
