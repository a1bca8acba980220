/*
 * Lists the four display states an input field can take.
 */
package com.obvovo.ui.inputfields

enum class InputState {
    DISABLE_STATE, ERROR_STATE, READ_ONLY_STATE, ACTIVE_STATE
}
