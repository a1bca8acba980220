/*
 * Serializable record pairing a cohort ID with three boolean report permission flags.
 */
package com.fendavo.feature.reportcard.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportPermissionModel(
    val cohortId : String,
    val enabled: Boolean,
    val ctaEnabled: Boolean,
    val derivedCTAEnabled: Boolean
)
