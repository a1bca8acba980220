/*
 * Converts IDEWebAction to and from a JSON object with the keys type, material and language.
 * fromJson clears one bit of mask0 for each key it reads and skips unknown keys. If all three keys
 * appeared, it calls the constructor directly. Otherwise the cached default-argument constructor
 * fills absent fields with Type.UNKNOWN or null. toJson writes all three names in the same order
 * every time.
 */
package com.fendavo.data.model

import com.fendavo.data.remote.response.Material
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * `IDEWebAction` の JsonAdapter です。
 */
class IDEWebActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IDEWebAction>() {
  @Volatile
  private var cachedConstructor: Constructor<IDEWebAction>? = null

  /**
   * JSONリーダーのオプション
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "material", "language")

  /**
   * フィールド：タイプ
   */
  private val typeAdapter: JsonAdapter<IDEWebAction.Type> =
      moshi.adapter(IDEWebAction.Type::class.java, emptySet(), "type")

  /**
   * フィールド：マテリアル
   */
  private val materialAdapter: JsonAdapter<Material?> = moshi.adapter(Material::class.java,
      emptySet(), "material")

  /**
   * フィールド：言語
   */
  private val languageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "language")

  /**
   * Capacity 34 is the length of "GeneratedJsonAdapter(IDEWebAction)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("IDEWebAction").append(')')
  }

  override fun fromJson(reader: JsonReader): IDEWebAction {
    var type: IDEWebAction.Type? = null
    var material: Material? = null
    var language: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type must not be JSON null. Clearing bit 0 records that a non-null type was read, which
        // is what makes the later fast-path cast valid.
        0 -> {
          // type の解析
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // ビットマスクを作成
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          material = materialAdapter.fromJson(reader)
          // ビットマスクを作成
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          language = languageAdapter.fromJson(reader)
          // ビットマスクを作成
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // 未知名をスキップ
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is all ones with bits 0 to 2 cleared. For example, {"type":"INIT"} leaves
    // 0xfffffffe, so material and language take their null defaults through the slow path. An
    // empty object leaves -1, so type also becomes UNKNOWN.
    if (mask0 == 0xfffffff8.toInt()) {
      // 高速パス: デフォルトコンストラクタ引数はすべてmask0に配置されています。
      return IDEWebAction(
          type = type as IDEWebAction.Type,
          material = material,
          language = language
      )
    } else {
      // 位置引数を検索し、使用されていない位置引数のデフォルトを使用します。
      val localConstructor = this.cachedConstructor
      val constructor = localConstructor ?: IDEWebAction::class.java.getDeclaredConstructor(
          IDEWebAction.Type::class.java,
          Material::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      return constructor.newInstance(
          type,
          material,
          language,
          mask0,
          null
      )
    }
  }

  /**
   * A top-level null is rejected. Null fields are handed to their own adapters unchanged.
   */
  override fun toJson(writer: JsonWriter, value: IDEWebAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("material")
    materialAdapter.toJson(writer, value.material)
    writer.name("language")
    languageAdapter.toJson(writer, value.language)
    writer.endObject()
  }
}
