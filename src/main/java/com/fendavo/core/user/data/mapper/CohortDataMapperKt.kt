/*
 * Converts cohort DTOs from the network into domain models. toAllCohorts walks the cohorts once to
 * fill three maps keyed by cohort id (offerings, booster titles and preview links), then maps each
 * cohort with toCohort.
 */
package com.fendavo.core.user.data.mapper

import com.fendavo.core.user.data.remote.dto.CohortDto
import com.fendavo.core.user.domain.model.AllCohorts
import com.fendavo.core.user.domain.model.BoosterTitles
import com.fendavo.core.user.domain.model.Cohort
import com.fendavo.core.user.domain.model.Offerings
import com.fendavo.feature.onboarding.data.remote.dto.cohort.AllCohortsDto
import com.fendavo.feature.onboarding.data.remote.dto.cohort.IndividualOffering

fun AllCohortsDto.toAllCohorts(): AllCohorts {
    val individualOfferings = mutableMapOf<Pair<String, String>, MutableList<Offerings>>()
    val boosterTitles = mutableMapOf<String, BoosterTitles>()
    val previewVideoLinks = mutableMapOf<String, String>()
    cohortData.map {
        it.powerBatchConfig?.demoBookingHeroSection?.offering?.map { individualOffering ->
            val key = (it.id to (individualOffering.`class` ?: ""))
            val list = individualOfferings[key] ?: mutableListOf()
            list.add(
                Offerings(
                    text = individualOffering.text ?: "",
                    icon = individualOffering.icon?.webImageUrl ?: ""
                )
            )
            // Writing the list back is needed when the key is new, because a freshly created list
            // is not yet in the map.
            individualOfferings[key] = list
        }
        it.powerBatchConfig?.demoBookingHeroSection?.let { demoBookingHeroSection ->
            boosterTitles[it.id] = BoosterTitles(
                heading = demoBookingHeroSection.title,
                subHeading = demoBookingHeroSection.description
            )
        }
        // The link is the base URL followed by the key. A cohort without previewVideoId still gets
        // an entry, the empty string, and a repeated id overwrites the earlier link.
        previewVideoLinks[it.id] = ((it.previewVideoId?.baseUrl ?: "") + (it.previewVideoId?.key ?: ""))
    }
    return AllCohorts(
        cohorts = cohortData.map {
            it.toCohort()
        },
        offering = individualOfferings,
        boosterTitles = boosterTitles,
        previewDetails = previewVideoLinks
    )
}

fun List<CohortDto>.toCohortList():List<Cohort>{
    return map {
        it.toCohort()
    }

}
fun CohortDto.toCohort():Cohort{
    return Cohort(
        classes = try {
            // Classes are sorted by numeric value, so "10","9" becomes "9","10". If any entry is
            // not an integer, toInt throws and the cohort gets an empty list.
            filters.classes
                .sortedWith { e1: String, e2: String -> e1.toInt().compareTo(e2.toInt()) }
        }
        catch (e:Exception){
           emptyList()
       },
        id = id,
        name = name,
        imageUrl = this.icon ?:""
    )
}
fun IndividualOffering.toOfferings():Offerings{
    return Offerings(
        text = (this.text)?:"",
        icon = (this.icon?.webImageUrl)?:""
    )
}
