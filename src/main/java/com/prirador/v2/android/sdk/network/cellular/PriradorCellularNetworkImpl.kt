package com.prirador.v2.android.sdk.network.cellular

/**
 * Open so it can be subclassed; it declares no members of its own.
 */
internal open class PriradorCellularNetworkImpl{
}
