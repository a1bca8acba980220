/*
 * Maps each question kind to a string code; NONE uses String.EMPTY.
 */
package com.obvovo.ui.inputfields

import com.obvovo.ui.widget.EMPTY

enum class QuestionType(val type: String) {
    SINGLE("SCQ"),
    MULTI("MCQ"),
    TF("TRUEFALSE"),
    FIB("FIB"),
    LTI("LTI"),
    NONE(String.EMPTY)
}
