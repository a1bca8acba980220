package app.accountdeletion

/** The account deletion sheet's steps, in order; Hidden is also its first page. */
enum class DeletionDialogType {
    Hidden,
    Reason,
    Details,
    Confirm
}
