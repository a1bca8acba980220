/*
 * Builds each slot request against BuildKonfig.K8_URL and sends it through the injected Ktor
 * HttpClient, returning the response unread. The two GET calls put their parameters in the URL,
 * and the two POST calls pass the request object to setBody, whose encoding depends on how the
 * client is configured. Raising and listing enquiries share one path and differ only in HTTP
 * method and topic query.
 */
package com.fendavo.feature.slot.data

import com.fendavo.BuildKonfig
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.feature.slot.data.dto.SlotEnquiryRequestData
import com.fendavo.feature.slot.data.dto.SlotEnrollRequestData
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse

class SlotsServiceImpl(
    private val httpClient: HttpClient,
    private val dataStore: AppPreferencesDataStore,
) : SlotsService {

    /**
     * GET /v1/batch-category/{batchCategoryId}/slots
     * query: cohortId, class
     */
    override suspend fun getAvailableSlots(
        batchCategoryId: String,
        cohortId: String,
        grade: String
    ): HttpResponse =
        httpClient.get {
            // Values are inserted as given: ids abc and c1 with grade 9 give K8_URL +
            // /v1/batch-category/abc/slots?cohortId=c1&class=9, so callers must pass text that is
            // valid in a URL.
            url(BuildKonfig.K8_URL + "/v1/batch-category/$batchCategoryId/slots?cohortId=$cohortId&class=$grade")
        }

    /**
     * POST /v1/batch-category/{categoryId}/slots/{slotId}/enroll
     */
    override suspend fun enrollSlot(
        categoryId: String,
        slotId: String,
        data: SlotEnrollRequestData?,
    ): HttpResponse =
        httpClient.post {
            url(BuildKonfig.K8_URL + "/v1/batch-category/$categoryId/slots/$slotId/enroll")
            setBody(data)
        }

    /**
     * POST /v1/public/enquiry
     */
    override suspend fun raiseSlotsEnquiry(data: SlotEnquiryRequestData?): HttpResponse =
        httpClient.post {
            url(BuildKonfig.K8_URL + "/v1/public/enquiry")
            setBody(data)
        }

    /**
     * GET /v1/public/enquiry
     * query: topic=SLOTS_ENQUIRY
     */
    override suspend fun getSlotsEnquiry(): HttpResponse =
        httpClient.get {
            // The topic is fixed, so this call takes no arguments.
            url(BuildKonfig.K8_URL + "/v1/public/enquiry?topic=SLOTS_ENQUIRY")
        }
}
