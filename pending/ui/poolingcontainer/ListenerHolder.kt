package ui.poolingcontainer

/**
 * Contains all Listeners registered on a View.
 */
internal class ListenerHolder {
    /**
     * Contains list of Listeners.
     */
    private val listeners = ArrayList<PoolingContainerListener>()

    /**
     * Adds listener.
     *
     * @param listener listener
     */
    fun addListener(listener: PoolingContainerListener) {
        // Duplicates are kept, so a listener added twice is stored twice.
        listeners += listener
    }

    /**
     * Removes listener.
     *
     * @param listener listener
     */
    fun removeListener(listener: PoolingContainerListener) {
        // Removes only the first equal entry. An unknown listener is ignored.
        listeners -= listener
    }
}
