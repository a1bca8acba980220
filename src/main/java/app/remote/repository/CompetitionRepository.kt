/*
 * Wraps each competition endpoint of the API service in a cold Flow that makes one request when
 * collected and then keeps only part of the response. Read calls emit the response's data, and
 * register and progress calls emit its message. Nothing is sent until a collector subscribes, and
 * each new collection sends a fresh request. No errors are caught here, so a failed call throws
 * into the collector. The class keeps no state apart from the injected service.
 */
package app.remote.repository

import app.network.ApiService
import app.util.BannerTab
import app.util.CompetitionType
import com.fendavo.data.remote.request.CompetitionRegisterRequest
import com.fendavo.data.remote.request.UpdateCompetitionProgressRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class CompetitionRepository(
    private val networkService:ApiService
) {
 /**
  * The return type is Flow<*>, so collectors get elements with no static type and must cast them.
  * The banner tab label decides which banners come back.
  */
 fun getCompetitions(): Flow<*> = flow{
     emit(networkService.getBanners(BannerTab.COMPETITIONS.label))
 }.map {
     it.data
 }

    fun getCompetitionDetail(competitionId: String) = flow{
        emit(networkService.getCompetitionDetails(competitionId))
    }.map {
        it.data
    }

    /**
     * Unlike the other reads, this one emits only the sections list nested inside data.
     */
    fun getCompetitionSections() = flow{
        emit(networkService.getProgrammingCompetitionSections())
    }.map {
        it.data.sections
    }

    /**
     * Asks for page 1 with a page size of 1000, so only the first page is ever read.
     */
    fun getLiveCompetitions(programmingCode: String) = flow{
        emit(
            networkService.getProgrammingCompetitionSection(
                programmingCode,
                CompetitionType.LIVE_COMPETITION.label,
                1,
                1000
            )
        )
    }.map {
        it.data
    }

    /**
     * Page 1 and size 1000 come before the two filter lists, which are passed through unchanged.
     */
    fun searchCompetitions(programmingCodes: List<String>, sections: List<String>) = flow{
        emit(networkService.getCompetitionPcodeSections(1,1000, programmingCodes, sections))
    }.map {
        it.data
    }

    /**
     * Same call as the live list, but the caller sets the page size and the page stays 1.
     */
    fun getPreviousCompetitions(programmingCode: String, limit: Int) = flow{
        emit(
            networkService.getProgrammingCompetitionSection(
                programmingCode,
                CompetitionType.PREVIOUS_COMPETITION.label,
                1,
                limit
            )
        )
    }.map {
        it.data
    }

    fun getUpcomingCompetitions(programmingCode: String) = flow{
        emit(
            networkService.getProgrammingCompetitionSection(
                programmingCode,
                CompetitionType.UPCOMING_COMPETITION.label,
                1,
                1000
            )
        )
    }.map {
        it.data
    }

    /**
     * Emits the server's message string, not a data object.
     */
    fun registerCompetition(competitionId: String) = flow{
        val body = CompetitionRegisterRequest(competitionId)
        emit(networkService.registerForCompetitionActivity(body))
    }.map {
        it.message
    }

    /**
     * This method and the two after it build the same body from the same four arguments, nulls
     * included, and differ only in which service method they call.
     */
    fun updateCompetitionProgress(
        competitionId: String,
        sectionId: String?,
        problemId: String?,
        index: Int?
    ) = flow{

        val body = UpdateCompetitionProgressRequest(
            competitionId,
            sectionId,
            problemId,
            index
        )
        emit(networkService.saveJalsaRex(body))
    }.map {
        it.message
    }

    fun patchCompetitionProgress(
        competitionId: String,
        sectionId: String?,
        problemId: String?,
        index: Int?
    ) = flow{

        val body = UpdateCompetitionProgressRequest(
            competitionId,
            sectionId,
            problemId,
            index
        )
        emit(networkService.saveCompetitionActivity(body))
    }.map {
        it.message
    }

    fun putCompetitionProgress(
        competitionId: String,
        sectionId: String?,
        problemId: String?,
        index: Int?
    ) = flow{

        val body = UpdateCompetitionProgressRequest(
            competitionId,
            sectionId,
            problemId,
            index
        )
        emit(networkService.submitCompetitionActivity(body))
    }.map {
        it.message
    }
}
