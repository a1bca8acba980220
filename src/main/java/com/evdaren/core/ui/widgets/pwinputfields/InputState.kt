/*
 * Enumerates four input states: disabled, error, read-only and active.
 */
package com.evdaren.core.ui.widgets.pwinputfields

enum class InputState {
    DISABLE_STATE, ERROR_STATE, READ_ONLY_STATE, ACTIVE_STATE
}
