/*
 * True when each option is selected exactly when it is correct; a question with no options gives
 * true.
 */
package app.mapping

import com.fendavo.data.remote.response.Question

fun Question.allOptionsCorrect(): Boolean {
    return options.all { it.isCorrect == it.isSelected }
}
