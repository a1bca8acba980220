/*
 * Holds the note items for a list, each carrying a payload of type T; it is empty by default.
 */
package com.fendavo.core.molecules

data class NotesItems<T>(val notes:List<NotesListItem<T>> = emptyList())
