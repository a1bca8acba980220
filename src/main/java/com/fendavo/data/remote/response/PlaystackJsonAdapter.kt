/*
 * Converts a Playstack between JSON and Kotlin: a title, a list of background strings, an optional
 * deeplink and a list of cards. Nested values go to adapters that Moshi supplies. The deeplink
 * goes to the CTALink adapter, and each card goes through Moshi's list adapter to the
 * PlaystackCard adapter. fromJson gathers values while streaming the object and checks the
 * required title, background and cards only after the object closes.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaystackJsonAdapter(moshi: Moshi) : JsonAdapter<Playstack>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "background", "deeplink", "cards")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")
    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter that
     * reads each element as a String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "background")
    private val ctaLinkAdapter: JsonAdapter<CTALink> = moshi.adapter(CTALink::class.java,
            emptySet(), "deeplink")
    /**
     * Every element of "cards" is parsed by the adapter Moshi has for PlaystackCard, so one
     * malformed card makes the whole playstack fail.
     */
    private val listOfCardsAdapter: JsonAdapter<List<PlaystackCard>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PlaystackCard::class.java), emptySet(), "cards")

    override fun fromJson(reader: JsonReader): Playstack {
        var title: String? = null
        var background: List<String>? = null
        var deeplink: CTALink? = null
        var cards: List<PlaystackCard>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                // An empty background array passes this check. Only JSON null or an absent key is
                // rejected.
                1 -> background = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
                        "background", reader)
                // deeplink has no null check, so an explicit null and an absent key both leave it
                // null.
                2 -> deeplink = ctaLinkAdapter.fromJson(reader)
                3 -> cards = listOfCardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
                        "cards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run title, background, cards, so when several keys are missing the error names
        // title first.
        return Playstack(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                background = background ?: throw Util.missingProperty("background", "background",
                        reader),
                deeplink = deeplink,
                cards = cards ?: throw Util.missingProperty("cards", "cards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Playstack?) {
        // A null playstack is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("background")
        listOfStringAdapter.toJson(writer, value.background)
        writer.name("deeplink")
        // deeplink is handed to the CTALink adapter as is, even when it is null.
        ctaLinkAdapter.toJson(writer, value.deeplink)
        writer.name("cards")
        listOfCardsAdapter.toJson(writer, value.cards)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Playstack)"
    }
}
