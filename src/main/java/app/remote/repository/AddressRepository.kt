/*
 * Wraps address-related ApiService calls in cold Flows: each request runs only when the Flow is
 * collected, once per collection, and its response is reduced to its data or message. Errors from
 * the call reach the collector.
 */
package app.remote.repository

import com.fendavo.data.remote.request.AddressDataRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.network.ApiService
import com.fendavo.data.remote.response.AddressData
import com.fendavo.data.remote.response.PincodeData

class AddressRepository(private val networkService: ApiService) {
    /**
     * Sends the request through addAddress, not updateAddress, and emits the returned data.
     */
    fun fetchAddress(addressDataRequest: AddressDataRequest): Flow<AddressData> {
        return flow { emit(networkService.addAddress(addressDataRequest)) }.map { it.data }
    }

    fun fetchData(): Flow<List<AddressData>> {
        return flow { emit(networkService.getMyAddresses()) }.map { it.data }
    }

    fun fetchByPincode(pincode: String): Flow<PincodeData> {
       return flow { emit(networkService.getPincodeLocalities(pincode)) }.map { it.data }
    }

    /**
     * Calls deleteAddress with the id and emits only the response message, which may be null.
     */
    fun fetchById(id: String): Flow<String?> {
        return flow { emit(networkService.deleteAddress(id)) }.map { it.message }
    }

    /**
     * Same request type as fetchAddress, but routed to updateAddress.
     */
    fun saveAddress(addressDataRequest: AddressDataRequest): Flow<AddressData> {
        return flow { emit(networkService.updateAddress(addressDataRequest)) }.map { it.data }
    }
}
