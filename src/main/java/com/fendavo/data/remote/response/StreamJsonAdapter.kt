/*
 * Converts Stream to and from a JSON object with fourteen keys, using one delegate adapter per
 * value type, each obtained from Moshi at construction. fromJson walks the object once and
 * dispatches each key by its index in the options table into a nullable local. It then builds
 * Stream after endObject. Twelve keys are required and must be non-null, while certificate and
 * coach may be absent or null. toJson writes all fourteen keys in the same order and passes null
 * certificate or coach values straight to their delegates.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Stream>() {
  /**
   * Indices 0 to 13 follow this order and must stay in step with the when branches; for example,
   * certEnabled is 10 and coach is 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "resUrl", "pathId", "code",
      "title", "highlight", "icon", "progressPct", "modules", "milestones", "certEnabled",
      "currentModule", "certificate", "coach")

  /**
   * This one String adapter serves all seven string fields, not just id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Requested for the primitive long type; fromJson still checks the result, so a JSON null for
   * progressPct is rejected.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "progressPct")

  /**
   * The element type travels in the parameterized List type, so each entry is decoded as
   * StreamModuleInfo; an empty array yields an empty list and passes the required check.
   */
  private val modulesAdapter: JsonAdapter<List<StreamModuleInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamModuleInfo::class.java),
      emptySet(), "modules")

  private val milestonesAdapter: JsonAdapter<List<StreamMilestone>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamMilestone::class.java),
      emptySet(), "milestones")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "certEnabled")

  private val moduleAdapter: JsonAdapter<StreamModule> = moshi.adapter(StreamModule::class.java,
      emptySet(), "currentModule")

  /**
   * Declared with a nullable type because certificate is optional; unlike the required fields, its
   * result is stored without a null check.
   */
  private val certificateAdapter: JsonAdapter<Certificate?> = moshi.adapter(Certificate::class.java,
      emptySet(), "certificate")

  private val coachAdapter: JsonAdapter<Coach?> = moshi.adapter(Coach::class.java, emptySet(),
      "coach")

  override fun fromJson(reader: JsonReader): Stream {
    var id: String? = null
    var resUrl: String? = null
    var pathId: String? = null
    var code: String? = null
    var title: String? = null
    var highlight: String? = null
    var icon: String? = null
    // The local is named progressPercent but maps to the progressPct key and constructor
    // parameter.
    var progressPercent: Long? = null
    var modules: List<StreamModuleInfo>? = null
    var milestones: List<StreamMilestone>? = null
    var isCertificateEnabled: Boolean? = null
    var currentModule: StreamModule? = null
    var certificate: Certificate? = null
    var coach: Coach? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
              reader)
        }
        1 -> {
          resUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resUrl",
              "resUrl", reader)
        }
        2 -> {
          pathId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pathId", "pathId",
              reader)
        }
        3 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        5 -> {
          highlight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlight",
              "highlight", reader)
        }
        6 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
              reader)
        }
        7 -> {
          progressPercent = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressPct",
              "progressPct", reader)
        }
        8 -> {
          modules = modulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modules",
              "modules", reader)
        }
        9 -> {
          milestones = milestonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("milestones",
              "milestones", reader)
        }
        10 -> {
          isCertificateEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certEnabled",
              "certEnabled", reader)
        }
        11 -> {
          currentModule = moduleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentModule",
              "currentModule", reader)
        }
        // There is no null check here: a JSON null and an absent key both leave certificate null,
        // and a later duplicate key overwrites an earlier object.
        12 -> {
          certificate = certificateAdapter.fromJson(reader)
        }
        13 -> {
          coach = coachAdapter.fromJson(reader)
        }
        -1 -> {
          // Extra keys in the payload are ignored. The name must be skipped first because
          // selectName leaves it unread when nothing matches.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only here, after the whole object is read, so the first missing
    // key in this order is the one reported; for example, an object lacking both resUrl and icon
    // reports resUrl.
    return Stream(
      id = id ?: throw Util.missingProperty("id", "_id", reader),
      resUrl = resUrl ?: throw Util.missingProperty("resUrl", "resUrl", reader),
      pathId = pathId ?: throw Util.missingProperty("pathId", "pathId", reader),
      code = code ?: throw Util.missingProperty("code", "code", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      highlight = highlight ?: throw Util.missingProperty("highlight", "highlight", reader),
      icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
      progressPct = progressPercent ?: throw Util.missingProperty("progressPct",
          "progressPct", reader),
      modules = modules ?: throw Util.missingProperty("modules", "modules", reader),
      milestones = milestones ?: throw Util.missingProperty("milestones", "milestones", reader),
      certEnabled = isCertificateEnabled ?: throw Util.missingProperty("certEnabled",
          "certEnabled", reader),
      currentModule = currentModule ?: throw Util.missingProperty("currentModule", "currentModule",
          reader),
      certificate = certificate,
      coach = coach
    )
  }

  /**
   * All fourteen keys are always written in options order, with certificate and coach handed to
   * their delegates even when null.
   */
  override fun toJson(writer: JsonWriter, value: Stream?) {
      if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("_id")
      stringAdapter.toJson(writer, value.id)
      writer.name("resUrl")
      stringAdapter.toJson(writer, value.resUrl)
      writer.name("pathId")
      stringAdapter.toJson(writer, value.pathId)
      writer.name("code")
      stringAdapter.toJson(writer, value.code)
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("highlight")
      stringAdapter.toJson(writer, value.highlight)
      writer.name("icon")
      stringAdapter.toJson(writer, value.icon)
      writer.name("progressPct")
      longAdapter.toJson(writer, value.progressPct)
      writer.name("modules")
      modulesAdapter.toJson(writer, value.modules)
      writer.name("milestones")
      milestonesAdapter.toJson(writer, value.milestones)
      writer.name("certEnabled")
      booleanAdapter.toJson(writer, value.certEnabled)
      writer.name("currentModule")
      moduleAdapter.toJson(writer, value.currentModule)
      writer.name("certificate")
      certificateAdapter.toJson(writer, value.certificate)
      writer.name("coach")
      coachAdapter.toJson(writer, value.coach)
      writer.endObject()
  }

  /**
   * Capacity 28 equals the final length: 21 for the prefix, 6 for Stream and 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Stream").append(')') }
}
