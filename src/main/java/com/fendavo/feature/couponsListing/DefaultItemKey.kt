package com.fendavo.feature.couponsListing

/**
 * A key function that ignores its item and always yields null.
 */
public object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
