/*
 * Holds a process-wide, in-memory flag that can only be changed through
 * saveTruCallerBottomSheetStatus.
 */
package com.evdaren.core.utils

object SessionUtils {

  var isTruCallerBottomSheetShow: Boolean = false
    private set

  fun saveTruCallerBottomSheetStatus(value: Boolean) {
    isTruCallerBottomSheetShow = value
  }
}
