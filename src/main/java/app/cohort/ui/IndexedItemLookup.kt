/*
 * Acts as a function from a list index to transform(items[index]); an index outside items throws.
 */
package app.cohort.ui

class IndexedItemLookup<T, R>(
    private val transform: (T) -> R,
    private val items: List<T>
) : (Int) -> R {
    override fun invoke(index: Int): R {
        return transform(items[index])
    }
}
