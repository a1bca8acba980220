/*
 * Keeps only the fee id and batch id from a fee-id response, as FeeIdData.
 */
package com.fendavo.feature.checkout.data.mapper

import com.fendavo.feature.checkout.data.remote.dto.feeid.response.FeeIdDto
import com.fendavo.feature.checkout.domain.model.feeIdModel.FeeIdData

fun FeeIdDto.toFeeId(): FeeIdData {
    return FeeIdData(
        data.id, data.batchId
    )
}
