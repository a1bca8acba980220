/*
 * Supplies a key function that returns null for every item.
 */
package com.fendavo.feature.couponsListing

public object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
