/*
 * Kinds of item: a learning entry or a certificate.
 */
package common

enum class ItemType { LEARNING, CERTIFICATE }
