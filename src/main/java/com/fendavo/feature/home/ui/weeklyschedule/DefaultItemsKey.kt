/*
 * Gives the lazy list key for the item at an index.
 */
package com.fendavo.feature.home.ui.weeklyschedule

class DefaultItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {

    override fun invoke(index: Int) = key(items[index])
}
