/*
 * Extension checks that tell whether an AppUser's grade or name holds non-blank text.
 */
package app.home.model

fun AppUser.hasPrimaryText() = !grade.isNullOrBlank()
fun AppUser.hasSecondaryText() = !name.isNullOrBlank()
