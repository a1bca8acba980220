/*
 * Collects ratings into a map from type id to integer rating, skipping entries with a null type id
 * or rating. When a type id repeats, the last rating seen overwrites earlier ones.
 */
package com.fendavo.feature.home.ui.data.mapper

import com.fendavo.di.ratings.MyRatingsDto
import com.fendavo.feature.home.ui.domain.model.AllRatings

fun MyRatingsDto.toAllRatings(): AllRatings {

    val allRatings = mutableMapOf<String, Int>()

    data?.forEach { myRating ->

        val typeId = myRating?.typeId

        val rating = myRating?.rating

        if (typeId != null && rating != null) {
            allRatings[typeId] = rating.toInt()
        }

    }

    return AllRatings(
        allRatings
    )

}
