package app.navigation

import app.contextual.Contextual
import app.presentation.HomePresenter

/**
 * Resolves a [Contextual] for a [HomePresenter]. Only this class can create
 * instances, so it cannot be extended from elsewhere.
 */
abstract class ContextualHost private constructor() {

    abstract fun attach(downloader: ImageDownloader)
    /**
     * Callers may omit extensions, which then defaults to an empty list; its elements may be null.
     */
    abstract fun getContextual(
        presenter: HomePresenter<*, *>,
        extensions: List<Any?> = emptyList(),
    ): Contextual

}
