package com.fendavo.feature.couponsListing

/**
 * Provides keys against the given [items].
 */
public class ItemKeyMapper(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException, and key must return a non-null
     * value.
     */
    public override fun invoke(index: Int): Any = key(items[index])
}
