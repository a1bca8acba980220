/*
 * Callback that accepts any value, including null, ignores it and always returns null.
 */
package app.cohort.ui

object NoopCallback : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
