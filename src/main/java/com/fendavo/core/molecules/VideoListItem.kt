/*
 * One video entry: display text, optional image and video URLs, a playable flag and a typed
 * payload.
 */
package com.fendavo.core.molecules

data class VideoListItem<T> (val title:String , val description:String, val publishedAt:String, val duration:String , val imageUrl:String? , val videoUrl:String? , val isPlayable :Boolean ,val data: T)
