/*
 * Exposes certificate lookups on ApiService as cold flows. Each method wraps one service call in a
 * flow that emits its response once, then maps it to the response's data field. Every collection
 * repeats the request, and any error thrown by the call reaches the collector.
 */
package app.remote.repository

import app.network.ApiService
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.CertificateStatus
import com.fendavo.data.remote.response.UserCertificate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class CertificateRepository(networkService: ApiService) {

    private val certificateService: ApiService = networkService

    /**
     * Both arguments go to the service unchanged; no checks happen here.
     */
    fun fetchCertificate(certificateType: String, id: String): Flow<Certificate> =
        flow { emit(certificateService.getCertificate(certificateType, id)) }
            .map { it.data }

    fun fetchCertificateStatus(certificateId: String): Flow<CertificateStatus> =
        flow { emit(certificateService.getCertificateStatus(certificateId)) }
            .map { it.data }

    fun fetchAllCertificates(): Flow<List<UserCertificate>> =
        flow { emit(certificateService.getAllCertificates()) }
            .map { it.data }

    fun fetchUserCertificates(userId: String): Flow<List<UserCertificate>> =
        flow { emit(certificateService.getUserCertificates(userId)) }
            .map { it.data }

}
