/*
 * Converts IDENativeAction to and from a JSON object with the keys type, materialId, data, addon
 * and extra. fromJson accepts the keys in any order, clears one bit of mask0 for each key it reads
 * and skips unknown keys. If all five keys appeared, it calls the constructor directly. Otherwise
 * it passes the mask to the cached default-argument constructor, so absent fields take their
 * declared defaults: Type.UNKNOWN or null. toJson writes the five keys in a fixed order.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * `IDENativeAction` の JsonAdapter です。
 */
class IDENativeActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IDENativeAction>() {
  /**
   * Filled on the first parse that lacks a key, and reused afterwards.
   */
  @Volatile
  private var cachedConstructor: Constructor<IDENativeAction>? = null

  /**
   * JSONリーダーのオプション
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "materialId", "data",
      "addon", "extra")

  /**
   * フィールド：タイプ
   */
  private val typeAdapter: JsonAdapter<IDENativeAction.Type> =
      moshi.adapter(IDENativeAction.Type::class.java, emptySet(), "type")

  /**
   * フィールド：文字列
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "materialId")

  /**
   * Capacity 37 equals the length of "GeneratedJsonAdapter(IDENativeAction)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("IDENativeAction").append(')')
  }

  override fun fromJson(reader: JsonReader): IDENativeAction {
    var type: IDENativeAction.Type? = null
    var materialId: String? = null
    var data: String? = null
    var addon: String? = null
    var extra: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type throws rather than falling back to UNKNOWN. A repeated key
        // overwrites the earlier value and leaves its bit cleared.
        0 -> {
          // type の解析
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // ビットマスクを作成
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // materialId, data, addon and extra all share stringAdapter, and a null result is stored
        // unchanged.
        1 -> {
          // materialId の解析
          materialId = stringAdapter.fromJson(reader)
          // ビットマスクを作成
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = stringAdapter.fromJson(reader)
          // ビットマスクを作成
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          addon = stringAdapter.fromJson(reader)
          // ビットマスクを作成
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          extra = stringAdapter.fromJson(reader)
          // ビットマスクを作成
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // 未知名をスキップ
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared, so every key was present. For example, JSON
    // with only type and data leaves 0xfffffffa. Bits 1, 3 and 4 stay set, so materialId, addon
    // and extra get their null defaults through the slow path. The cast below cannot fail on this
    // path, because bit 0 is cleared only after type holds a non-null value.
    if (mask0 == 0xffffffe0.toInt()) {
      // 高速パス: デフォルトコンストラクタ引数はすべてmask0に配置されています。
      return IDENativeAction(
          type = type as IDENativeAction.Type,
          materialId = materialId,
          data = data,
          addon = addon,
          extra = extra
      )
    } else {
      // 位置引数を検索し、使用されていない位置引数のデフォルトを使用します。
      val localConstructor = this.cachedConstructor
      val constructor = localConstructor ?: IDENativeAction::class.java.getDeclaredConstructor(
          IDENativeAction.Type::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      return constructor.newInstance(
          type,
          materialId,
          data,
          addon,
          extra,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: IDENativeAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("materialId")
    stringAdapter.toJson(writer, value.materialId)
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.name("addon")
    stringAdapter.toJson(writer, value.addon)
    writer.name("extra")
    stringAdapter.toJson(writer, value.extra)
    writer.endObject()
  }
}
