package com.fendavo.data.remote.response

/** The reply to deactivate/user: only its status and message, which no caller reads. */
typealias DeactivateAccountResponse = GeneralResponse
