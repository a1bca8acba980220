// A stand-in for MoEngage push-amp's request and result models (the MoEngage SDK is not served here);
// not the vendor's code. What a campaign fetch asks for, and what it gets back.
package com.moengage.pushamp.internal.model

import core.util.JsonBuilder

internal class CampaignRequest(
    val isAppOpen: Boolean,
    val lastUpdatedTime: Long,
    val queryParams: JsonBuilder,
    val networkDataEncryptionKey: String? = null,
    val shouldCloseConnectionAfterRequest: Boolean = false
)

/** The campaigns of a fetch, each a push payload. */
class ParsedResponse(val campaigns: List<Map<String, String>>)

sealed class InboxResult

class InboxSuccess(val parsedResponse: ParsedResponse) : InboxResult()

class InboxFailure : InboxResult()
