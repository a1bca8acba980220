package app.account

import com.fendavo.data.remote.response.LoginConfigData
import com.fendavo.data.remote.response.LoginConfigType

/** Sign-in methods offered when the login configuration cannot be fetched. */
object Account {
    fun defaultServices(): List<LoginConfigData> =
        listOf(LoginConfigData(LoginConfigType.PW_NATIVE, true, 1.0))
}
