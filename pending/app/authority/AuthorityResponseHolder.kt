/*
 * Internal holder wrapping a single non-null ImageDownloader response.
 */
package app.authority

internal class AuthorityResponseHolder(val response: ImageDownloader)
