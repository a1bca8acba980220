/*
 * Converts Pkg to and from a JSON object with the single key lifecycle. When that key is present,
 * fromJson calls the normal constructor. When it is absent, fromJson calls the synthetic
 * default-argument constructor through reflection, so Kotlin's default for lifecycle applies. The
 * bit mask built while reading tells that constructor which parameters to default.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PkgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pkg>() {

    private val options: JsonReader.Options = JsonReader.Options.of("lifecycle")

    private val lifecycleAdapter: JsonAdapter<Pkg.Lifecycle> =
            moshi.adapter(Pkg.Lifecycle::class.java, emptySet(), "lifecycle")

    @Volatile
    private var constructorRef: Constructor<Pkg>? = null

    override fun toString(): String =
            buildString(25) { append("GeneratedJsonAdapter(").append("Pkg").append(')') }

    override fun toJson(writer: JsonWriter, value_: Pkg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lifecycle")
        lifecycleAdapter.toJson(writer, value_.lifecycle)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Pkg {
        var lifecycle: Pkg.Lifecycle? = null
        // Each cleared bit marks a constructor parameter that was read from the JSON
        var i_mask: Int = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here, so an explicit JSON null sets lifecycle to null
                    // yet still counts as supplied.
                    lifecycle = lifecycleAdapter.fromJson(reader)
                    i_mask = i_mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1 with all bits set, and clearing bit 0 gives -2, so -2 means
        // lifecycle was read. For example, {} leaves -1 and takes the reflective path.
        return if (i_mask == -2) {
            Pkg(lifecycle = lifecycle)
        } else {
            // Missing parameters are filled in by the synthetic constructor with default values
            val localConstructor: Constructor<Pkg>? =
                constructorRef ?:
                    Pkg::class.java.getDeclaredConstructor(Pkg.Lifecycle::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor!!.newInstance(
                lifecycle,
                i_mask,
                null
            )
        }
    }
}
