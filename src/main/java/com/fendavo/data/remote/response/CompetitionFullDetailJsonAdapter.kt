/*
 * Converts between JSON objects and CompetitionFullDetail values with Moshi, mapping thirty-two
 * JSON keys onto the constructor's properties. fromJson reads the object's keys once and matches
 * each one against the options table by position. It decodes each value with one of the delegate
 * adapters built in the constructor and holds it in a local until the object closes. Only then
 * does it build the result, throwing for any required property that was never set. toJson writes
 * every property back under the same keys in the same fixed order, using the same delegate
 * adapters, so the Moshi passed in must be able to supply an adapter for every nested type.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.CommodityOrder
import com.fendavo.data.remote.response.common.CommodityProduct
import com.fendavo.data.remote.response.common.CompetitionPrize
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes a Moshi only to look up delegate adapters while fields are initialised; the parameter is
 * not kept as a property, so the instance holds no reference to it afterwards.
 */
internal class CompetitionFullDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompetitionFullDetail>() {
  /**
   * Positions in this table are the indexes selectName returns in fromJson, so 0 is _id and 31 is
   * video. Inserting or reordering a name shifts the index of every later name, and the branches
   * in fromJson must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "thumbnail", "title",
      "subtitle", "start", "end", "durationMillis", "countdownMillis", "registered", "submitted",
      "task", "topic", "reward", "announcement", "rules", "instruction", "faq", "contest",
      "certEnabled", "certificate", "product", "order", "resultAt", "resultPlaceholder", "results",
      "totalScore", "timeout", "prize", "practice", "portraitMode", "free", "video")

  /**
   * This one String adapter serves every single-string property, not only id; the name passed with
   * the lookup does not limit where it is used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by the three Long properties durationMillis, countdownMillis and totalScore.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "durationMillis")

  /**
   * Shared by the six Boolean properties registered, submitted, certEnabled, timeout, portraitMode
   * and free.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "registered")

  private val taskAdapter: JsonAdapter<Task> = moshi.adapter(Task::class.java, emptySet(), "task")

  /**
   * Types.newParameterizedType keeps the element type at runtime, so the returned adapter decodes
   * each array element as Rewards rather than as an untyped value.
   */
  private val rewardListAdapter: JsonAdapter<List<Rewards>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rewards::class.java), emptySet(),
      "reward")

  /**
   * Reused for both announcement and rules, since both are lists of strings.
   */
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "announcement")

  private val instructionAdapter: JsonAdapter<Instruction> =
      moshi.adapter(Instruction::class.java, emptySet(), "instruction")

  private val faqListAdapter: JsonAdapter<List<FAQ>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FAQ::class.java), emptySet(),
      "faq")

  private val contestAdapter: JsonAdapter<Contest> = moshi.adapter(Contest::class.java,
      emptySet(), "contest")

  private val certificateAdapter: JsonAdapter<Certificate> =
      moshi.adapter(Certificate::class.java, emptySet(), "certificate")

  private val productAdapter: JsonAdapter<CommodityProduct> =
      moshi.adapter(CommodityProduct::class.java, emptySet(), "product")

  private val orderAdapter: JsonAdapter<CommodityOrder> =
      moshi.adapter(CommodityOrder::class.java, emptySet(), "order")

  private val resultPlaceholderAdapter: JsonAdapter<ResultPlaceholder> =
      moshi.adapter(ResultPlaceholder::class.java, emptySet(), "resultPlaceholder")

  private val resultListAdapter: JsonAdapter<List<UserResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserResult::class.java),
      emptySet(), "results")

  private val prizeAdapter: JsonAdapter<CompetitionPrize> =
      moshi.adapter(CompetitionPrize::class.java, emptySet(), "prize")

  private val practiceAdapter: JsonAdapter<Practice> = moshi.adapter(Practice::class.java,
      emptySet(), "practice")

  private val videoListAdapter: JsonAdapter<List<Video>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(),
      "video")

  /**
   * Keys may arrive in any order. If a key appears twice, the last value wins, because each branch
   * simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): CompetitionFullDetail {
    // Every local starts as null, so after the loop null means the key never appeared or, for the
    // six properties read without a null check, may also mean it held JSON null.
    var id: String? = null
    var thumbnail: String? = null
    var title: String? = null
    var subtitle: String? = null
    var start: String? = null
    var end: String? = null
    var durationMillis: Long? = null
    var countdownMillis: Long? = null
    var registered: Boolean? = null
    var submitted: Boolean? = null
    var task: Task? = null
    var topic: String? = null
    var reward: List<Rewards>? = null
    var announcement: List<String>? = null
    var rules: List<String>? = null
    var instruction: Instruction? = null
    var faq: List<FAQ>? = null
    var contest: Contest? = null
    var certEnabled: Boolean? = null
    var certificate: Certificate? = null
    var product: CommodityProduct? = null
    var order: CommodityOrder? = null
    var resultAt: String? = null
    var resultPlaceholder: ResultPlaceholder? = null
    var results: List<UserResult>? = null
    var totalScore: Long? = null
    var timeout: Boolean? = null
    var prize: CompetitionPrize? = null
    var practice: Practice? = null
    var portraitMode: Boolean? = null
    var free: Boolean? = null
    var video: List<Video>? = null
    // Throws unless the next token opens an object, so a top-level array or null is rejected
    // before any key is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key. The value itself
      // is still unread, so each branch must consume exactly one value to keep the reader aligned.
      when (reader.selectName(options)) {
        // For a required property, an explicit JSON null fails at once with an error naming
        // property id and JSON key _id. A missing key is only caught after the loop, by
        // missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        4 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        5 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        // Same rule for the Long fields: a null value is rejected here rather than stored.
        6 -> durationMillis = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("durationMillis", "durationMillis", reader)
        7 -> countdownMillis = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("countdownMillis", "countdownMillis", reader)
        8 -> registered = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("registered", "registered", reader)
        9 -> submitted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("submitted", "submitted", reader)
        // No null check here, so whatever taskAdapter returns, null included, is kept.
        // certificate, order, results, practice and video are read the same way.
        10 -> task = taskAdapter.fromJson(reader)
        11 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic",
            reader)
        12 -> reward = rewardListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward",
            "reward", reader)
        13 -> announcement = stringListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("announcement", "announcement", reader)
        14 -> rules = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules",
            "rules", reader)
        15 -> instruction = instructionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("instruction", "instruction", reader)
        16 -> faq = faqListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faq", "faq",
            reader)
        17 -> contest = contestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contest",
            "contest", reader)
        18 -> certEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("certEnabled", "certEnabled", reader)
        // certificate may stay null even when certEnabled is present; the two are read
        // independently, with no cross-check.
        19 -> certificate = certificateAdapter.fromJson(reader)
        20 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "product", reader)
        21 -> order = orderAdapter.fromJson(reader)
        22 -> resultAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultAt",
            "resultAt", reader)
        23 -> resultPlaceholder = resultPlaceholderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resultPlaceholder", "resultPlaceholder", reader)
        24 -> results = resultListAdapter.fromJson(reader)
        25 -> totalScore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalScore",
            "totalScore", reader)
        26 -> timeout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
            "timeout", reader)
        27 -> prize = prizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize",
            reader)
        28 -> practice = practiceAdapter.fromJson(reader)
        29 -> portraitMode = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("portraitMode", "portraitMode", reader)
        30 -> free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free",
            reader)
        31 -> video = videoListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested objects and arrays, so the
          // next hasNext call sees the following key.
          reader.skipValue()
        }
      }
    }
    // The loop ends only once hasNext reports no more keys, so the closing brace is the next token
    // here.
    reader.endObject()
    // Required values are checked in argument order, so if both _id and title are absent, the
    // error names id. The six unchecked properties pass null straight into the constructor.
    return CompetitionFullDetail(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        durationMillis = durationMillis ?: throw Util.missingProperty("durationMillis",
            "durationMillis", reader),
        countdownMillis = countdownMillis ?: throw Util.missingProperty("countdownMillis",
            "countdownMillis", reader),
        registered = registered ?: throw Util.missingProperty("registered", "registered", reader),
        submitted = submitted ?: throw Util.missingProperty("submitted", "submitted", reader),
        task = task,
        topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
        reward = reward ?: throw Util.missingProperty("reward", "reward", reader),
        announcement = announcement ?: throw Util.missingProperty("announcement", "announcement",
            reader),
        rules = rules ?: throw Util.missingProperty("rules", "rules", reader),
        instruction = instruction ?: throw Util.missingProperty("instruction", "instruction",
            reader),
        faq = faq ?: throw Util.missingProperty("faq", "faq", reader),
        contest = contest ?: throw Util.missingProperty("contest", "contest", reader),
        certEnabled = certEnabled ?: throw Util.missingProperty("certEnabled", "certEnabled",
            reader),
        certificate = certificate,
        product = product ?: throw Util.missingProperty("product", "product", reader),
        order = order,
        resultAt = resultAt ?: throw Util.missingProperty("resultAt", "resultAt", reader),
        resultPlaceholder = resultPlaceholder ?: throw Util.missingProperty("resultPlaceholder",
            "resultPlaceholder", reader),
        results = results,
        totalScore = totalScore ?: throw Util.missingProperty("totalScore", "totalScore", reader),
        timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        practice = practice,
        portraitMode = portraitMode ?: throw Util.missingProperty("portraitMode", "portraitMode",
            reader),
        free = free ?: throw Util.missingProperty("free", "free", reader),
        video = video)
  }

  /**
   * Writes one object with all thirty-two keys in the options order, including the keys whose
   * properties may be null. Each value goes through the same delegate adapter that reads it.
   */
  override fun toJson(writer: JsonWriter, value_: CompetitionFullDetail?) {
    // A null top-level value is refused. Wrapping this adapter with nullSafe() makes it write JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The id property goes out under the key _id, matching the read side, so a value round-trips
    // to the same key.
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("start")
    stringAdapter.toJson(writer, value_.start)
    writer.name("end")
    stringAdapter.toJson(writer, value_.end)
    writer.name("durationMillis")
    longAdapter.toJson(writer, value_.durationMillis)
    writer.name("countdownMillis")
    longAdapter.toJson(writer, value_.countdownMillis)
    writer.name("registered")
    booleanAdapter.toJson(writer, value_.registered)
    writer.name("submitted")
    booleanAdapter.toJson(writer, value_.submitted)
    writer.name("task")
    // task may be null here. The key is still written, and taskAdapter decides what is emitted for
    // a null value.
    taskAdapter.toJson(writer, value_.task)
    writer.name("topic")
    stringAdapter.toJson(writer, value_.topic)
    writer.name("reward")
    rewardListAdapter.toJson(writer, value_.reward)
    writer.name("announcement")
    stringListAdapter.toJson(writer, value_.announcement)
    writer.name("rules")
    stringListAdapter.toJson(writer, value_.rules)
    writer.name("instruction")
    instructionAdapter.toJson(writer, value_.instruction)
    writer.name("faq")
    faqListAdapter.toJson(writer, value_.faq)
    writer.name("contest")
    contestAdapter.toJson(writer, value_.contest)
    writer.name("certEnabled")
    booleanAdapter.toJson(writer, value_.certEnabled)
    writer.name("certificate")
    certificateAdapter.toJson(writer, value_.certificate)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.name("resultAt")
    stringAdapter.toJson(writer, value_.resultAt)
    writer.name("resultPlaceholder")
    resultPlaceholderAdapter.toJson(writer, value_.resultPlaceholder)
    writer.name("results")
    resultListAdapter.toJson(writer, value_.results)
    writer.name("totalScore")
    longAdapter.toJson(writer, value_.totalScore)
    writer.name("timeout")
    booleanAdapter.toJson(writer, value_.timeout)
    writer.name("prize")
    prizeAdapter.toJson(writer, value_.prize)
    writer.name("practice")
    practiceAdapter.toJson(writer, value_.practice)
    writer.name("portraitMode")
    booleanAdapter.toJson(writer, value_.portraitMode)
    writer.name("free")
    booleanAdapter.toJson(writer, value_.free)
    writer.name("video")
    videoListAdapter.toJson(writer, value_.video)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 21
   * for "CompetitionFullDetail" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CompetitionFullDetail").append(')')
  }
}
