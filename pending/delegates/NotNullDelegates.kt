package delegates

/**
 * Each create call builds a new delegate, so no two properties ever share stored state.
 */
object NotNullDelegates {
    /**
     * Returns a new [NotNullProperty] delegate that holds no value until one is set.
     *
     * @param T The type of the property that this delegate provides.
     * @return A new property delegate.
     */
    fun <T : Any> create(): PropertyDelegate = NotNullProperty<T>()
}
