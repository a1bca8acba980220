/*
 * Lists five answer statuses: not attempted, attempted, right, wrong and hint.
 */
package com.evdaren.core.ui.widgets.pwinputfields

enum class NuggetAnswerStatus {
    NotAttempted, Attempted, Right, Wrong, Hint,
}
