package viewholder

import app.base.LiveDataViewModel

/**
 * The view model an item holder carries: the app's LiveDataViewModel. The item type is not part
 * of it.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseItemViewModel<T> = LiveDataViewModel
