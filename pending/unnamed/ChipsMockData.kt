package unnamed

/**
 * Fifteen entries: the same five label and type pairs, repeated three times, so labels are not
 * unique keys. Only the first three set isSelected (false, false, true). The rest use the PwChips
 * default.
 */
fun chipsList() = listOf(
    PwChips(
        label = "Normal Chip",
        type = "normal",
        isSelected = false,
    ),
    PwChips(
        label = "Removable + Text",
        type = "dropdown",
        isSelected = false
    ),
    PwChips(
        label = "Icon + Text Chip",
        type = "dropdown_icon",
        isSelected = true
    ),
    PwChips(
        label = "Dropdown + Text Chip",
        type = "remove"
    ),
    PwChips(
        label = "Icon + Text Chip + Dropdown",
        type = "icon"
    ),
    PwChips(
        label = "Normal Chip",
        type = "normal",
    ),
    PwChips(
        label = "Removable + Text",
        type = "dropdown"
    ),
    PwChips(
        label = "Icon + Text Chip",
        type = "dropdown_icon"
    ),
    PwChips(
        label = "Dropdown + Text Chip",
        type = "remove"
    ),
    PwChips(
        label = "Icon + Text Chip + Dropdown",
        type = "icon"
    ),
    PwChips(
        label = "Normal Chip",
        type = "normal",
    ),
    PwChips(
        label = "Removable + Text",
        type = "dropdown"
    ),
    PwChips(
        label = "Icon + Text Chip",
        type = "dropdown_icon"
    ),
    PwChips(
        label = "Dropdown + Text Chip",
        type = "remove"
    ),
    PwChips(
        label = "Icon + Text Chip + Dropdown",
        type = "icon"
    )
)
