/*
 * Reduces a referral DTO to its referral URL, read from the nested referral object.
 */
package com.fendavo.core.user.data.mapper

import com.fendavo.core.user.data.remote.dto.ReferralDetailDto
import com.fendavo.core.user.domain.model.ReferralDetail

fun ReferralDetailDto.toReferralDetail():ReferralDetail{
    return ReferralDetail(
        referralUrl = referral.referralUrl
    )
}
