/*
 * Turns key into an index lookup that calls key(index, items[index]).
 */
package com.fendavo.feature.home.ui.weeklyschedule

internal fun WeeklyScheduleItemKey(
    items: List<Any>,
    key: (Int, Any) -> Any,
): (Int) -> Any {
    return items::get.let { getter ->
        return@let fun(it: Int): Any {
            return key(it, getter(it))
        }
    }
}
