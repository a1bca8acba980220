package com.obvovo.ui.inputfields

/**
 * Represents the status of a nugget answer check.
 */
enum class NuggetAnswerStatus {
    /**
     * Declaration order sets each constant's ordinal; reordering changes ordinal() and compareTo
     * results.
     */
    NotAttempted,

    Attempted,

    Right,

    Wrong,

    Hint
}
