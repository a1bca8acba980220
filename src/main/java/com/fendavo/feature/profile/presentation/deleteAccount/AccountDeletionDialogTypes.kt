/*
 * Lists the dialog kinds as singleton objects, so a `when` over them can be exhaustive.
 */
package com.fendavo.feature.profile.presentation.deleteAccount

sealed class AccountDeletionDialogTypes{
    object Reason:AccountDeletionDialogTypes()
    object OTP:AccountDeletionDialogTypes()
    object Success:AccountDeletionDialogTypes()
    object Warning:AccountDeletionDialogTypes()
}
