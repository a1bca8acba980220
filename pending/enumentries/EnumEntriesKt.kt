/*
 * Wraps an enum's constants array in a read-only list of entries.
 */
package enumentries

public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
