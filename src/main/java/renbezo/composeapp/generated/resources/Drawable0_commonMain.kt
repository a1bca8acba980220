/*
 * Builds a handle for each drawable in the common resource set and offers it three ways: as a
 * property of CommonMainDrawable0, as an extension property on Res.drawable, and as an entry that
 * _collectCommonMainDrawable0Resources adds to a caller's map under its bare name. Each object
 * property holds a lazy delegate that calls the matching private init_ builder the first time it
 * is read. The builder assembles the resource id and the path of its one file. Both the extension
 * getters and the collecting function read those same properties, so every route ends at one
 * cached DrawableResource per name. The lazy caches are the only shared state, and no call order
 * is needed, because whichever route is read first triggers the build.
 */
package renbezo.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * As a Kotlin object this is a single instance created on first use, so all readers share one set
 * of lazy delegates. Loading the object builds no drawable; each property stays unbuilt until it
 * is read. Properties are sorted by name in plain character order, which puts every ic_ name
 * before icon_feather_edit and three before two. _collectCommonMainDrawable0Resources follows the
 * same order, so a missing or extra entry shows up when the two lists are compared side by side.
 */
public object CommonMainDrawable0 {
  /**
   * by lazy with no mode argument uses Kotlin's synchronized mode, so two threads reading this
   * property for the first time still get one shared instance. If init_class_intimation_bg throws,
   * the exception reaches the reader, nothing is cached, and the next read calls the builder
   * again.
   */
  public val class_intimation_bg: DrawableResource by
      lazy { init_class_intimation_bg() }

  /**
   * A Kotlin identifier cannot contain a hyphen unless it is written in backticks. The property,
   * the map key and the id use compose_multiplatform, while the path in init_compose_multiplatform
   * keeps the file name compose-multiplatform.xml. Renaming either side must keep this difference
   * in mind, or the name and the file will no longer match.
   */
  public val compose_multiplatform: DrawableResource by
      lazy { init_compose_multiplatform() }

  /**
   * Like every property here, the declared type is DrawableResource and not Lazy. Callers see only
   * the finished value and have no way to ask whether it has been built yet.
   */
  public val ic_alarm_clock: DrawableResource by
      lazy { init_ic_alarm_clock() }

  /**
   * ic_arrow_left and ic_arrow_right are two independent resources, each with its own id and file.
   * Nothing here derives one by mirroring the other, so each direction needs its own file under
   * drawable/.
   */
  public val ic_arrow_left: DrawableResource by lazy { init_ic_arrow_left() }

  public val ic_arrow_right: DrawableResource by lazy { init_ic_arrow_right() }

  public val ic_award_left: DrawableResource by lazy { init_ic_award_left() }

  public val ic_award_right: DrawableResource by lazy { init_ic_award_right() }

  /**
   * The short name ic_back appears in four places that must change together: this property, the
   * key string in _collectCommonMainDrawable0Resources, and the id and path strings in
   * init_ic_back. If only some of them change, a lookup by name and a lookup by id will point at
   * different things.
   */
  public val ic_back: DrawableResource by lazy { init_ic_back() }

  public val ic_bell_alert: DrawableResource by lazy { init_ic_bell_alert() }

  /**
   * The _1 suffix belongs to the name, the id drawable:ic_bg_1 and the file ic_bg_1.xml alike. No
   * ic_bg_2 is declared in this object.
   */
  public val ic_bg_1: DrawableResource by lazy { init_ic_bg_1() }

  /**
   * ic_big_question_mark and ic_question_mark further down are separate resources with separate
   * files. Reading one never builds the other.
   */
  public val ic_big_question_mark: DrawableResource by
      lazy { init_ic_big_question_mark() }

  public val ic_book: DrawableResource by lazy { init_ic_book() }

  /**
   * ic_booked differs from ic_book only by its suffix and sorts right after it. The two have
   * independent lazies and independent files.
   */
  public val ic_booked: DrawableResource by lazy { init_ic_booked() }

  public val ic_calendar: DrawableResource by lazy { init_ic_calendar() }

  public val ic_cancelled_class: DrawableResource by
      lazy { init_ic_cancelled_class() }

  public val ic_check_circle: DrawableResource by lazy { init_ic_check_circle() }

  public val ic_chevron_right: DrawableResource by lazy { init_ic_chevron_right() }

  /**
   * ic_circle_1, ic_circle_2 and ic_circle_3 are three independent resources whose files differ
   * only in the digit. Nothing here gathers them into a list, so a caller that picks one by number
   * has to map the number to a property itself; for example, 2 maps to ic_circle_2.
   */
  public val ic_circle_1: DrawableResource by lazy { init_ic_circle_1() }

  public val ic_circle_2: DrawableResource by lazy { init_ic_circle_2() }

  public val ic_circle_3: DrawableResource by lazy { init_ic_circle_3() }

  /**
   * The longest name in this object. It is spelled identically in the property, the map key, the
   * id suffix and the file name ic_circular_filled_left_circle.xml.
   */
  public val ic_circular_filled_left_circle: DrawableResource by
      lazy { init_ic_circular_filled_left_circle() }

  public val ic_clock: DrawableResource by lazy { init_ic_clock() }

  /**
   * ic_clock, ic_clock_weekly_schedule, ic_weekly_schedule and ic_today_schedule are four separate
   * files. The words their names share create no link between them in this code.
   */
  public val ic_clock_weekly_schedule: DrawableResource by
      lazy { init_ic_clock_weekly_schedule() }

  public val ic_contact_us_blue: DrawableResource by
      lazy { init_ic_contact_us_blue() }

  /**
   * ic_default_teacher points to an .xml file, while ic_sample_teacher points to a .png and
   * ic_teacher to another .xml. The three have nothing in common except part of their names.
   */
  public val ic_default_teacher: DrawableResource by
      lazy { init_ic_default_teacher() }

  /**
   * This is one of the drawables backed by a .png file. Its property type, id form and map entry
   * look exactly like those of the .xml drawables, so only the path in
   * init_ic_default_video_banner shows which format is loaded.
   */
  public val ic_default_video_banner: DrawableResource by
      lazy { init_ic_default_video_banner() }

  public val ic_delete: DrawableResource by lazy { init_ic_delete() }

  public val ic_demo: DrawableResource by lazy { init_ic_demo() }

  public val ic_detail: DrawableResource by lazy { init_ic_detail() }

  public val ic_download: DrawableResource by lazy { init_ic_download() }

  public val ic_drop_down: DrawableResource by lazy { init_ic_drop_down() }

  public val ic_edit_orange: DrawableResource by lazy { init_ic_edit_orange() }

  public val ic_envelope: DrawableResource by lazy { init_ic_envelope() }

  public val ic_eye: DrawableResource by lazy { init_ic_eye() }

  public val ic_facebook: DrawableResource by lazy { init_ic_facebook() }

  public val ic_fail: DrawableResource by lazy { init_ic_fail() }

  public val ic_faqs: DrawableResource by lazy { init_ic_faqs() }

  /**
   * The star set holds ten resources: filled and unfilled, for one through five stars, each with
   * its own id and file. Choosing one from a number is left to callers; a rating of 3 would have
   * to be mapped to ic_three_star_filled or ic_three_star_unfilled by hand. ic_plain_star is an
   * eleventh, separate star drawable.
   */
  public val ic_five_star_filled: DrawableResource by
      lazy { init_ic_five_star_filled() }

  /**
   * This is the unfilled partner of ic_five_star_filled. The pairing exists only in the names;
   * each lazy is built on its own.
   */
  public val ic_five_star_unfilled: DrawableResource by
      lazy { init_ic_five_star_unfilled() }

  public val ic_flower: DrawableResource by lazy { init_ic_flower() }

  public val ic_forward_double_arrow: DrawableResource by
      lazy { init_ic_forward_double_arrow() }

  public val ic_four_star_filled: DrawableResource by
      lazy { init_ic_four_star_filled() }

  public val ic_four_star_unfilled: DrawableResource by
      lazy { init_ic_four_star_unfilled() }

  public val ic_globe: DrawableResource by lazy { init_ic_globe() }

  /**
   * ic_green_tick, ic_check_circle, ic_success and success_tick are four different files. Swapping
   * one for another changes which image is shown, not just which name is used to reach it.
   */
  public val ic_green_tick: DrawableResource by lazy { init_ic_green_tick() }

  public val ic_help: DrawableResource by lazy { init_ic_help() }

  public val ic_information_circle: DrawableResource by
      lazy { init_ic_information_circle() }

  /**
   * ic_logo_icon and ic_pw_logo are separate resources. The names are used exactly as they stand.
   */
  public val ic_logo_icon: DrawableResource by lazy { init_ic_logo_icon() }

  public val ic_logout: DrawableResource by lazy { init_ic_logout() }

  public val ic_message: DrawableResource by lazy { init_ic_message() }

  /**
   * ic_mute and ic_unmute form a pair only by name. Code that toggles between them reads two
   * independent properties, so each one is built on its own first use.
   */
  public val ic_mute: DrawableResource by lazy { init_ic_mute() }

  public val ic_no_class_today: DrawableResource by
      lazy { init_ic_no_class_today() }

  /**
   * ic_no_internet is a different resource from no_internet further down. This one resolves to
   * ic_no_internet.xml and the other to no_internet.png, and their ids and map keys differ too.
   */
  public val ic_no_internet: DrawableResource by lazy { init_ic_no_internet() }

  public val ic_one_star_filled: DrawableResource by
      lazy { init_ic_one_star_filled() }

  public val ic_one_star_unfilled: DrawableResource by
      lazy { init_ic_one_star_unfilled() }

  public val ic_paper_clip: DrawableResource by lazy { init_ic_paper_clip() }

  public val ic_pdf: DrawableResource by lazy { init_ic_pdf() }

  public val ic_phone: DrawableResource by lazy { init_ic_phone() }

  /**
   * ic_plain_star is not part of the filled and unfilled rating sets, so it has no unfilled
   * counterpart here.
   */
  public val ic_plain_star: DrawableResource by lazy { init_ic_plain_star() }

  public val ic_play: DrawableResource by lazy { init_ic_play() }

  /**
   * ic_play_filled sorts right after ic_play and has its own file. Reading ic_play does not build
   * it.
   */
  public val ic_play_filled: DrawableResource by lazy { init_ic_play_filled() }

  public val ic_privacy_policy: DrawableResource by
      lazy { init_ic_privacy_policy() }

  /**
   * ic_profile_place_holder, spelled with a separate holder, is a different resource from
   * placeholder near the end of the object. This one is an .xml file and that one a .png.
   */
  public val ic_profile_place_holder: DrawableResource by
      lazy { init_ic_profile_place_holder() }

  public val ic_pw_logo: DrawableResource by lazy { init_ic_pw_logo() }

  public val ic_question_mark: DrawableResource by lazy { init_ic_question_mark() }

  public val ic_rate_us_yellow: DrawableResource by lazy { init_ic_rate_us_yellow() }

  public val ic_report_card: DrawableResource by lazy { init_ic_report_card() }

  public val ic_rocket: DrawableResource by lazy { init_ic_rocket() }

  /**
   * This is another .png-backed drawable, unlike ic_default_teacher and ic_teacher, which both
   * resolve to .xml files.
   */
  public val ic_sample_teacher: DrawableResource by lazy { init_ic_sample_teacher() }

  public val ic_school_going: DrawableResource by lazy { init_ic_school_going() }

  public val ic_search: DrawableResource by lazy { init_ic_search() }

  public val ic_semi_circle: DrawableResource by lazy { init_ic_semi_circle() }

  /**
   * ic_semi_circle sorts before ic_semicolon because the underscore comes before the letter c in
   * character order. The two are unrelated files.
   */
  public val ic_semicolon: DrawableResource by lazy { init_ic_semicolon() }

  public val ic_settings_green: DrawableResource by lazy { init_ic_settings_green() }

  public val ic_share: DrawableResource by lazy { init_ic_share() }

  /**
   * ic_share, ic_share_white and img_share_banner are three separate resources. The colour word in
   * ic_share_white is part of the name and is not a theme qualifier, since its ResourceItem
   * carries an empty qualifier set like all the others.
   */
  public val ic_share_white: DrawableResource by lazy { init_ic_share_white() }

  public val ic_stripes: DrawableResource by lazy { init_ic_stripes() }

  public val ic_subjects: DrawableResource by lazy { init_ic_subjects() }

  public val ic_success: DrawableResource by lazy { init_ic_success() }

  public val ic_syllabus: DrawableResource by lazy { init_ic_syllabus() }

  public val ic_teacher: DrawableResource by lazy { init_ic_teacher() }

  public val ic_three_star_filled: DrawableResource by
      lazy { init_ic_three_star_filled() }

  public val ic_three_star_unfilled: DrawableResource by
      lazy { init_ic_three_star_unfilled() }

  /**
   * This is a .png-backed drawable, while the neighbouring schedule names resolve to .xml files.
   */
  public val ic_today_schedule: DrawableResource by
      lazy { init_ic_today_schedule() }

  public val ic_trending_up: DrawableResource by lazy { init_ic_trending_up() }

  public val ic_two_star_filled: DrawableResource by
      lazy { init_ic_two_star_filled() }

  public val ic_two_star_unfilled: DrawableResource by
      lazy { init_ic_two_star_unfilled() }

  public val ic_unmute: DrawableResource by lazy { init_ic_unmute() }

  public val ic_user_circle: DrawableResource by lazy { init_ic_user_circle() }

  public val ic_video_watching: DrawableResource by
      lazy { init_ic_video_watching() }

  public val ic_warning: DrawableResource by lazy { init_ic_warning() }

  public val ic_weekly_schedule: DrawableResource by
      lazy { init_ic_weekly_schedule() }

  public val ic_whatsapp: DrawableResource by lazy { init_ic_whatsapp() }

  public val ic_yay: DrawableResource by lazy { init_ic_yay() }

  public val ic_youtube: DrawableResource by lazy { init_ic_youtube() }

  /**
   * The prefix here is icon_ and not ic_. Because an underscore sorts before the letter o, this
   * entry comes after every ic_ name, and the key and id keep the icon_ spelling exactly.
   */
  public val icon_feather_edit: DrawableResource by
      lazy { init_icon_feather_edit() }

  /**
   * The img_ prefix does not mean a bitmap: init_img_share_banner points to an .xml file, while
   * several ic_ names point to .png files. Only the path decides the format.
   */
  public val img_share_banner: DrawableResource by
      lazy { init_img_share_banner() }

  /**
   * no_internet, with no prefix, is backed by no_internet.png. It is separate from ic_no_internet,
   * so code reaching this one by name must ask for the key no_internet and not ic_no_internet.
   */
  public val no_internet: DrawableResource by lazy { init_no_internet() }

  /**
   * one, two and three are plain word names for three .png files. Sorted by character, three comes
   * before two at the end of the object.
   */
  public val one: DrawableResource by lazy { init_one() }

  /**
   * payment_success_bg and class_intimation_bg both end in _bg, but nothing here groups them; each
   * resolves to its own .xml file.
   */
  public val payment_success_bg: DrawableResource by
      lazy { init_payment_success_bg() }

  /**
   * placeholder is backed by placeholder.png. It is not the same as ic_profile_place_holder.
   */
  public val placeholder: DrawableResource by lazy { init_placeholder() }

  /**
   * success_tick resolves to an .xml file separate from ic_success and ic_green_tick.
   */
  public val success_tick: DrawableResource by lazy { init_success_tick() }

  public val three: DrawableResource by lazy { init_three() }

  public val two: DrawableResource by lazy { init_two() }
}

/**
 * Adds one entry per drawable to the caller's map, keyed by the bare name without the drawable:
 * prefix of the id. Each value is read through the object's property, so one call forces every
 * lazy builder to run, and afterwards all DrawableResource objects exist. MutableMap.put replaces
 * any existing value for the same key. A map that already holds ic_back therefore ends up with
 * this object's ic_back, and calling the function twice gives the same contents. The opt-in marker
 * means any caller must opt in to InternalResourceApi as well.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The key is the property name, not the id. The key class_intimation_bg stands for the resource
  // whose id is drawable:class_intimation_bg, so a lookup must strip or leave out the prefix.
  map.put("class_intimation_bg", CommonMainDrawable0.class_intimation_bg)
  // The key uses the underscore spelling, not compose-multiplatform from the file name, so a
  // lookup built from a file name would miss this entry.
  map.put("compose_multiplatform", CommonMainDrawable0.compose_multiplatform)
  map.put("ic_alarm_clock", CommonMainDrawable0.ic_alarm_clock)
  map.put("ic_arrow_left", CommonMainDrawable0.ic_arrow_left)
  map.put("ic_arrow_right", CommonMainDrawable0.ic_arrow_right)
  map.put("ic_award_left", CommonMainDrawable0.ic_award_left)
  map.put("ic_award_right", CommonMainDrawable0.ic_award_right)
  map.put("ic_back", CommonMainDrawable0.ic_back)
  map.put("ic_bell_alert", CommonMainDrawable0.ic_bell_alert)
  map.put("ic_bg_1", CommonMainDrawable0.ic_bg_1)
  map.put("ic_big_question_mark", CommonMainDrawable0.ic_big_question_mark)
  map.put("ic_book", CommonMainDrawable0.ic_book)
  map.put("ic_booked", CommonMainDrawable0.ic_booked)
  map.put("ic_calendar", CommonMainDrawable0.ic_calendar)
  map.put("ic_cancelled_class", CommonMainDrawable0.ic_cancelled_class)
  map.put("ic_check_circle", CommonMainDrawable0.ic_check_circle)
  map.put("ic_chevron_right", CommonMainDrawable0.ic_chevron_right)
  map.put("ic_circle_1", CommonMainDrawable0.ic_circle_1)
  map.put("ic_circle_2", CommonMainDrawable0.ic_circle_2)
  map.put("ic_circle_3", CommonMainDrawable0.ic_circle_3)
  // This key repeats the long property name character for character. Any typo here would leave the
  // name unreachable through the map while the property still works.
  map.put("ic_circular_filled_left_circle", CommonMainDrawable0.ic_circular_filled_left_circle)
  map.put("ic_clock", CommonMainDrawable0.ic_clock)
  map.put("ic_clock_weekly_schedule", CommonMainDrawable0.ic_clock_weekly_schedule)
  map.put("ic_contact_us_blue", CommonMainDrawable0.ic_contact_us_blue)
  map.put("ic_default_teacher", CommonMainDrawable0.ic_default_teacher)
  map.put("ic_default_video_banner", CommonMainDrawable0.ic_default_video_banner)
  map.put("ic_delete", CommonMainDrawable0.ic_delete)
  map.put("ic_demo", CommonMainDrawable0.ic_demo)
  map.put("ic_detail", CommonMainDrawable0.ic_detail)
  map.put("ic_download", CommonMainDrawable0.ic_download)
  map.put("ic_drop_down", CommonMainDrawable0.ic_drop_down)
  map.put("ic_edit_orange", CommonMainDrawable0.ic_edit_orange)
  map.put("ic_envelope", CommonMainDrawable0.ic_envelope)
  map.put("ic_eye", CommonMainDrawable0.ic_eye)
  map.put("ic_facebook", CommonMainDrawable0.ic_facebook)
  map.put("ic_fail", CommonMainDrawable0.ic_fail)
  map.put("ic_faqs", CommonMainDrawable0.ic_faqs)
  map.put("ic_five_star_filled", CommonMainDrawable0.ic_five_star_filled)
  map.put("ic_five_star_unfilled", CommonMainDrawable0.ic_five_star_unfilled)
  map.put("ic_flower", CommonMainDrawable0.ic_flower)
  map.put("ic_forward_double_arrow", CommonMainDrawable0.ic_forward_double_arrow)
  map.put("ic_four_star_filled", CommonMainDrawable0.ic_four_star_filled)
  map.put("ic_four_star_unfilled", CommonMainDrawable0.ic_four_star_unfilled)
  map.put("ic_globe", CommonMainDrawable0.ic_globe)
  map.put("ic_green_tick", CommonMainDrawable0.ic_green_tick)
  map.put("ic_help", CommonMainDrawable0.ic_help)
  map.put("ic_information_circle", CommonMainDrawable0.ic_information_circle)
  map.put("ic_logo_icon", CommonMainDrawable0.ic_logo_icon)
  map.put("ic_logout", CommonMainDrawable0.ic_logout)
  map.put("ic_message", CommonMainDrawable0.ic_message)
  map.put("ic_mute", CommonMainDrawable0.ic_mute)
  map.put("ic_no_class_today", CommonMainDrawable0.ic_no_class_today)
  // Both ic_no_internet here and no_internet further down are added. Their keys differ, so neither
  // overwrites the other.
  map.put("ic_no_internet", CommonMainDrawable0.ic_no_internet)
  map.put("ic_one_star_filled", CommonMainDrawable0.ic_one_star_filled)
  map.put("ic_one_star_unfilled", CommonMainDrawable0.ic_one_star_unfilled)
  map.put("ic_paper_clip", CommonMainDrawable0.ic_paper_clip)
  map.put("ic_pdf", CommonMainDrawable0.ic_pdf)
  map.put("ic_phone", CommonMainDrawable0.ic_phone)
  map.put("ic_plain_star", CommonMainDrawable0.ic_plain_star)
  map.put("ic_play", CommonMainDrawable0.ic_play)
  map.put("ic_play_filled", CommonMainDrawable0.ic_play_filled)
  map.put("ic_privacy_policy", CommonMainDrawable0.ic_privacy_policy)
  map.put("ic_profile_place_holder", CommonMainDrawable0.ic_profile_place_holder)
  map.put("ic_pw_logo", CommonMainDrawable0.ic_pw_logo)
  map.put("ic_question_mark", CommonMainDrawable0.ic_question_mark)
  map.put("ic_rate_us_yellow", CommonMainDrawable0.ic_rate_us_yellow)
  map.put("ic_report_card", CommonMainDrawable0.ic_report_card)
  map.put("ic_rocket", CommonMainDrawable0.ic_rocket)
  map.put("ic_sample_teacher", CommonMainDrawable0.ic_sample_teacher)
  map.put("ic_school_going", CommonMainDrawable0.ic_school_going)
  map.put("ic_search", CommonMainDrawable0.ic_search)
  map.put("ic_semi_circle", CommonMainDrawable0.ic_semi_circle)
  map.put("ic_semicolon", CommonMainDrawable0.ic_semicolon)
  map.put("ic_settings_green", CommonMainDrawable0.ic_settings_green)
  map.put("ic_share", CommonMainDrawable0.ic_share)
  map.put("ic_share_white", CommonMainDrawable0.ic_share_white)
  map.put("ic_stripes", CommonMainDrawable0.ic_stripes)
  map.put("ic_subjects", CommonMainDrawable0.ic_subjects)
  map.put("ic_success", CommonMainDrawable0.ic_success)
  map.put("ic_syllabus", CommonMainDrawable0.ic_syllabus)
  map.put("ic_teacher", CommonMainDrawable0.ic_teacher)
  map.put("ic_three_star_filled", CommonMainDrawable0.ic_three_star_filled)
  map.put("ic_three_star_unfilled", CommonMainDrawable0.ic_three_star_unfilled)
  map.put("ic_today_schedule", CommonMainDrawable0.ic_today_schedule)
  map.put("ic_trending_up", CommonMainDrawable0.ic_trending_up)
  map.put("ic_two_star_filled", CommonMainDrawable0.ic_two_star_filled)
  map.put("ic_two_star_unfilled", CommonMainDrawable0.ic_two_star_unfilled)
  map.put("ic_unmute", CommonMainDrawable0.ic_unmute)
  map.put("ic_user_circle", CommonMainDrawable0.ic_user_circle)
  map.put("ic_video_watching", CommonMainDrawable0.ic_video_watching)
  map.put("ic_warning", CommonMainDrawable0.ic_warning)
  map.put("ic_weekly_schedule", CommonMainDrawable0.ic_weekly_schedule)
  map.put("ic_whatsapp", CommonMainDrawable0.ic_whatsapp)
  map.put("ic_yay", CommonMainDrawable0.ic_yay)
  map.put("ic_youtube", CommonMainDrawable0.ic_youtube)
  // The icon_ key sorts after every ic_ key, matching the order of the object.
  map.put("icon_feather_edit", CommonMainDrawable0.icon_feather_edit)
  map.put("img_share_banner", CommonMainDrawable0.img_share_banner)
  map.put("no_internet", CommonMainDrawable0.no_internet)
  // If the caller's map keeps insertion order, as a LinkedHashMap does, these last entries come
  // out as one, payment_success_bg, placeholder, success_tick, three, two. Numeric order is not
  // followed.
  map.put("one", CommonMainDrawable0.one)
  map.put("payment_success_bg", CommonMainDrawable0.payment_success_bg)
  map.put("placeholder", CommonMainDrawable0.placeholder)
  map.put("success_tick", CommonMainDrawable0.success_tick)
  map.put("three", CommonMainDrawable0.three)
  // This is the last of 104 puts, one per line from class_intimation_bg to two. Adding a drawable
  // to the object without adding a line here leaves it out of the map, even though its property
  // and extension getter still work.
  map.put("two", CommonMainDrawable0.two)
}

/**
 * Forwards to the object's lazy property, so Res.drawable.class_intimation_bg and
 * CommonMainDrawable0.class_intimation_bg give back the same instance. The getter is internal and
 * so usable only inside this module, while the object property it reads is public.
 */
internal val Res.drawable.class_intimation_bg: DrawableResource
  get() = CommonMainDrawable0.class_intimation_bg

/**
 * Each init function is private and reached only through the matching lazy property, so it runs at
 * most once per successful read. The DrawableResource and ResourceItem constructors sit behind
 * InternalResourceApi, which is why each builder opts in. The id takes the form "drawable:" plus
 * the name, so this one is "drawable:class_intimation_bg". Each resource holds exactly one
 * ResourceItem with an empty qualifier set. That single file is used in every configuration, with
 * no locale, theme or density variant to choose from. The two -1 values fill the offset and size
 * slots of ResourceItem, so no byte range inside a larger file is given and the path alone locates
 * the content. Every path starts with "composeResources/", then the package name
 * "renbezo.composeapp.generated.resources", then "drawable/". Moving the package without
 * moving that directory segment would break every path in this object.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_class_intimation_bg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:class_intimation_bg", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/class_intimation_bg.xml", -1, -1),
  )
)

/**
 * The extension keeps the underscore spelling, like the property it forwards to.
 */
internal val Res.drawable.compose_multiplatform: DrawableResource
  get() = CommonMainDrawable0.compose_multiplatform

/**
 * The id is drawable:compose_multiplatform with an underscore, while the path ends in
 * drawable/compose-multiplatform.xml with a hyphen. This is the only entry in the object whose
 * file name and resource name differ, so it is the place to look first if this image fails to load
 * after a rename.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_compose_multiplatform(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:compose_multiplatform", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1, -1),
  )
)

internal val Res.drawable.ic_alarm_clock: DrawableResource
  get() = CommonMainDrawable0.ic_alarm_clock

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_alarm_clock(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_alarm_clock", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_alarm_clock.xml", -1, -1),
  )
)

/**
 * The getter reads the lazy property instead of calling init_ic_arrow_left, so two reads give one
 * object. Calling the private builder on each read would create a fresh DrawableResource every
 * time, and the instances would no longer be shared.
 */
internal val Res.drawable.ic_arrow_left: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_left

/**
 * For this name the builder gives the id drawable:ic_arrow_left and the path
 * composeResources/renbezo.composeapp.generated.resources/drawable/ic_arrow_left.xml. setOf with
 * one item and a trailing comma makes a set of size one.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_arrow_left(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_arrow_left", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_arrow_left.xml", -1, -1),
  )
)

internal val Res.drawable.ic_arrow_right: DrawableResource
  get() = CommonMainDrawable0.ic_arrow_right

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_arrow_right(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_arrow_right", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_arrow_right.xml", -1, -1),
  )
)

internal val Res.drawable.ic_award_left: DrawableResource
  get() = CommonMainDrawable0.ic_award_left

/**
 * Only the word after ic_award_ differs between this builder and init_ic_award_right. Copying one
 * to make the other needs all three strings changed: the function name, the id and the file name.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_award_left(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_award_left", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_award_left.xml", -1, -1),
  )
)

internal val Res.drawable.ic_award_right: DrawableResource
  get() = CommonMainDrawable0.ic_award_right

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_award_right(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_award_right", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_award_right.xml", -1, -1),
  )
)

internal val Res.drawable.ic_back: DrawableResource
  get() = CommonMainDrawable0.ic_back

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_back(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_back", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_back.xml", -1, -1),
  )
)

internal val Res.drawable.ic_bell_alert: DrawableResource
  get() = CommonMainDrawable0.ic_bell_alert

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_bell_alert(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_bell_alert", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_bell_alert.xml", -1, -1),
  )
)

internal val Res.drawable.ic_bg_1: DrawableResource
  get() = CommonMainDrawable0.ic_bg_1

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_bg_1(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_bg_1", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_bg_1.xml", -1, -1),
  )
)

internal val Res.drawable.ic_big_question_mark: DrawableResource
  get() = CommonMainDrawable0.ic_big_question_mark

/**
 * The id drawable:ic_big_question_mark and the file ic_big_question_mark.xml keep the same words.
 * It is a separate file from the one behind init_ic_question_mark.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_big_question_mark(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_big_question_mark", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_big_question_mark.xml", -1, -1),
  )
)

internal val Res.drawable.ic_book: DrawableResource
  get() = CommonMainDrawable0.ic_book

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_book(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_book", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_book.xml", -1, -1),
  )
)

internal val Res.drawable.ic_booked: DrawableResource
  get() = CommonMainDrawable0.ic_booked

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_booked(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_booked", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_booked.xml", -1, -1),
  )
)

internal val Res.drawable.ic_calendar: DrawableResource
  get() = CommonMainDrawable0.ic_calendar

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_calendar(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_calendar", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_calendar.xml", -1, -1),
  )
)

internal val Res.drawable.ic_cancelled_class: DrawableResource
  get() = CommonMainDrawable0.ic_cancelled_class

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_cancelled_class(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_cancelled_class", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_cancelled_class.xml", -1, -1),
  )
)

internal val Res.drawable.ic_check_circle: DrawableResource
  get() = CommonMainDrawable0.ic_check_circle

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_check_circle(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_check_circle", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_check_circle.xml", -1, -1),
  )
)

internal val Res.drawable.ic_chevron_right: DrawableResource
  get() = CommonMainDrawable0.ic_chevron_right

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_chevron_right(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_chevron_right", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_chevron_right.xml", -1, -1),
  )
)

internal val Res.drawable.ic_circle_1: DrawableResource
  get() = CommonMainDrawable0.ic_circle_1

/**
 * The three circle builders differ only in the digit of the id and of the file name; for example,
 * ic_circle_1 gives drawable:ic_circle_1 and ic_circle_1.xml.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_circle_1(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_circle_1", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_circle_1.xml", -1, -1),
  )
)

internal val Res.drawable.ic_circle_2: DrawableResource
  get() = CommonMainDrawable0.ic_circle_2

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_circle_2(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_circle_2", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_circle_2.xml", -1, -1),
  )
)

internal val Res.drawable.ic_circle_3: DrawableResource
  get() = CommonMainDrawable0.ic_circle_3

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_circle_3(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_circle_3", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_circle_3.xml", -1, -1),
  )
)

internal val Res.drawable.ic_circular_filled_left_circle: DrawableResource
  get() = CommonMainDrawable0.ic_circular_filled_left_circle

/**
 * This is the longest path in the object. It is still a single string literal, so a rename has to
 * touch this literal, the id literal and the function name together.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_circular_filled_left_circle(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_circular_filled_left_circle", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_circular_filled_left_circle.xml", -1, -1),
  )
)

internal val Res.drawable.ic_clock: DrawableResource
  get() = CommonMainDrawable0.ic_clock

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_clock(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_clock", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_clock.xml", -1, -1),
  )
)

internal val Res.drawable.ic_clock_weekly_schedule: DrawableResource
  get() = CommonMainDrawable0.ic_clock_weekly_schedule

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_clock_weekly_schedule(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_clock_weekly_schedule", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_clock_weekly_schedule.xml", -1, -1),
  )
)

internal val Res.drawable.ic_contact_us_blue: DrawableResource
  get() = CommonMainDrawable0.ic_contact_us_blue

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_contact_us_blue(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_contact_us_blue", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_contact_us_blue.xml", -1, -1),
  )
)

internal val Res.drawable.ic_default_teacher: DrawableResource
  get() = CommonMainDrawable0.ic_default_teacher

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_default_teacher(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_default_teacher", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_default_teacher.xml", -1, -1),
  )
)

internal val Res.drawable.ic_default_video_banner: DrawableResource
  get() = CommonMainDrawable0.ic_default_video_banner

/**
 * The path ends in .png, not .xml. The id drawable:ic_default_video_banner carries no extension,
 * so switching formats means changing only this path, provided a file exists at the new one.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_default_video_banner(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_default_video_banner", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_default_video_banner.png", -1, -1),
  )
)

internal val Res.drawable.ic_delete: DrawableResource
  get() = CommonMainDrawable0.ic_delete

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_delete(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_delete", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_delete.xml", -1, -1),
  )
)

internal val Res.drawable.ic_demo: DrawableResource
  get() = CommonMainDrawable0.ic_demo

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_demo(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_demo", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_demo.xml", -1, -1),
  )
)

internal val Res.drawable.ic_detail: DrawableResource
  get() = CommonMainDrawable0.ic_detail

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_detail(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_detail", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_detail.xml", -1, -1),
  )
)

internal val Res.drawable.ic_download: DrawableResource
  get() = CommonMainDrawable0.ic_download

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_download(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_download", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_download.xml", -1, -1),
  )
)

internal val Res.drawable.ic_drop_down: DrawableResource
  get() = CommonMainDrawable0.ic_drop_down

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_drop_down(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_drop_down", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_drop_down.xml", -1, -1),
  )
)

internal val Res.drawable.ic_edit_orange: DrawableResource
  get() = CommonMainDrawable0.ic_edit_orange

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_edit_orange(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_edit_orange", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_edit_orange.xml", -1, -1),
  )
)

internal val Res.drawable.ic_envelope: DrawableResource
  get() = CommonMainDrawable0.ic_envelope

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_envelope(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_envelope", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_envelope.xml", -1, -1),
  )
)

internal val Res.drawable.ic_eye: DrawableResource
  get() = CommonMainDrawable0.ic_eye

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_eye(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_eye", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_eye.xml", -1, -1),
  )
)

internal val Res.drawable.ic_facebook: DrawableResource
  get() = CommonMainDrawable0.ic_facebook

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_facebook(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_facebook", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_facebook.xml", -1, -1),
  )
)

internal val Res.drawable.ic_fail: DrawableResource
  get() = CommonMainDrawable0.ic_fail

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_fail(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_fail", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_fail.xml", -1, -1),
  )
)

internal val Res.drawable.ic_faqs: DrawableResource
  get() = CommonMainDrawable0.ic_faqs

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_faqs(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_faqs", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_faqs.xml", -1, -1),
  )
)

internal val Res.drawable.ic_five_star_filled: DrawableResource
  get() = CommonMainDrawable0.ic_five_star_filled

/**
 * The id is drawable:ic_five_star_filled and the file is ic_five_star_filled.xml. Its unfilled
 * partner below differs only by the un prefix in both strings.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_five_star_filled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_five_star_filled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_five_star_filled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_five_star_unfilled: DrawableResource
  get() = CommonMainDrawable0.ic_five_star_unfilled

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_five_star_unfilled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_five_star_unfilled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_five_star_unfilled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_flower: DrawableResource
  get() = CommonMainDrawable0.ic_flower

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_flower(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_flower", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_flower.xml", -1, -1),
  )
)

internal val Res.drawable.ic_forward_double_arrow: DrawableResource
  get() = CommonMainDrawable0.ic_forward_double_arrow

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_forward_double_arrow(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_forward_double_arrow", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_forward_double_arrow.xml", -1, -1),
  )
)

internal val Res.drawable.ic_four_star_filled: DrawableResource
  get() = CommonMainDrawable0.ic_four_star_filled

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_four_star_filled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_four_star_filled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_four_star_filled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_four_star_unfilled: DrawableResource
  get() = CommonMainDrawable0.ic_four_star_unfilled

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_four_star_unfilled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_four_star_unfilled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_four_star_unfilled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_globe: DrawableResource
  get() = CommonMainDrawable0.ic_globe

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_globe(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_globe", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_globe.xml", -1, -1),
  )
)

internal val Res.drawable.ic_green_tick: DrawableResource
  get() = CommonMainDrawable0.ic_green_tick

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_green_tick(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_green_tick", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_green_tick.xml", -1, -1),
  )
)

internal val Res.drawable.ic_help: DrawableResource
  get() = CommonMainDrawable0.ic_help

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_help(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_help", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_help.xml", -1, -1),
  )
)

internal val Res.drawable.ic_information_circle: DrawableResource
  get() = CommonMainDrawable0.ic_information_circle

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_information_circle(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_information_circle", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_information_circle.xml", -1, -1),
  )
)

internal val Res.drawable.ic_logo_icon: DrawableResource
  get() = CommonMainDrawable0.ic_logo_icon

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_logo_icon(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_logo_icon", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_logo_icon.xml", -1, -1),
  )
)

internal val Res.drawable.ic_logout: DrawableResource
  get() = CommonMainDrawable0.ic_logout

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_logout(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_logout", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_logout.xml", -1, -1),
  )
)

internal val Res.drawable.ic_message: DrawableResource
  get() = CommonMainDrawable0.ic_message

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_message(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_message", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_message.xml", -1, -1),
  )
)

internal val Res.drawable.ic_mute: DrawableResource
  get() = CommonMainDrawable0.ic_mute

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_mute(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_mute", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_mute.xml", -1, -1),
  )
)

internal val Res.drawable.ic_no_class_today: DrawableResource
  get() = CommonMainDrawable0.ic_no_class_today

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_no_class_today(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_no_class_today", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_no_class_today.xml", -1, -1),
  )
)

internal val Res.drawable.ic_no_internet: DrawableResource
  get() = CommonMainDrawable0.ic_no_internet

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_no_internet(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_no_internet", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_no_internet.xml", -1, -1),
  )
)

internal val Res.drawable.ic_one_star_filled: DrawableResource
  get() = CommonMainDrawable0.ic_one_star_filled

/**
 * The one-star filled builder follows the same pattern as the five-star one. For a rating of 1,
 * the id is drawable:ic_one_star_filled.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_one_star_filled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_one_star_filled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_one_star_filled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_one_star_unfilled: DrawableResource
  get() = CommonMainDrawable0.ic_one_star_unfilled

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_one_star_unfilled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_one_star_unfilled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_one_star_unfilled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_paper_clip: DrawableResource
  get() = CommonMainDrawable0.ic_paper_clip

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_paper_clip(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_paper_clip", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_paper_clip.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pdf: DrawableResource
  get() = CommonMainDrawable0.ic_pdf

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_pdf(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pdf", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_pdf.xml", -1, -1),
  )
)

internal val Res.drawable.ic_phone: DrawableResource
  get() = CommonMainDrawable0.ic_phone

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_phone(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_phone", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_phone.xml", -1, -1),
  )
)

internal val Res.drawable.ic_plain_star: DrawableResource
  get() = CommonMainDrawable0.ic_plain_star

/**
 * ic_plain_star.xml is a standalone star file with no filled or unfilled suffix.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_plain_star(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_plain_star", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_plain_star.xml", -1, -1),
  )
)

internal val Res.drawable.ic_play: DrawableResource
  get() = CommonMainDrawable0.ic_play

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_play(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_play", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_play.xml", -1, -1),
  )
)

internal val Res.drawable.ic_play_filled: DrawableResource
  get() = CommonMainDrawable0.ic_play_filled

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_play_filled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_play_filled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_play_filled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_privacy_policy: DrawableResource
  get() = CommonMainDrawable0.ic_privacy_policy

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_privacy_policy(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_privacy_policy", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_privacy_policy.xml", -1, -1),
  )
)

internal val Res.drawable.ic_profile_place_holder: DrawableResource
  get() = CommonMainDrawable0.ic_profile_place_holder

/**
 * The id and the file both spell place_holder as two words. This keeps it distinct from
 * init_placeholder, whose id is drawable:placeholder and whose file is placeholder.png.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_profile_place_holder(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_profile_place_holder", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_profile_place_holder.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_logo: DrawableResource
  get() = CommonMainDrawable0.ic_pw_logo

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_pw_logo(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_logo", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_pw_logo.xml", -1, -1),
  )
)

internal val Res.drawable.ic_question_mark: DrawableResource
  get() = CommonMainDrawable0.ic_question_mark

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_question_mark(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_question_mark", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_question_mark.xml", -1, -1),
  )
)

internal val Res.drawable.ic_rate_us_yellow: DrawableResource
  get() = CommonMainDrawable0.ic_rate_us_yellow

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_rate_us_yellow(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_rate_us_yellow", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_rate_us_yellow.xml", -1, -1),
  )
)

internal val Res.drawable.ic_report_card: DrawableResource
  get() = CommonMainDrawable0.ic_report_card

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_report_card(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_report_card", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_report_card.xml", -1, -1),
  )
)

internal val Res.drawable.ic_rocket: DrawableResource
  get() = CommonMainDrawable0.ic_rocket

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_rocket(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_rocket", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_rocket.xml", -1, -1),
  )
)

internal val Res.drawable.ic_sample_teacher: DrawableResource
  get() = CommonMainDrawable0.ic_sample_teacher

/**
 * This path ends in .png. The other teacher-named builders, init_ic_default_teacher and
 * init_ic_teacher, point to .xml files.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_sample_teacher(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_sample_teacher", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_sample_teacher.png", -1, -1),
  )
)

internal val Res.drawable.ic_school_going: DrawableResource
  get() = CommonMainDrawable0.ic_school_going

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_school_going(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_school_going", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_school_going.xml", -1, -1),
  )
)

internal val Res.drawable.ic_search: DrawableResource
  get() = CommonMainDrawable0.ic_search

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_search(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_search", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_search.xml", -1, -1),
  )
)

internal val Res.drawable.ic_semi_circle: DrawableResource
  get() = CommonMainDrawable0.ic_semi_circle

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_semi_circle(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_semi_circle", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_semi_circle.xml", -1, -1),
  )
)

internal val Res.drawable.ic_semicolon: DrawableResource
  get() = CommonMainDrawable0.ic_semicolon

/**
 * The id drawable:ic_semicolon maps to ic_semicolon.xml. One underscore away is
 * drawable:ic_semi_circle with ic_semi_circle.xml, so a typo here would point at a file that does
 * not exist instead of falling back to the other one.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_semicolon(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_semicolon", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_semicolon.xml", -1, -1),
  )
)

internal val Res.drawable.ic_settings_green: DrawableResource
  get() = CommonMainDrawable0.ic_settings_green

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_settings_green(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_settings_green", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_settings_green.xml", -1, -1),
  )
)

internal val Res.drawable.ic_share: DrawableResource
  get() = CommonMainDrawable0.ic_share

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_share(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_share", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_share.xml", -1, -1),
  )
)

internal val Res.drawable.ic_share_white: DrawableResource
  get() = CommonMainDrawable0.ic_share_white

/**
 * The suffix _white is part of the file name ic_share_white.xml. The qualifier set stays empty, so
 * no light or dark selection happens through this item.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_share_white(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_share_white", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_share_white.xml", -1, -1),
  )
)

internal val Res.drawable.ic_stripes: DrawableResource
  get() = CommonMainDrawable0.ic_stripes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_stripes(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_stripes", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_stripes.xml", -1, -1),
  )
)

internal val Res.drawable.ic_subjects: DrawableResource
  get() = CommonMainDrawable0.ic_subjects

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_subjects(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_subjects", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_subjects.xml", -1, -1),
  )
)

internal val Res.drawable.ic_success: DrawableResource
  get() = CommonMainDrawable0.ic_success

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_success(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_success", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_success.xml", -1, -1),
  )
)

internal val Res.drawable.ic_syllabus: DrawableResource
  get() = CommonMainDrawable0.ic_syllabus

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_syllabus(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_syllabus", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_syllabus.xml", -1, -1),
  )
)

internal val Res.drawable.ic_teacher: DrawableResource
  get() = CommonMainDrawable0.ic_teacher

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_teacher(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_teacher", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_teacher.xml", -1, -1),
  )
)

internal val Res.drawable.ic_three_star_filled: DrawableResource
  get() = CommonMainDrawable0.ic_three_star_filled

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_three_star_filled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_three_star_filled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_three_star_filled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_three_star_unfilled: DrawableResource
  get() = CommonMainDrawable0.ic_three_star_unfilled

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_three_star_unfilled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_three_star_unfilled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_three_star_unfilled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_today_schedule: DrawableResource
  get() = CommonMainDrawable0.ic_today_schedule

/**
 * The path ends in .png, while the neighbouring schedule builders use .xml. Only this literal
 * records the format.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_today_schedule(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_today_schedule", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_today_schedule.png", -1, -1),
  )
)

internal val Res.drawable.ic_trending_up: DrawableResource
  get() = CommonMainDrawable0.ic_trending_up

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_trending_up(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_trending_up", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_trending_up.xml", -1, -1),
  )
)

internal val Res.drawable.ic_two_star_filled: DrawableResource
  get() = CommonMainDrawable0.ic_two_star_filled

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_two_star_filled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_two_star_filled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_two_star_filled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_two_star_unfilled: DrawableResource
  get() = CommonMainDrawable0.ic_two_star_unfilled

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_two_star_unfilled(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_two_star_unfilled", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_two_star_unfilled.xml", -1, -1),
  )
)

internal val Res.drawable.ic_unmute: DrawableResource
  get() = CommonMainDrawable0.ic_unmute

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_unmute(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_unmute", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_unmute.xml", -1, -1),
  )
)

internal val Res.drawable.ic_user_circle: DrawableResource
  get() = CommonMainDrawable0.ic_user_circle

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_user_circle(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_user_circle", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_user_circle.xml", -1, -1),
  )
)

internal val Res.drawable.ic_video_watching: DrawableResource
  get() = CommonMainDrawable0.ic_video_watching

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_video_watching(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_video_watching", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_video_watching.xml", -1, -1),
  )
)

internal val Res.drawable.ic_warning: DrawableResource
  get() = CommonMainDrawable0.ic_warning

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_warning(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_warning", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_warning.xml", -1, -1),
  )
)

internal val Res.drawable.ic_weekly_schedule: DrawableResource
  get() = CommonMainDrawable0.ic_weekly_schedule

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_weekly_schedule(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_weekly_schedule", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_weekly_schedule.xml", -1, -1),
  )
)

internal val Res.drawable.ic_whatsapp: DrawableResource
  get() = CommonMainDrawable0.ic_whatsapp

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_whatsapp(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_whatsapp", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_whatsapp.xml", -1, -1),
  )
)

internal val Res.drawable.ic_yay: DrawableResource
  get() = CommonMainDrawable0.ic_yay

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_yay(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_yay", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_yay.xml", -1, -1),
  )
)

internal val Res.drawable.ic_youtube: DrawableResource
  get() = CommonMainDrawable0.ic_youtube

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_ic_youtube(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_youtube", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/ic_youtube.xml", -1, -1),
  )
)

internal val Res.drawable.icon_feather_edit: DrawableResource
  get() = CommonMainDrawable0.icon_feather_edit

/**
 * The icon_ prefix is spelled the same in the id drawable:icon_feather_edit and in the file
 * icon_feather_edit.xml.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_icon_feather_edit(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:icon_feather_edit", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/icon_feather_edit.xml", -1, -1),
  )
)

internal val Res.drawable.img_share_banner: DrawableResource
  get() = CommonMainDrawable0.img_share_banner

/**
 * Despite the img_ prefix, the file is img_share_banner.xml. The path is the only place that
 * decides which file is read.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_img_share_banner(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:img_share_banner", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/img_share_banner.xml", -1, -1),
  )
)

internal val Res.drawable.no_internet: DrawableResource
  get() = CommonMainDrawable0.no_internet

/**
 * The path ends in no_internet.png, while init_ic_no_internet points to ic_no_internet.xml. The
 * ids drawable:no_internet and drawable:ic_no_internet keep the two apart.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_no_internet(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:no_internet", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/no_internet.png", -1, -1),
  )
)

internal val Res.drawable.one: DrawableResource
  get() = CommonMainDrawable0.one

/**
 * The id is drawable:one and the path ends in drawable/one.png. The map key one finds this entry
 * directly by its word name.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_one(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:one", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/one.png", -1, -1),
  )
)

internal val Res.drawable.payment_success_bg: DrawableResource
  get() = CommonMainDrawable0.payment_success_bg

/**
 * payment_success_bg.xml is one of the two _bg files in this object; class_intimation_bg.xml is
 * the other.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_payment_success_bg(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:payment_success_bg", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/payment_success_bg.xml", -1, -1),
  )
)

internal val Res.drawable.placeholder: DrawableResource
  get() = CommonMainDrawable0.placeholder

/**
 * The id drawable:placeholder resolves to placeholder.png, a bitmap file, unlike the .xml behind
 * ic_profile_place_holder.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_placeholder(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:placeholder", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/placeholder.png", -1, -1),
  )
)

internal val Res.drawable.success_tick: DrawableResource
  get() = CommonMainDrawable0.success_tick

/**
 * The id drawable:success_tick resolves to success_tick.xml, a file separate from those behind
 * ic_success and ic_green_tick.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_success_tick(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:success_tick", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/success_tick.xml", -1, -1),
  )
)

/**
 * This getter forwards to the lazy property three, so the first read through either route builds
 * it and later reads reuse it.
 */
internal val Res.drawable.three: DrawableResource
  get() = CommonMainDrawable0.three

/**
 * The id is drawable:three and the path ends in drawable/three.png. It sits before init_two
 * because declarations follow character order.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_three(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:three", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/three.png", -1, -1),
  )
)

/**
 * This is the last forwarding getter. Like all the others, it returns the object property and
 * never calls its builder directly.
 */
internal val Res.drawable.two: DrawableResource
  get() = CommonMainDrawable0.two

/**
 * The id is drawable:two and the path ends in drawable/two.png. Together with init_one and
 * init_three, these are the three word-named .png builders, each independent of the others.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_two(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:two", setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/renbezo.composeapp.generated.resources/drawable/two.png", -1, -1),
  )
)
