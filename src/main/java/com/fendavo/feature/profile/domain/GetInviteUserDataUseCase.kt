/*
 * Builds invite sharing data by combining the user's referral details with the invite share media,
 * then putting the referral URL into the share text. Because combine is used, a new result is
 * emitted whenever either source flow emits, once both have emitted at least once.
 */
package com.fendavo.feature.profile.domain

import com.fendavo.core.appData.data.repository.AppDataRepository
import com.fendavo.core.appData.domain.model.ShareMediaData
import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.core.user.data.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetInviteUserDataUseCase(
    private val userRepository: UserRepository,
    private val appDataRepository: AppDataRepository
){
    suspend operator fun invoke():Flow<Result<ShareMediaData,DataError>> {
        val refDetails= userRepository.getReferralDetails()
        val inviteMedia= appDataRepository.getCategoryWiseShareMediaData(
            "INVITE_USER",
            "DUMMY",
            "TEXT_IMAGE"
        )
        return combine(refDetails,inviteMedia){
            r,m ->
            val result=if(r is Result.Success && m is Result.Success){
                // Put the user's referral link into the invite text
                val dataUpdate=m.data.copy(shareText= m.data.text.replace("REFERRAL_URL",r.data.referralUrl))
                // Example: text "Join REFERRAL_URL" with referralUrl "u" gives shareText "Join u",
                // and every occurrence is replaced.
                Result.Success(dataUpdate)
            }else if(r is Result.Success && m is Result.Error){
                Result.Error(m.error)
            }else if(r is Result.Error && m is Result.Error){
                // When both sources fail, the referral error is the one reported.
                Result.Error(r.error)
            }else if(r is Result.Error && m is Result.Success){
                Result.Error(r.error)
            }else{
                // Reached only if a Result is neither Success nor Error.
                throw IllegalStateException("Unexpected Result state")
            }
            result
        }
    }
}
