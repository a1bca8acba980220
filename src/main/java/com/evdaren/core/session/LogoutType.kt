/*
 * Reasons a session ends, paired with Unit on AppSession.logoutFlow.
 */
package com.evdaren.core.session

enum class LogoutType {
    USER_GENERATED,
    SYSTEM_GENERATED,
    ACCOUNT_DELEATED
}
