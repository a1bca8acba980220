package com.fendavo;

// Resource identifiers for strings, styles, styleables and xml files.
public final class AppResources
{
    /**
     * Each nested class holds one resource type, named as in an Android R class, so code reads ids
     * as AppResources.string.label_yes. The fields are static but not final. They are therefore
     * not constant expressions: they cannot be case labels in a switch, and every use reads the
     * field at run time instead of inlining the number.
     */
    public static final class string
    {
        /**
         * Ids follow the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
         * index. For example, 2131886743 is 0x7F120297, which is package 0x7F, type 0x12 and entry
         * 0x0297. Every string here shares the high half 0x7F12, so changing the upper bits of one
         * value makes it point at another type or at nothing. Resources lookups then resolve the
         * wrong resource or throw Resources.NotFoundException.
         */
        public static int label_verify_your_phone_number = 2131886743;
        public static int label_verifying_otp = 2131886744;
        public static int label_version = 2131886745;
        public static int label_video = 2131886746;
        public static int label_video_language = 2131886747;
        public static int label_video_language_select = 2131886748;
        public static int label_video_quality_in_pixel = 2131886749;
        public static int label_video_speed = 2131886750;
        public static int label_view = 2131886751;
        public static int label_view_all = 2131886752;
        public static int label_view_byte = 2131886753;
        public static int label_view_certificate = 2131886754;
        public static int label_view_competition = 2131886755;
        public static int label_view_competitions = 2131886756;
        public static int label_view_courses = 2131886757;
        public static int label_view_leaderboard = 2131886758;
        public static int label_view_on_app_store = 2131886759;
        public static int label_view_report_card = 2131886760;
        public static int label_viewing_other_app = 2131886761;
        public static int label_viewing_other_badge = 2131886762;
        public static int label_viewing_other_certificate = 2131886763;
        public static int label_views = 2131886764;
        public static int label_what_is_learning_streak = 2131886765;
        public static int label_what_is_username = 2131886766;
        public static int label_whats_app = 2131886767;
        public static int label_whatsapp = 2131886768;
        public static int label_whatsapp_login = 2131886769;
        public static int label_write_your_issue = 2131886770;
        public static int label_xp = 2131886771;
        public static int label_xp_distribution = 2131886772;
        public static int label_xpert = 2131886773;
        public static int label_yay = 2131886774;
        public static int label_yes = 2131886775;
        public static int label_your_app_description = 2131886776;
        public static int label_your_app_details = 2131886777;
        public static int label_your_app_name = 2131886778;
        public static int label_your_apps = 2131886779;
        public static int label_your_are_here = 2131886780;
        public static int label_your_badges = 2131886781;
        public static int label_your_profile_frames = 2131886782;
        public static int label_your_referrals = 2131886783;
        public static int label_your_streak = 2131886784;
        /**
         * Entry indexes rise in name order but are not contiguous. label_your_streak is 2131886784
         * and the next field is 2131886891. Code must not compute one id from another by adding or
         * subtracting.
         */
        public static int msg_address_added = 2131886891;
        public static int msg_address_updated = 2131886892;
        public static int msg_after_registration = 2131886893;
        public static int msg_already_bought = 2131886894;
        public static int msg_app_published = 2131886895;
        public static int msg_app_update = 2131886896;
        public static int msg_app_updated = 2131886897;
        public static int msg_apps_published = 2131886898;
        public static int msg_are_you_sure = 2131886899;
        public static int msg_areas_of_development = 2131886900;
        public static int msg_ask_some_question = 2131886901;
        public static int msg_ask_your_questions = 2131886902;
        public static int msg_assessment_chapter_end = 2131886903;
        public static int msg_attempt_assessment = 2131886904;
        public static int msg_attend_masterclass = 2131886905;
        public static int msg_attend_session = 2131886906;
        public static int msg_banner_require_app_update = 2131886907;
        public static int msg_before_time_master_class_text = 2131886908;
        public static int msg_before_time_session_text = 2131886909;
        public static int msg_blockly_lesson_next = 2131886910;
        public static int msg_bottom_sheet_extra_class_title = 2131886911;
        public static int msg_cert_earned = 2131886912;
        public static int msg_certificate_earned = 2131886913;
        public static int msg_chapter_complete_to_get_certificate = 2131886914;
        public static int msg_chapter_end = 2131886915;
        public static int msg_choose_plan = 2131886916;
        public static int msg_click_back_again = 2131886917;
        public static int msg_click_back_again_to_go_back = 2131886918;
        public static int msg_code_improvement = 2131886919;
        public static int msg_code_improvement_bs_text = 2131886920;
        public static int msg_code_improvement_bs_title = 2131886921;
        public static int msg_coding_proficiency = 2131886922;
        public static int msg_coding_proficiency_bs_text = 2131886923;
        public static int msg_coding_proficiency_bs_title = 2131886924;
        public static int msg_coin_details_both_different = 2131886925;
        public static int msg_coin_details_both_same = 2131886926;
        public static int msg_coin_details_one = 2131886927;
        public static int msg_complete_chapter = 2131886928;
        public static int msg_complete_to_proceed = 2131886929;
        public static int msg_completed_chapter = 2131886930;
        public static int msg_completed_current_lesson = 2131886931;
        public static int msg_concept_application_bs_text = 2131886932;
        public static int msg_concept_application_bs_title = 2131886933;
        public static int msg_congratulations = 2131886934;
        public static int msg_continue_from_left = 2131886935;
        public static int msg_continue_learning = 2131886936;
        public static int msg_core_skills_bs_text = 2131886937;
        public static int msg_core_skills_bs_title = 2131886938;
        public static int msg_core_skills_practiced = 2131886939;
        public static int msg_coupon_code_applied_successfully = 2131886940;
        public static int msg_coupon_code_invalid_length = 2131886941;
        public static int msg_course_completed = 2131886942;
        public static int msg_course_completed_no_certificate = 2131886943;
        public static int msg_course_require_app_update = 2131886944;
        public static int msg_create_profile_for_app_publish = 2131886945;
        public static int msg_create_profile_for_certificate = 2131886946;
        public static int msg_creator = 2131886947;
        public static int msg_curated_courses = 2131886948;
        public static int msg_current_badge = 2131886949;
        public static int msg_disable_audio_assistance = 2131886950;
        public static int msg_dislike = 2131886951;
        public static int msg_downloading_file = 2131886952;
        public static int msg_earn_coins_from_streak = 2131886953;
        public static int msg_earn_upto = 2131886954;
        public static int msg_earned_coins = 2131886955;
        public static int msg_earned_message = 2131886956;
        public static int msg_event_registration_successful = 2131886957;
        public static int msg_extra_class_before_time_state_title = 2131886958;
        public static int msg_extra_class_bottom_sheet_intro = 2131886959;
        public static int msg_extra_class_locked_state_title = 2131886960;
        public static int msg_extra_discount_pct = 2131886961;
        public static int msg_feedback = 2131886962;
        public static int msg_four_word_otp = 2131886963;
        public static int msg_frame_applied = 2131886964;
        public static int msg_frame_common_description = 2131886965;
        public static int msg_frame_description = 2131886966;
        public static int msg_free_days = 2131886967;
        public static int msg_free_trial_end = 2131886968;
        public static int msg_friend = 2131886969;
        public static int msg_generating_your_certificate = 2131886970;
        public static int msg_getting_competition_ready = 2131886971;
        public static int msg_getting_course_ready = 2131886972;
        public static int msg_great_job = 2131886973;
        public static int msg_great_learning = 2131886974;
        public static int msg_hello_there = 2131886975;
        public static int msg_hint_about_app = 2131886976;
        public static int msg_hint_app_name = 2131886977;
        public static int msg_hint_enter_country_code = 2131886978;
        public static int msg_hint_enter_phone_number = 2131886979;
        public static int msg_hint_guardian_name = 2131886980;
        public static int msg_hint_hobbies = 2131886981;
        public static int msg_hint_pincode = 2131886982;
        public static int msg_hint_school_address = 2131886983;
        public static int msg_hint_school_landmark = 2131886984;
        public static int msg_hint_school_name = 2131886985;
        public static int msg_hint_section = 2131886986;
        public static int msg_hint_user_bio = 2131886987;
        public static int msg_hint_user_city = 2131886988;
        public static int msg_hint_user_class = 2131886989;
        public static int msg_hint_user_dob = 2131886990;
        public static int msg_hint_user_goal = 2131886991;
        public static int msg_hint_user_name = 2131886992;
        public static int msg_hint_user_school = 2131886993;
        public static int msg_hint_user_state = 2131886994;
        public static int msg_hint_username = 2131886995;
        public static int msg_hint_write_here = 2131886996;
        public static int msg_how_to_earn_xp = 2131886997;
        public static int msg_how_trial_works = 2131886998;
        public static int msg_incorrect_otp = 2131886999;
        public static int msg_initiating_payment = 2131887000;
        public static int msg_invalid_country_code = 2131887001;
        public static int msg_invalid_coupon_code = 2131887002;
        public static int msg_joining_date = 2131887003;
        public static int msg_js_lesson_next = 2131887004;
        public static int msg_keep_learning = 2131887005;
        public static int msg_know_more_about_coins = 2131887006;
        public static int msg_know_more_about_streaks = 2131887007;
        public static int msg_know_more_about_xp = 2131887008;
        public static int msg_knowledge_reflects_on_profile = 2131887009;
        public static int msg_language_change = 2131887010;
        public static int msg_learning_time = 2131887011;
        public static int msg_learning_time_bs_text = 2131887012;
        public static int msg_learning_time_bs_title = 2131887013;
        public static int msg_lesson_require_app_update = 2131887014;
        public static int msg_level_indicate_knowledge = 2131887015;
        public static int msg_level_info = 2131887016;
        public static int msg_level_zero_detail = 2131887017;
        public static int msg_like_this_app = 2131887018;
        public static int msg_loading_fraction = 2131887019;
        public static int msg_loading_percent = 2131887020;
        public static int msg_loading_update_profile = 2131887021;
        public static int msg_locked_state_master_class_text = 2131887022;
        public static int msg_locked_state_session_class_text = 2131887023;
        public static int msg_login_again = 2131887024;
        public static int msg_logout = 2131887025;
        public static int msg_logout_successful = 2131887026;
        public static int msg_module_complete = 2131887027;
        public static int msg_module_locked = 2131887028;
        /**
         * Ids follow the character order of the names, not the numbers inside them.
         * msg_motivation_100_pct (2131887030) sorts before msg_motivation_20_pct (2131887031). To
         * choose among these by percentage, use explicit branches or a table, not the id order.
         */
        public static int msg_motivation_0_pct = 2131887029;
        public static int msg_motivation_100_pct = 2131887030;
        public static int msg_motivation_20_pct = 2131887031;
        public static int msg_motivation_50_pct = 2131887032;
        public static int msg_motivation_80_pct = 2131887033;
        public static int msg_multiple_countries_found = 2131887034;
        public static int msg_new_tick_earned = 2131887035;
        public static int msg_new_tick_earned_details = 2131887036;
        public static int msg_next_chapter = 2131887037;
        public static int msg_next_module = 2131887038;
        public static int msg_no_competition_certificates_found = 2131887039;
        public static int msg_no_connect_still = 2131887040;
        public static int msg_no_course_certificates_found = 2131887041;
        public static int msg_no_frames_available = 2131887042;
        public static int msg_no_hint_found = 2131887043;
        public static int msg_no_leaderboard = 2131887044;
        public static int msg_no_otp_provided = 2131887045;
        public static int msg_no_suitable_app_found = 2131887046;
        public static int msg_no_transaction_found = 2131887047;
        public static int msg_no_upi_app_found = 2131887048;
        public static int msg_no_user_competition_certificates_found = 2131887049;
        public static int msg_no_user_course_certificates_found = 2131887050;
        public static int msg_notification_default_channel_description = 2131887051;
        public static int msg_notification_default_channel_name = 2131887052;
        public static int msg_notification_new = 2131887053;
        public static int msg_of_learning = 2131887054;
        public static int msg_on_published_apps = 2131887055;
        public static int msg_onboarding_course_introduce = 2131887056;
        public static int msg_order_successful = 2131887057;
        public static int msg_otp_sent_on_whatsapp = 2131887058;
        public static int msg_outcomes = 2131887059;
        public static int msg_overall_performance = 2131887060;
        public static int msg_payment_successful = 2131887061;
        public static int msg_people_loved = 2131887062;
        public static int msg_performance_percentile_bs_text = 2131887063;
        public static int msg_performance_percentile_bs_title = 2131887064;
        public static int msg_please_connect_and_retry = 2131887065;
        public static int msg_please_wait_customizing = 2131887066;
        public static int msg_preparing_report_card = 2131887067;
        public static int msg_profile = 2131887068;
        public static int msg_profile_frame_unavailable = 2131887069;
        public static int msg_projects = 2131887070;
        public static int msg_publish_app = 2131887071;
        public static int msg_publish_your_own_app = 2131887072;
        public static int msg_quiz = 2131887073;
        public static int msg_quiz_end_not_submit = 2131887074;
        public static int msg_quiz_ended = 2131887075;
        public static int msg_quiz_progress = 2131887076;
        public static int msg_quiz_require_app_update = 2131887077;
        public static int msg_rating = 2131887078;
        public static int msg_rating_play_store = 2131887079;
        public static int msg_rating_play_store_redirect_line_1 = 2131887080;
        public static int msg_rating_play_store_redirect_line_2 = 2131887081;
        public static int msg_referee_name = 2131887082;
        public static int msg_referral_numbers = 2131887083;
        public static int msg_registered_in_competition = 2131887084;
        public static int msg_registration_successful_start_now = 2131887085;
        public static int msg_reminder = 2131887086;
        public static int msg_renew_subscription = 2131887087;
        public static int msg_report_card = 2131887088;
        public static int msg_report_card_unlock = 2131887089;
        public static int msg_revisit_cjr_journey = 2131887090;
        public static int msg_rewind_outro = 2131887091;
        public static int msg_rockstar = 2131887092;
        public static int msg_run_app = 2131887093;
        public static int msg_saving_competition = 2131887094;
        public static int msg_saving_progress = 2131887095;
        public static int msg_search_state = 2131887096;
        public static int msg_see_competitions = 2131887097;
        public static int msg_select_country = 2131887098;
        public static int msg_send_an_sms = 2131887099;
        public static int msg_share_content_using = 2131887100;
        public static int msg_share_using = 2131887101;
        public static int msg_started_coding = 2131887102;
        public static int msg_still_having_doubts = 2131887103;
        public static int msg_story_no_longer_available = 2131887104;
        public static int msg_story_require_app_update = 2131887105;
        public static int msg_streak_resumed = 2131887106;
        public static int msg_subject_completion = 2131887107;
        public static int msg_submitting_competition = 2131887108;
        public static int msg_subscription_end = 2131887109;
        public static int msg_summary = 2131887110;
        public static int msg_switch_course_anytime = 2131887111;
        public static int msg_taking_you = 2131887112;
        public static int msg_task_locked = 2131887113;
        public static int msg_thats_just = 2131887114;
        public static int msg_thats_something = 2131887115;
        public static int msg_through_bytes_quiz = 2131887116;
        public static int msg_through_concepts = 2131887117;
        public static int msg_through_projects = 2131887118;
        public static int msg_through_quiz = 2131887119;
        public static int msg_topic_wise_application = 2131887120;
        public static int msg_total_apps_published = 2131887121;
        public static int msg_trial_end = 2131887122;
        public static int msg_unfollow = 2131887123;
        public static int msg_updating_profile_frame = 2131887124;
        public static int msg_video_language_change = 2131887125;
        public static int msg_view_bytes = 2131887126;
        public static int msg_view_concepts = 2131887127;
        public static int msg_view_more_frames = 2131887128;
        public static int msg_view_projects = 2131887129;
        public static int msg_view_quiz = 2131887130;
        public static int msg_waiting_to_automatically_detect_sms = 2131887131;
        public static int msg_welcome_back = 2131887132;
        public static int msg_welcome_to = 2131887133;
        public static int msg_welcome_to_masterclass = 2131887134;
        public static int msg_well_tried = 2131887135;
        public static int msg_win_competitions = 2131887136;
        public static int msg_wrong_answer = 2131887137;
        public static int msg_xp = 2131887138;
        public static int msg_xp_earned = 2131887139;
        public static int msg_xp_help_you_increase_level = 2131887140;
        public static int msg_xp_journey = 2131887141;
        public static int msg_xp_percentile = 2131887142;
        public static int msg_xpert = 2131887143;
        public static int msg_you_are_a_true = 2131887144;
        public static int msg_you_coded_for = 2131887145;
        public static int msg_you_deserve_it = 2131887146;
        public static int msg_your_certificate_generated_successfully = 2131887147;
        /**
         * An upper-case 'S' sorts before lower-case letters, so nav_Settings (2131887183) has a
         * lower id than nav_connect_with_us (2131887186). Renaming it to lower case would move its
         * place in the order.
         */
        public static int nav_Settings = 2131887183;
        public static int nav_connect_with_us = 2131887186;
        public static int nav_contact_us = 2131887187;
        public static int nav_facebook_connect = 2131887188;
        public static int nav_general = 2131887189;
        public static int nav_instagram_connect = 2131887190;
        public static int nav_telegram_connect = 2131887191;
        public static int nav_twitter_connect = 2131887192;
        public static int nav_youtube_connect = 2131887193;
        public static int please_read_this_carefully = 2131887205;
        /**
         * This is a string resource id like the others, not the project identifier itself. The
         * text must be read through Resources.getString with this id.
         */
        public static int project_id = 2131887206;
        public static int reason_account_security_concerns = 2131887209;
        public static int reason_i_am_not_using_this_account_anymore = 2131887210;
        public static int reason_i_have_open_issues_with_fendavo = 2131887211;
        public static int reason_others = 2131887212;
        public static int reason_privacy_concerns = 2131887213;
        public static int resend = 2131887214;
        public static int resizable_text_read_less = 2131887215;
        public static int resizable_text_read_more = 2131887216;
        public static int select_goal = 2131887222;
        public static int stars_earned = 2131887224;
        public static int title_activity_app_settings_compose = 2131887230;
        public static int too_many_otp_requests = 2131887232;
        public static int verify_otp = 2131887235;
    }

    /**
     * Style ids share the high half 0x7F13. For example, 2131951618 is 0x7F130002, entry 2. They
     * are passed where a theme or style resource is expected, such as setTheme or a dialog theme
     * argument.
     */
    public static final class style
    {
        /**
         * Entry indexes are not contiguous here either: AlertDialogCustom is entry 2 and AppTheme
         * is entry 9. Do not derive one style id from another.
         */
        public static int AlertDialogCustom = 2131951618;
        public static int AppTheme = 2131951625;
        /**
         * An underscore in a style field stands for a dot in the resource name. This field is the
         * style AppTheme.ActivityTitle, and by the Android dotted-name rule it inherits from
         * AppTheme unless the style declares another parent.
         */
        public static int AppTheme_ActivityTitle = 2131951626;
        public static int AppTheme_AppDarkTheme = 2131951627;
        public static int AppTheme_AppLightTheme = 2131951628;
        public static int AppTheme_BackgroundEditText = 2131951629;
        public static int AppTheme_BoldText300 = 2131951630;
        /**
         * Three-part names nest further. AppTheme_BoldText300_HighEmphasis is
         * AppTheme.BoldText300.HighEmphasis, a child of AppTheme.BoldText300, so changing the
         * middle style also changes this one.
         */
        public static int AppTheme_BoldText300_HighEmphasis = 2131951631;
        public static int AppTheme_BoldText300_MediumEmphasis = 2131951632;
        public static int AppTheme_BoldText400 = 2131951633;
        public static int AppTheme_BoldText400_HighEmphasis = 2131951634;
        public static int AppTheme_BoldText400_MediumEmphasis = 2131951635;
        public static int AppTheme_BoldText500 = 2131951636;
        public static int AppTheme_BoldText500_HighEmphasis = 2131951637;
        public static int AppTheme_BoldText600 = 2131951638;
        public static int AppTheme_BoldText600_HighEmphasis = 2131951639;
        public static int AppTheme_BoldText700 = 2131951640;
        public static int AppTheme_BoldText700_HighEmphasis = 2131951641;
        public static int AppTheme_BoldText900 = 2131951642;
        public static int AppTheme_BoldTextView = 2131951643;
        public static int AppTheme_BorderedEditText = 2131951644;
        public static int AppTheme_Button_Primary = 2131951645;
        public static int AppTheme_CardView = 2131951646;
        public static int AppTheme_CustomBottomSheetDialogTheme = 2131951647;
        public static int AppTheme_CustomCardView = 2131951648;
        public static int AppTheme_CustomMaterialCardView = 2131951649;
        public static int AppTheme_LargeOrangeFilledButton = 2131951650;
        public static int AppTheme_LargerButton = 2131951651;
        public static int AppTheme_Launcher = 2131951652;
        public static int AppTheme_MediumGreenFilledButton = 2131951653;
        public static int AppTheme_MediumOrangeFilledButton = 2131951654;
        public static int AppTheme_MediumText300 = 2131951655;
        public static int AppTheme_MediumText400 = 2131951656;
        public static int AppTheme_MediumText500 = 2131951657;
        public static int AppTheme_MediumText600 = 2131951658;
        public static int AppTheme_MediumText700 = 2131951659;
        public static int AppTheme_NavMenuTextView = 2131951660;
        public static int AppTheme_OrangeBorderedButton = 2131951661;
        public static int AppTheme_OrangeCursor = 2131951662;
        public static int AppTheme_OrangeFilledButton = 2131951663;
        public static int AppTheme_PoppinsBoldText1000 = 2131951664;
        public static int AppTheme_Progressbar = 2131951665;
        public static int AppTheme_RegularText300 = 2131951666;
        public static int AppTheme_RegularText300_HighEmphasis = 2131951667;
        public static int AppTheme_RegularText300_MediumEmphasis = 2131951668;
        public static int AppTheme_RegularText400 = 2131951669;
        public static int AppTheme_RegularText400_HighEmphasis = 2131951670;
        public static int AppTheme_RegularText400_MediumEmphasis = 2131951671;
        public static int AppTheme_RegularText500 = 2131951672;
        public static int AppTheme_RegularText500_HighEmphasis = 2131951673;
        public static int AppTheme_RegularText500_MediumEmphasis = 2131951674;
        public static int AppTheme_RegularText600 = 2131951675;
        public static int AppTheme_RegularText600_HighEmphasis = 2131951676;
        public static int AppTheme_RegularText700 = 2131951677;
        public static int AppTheme_RegularText700_HighEmphasis = 2131951678;
        public static int AppTheme_RegularText700_MediumEmphasis = 2131951679;
        public static int AppTheme_SmallOrangeFilledButton = 2131951680;
        public static int AppTheme_TabTextAppearance = 2131951681;
        /**
         * Compose_AppTheme_Launcher has a much higher entry index than AppTheme_Launcher
         * (2131951906 against 2131951652). Ids follow the full name, so the shared suffix gives no
         * nearness.
         */
        public static int Compose_AppTheme_Launcher = 2131951906;
        public static int CustomBottomSheetStyle = 2131951907;
        public static int CustomToolBarStyle = 2131951908;
        public static int DatePickerTheme = 2131951909;
        public static int NavigationMenuTitleText = 2131952018;
        public static int ShapeAppearanceOverlay_MaterialCardView = 2131952061;
        public static int SpinnerTheme = 2131952072;
        public static int WebViewActivityTheme = 2131952304;
        public static int Widget_Custom_BottomNavigationView = 2131952380;
        public static int Widget_Custom_NavigationView = 2131952381;
        public static int Widget_Custom_NavigationViewListDivider = 2131952382;
    }

    /**
     * Styleable members come in pairs. The int[] lists attribute ids to pass to
     * obtainStyledAttributes, and each int is an index into the returned TypedArray, not a
     * resource id.
     */
    public static final class styleable
    {
        /**
         * This field has no initializer, so it is 0. That index selects the first and only slot of
         * ExoSeekAnimationView, which is attribute id 2130969114 (0x7F04021A, type 0x04). If an
         * attribute were added to the array, the index would have to match its new position.
         */
        public static int ExoSeekAnimationView_isForward;
        /**
         * The array and its contents can be changed by any caller. Replacing or reordering
         * elements changes what every later obtainStyledAttributes call with it returns. Android
         * expects styleable arrays in ascending id order; with one element that holds trivially.
         */
        public static int[] ExoSeekAnimationView = {2130969114};
    }

    /**
     * Xml ids share the high half 0x7F15. For example, 2132082689 is 0x7F150001, entry 1. They
     * identify files compiled under res/xml and are read with Resources.getXml or named from the
     * manifest.
     */
    public static final class xml
    {
        /**
         * The entries are not contiguous: 1, 8 and 11 for these three names. Each value must be
         * used only as an opaque id.
         */
        public static int backup_descriptor = 2132082689;
        public static int file_paths = 2132082696;
        public static int moengage_backup_descriptor = 2132082699;
    }
}
