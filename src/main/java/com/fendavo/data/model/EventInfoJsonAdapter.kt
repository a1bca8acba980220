/*
 * Converts JSON objects with "image" and "cta" keys to and from EventInfo through Moshi's
 * streaming reader and writer. fromJson sends each matched key to its field adapter and skips
 * unknown keys. After the object closes, a bitmask chooses between a direct constructor call and a
 * reflective call to the default-argument constructor, which is then cached. image is required, so
 * a missing key or a null value throws.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for `EventInfo`.
 */
class EventInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventInfo>() {
  @Volatile
  private var cachedConstructor: Constructor<EventInfo>? = null

  /**
   * JSONリーダーのオプション
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "cta")

  /**
   * フィールド：画像
   */
  private val imageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * フィールド：CTA
   */
  private val ctaAdapter: JsonAdapter<EventInfoCTA> = moshi.adapter(EventInfoCTA::class.java,
      emptySet(), "cta")

  /**
   * Capacity 31 is the exact length of "GeneratedJsonAdapter(EventInfo)": 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EventInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): EventInfo {
    var image: String? = null
    var cta: EventInfoCTA? = null
    // Starts as all ones, and only cta clears a bit (bit 1). Because image never touches the mask,
    // missingProperty checks for it instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // image の解析
          image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
        }
        1 -> {
          cta = ctaAdapter.fromJson(reader)
          // ビットマスクを作成
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // 未知名をスキップ
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when cta was read. If cta is absent, bit 1 stays set and the constructor below
    // fills in cta's declared default.
    if (mask0 == 0xfffffffd.toInt()) {
      // 高速パス: デフォルトコンストラクタ引数はすべてmask0に配置されています。
      return EventInfo(
          image = image ?: throw Util.missingProperty("image", "image", reader),
          cta = cta
      )
    } else {
      // 位置引数を検索し、使用されていない位置引数のデフォルトを使用します。
      val localConstructor = this.cachedConstructor
      val constructor = localConstructor ?: EventInfo::class.java.getDeclaredConstructor(
          String::class.java,
          EventInfoCTA::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      return constructor.newInstance(
          image ?: throw Util.missingProperty("image", "image", reader),
          cta,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EventInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("cta")
    ctaAdapter.toJson(writer, value.cta)
    writer.endObject()
  }
}
