/*
 * Turns a plans response into AllPlans whose list holds at most one Plan, built from only the id
 * of the first entry; an empty response yields an empty list.
 */
package com.fendavo.feature.checkout.data.mapper

import com.fendavo.feature.checkout.data.remote.dto.plans.response.Data
import com.fendavo.feature.checkout.data.remote.dto.plans.response.PlansDto
import com.fendavo.feature.checkout.domain.model.planModel.AllPlans
import com.fendavo.feature.checkout.domain.model.planModel.Plan

fun PlansDto.toPlans(): AllPlans {

    val plans: MutableList<Plan> = mutableListOf()

    // Only the first plan is kept
    if (data.isNotEmpty()) {
        val plan:Data = data[0]
        plans.add(
            Plan(
                plan.id
            )
        )
    }

    return AllPlans(plans)
}
