package com.prirador.longclaw.tc

/**
 * The OAuth scopes the merchant's callback asks Truecaller for.
 */
class OTScopeRequest
