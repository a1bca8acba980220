package com.prirador.longclaw.tc

/**
 * What the merchant asks of the Truecaller module; the SDK hands it on to [PriradorTrueCaller].
 */
class PriradorTruecallerRequest
