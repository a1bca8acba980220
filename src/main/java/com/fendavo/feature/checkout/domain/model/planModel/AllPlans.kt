/*
 * Wraps a Plan list, empty by default; instances compare by identity, not contents.
 */
package com.fendavo.feature.checkout.domain.model.planModel

class AllPlans(val plans: List<Plan> = emptyList())
