/*
 * One note entry: file id, title, publish time as text, and a payload of caller-chosen type.
 */
package com.fendavo.core.molecules

data class NotesListItem<T> (val fileId:String , val title:String  , val publishedAt:String , val data:T)
