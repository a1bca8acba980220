package app.base

/** The holders BaseAdapter drives, by their data, binding and view model types. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseItemViewHolder<Data, VB, VM> = BaseViewHolder
