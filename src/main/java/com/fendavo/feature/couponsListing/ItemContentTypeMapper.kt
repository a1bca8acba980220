package com.fendavo.feature.couponsListing

/**
 * Provides content type against the given [items].
 */
public class ItemContentTypeMapper(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Unlike ItemKeyMapper, a null content type is allowed, and a bad index throws.
     */
    public override fun invoke(index: Int): Any? = contentType(items[index])
}
