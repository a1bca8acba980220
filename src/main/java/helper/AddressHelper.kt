package helper

import android.content.Context
import com.fendavo.data.remote.response.AddressData
import com.squareup.moshi.Moshi

/**
 * Keeps the delivery address the user last chose, so a later order can start from it.
 */
class AddressHelper(context: Context) {

    private val preferences = context.getSharedPreferences("address_helper", Context.MODE_PRIVATE)

    private val adapter = Moshi.Builder().build().adapter(AddressData::class.java)

    fun saveAddress(address: AddressData) {
        preferences.edit().putString(KEY_ADDRESS, adapter.toJson(address)).apply()
    }

    fun hasAddress(): Boolean = preferences.contains(KEY_ADDRESS)

    fun getAddress(): AddressData? = preferences.getString(KEY_ADDRESS, null)?.let { adapter.fromJson(it) }

    private companion object {
        const val KEY_ADDRESS = "KEY_ADDRESS"
    }
}
