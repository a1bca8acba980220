/*
 * Pairs each of six question types with a string code held in type.
 */
package com.evdaren.core.ui.widgets.pwinputfields

import com.evdaren.core.extensions.EMPTY

enum class QuestionType(val type: String) {
    SINGLE("SCQ"), MULTI("MCQ"), TF("TRUEFALSE"), FIB("FIB"), LTI("LTI"), NONE(String.EMPTY),
}
