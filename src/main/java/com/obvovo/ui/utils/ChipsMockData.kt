/*
 * Builds PwChips sample entries. Each call returns a new list holding the same fifteen items.
 */
package com.obvovo.ui.utils

fun chipsList(): List<PwChips> {
	// Five label and type pairs repeat three times. Only the first three entries pass a third
	// argument; the rest use its default.
	return listOf(
		PwChips("Normal Chip", "normal", false),
		PwChips("Removable + Text", "dropdown", false),
		PwChips("Icon + Text Chip", "dropdown_icon", true),
		PwChips("Dropdown + Text Chip", "remove"),
		PwChips("Icon + Text Chip + Dropdown", "icon"),
		PwChips("Normal Chip", "normal"),
		PwChips("Removable + Text", "dropdown"),
		PwChips("Icon + Text Chip", "dropdown_icon"),
		PwChips("Dropdown + Text Chip", "remove"),
		PwChips("Icon + Text Chip + Dropdown", "icon"),
		PwChips("Normal Chip", "normal"),
		PwChips("Removable + Text", "dropdown"),
		PwChips("Icon + Text Chip", "dropdown_icon"),
		PwChips("Dropdown + Text Chip", "remove"),
		PwChips("Icon + Text Chip + Dropdown", "icon"),
	)
}
