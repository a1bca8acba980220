/*
 * Publishes a fixed set of drawable resources as read-only properties of a single object, each one
 * created only when first read and then reused. Every entry is a pair: a private Lazy field whose
 * block calls a matching init_ function, and a public property delegated to that field. Reading
 * the property forces the Lazy, which runs the initializer once and caches the DrawableResource it
 * returns. Entries share no state beyond the enclosing object and may be read in any order, since
 * none forces another.
 */
package renbezo.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * As a Kotlin object it has exactly one instance, set up on first access to any member. That setup
 * only creates the Lazy wrappers, so no initializer runs until its own property is read. Because
 * the object is internal, its public members are still visible only inside this module.
 */
internal object CommonMainDrawable0 {
  /**
   * lazy without a mode argument is synchronized. If several threads read the property for the
   * first time at once, the block still runs only once and the other threads wait for its result.
   * If the initializer throws, the exception reaches the reader and the Lazy stays uninitialized,
   * so the next read tries again.
   */
  private val class_intimation_bgLazy: Lazy<DrawableResource> = lazy { init_class_intimation_bg() }

  /**
   * The by clause turns every read into a getValue call on the Lazy, which returns its value. For
   * example, the first read of class_intimation_bg runs init_class_intimation_bg, and a second
   * read returns that same instance without calling the initializer again.
   */
  public val class_intimation_bg: DrawableResource by
      class_intimation_bgLazy

  /**
   * In synchronized mode each Lazy uses itself as the lock, so a thread building this entry never
   * blocks threads building a different entry.
   */
  private val compose_multiplatformLazy: Lazy<DrawableResource> = lazy { init_compose_multiplatform() }

  /**
   * The Lazy field is declared above the property that delegates to it, so the field is already
   * assigned when the delegate is wired up during object setup. Keep that order when adding an
   * entry.
   */
  public val compose_multiplatform: DrawableResource by
      compose_multiplatformLazy

  /**
   * Entries are listed in alphabetical order of property name. That order has no effect on
   * behaviour, because each initializer runs only on its own first read.
   */
  private val ic_alarm_clockLazy: Lazy<DrawableResource> = lazy { init_ic_alarm_clock() }

  public val ic_alarm_clock: DrawableResource by
      ic_alarm_clockLazy

  /**
   * Adding a drawable takes both lines of a pair plus an init_ function that returns
   * DrawableResource. Every field has the same type, so pointing a field at another entry's
   * initializer would still compile and would silently return the wrong resource.
   */
  private val ic_arrow_leftLazy: Lazy<DrawableResource> = lazy { init_ic_arrow_left() }

  public val ic_arrow_left: DrawableResource by
      ic_arrow_leftLazy

  private val ic_arrow_rightLazy: Lazy<DrawableResource> = lazy { init_ic_arrow_right() }

  public val ic_arrow_right: DrawableResource by
      ic_arrow_rightLazy

  private val ic_award_leftLazy: Lazy<DrawableResource> = lazy { init_ic_award_left() }

  public val ic_award_left: DrawableResource by
      ic_award_leftLazy

  private val ic_award_rightLazy: Lazy<DrawableResource> = lazy { init_ic_award_right() }

  public val ic_award_right: DrawableResource by
      ic_award_rightLazy

  /**
   * The cached value is a DrawableResource, the type that Compose resource functions such as
   * painterResource take to produce a painter.
   */
  private val ic_backLazy: Lazy<DrawableResource> = lazy { init_ic_back() }

  public val ic_back: DrawableResource by
      ic_backLazy

  private val ic_bell_alertLazy: Lazy<DrawableResource> = lazy { init_ic_bell_alert() }

  public val ic_bell_alert: DrawableResource by
      ic_bell_alertLazy

  /**
   * Each field name is the property name plus Lazy, and each init_ function carries the property
   * name after its prefix. Keeping that pairing makes every entry easy to find from any of its
   * three names.
   */
  private val ic_bg_1Lazy: Lazy<DrawableResource> = lazy { init_ic_bg_1() }

  public val ic_bg_1: DrawableResource by
      ic_bg_1Lazy

  private val ic_big_question_markLazy: Lazy<DrawableResource> = lazy { init_ic_big_question_mark() }

  public val ic_big_question_mark: DrawableResource by
      ic_big_question_markLazy

  private val ic_bookLazy: Lazy<DrawableResource> = lazy { init_ic_book() }

  public val ic_book: DrawableResource by
      ic_bookLazy

  private val ic_bookedLazy: Lazy<DrawableResource> = lazy { init_ic_booked() }

  public val ic_booked: DrawableResource by
      ic_bookedLazy

  private val ic_calendarLazy: Lazy<DrawableResource> = lazy { init_ic_calendar() }

  public val ic_calendar: DrawableResource by
      ic_calendarLazy

  /**
   * Once built, a value stays referenced by its Lazy for as long as the object lives. Nothing here
   * resets or releases an entry.
   */
  private val ic_cancelled_classLazy: Lazy<DrawableResource> = lazy { init_ic_cancelled_class() }

  public val ic_cancelled_class: DrawableResource by
      ic_cancelled_classLazy

  private val ic_check_circleLazy: Lazy<DrawableResource> = lazy { init_ic_check_circle() }

  public val ic_check_circle: DrawableResource by
      ic_check_circleLazy

  private val ic_chevron_rightLazy: Lazy<DrawableResource> = lazy { init_ic_chevron_right() }

  public val ic_chevron_right: DrawableResource by
      ic_chevron_rightLazy

  private val ic_circle_1Lazy: Lazy<DrawableResource> = lazy { init_ic_circle_1() }

  public val ic_circle_1: DrawableResource by
      ic_circle_1Lazy

  private val ic_circle_2Lazy: Lazy<DrawableResource> = lazy { init_ic_circle_2() }

  public val ic_circle_2: DrawableResource by
      ic_circle_2Lazy

  private val ic_circle_3Lazy: Lazy<DrawableResource> = lazy { init_ic_circle_3() }

  public val ic_circle_3: DrawableResource by
      ic_circle_3Lazy

  /**
   * The lazy block wraps onto the next line only because of its length; this entry behaves like
   * every other pair.
   */
  private val ic_circular_filled_left_circleLazy: Lazy<DrawableResource> =
      lazy { init_ic_circular_filled_left_circle() }

  public val ic_circular_filled_left_circle: DrawableResource by
      ic_circular_filled_left_circleLazy

  /**
   * After the first read, getting the property costs only the Lazy's check that a value is
   * present, with no lock taken.
   */
  private val ic_clockLazy: Lazy<DrawableResource> = lazy { init_ic_clock() }

  public val ic_clock: DrawableResource by
      ic_clockLazy

  private val ic_clock_weekly_scheduleLazy: Lazy<DrawableResource> =
      lazy { init_ic_clock_weekly_schedule() }

  public val ic_clock_weekly_schedule: DrawableResource by
      ic_clock_weekly_scheduleLazy

  private val ic_contact_us_blueLazy: Lazy<DrawableResource> = lazy { init_ic_contact_us_blue() }

  public val ic_contact_us_blue: DrawableResource by
      ic_contact_us_blueLazy

  private val ic_default_teacherLazy: Lazy<DrawableResource> = lazy { init_ic_default_teacher() }

  public val ic_default_teacher: DrawableResource by
      ic_default_teacherLazy

  private val ic_default_video_bannerLazy: Lazy<DrawableResource> =
      lazy { init_ic_default_video_banner() }

  public val ic_default_video_banner: DrawableResource by
      ic_default_video_bannerLazy

  private val ic_deleteLazy: Lazy<DrawableResource> = lazy { init_ic_delete() }

  public val ic_delete: DrawableResource by
      ic_deleteLazy

  private val ic_demoLazy: Lazy<DrawableResource> = lazy { init_ic_demo() }

  public val ic_demo: DrawableResource by
      ic_demoLazy

  private val ic_detailLazy: Lazy<DrawableResource> = lazy { init_ic_detail() }

  public val ic_detail: DrawableResource by
      ic_detailLazy

  private val ic_downloadLazy: Lazy<DrawableResource> = lazy { init_ic_download() }

  public val ic_download: DrawableResource by
      ic_downloadLazy

  private val ic_drop_downLazy: Lazy<DrawableResource> = lazy { init_ic_drop_down() }

  public val ic_drop_down: DrawableResource by
      ic_drop_downLazy

  private val ic_edit_orangeLazy: Lazy<DrawableResource> = lazy { init_ic_edit_orange() }

  public val ic_edit_orange: DrawableResource by
      ic_edit_orangeLazy

  private val ic_envelopeLazy: Lazy<DrawableResource> = lazy { init_ic_envelope() }

  public val ic_envelope: DrawableResource by
      ic_envelopeLazy

  private val ic_eyeLazy: Lazy<DrawableResource> = lazy { init_ic_eye() }

  public val ic_eye: DrawableResource by
      ic_eyeLazy

  private val ic_facebookLazy: Lazy<DrawableResource> = lazy { init_ic_facebook() }

  public val ic_facebook: DrawableResource by
      ic_facebookLazy

  private val ic_failLazy: Lazy<DrawableResource> = lazy { init_ic_fail() }

  public val ic_fail: DrawableResource by
      ic_failLazy

  private val ic_faqsLazy: Lazy<DrawableResource> = lazy { init_ic_faqs() }

  public val ic_faqs: DrawableResource by
      ic_faqsLazy

  /**
   * Filled and unfilled star entries are independent. Reading ic_five_star_filled does not create
   * ic_five_star_unfilled, and each keeps its own cached value.
   */
  private val ic_five_star_filledLazy: Lazy<DrawableResource> = lazy { init_ic_five_star_filled() }

  public val ic_five_star_filled: DrawableResource by
      ic_five_star_filledLazy

  private val ic_five_star_unfilledLazy: Lazy<DrawableResource> = lazy { init_ic_five_star_unfilled() }

  public val ic_five_star_unfilled: DrawableResource by
      ic_five_star_unfilledLazy

  private val ic_flowerLazy: Lazy<DrawableResource> = lazy { init_ic_flower() }

  public val ic_flower: DrawableResource by
      ic_flowerLazy

  private val ic_forward_double_arrowLazy: Lazy<DrawableResource> =
      lazy { init_ic_forward_double_arrow() }

  public val ic_forward_double_arrow: DrawableResource by
      ic_forward_double_arrowLazy

  private val ic_four_star_filledLazy: Lazy<DrawableResource> = lazy { init_ic_four_star_filled() }

  public val ic_four_star_filled: DrawableResource by
      ic_four_star_filledLazy

  private val ic_four_star_unfilledLazy: Lazy<DrawableResource> = lazy { init_ic_four_star_unfilled() }

  public val ic_four_star_unfilled: DrawableResource by
      ic_four_star_unfilledLazy

  private val ic_globeLazy: Lazy<DrawableResource> = lazy { init_ic_globe() }

  public val ic_globe: DrawableResource by
      ic_globeLazy

  private val ic_green_tickLazy: Lazy<DrawableResource> = lazy { init_ic_green_tick() }

  public val ic_green_tick: DrawableResource by
      ic_green_tickLazy

  private val ic_helpLazy: Lazy<DrawableResource> = lazy { init_ic_help() }

  public val ic_help: DrawableResource by
      ic_helpLazy

  /**
   * In synchronized mode the Lazy also makes the built value visible to every thread that reads it
   * later, so no extra locking is needed around these properties.
   */
  private val ic_information_circleLazy: Lazy<DrawableResource> =
      lazy { init_ic_information_circle() }

  public val ic_information_circle: DrawableResource by
      ic_information_circleLazy

  private val ic_logo_iconLazy: Lazy<DrawableResource> = lazy { init_ic_logo_icon() }

  public val ic_logo_icon: DrawableResource by
      ic_logo_iconLazy

  private val ic_logoutLazy: Lazy<DrawableResource> = lazy { init_ic_logout() }

  public val ic_logout: DrawableResource by
      ic_logoutLazy

  private val ic_messageLazy: Lazy<DrawableResource> = lazy { init_ic_message() }

  public val ic_message: DrawableResource by
      ic_messageLazy

  private val ic_muteLazy: Lazy<DrawableResource> = lazy { init_ic_mute() }

  public val ic_mute: DrawableResource by
      ic_muteLazy

  private val ic_no_class_todayLazy: Lazy<DrawableResource> = lazy { init_ic_no_class_today() }

  public val ic_no_class_today: DrawableResource by
      ic_no_class_todayLazy

  /**
   * ic_no_internet and no_internet further down are two separate entries, with separate Lazy
   * fields and separate caches. Reading one never creates or returns the other's instance.
   */
  private val ic_no_internetLazy: Lazy<DrawableResource> = lazy { init_ic_no_internet() }

  public val ic_no_internet: DrawableResource by
      ic_no_internetLazy

  /**
   * The one- to five-star entries follow the same pattern. Each count has its own filled and
   * unfilled pair, and none is derived from another at run time.
   */
  private val ic_one_star_filledLazy: Lazy<DrawableResource> = lazy { init_ic_one_star_filled() }

  public val ic_one_star_filled: DrawableResource by
      ic_one_star_filledLazy

  private val ic_one_star_unfilledLazy: Lazy<DrawableResource> = lazy { init_ic_one_star_unfilled() }

  public val ic_one_star_unfilled: DrawableResource by
      ic_one_star_unfilledLazy

  private val ic_paper_clipLazy: Lazy<DrawableResource> = lazy { init_ic_paper_clip() }

  public val ic_paper_clip: DrawableResource by
      ic_paper_clipLazy

  private val ic_pdfLazy: Lazy<DrawableResource> = lazy { init_ic_pdf() }

  public val ic_pdf: DrawableResource by
      ic_pdfLazy

  private val ic_phoneLazy: Lazy<DrawableResource> = lazy { init_ic_phone() }

  public val ic_phone: DrawableResource by
      ic_phoneLazy

  private val ic_plain_starLazy: Lazy<DrawableResource> = lazy { init_ic_plain_star() }

  public val ic_plain_star: DrawableResource by
      ic_plain_starLazy

  private val ic_playLazy: Lazy<DrawableResource> = lazy { init_ic_play() }

  public val ic_play: DrawableResource by
      ic_playLazy

  private val ic_play_filledLazy: Lazy<DrawableResource> = lazy { init_ic_play_filled() }

  public val ic_play_filled: DrawableResource by
      ic_play_filledLazy

  /**
   * The Lazy fields are private, so code outside the object can neither call isInitialized nor
   * read a value without triggering its initializer.
   */
  private val ic_privacy_policyLazy: Lazy<DrawableResource> = lazy { init_ic_privacy_policy() }

  public val ic_privacy_policy: DrawableResource by
      ic_privacy_policyLazy

  private val ic_profile_place_holderLazy: Lazy<DrawableResource> =
      lazy { init_ic_profile_place_holder() }

  public val ic_profile_place_holder: DrawableResource by
      ic_profile_place_holderLazy

  private val ic_pw_logoLazy: Lazy<DrawableResource> = lazy { init_ic_pw_logo() }

  public val ic_pw_logo: DrawableResource by
      ic_pw_logoLazy

  private val ic_question_markLazy: Lazy<DrawableResource> = lazy { init_ic_question_mark() }

  public val ic_question_mark: DrawableResource by
      ic_question_markLazy

  private val ic_rate_us_yellowLazy: Lazy<DrawableResource> = lazy { init_ic_rate_us_yellow() }

  public val ic_rate_us_yellow: DrawableResource by
      ic_rate_us_yellowLazy

  private val ic_report_cardLazy: Lazy<DrawableResource> = lazy { init_ic_report_card() }

  /**
   * Reading a property inside a composable only fetches the cached descriptor, so recomposition
   * does not rerun the initializer.
   */
  public val ic_report_card: DrawableResource by
      ic_report_cardLazy

  private val ic_rocketLazy: Lazy<DrawableResource> = lazy { init_ic_rocket() }

  public val ic_rocket: DrawableResource by
      ic_rocketLazy

  private val ic_sample_teacherLazy: Lazy<DrawableResource> = lazy { init_ic_sample_teacher() }

  public val ic_sample_teacher: DrawableResource by
      ic_sample_teacherLazy

  private val ic_school_goingLazy: Lazy<DrawableResource> = lazy { init_ic_school_going() }

  public val ic_school_going: DrawableResource by
      ic_school_goingLazy

  private val ic_searchLazy: Lazy<DrawableResource> = lazy { init_ic_search() }

  public val ic_search: DrawableResource by
      ic_searchLazy

  private val ic_semi_circleLazy: Lazy<DrawableResource> = lazy { init_ic_semi_circle() }

  public val ic_semi_circle: DrawableResource by
      ic_semi_circleLazy

  private val ic_semicolonLazy: Lazy<DrawableResource> = lazy { init_ic_semicolon() }

  public val ic_semicolon: DrawableResource by
      ic_semicolonLazy

  private val ic_settings_greenLazy: Lazy<DrawableResource> = lazy { init_ic_settings_green() }

  public val ic_settings_green: DrawableResource by
      ic_settings_greenLazy

  private val ic_shareLazy: Lazy<DrawableResource> = lazy { init_ic_share() }

  public val ic_share: DrawableResource by
      ic_shareLazy

  private val ic_share_whiteLazy: Lazy<DrawableResource> = lazy { init_ic_share_white() }

  public val ic_share_white: DrawableResource by
      ic_share_whiteLazy

  private val ic_stripesLazy: Lazy<DrawableResource> = lazy { init_ic_stripes() }

  public val ic_stripes: DrawableResource by
      ic_stripesLazy

  private val ic_subjectsLazy: Lazy<DrawableResource> = lazy { init_ic_subjects() }

  public val ic_subjects: DrawableResource by
      ic_subjectsLazy

  private val ic_successLazy: Lazy<DrawableResource> = lazy { init_ic_success() }

  public val ic_success: DrawableResource by
      ic_successLazy

  private val ic_syllabusLazy: Lazy<DrawableResource> = lazy { init_ic_syllabus() }

  public val ic_syllabus: DrawableResource by
      ic_syllabusLazy

  private val ic_teacherLazy: Lazy<DrawableResource> = lazy { init_ic_teacher() }

  public val ic_teacher: DrawableResource by
      ic_teacherLazy

  private val ic_three_star_filledLazy: Lazy<DrawableResource> = lazy { init_ic_three_star_filled() }

  public val ic_three_star_filled: DrawableResource by
      ic_three_star_filledLazy

  private val ic_three_star_unfilledLazy: Lazy<DrawableResource> = lazy { init_ic_three_star_unfilled() }

  public val ic_three_star_unfilled: DrawableResource by
      ic_three_star_unfilledLazy

  private val ic_today_scheduleLazy: Lazy<DrawableResource> = lazy { init_ic_today_schedule() }

  public val ic_today_schedule: DrawableResource by
      ic_today_scheduleLazy

  private val ic_trending_upLazy: Lazy<DrawableResource> = lazy { init_ic_trending_up() }

  public val ic_trending_up: DrawableResource by
      ic_trending_upLazy

  private val ic_two_star_filledLazy: Lazy<DrawableResource> = lazy { init_ic_two_star_filled() }

  public val ic_two_star_filled: DrawableResource by
      ic_two_star_filledLazy

  private val ic_two_star_unfilledLazy: Lazy<DrawableResource> = lazy { init_ic_two_star_unfilled() }

  public val ic_two_star_unfilled: DrawableResource by
      ic_two_star_unfilledLazy

  private val ic_unmuteLazy: Lazy<DrawableResource> = lazy { init_ic_unmute() }

  public val ic_unmute: DrawableResource by
      ic_unmuteLazy

  /**
   * Properties are val with no setter, so callers cannot replace a cached resource. The only way
   * to change what an entry returns is to change its initializer.
   */
  private val ic_user_circleLazy: Lazy<DrawableResource> = lazy { init_ic_user_circle() }

  public val ic_user_circle: DrawableResource by
      ic_user_circleLazy

  private val ic_video_watchingLazy: Lazy<DrawableResource> = lazy { init_ic_video_watching() }

  public val ic_video_watching: DrawableResource by
      ic_video_watchingLazy

  private val ic_warningLazy: Lazy<DrawableResource> = lazy { init_ic_warning() }

  public val ic_warning: DrawableResource by
      ic_warningLazy

  /**
   * ic_weekly_schedule and ic_clock_weekly_schedule are distinct entries. Despite the shared
   * words, each has its own field, initializer and cached value.
   */
  private val ic_weekly_scheduleLazy: Lazy<DrawableResource> = lazy { init_ic_weekly_schedule() }

  public val ic_weekly_schedule: DrawableResource by
      ic_weekly_scheduleLazy

  private val ic_whatsappLazy: Lazy<DrawableResource> = lazy { init_ic_whatsapp() }

  public val ic_whatsapp: DrawableResource by
      ic_whatsappLazy

  private val ic_yayLazy: Lazy<DrawableResource> = lazy { init_ic_yay() }

  public val ic_yay: DrawableResource by
      ic_yayLazy

  private val ic_youtubeLazy: Lazy<DrawableResource> = lazy { init_ic_youtube() }

  public val ic_youtube: DrawableResource by
      ic_youtubeLazy

  private val icon_feather_editLazy: Lazy<DrawableResource> = lazy { init_icon_feather_edit() }

  public val icon_feather_edit: DrawableResource by
      icon_feather_editLazy

  /**
   * Only the type DrawableResource is fixed here. What kind of image an entry refers to depends on
   * its init_ function, not on this declaration.
   */
  private val img_share_bannerLazy: Lazy<DrawableResource> = lazy { init_img_share_banner() }

  public val img_share_banner: DrawableResource by
      img_share_bannerLazy

  private val no_internetLazy: Lazy<DrawableResource> = lazy { init_no_internet() }

  public val no_internet: DrawableResource by
      no_internetLazy

  /**
   * one, two and three near the end are ordinary entries like the rest, each bound to the init_
   * function of the same name.
   */
  private val oneLazy: Lazy<DrawableResource> = lazy { init_one() }

  public val one: DrawableResource by
      oneLazy

  private val payment_success_bgLazy: Lazy<DrawableResource> = lazy { init_payment_success_bg() }

  public val payment_success_bg: DrawableResource by
      payment_success_bgLazy

  /**
   * placeholder is a plain entry. Nothing in this object substitutes it for another resource when
   * an initializer fails, because a failure simply propagates from the Lazy to the reader.
   */
  private val placeholderLazy: Lazy<DrawableResource> = lazy { init_placeholder() }

  public val placeholder: DrawableResource by
      placeholderLazy

  private val success_tickLazy: Lazy<DrawableResource> = lazy { init_success_tick() }

  public val success_tick: DrawableResource by
      success_tickLazy

  private val threeLazy: Lazy<DrawableResource> = lazy { init_three() }

  public val three: DrawableResource by
      threeLazy

  private val twoLazy: Lazy<DrawableResource> = lazy { init_two() }

  /**
   * two is the last entry. A new pair can go anywhere in the object without changing behaviour,
   * though alphabetical placement matches the existing layout.
   */
  public val two: DrawableResource by
      twoLazy
}
