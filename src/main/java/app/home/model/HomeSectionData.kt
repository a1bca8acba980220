/*
 * Describes one home section by a required type and title. Every other field is a mutable,
 * nullable payload that defaults to null, so a section carries only the fields a caller sets;
 * deleteItem is the exception and defaults to false.
 */
package app.home.model

import app.util.HomeSectionType
import com.fendavo.data.remote.response.Banner
import com.fendavo.data.remote.response.CTALink
import com.fendavo.data.remote.response.MarketPlaceSalesFlyerData
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.Playstack
import com.fendavo.data.remote.response.QuizpacksInfoData
import com.fendavo.data.remote.response.StreamModule
import com.fendavo.data.remote.response.StreamModulePreview

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the vars, so
 * changing one after construction changes the instance's equality and hash.
 */
data class HomeSectionData(
    val type: HomeSectionType,
    val title: String,
    var stories: List<Any>? = null,
    var subjects: List<Any>? = null,
    var currentModule: StreamModule? = null,
    var currentStreamModulePreview: StreamModulePreview? = null,
    var banner: Banner? = null,
    var playStack: Playstack? = null,
    var featuredPlayStack: Playstack? = null,
    var competitions: List<Any>? = null,
    var quizpacksInfo: QuizpacksInfoData? = null,
    var marketPlaceSalesFlyer: MarketPlaceSalesFlyerData? = null,
    var allSubjectsCTAData: CTALink? = null,
    var myAppsAndCourses: MyAppsData? = null,
    var currentTimeInMillis: Long? = null,
    var deleteItem: Boolean = false,
    var cjrK8WebPlayStackCardList: Playstack? = null
)
