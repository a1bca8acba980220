package http2

/**
 * Settings indexed by small integer ids; bit id of presenceFlags marks a value as set, so unset
 * ids report a default instead of 0.
 */
class Settings {
    private var presenceFlags = 0
    private val values = IntArray(COUNT)
    /**
     * Returns the raw slot, which is 0 for an unset id.
     */
    fun get(id: Int): Int {
        return values[id]
    }

    /**
     * -1 means the peer never sent this setting.
     */
    val headerTableSize: Int
        get() = if (presenceFlags and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    val initialWindowSize: Int
        get() = if (presenceFlags and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535
    val maxConcurrentStreams: Int
        get() = if (presenceFlags and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (presenceFlags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    /** Stores the value for the given id and marks it as set.  */
    fun set(id: Int, value: Int): Settings {
        // Ids outside 0 until COUNT are dropped, which keeps every flag bit inside the Int.
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings attributes.
        }
        presenceFlags = presenceFlags or (1 shl id)
        values[id] = value
        return this
    }

    /** Returns the number of values in use.  */
    fun size(): Int {
        // With ids 1 and 7 set, presenceFlags is 0b10000010, so size is 2.
        return Integer.bitCount(presenceFlags)
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return presenceFlags and bit != 0
    }

    /** Overwrites the contents of these settings with each set value in `other`.  */
    fun merge(other: Settings) {
        // Only values set in other overwrite this instance. Values unset there are kept.
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            set(i, other.get(i))
        }
    }

    companion object {
        /** Peer request to limit the size of the encoder's header compression table.  */
        const val HEADER_TABLE_SIZE = 1

        /** Sender's maximum number of concurrent streams.  */
        const val MAX_CONCURRENT_STREAMS = 4

        /** Size in bytes of the largest frame payload the sender will accept.  */
        const val MAX_FRAME_SIZE = 5

        /** Sender's initial window size in bytes.  */
        const val INITIAL_WINDOW_SIZE = 7

        /** Number of setting slots.  */
        const val COUNT = 10
    }
}
