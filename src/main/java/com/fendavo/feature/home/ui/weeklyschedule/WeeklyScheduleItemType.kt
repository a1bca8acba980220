package com.fendavo.feature.home.ui.weeklyschedule

/**
 * Maps a position to a content type for lazy list items.
 */
internal fun WeeklyScheduleItemType(
    items: List<Any>,
): (Int) -> Any? {
    return items::get.let { getter ->
        return@let fun(it: Int): Any? {
            // All items share one content type; the lookup still checks the index.
            getter(it)
            return null
        }
    }
}
