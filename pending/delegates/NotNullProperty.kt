package delegates

import kotlin.reflect.KProperty

internal class NotNullProperty<T : Any> : PropertyDelegate {
    /**
     * Stays unset until the first setValue; reading an unset lateinit throws rather than yielding
     * null.
     */
    private lateinit var value: T

    /**
     * Returns the value of the property.
     *
     * @param thisRef The instance on which the property getter was invoked.
     * @param property A [KProperty] that holds information about the accessor itself.
     * @return The current value of the property.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V> getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): V = value as V

    /**
     * Sets the value of the property to the given value.
     *
     * @param thisRef The instance on which the property setter was invoked.
     * @param property A [KProperty] that holds information about the accessor itself.
     * @param value The value to set the property to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V> setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: V
    ) {
        this.value = value as T
    }

    /**
     * Checks isInitialized first, so toString works even before any value is set.
     */
    override fun toString(): String =
        "NotNullProperty(${if (::value.isInitialized) "value=$value" else "value not initialized yet"})"
}
