/*
 * Aliases: AllBooster and AllCohort name Cohort, AllOffering names Offerings, and AllBoosters
 * names AllCohorts.
 */
package com.fendavo.core.user.domain.model

typealias AllBooster  = Cohort
typealias AllCohort     = Cohort
typealias AllOffering  = Offerings

typealias AllBoosters  = AllCohorts
