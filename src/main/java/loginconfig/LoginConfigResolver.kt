package loginconfig

import app.account.Account
import com.fendavo.data.remote.response.LoginConfigData
import com.fendavo.data.remote.response.LoginConfigType

/** Picks the sign-in method to use from the login configuration's list. */
object LoginConfigResolver {
    fun defaultLoginServices(): List<LoginConfigData> = Account.defaultServices()

    /** The method that the configuration's admin phones sign in with. */
    fun fallbackLoginServices(): LoginConfigData = LoginConfigData(LoginConfigType.PW_NATIVE, true, 1.0)

    fun isPhoneMatch(phone: String, phones: List<String>): Boolean = phone in phones

    /** The enabled method with the highest priority; the first one when none is enabled. */
    fun selectMaxPriorityConfig(configs: List<LoginConfigData>): LoginConfigData =
        configs.filter { it.enabled }.maxByOrNull { it.priority } ?: configs.first()

    /** The enabled method next below [current] in priority; [current] when there is none. */
    fun updateNextConfig(configs: List<LoginConfigData>, current: LoginConfigData): LoginConfigData =
        configs.filter { it.enabled && it.priority < current.priority }.maxByOrNull { it.priority } ?: current
}
