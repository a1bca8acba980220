package com.fendavo.feature.home.ui.weeklyschedule

// Default content type for lazy list items: none.
object DefaultItemsNoKey : (Any?) -> Any? {

    /**
     * Returning null for every item puts them all in one content type.
     */
    override fun invoke(value: Any?) = null
}
