/*
 * Turns an index into a content type by passing the item at that index to contentType.
 */
package com.fendavo.feature.onboarding.presentation.personalisation

private class SelectClassContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = this.contentType(this.items[index])
}
