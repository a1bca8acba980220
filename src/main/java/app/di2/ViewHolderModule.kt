package app.di2

import app.base.BaseViewHolder

/** The view-holder graph's module: builds a holder's own objects for the holder it belongs to. */
class ViewHolderModule(private val holder: BaseViewHolder)
