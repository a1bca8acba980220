/*
 * Four address tags, each with a value equal to its constant name.
 */
package com.fendavo.data.remote.response

import androidx.annotation.Keep

@Keep
enum class AddressTag(val value: String) {
    HOME("HOME"),
    SCHOOL("SCHOOL"),
    COLLEGE("COLLEGE"),
    OFFICE("OFFICE")
}
