/*
 * Converts StoryCategoryData to and from a JSON object through Moshi. fromJson matches each key
 * against options by index and reads the value into a local variable with the member adapter for
 * its type. For each optional field it sees, it also clears a bit in mask0, and it skips unknown
 * keys. Afterwards the four required fields (storyId, contentType, seen and postedAt) must be
 * non-null. mask0 then decides between the plain constructor and a defaults constructor found by
 * reflection and kept in cachedConstructor. toJson goes through writeData, which writes every
 * property under the same JSON names that options matches.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.CourseOrder
import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class StoryCategoryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryCategoryData>() {

    /**
     * Index order matters here. selectName returns the position in this list, and both the when
     * branches in fromJson and the bit cleared in mask0 follow it; for example, index 13 "start"
     * fills competitionStartTime and clears bit 13. Several JSON names differ from the property
     * they fill, such as "_id" to id, "name" to userName and "byteQuestion" to byte.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storyId",
            "contentType", "seen", "res", "postedAt", "resource", "userId", "profilePageUrl",
            "thumbnail", "totalScore", "title", "subtitle", "heading", "start", "_id", "registered",
            "result", "programmingCode", "profilePicUrl", "name", "tick", "badges", "bio",
            "achievements", "apps", "results", "ctaLink", "byteQuestion", "activities", "order",
            "rewind")

    @Volatile
    private var cachedConstructor: Constructor<StoryCategoryData>? = null

    /**
     * Used only for the required strings storyId, contentType and postedAt; fromJson throws
     * unexpectedNull if it yields null for any of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "storyId")

    /**
     * Declared with the primitive boolean type because seen is required; the optional booleans use
     * nullableBooleanAdapter with the boxed type instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "seen")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "res")

    /**
     * Uses the boxed Long type so that totalScore can stay null when the JSON holds null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "totalScore")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "registered")

    private val nullableTickAdapter: JsonAdapter<Tick?> = moshi.adapter(Tick::class.java,
            emptySet(), "tick")

    private val nullableProfileBadgeDataAdapter: JsonAdapter<ProfileBadgeData?> =
            moshi.adapter(ProfileBadgeData::class.java, emptySet(), "badges")

    /**
     * Shared by two fields, "achievements" into userAchievements and "activities" into
     * bytesActivities, since both are nullable lists of strings; the "userAchievements" label does
     * not tie it to one field.
     */
    private val nullableListStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "userAchievements")

    private val nullableProfileAppDataAdapter: JsonAdapter<ProfileAppData?> =
            moshi.adapter(ProfileAppData::class.java, emptySet(), "apps")

    private val nullableListLeaderboardUserAdapter: JsonAdapter<List<LeaderboardUser>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LeaderboardUser::class.java),
            emptySet(), "results")

    /**
     * Typed CTALink? even though its name lacks the nullable prefix, so a JSON null for "ctaLink"
     * is accepted like any other optional field.
     */
    private val ctaLinkAdapter: JsonAdapter<CTALink?> = moshi.adapter(CTALink::class.java,
            emptySet(), "cta")

    private val nullableByteAdapter: JsonAdapter<Byte?> = moshi.adapter(Byte::class.java,
            emptySet(), "byte")

    private val nullableCourseOrderAdapter: JsonAdapter<CourseOrder?> =
            moshi.adapter(CourseOrder::class.java, emptySet(), "order")

    private val nullableRewindAdapter: JsonAdapter<Rewind?> = moshi.adapter(Rewind::class.java,
            emptySet(), "rewind")


    /**
     * Capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17
     * for "StoryCategoryData" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StoryCategoryData").append(')')
    }

    /**
     * All writing lives in writeData, which also rejects a null value.
     */
    override fun toJson(writer: JsonWriter, data: StoryCategoryData?) {
        writeData(writer, data)
    }

    /**
     * Expects the reader to be at the start of a JSON object and consumes it up to endObject. A
     * required field can fail in two ways: an explicit JSON null throws unexpectedNull at that
     * key, and an absent key throws missingProperty when the object is built.
     */
    override fun fromJson(reader: JsonReader): StoryCategoryData {
        var storyId: String? = null
        var contentType: String? = null
        var seen: Boolean? = null
        var res: String? = null
        var postedAt: String? = null
        var resource: String? = null
        var userId: String? = null
        var profilePageUrl: String? = null
        var thumbnail: String? = null
        var totalScore: Long? = null
        var title: String? = null
        var subtitle: String? = null
        var heading: String? = null
        var competitionStartTime: String? = null
        var id: String? = null
        var registered: Boolean? = null
        var result: Boolean? = null
        var programmingCode: String? = null
        var profilePicUrl: String? = null
        var userName: String? = null
        var tick: Tick? = null
        var badges: ProfileBadgeData? = null
        var bio: String? = null
        var userAchievements: List<String>? = null
        var apps: ProfileAppData? = null
        var results: List<LeaderboardUser>? = null
        var cta: CTALink? = null
        var byte: Byte? = null
        var bytesActivities: List<String>? = null
        var order: CourseOrder? = null
        var rewind: Rewind? = null
        // Starts with all 32 bits set. Each optional field that is read clears the bit equal to
        // its options index, so a set bit means "not present in the JSON". Bits 0, 1, 2 and 4 (the
        // required fields) and bit 31 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // storyId is required, so a JSON null here fails at once with unexpectedNull,
                // naming the field and the reader's path.
                0 -> {
                    storyId = stringAdapter.fromJson(reader)
                    if (storyId == null) {
                        throw Util.unexpectedNull("storyId", "storyId", reader)
                    }
                }
                1 -> {
                    contentType = stringAdapter.fromJson(reader)
                    if (contentType == null) {
                        throw Util.unexpectedNull("contentType", "contentType", reader)
                    }
                }
                2 -> {
                    seen = booleanAdapter.fromJson(reader)
                    if (seen == null) {
                        throw Util.unexpectedNull("seen", "seen", reader)
                    }
                }
                3 -> {
                    res = nullableStringAdapter.fromJson(reader)
                    // 0xfffffff7 has only bit 3 off, matching index 3 for "res". The bit is
                    // cleared even when the value is JSON null, so an explicit null counts as
                    // present.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // postedAt is required like storyId, so it uses the non-null adapter and
                    // touches no mask bit, which is why bit 4 stays set.
                    postedAt = stringAdapter.fromJson(reader)
                    if (postedAt == null) {
                        throw Util.unexpectedNull("postedAt", "postedAt", reader)
                    }
                }
                5 -> {
                    resource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    profilePageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    totalScore = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    competitionStartTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    registered = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    result = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    programmingCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    profilePicUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    tick = nullableTickAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    badges = nullableProfileBadgeDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    bio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    userAchievements = nullableListStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    apps = nullableProfileAppDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    results = nullableListLeaderboardUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    // Optional like the others: the value may be null, and reading the key clears
                    // bit 26.
                    cta = ctaLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    byte = nullableByteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    // Reuses the list adapter from index 23; the value goes into bytesActivities
                    // and clears bit 28.
                    bytesActivities = nullableListStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    order = nullableCourseOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    rewind = nullableRewindAdapter.fromJson(reader)
                    // This is the last optional field; index 30 clears bit 30, so bit 31 is never
                    // touched.
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                -1 -> {
                    // selectName returned -1 for a key not in options. Both the name and its whole
                    // value, nested or not, are consumed so the loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x80000017 has only bits 0, 1, 2, 4 and 31 set, which is what mask0 holds when all 27
        // optional keys (indices 3 and 5 through 30) appeared. For example, a body with just
        // storyId, contentType, seen and postedAt leaves mask0 at -1 (0xffffffff), so the
        // reflective branch runs. A repeated key clears the same bit twice and changes nothing.
        if (mask0 == 0x80000017.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return StoryCategoryData(
                storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
                contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                seen = seen ?: throw Util.missingProperty("seen", "seen", reader),
                res = res,
                postedAt = postedAt ?: throw Util.missingProperty("postedAt", "postedAt", reader),
                resource = resource,
                userId = userId,
                profilePageUrl = profilePageUrl,
                thumbnail = thumbnail,
                totalScore = totalScore,
                title = title,
                subtitle = subtitle,
                heading = heading,
                competitionStartTime = competitionStartTime,
                id = id,
                registered = registered,
                result = result,
                programmingCode = programmingCode,
                profilePicUrl = profilePicUrl,
                userName = userName,
                tick = tick,
                badges = badges,
                bio = bio,
                userAchievements = userAchievements,
                apps = apps,
                results = results,
                cta = cta,
                byte = byte,
                bytesActivities = bytesActivities,
                order = order,
                rewind = rewind
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this@StoryCategoryDataJsonAdapter.cachedConstructor ?:
                    StoryCategoryData::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Long::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            String::class.java, String::class.java, String::class.java,
                            Tick::class.java, ProfileBadgeData::class.java, String::class.java,
                            List::class.java, ProfileAppData::class.java, List::class.java,
                            CTALink::class.java, Byte::class.java, List::class.java,
                            CourseOrder::class.java, Rewind::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            // Keeps the constructor found by getDeclaredConstructor, so the lookup
                            // with its long list of parameter types normally runs once per adapter
                            // instance.
                            this@StoryCategoryDataJsonAdapter.cachedConstructor = it }
            // The arguments must line up with the parameter types looked up above. The required
            // fields are checked here in the order storyId, contentType, seen, postedAt, so the
            // first missing one is the one reported. mask0 is passed along so the constructor can
            // tell which optional fields were read.
            return localConstructor.newInstance(
                storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
                contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                seen ?: throw Util.missingProperty("seen", "seen", reader),
                res,
                postedAt ?: throw Util.missingProperty("postedAt", "postedAt", reader),
                resource,
                userId,
                profilePageUrl,
                thumbnail,
                totalScore,
                title,
                subtitle,
                heading,
                competitionStartTime,
                id,
                registered,
                result,
                programmingCode,
                profilePicUrl,
                userName,
                tick,
                badges,
                bio,
                userAchievements,
                apps,
                results,
                cta,
                byte,
                bytesActivities,
                order,
                rewind,
                null,
                null,
                null,
                0,
                0,
                mask0,
                -1,
                null
            )
        }
    }

    /**
     * Writes every property, null ones included, in the same order and under the same JSON names
     * as options, so the output uses the keys that fromJson matches.
     */
    fun writeData(writer: JsonWriter, data: StoryCategoryData?) {
        // Only an adapter wrapped with nullSafe() may be given a null; this method instead throws
        // a NullPointerException.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storyId")
        stringAdapter.toJson(writer, data.storyId)
        writer.name("contentType")
        stringAdapter.toJson(writer, data.contentType)
        writer.name("seen")
        booleanAdapter.toJson(writer, data.seen)
        writer.name("res")
        nullableStringAdapter.toJson(writer, data.res)
        writer.name("postedAt")
        stringAdapter.toJson(writer, data.postedAt)
        writer.name("resource")
        nullableStringAdapter.toJson(writer, data.resource)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, data.userId)
        writer.name("profilePageUrl")
        nullableStringAdapter.toJson(writer, data.profilePageUrl)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, data.thumbnail)
        writer.name("totalScore")
        nullableLongAdapter.toJson(writer, data.totalScore)
        writer.name("title")
        nullableStringAdapter.toJson(writer, data.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, data.subtitle)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, data.heading)
        // The property competitionStartTime goes out under the key "start", matching index 13 in
        // options.
        writer.name("start")
        nullableStringAdapter.toJson(writer, data.competitionStartTime)
        writer.name("_id")
        nullableStringAdapter.toJson(writer, data.id)
        writer.name("registered")
        nullableBooleanAdapter.toJson(writer, data.registered)
        writer.name("result")
        nullableBooleanAdapter.toJson(writer, data.result)
        writer.name("programmingCode")
        nullableStringAdapter.toJson(writer, data.programmingCode)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, data.profilePicUrl)
        // userName is written as "name", which is where fromJson reads it at index 19.
        writer.name("name")
        nullableStringAdapter.toJson(writer, data.userName)
        writer.name("tick")
        nullableTickAdapter.toJson(writer, data.tick)
        writer.name("badges")
        nullableProfileBadgeDataAdapter.toJson(writer, data.badges)
        writer.name("bio")
        nullableStringAdapter.toJson(writer, data.bio)
        writer.name("achievements")
        nullableListStringAdapter.toJson(writer, data.userAchievements)
        writer.name("apps")
        nullableProfileAppDataAdapter.toJson(writer, data.apps)
        writer.name("results")
        nullableListLeaderboardUserAdapter.toJson(writer, data.results)
        // cta and byte use the keys "ctaLink" and "byteQuestion", matching indices 26 and 27.
        writer.name("ctaLink")
        ctaLinkAdapter.toJson(writer, data.cta)
        writer.name("byteQuestion")
        nullableByteAdapter.toJson(writer, data.byte)
        writer.name("activities")
        nullableListStringAdapter.toJson(writer, data.bytesActivities)
        writer.name("order")
        nullableCourseOrderAdapter.toJson(writer, data.order)
        writer.name("rewind")
        nullableRewindAdapter.toJson(writer, data.rewind)
        writer.endObject()
    }
}
