/*
 * Holds a Tracker request together with an ImageDownloader response that defaults to null.
 */
package app.authority

class AuthorityRequestPair(
    val request: Tracker,
    val response: ImageDownloader? = null
)
