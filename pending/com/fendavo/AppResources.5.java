package com.fendavo;

/**
 * Resource identifier constants for view IDs, layouts, menus, mipmaps, plurals,
 * raw resources and strings.
 */
public final class AppResources {

        /**
         * View identifiers. Values ascend in the same order as the names sort. The whole range,
         * 2131363941 to 2131363978, lies below every other group in this file, so no view id
         * equals a layout, menu, string or other id listed here.
         */
        public static final class view {
        /**
         * These fields are static but not final, so they are not compile-time constants. They
         * cannot be used as case labels in a switch, each read loads the field's current value,
         * and any code that can see this class can reassign them. The same holds for every field
         * in this file.
         */
        public static int viewMargin = 2131363941;

        public static int viewMiddle = 2131363942;

        public static int viewOne = 2131363943;

        public static int viewPager = 2131363944;

        public static int viewPhone = 2131363945;

        public static int viewPhoneLine = 2131363946;

        public static int viewPlayStoreRating = 2131363947;

        public static int viewPrivacyLine = 2131363948;

        public static int viewRateAppLine = 2131363949;

        public static int viewRatingMessage = 2131363950;

        public static int viewRight = 2131363951;

        public static int viewSchoolLine = 2131363952;

        public static int viewStart = 2131363953;

        public static int viewTagOne = 2131363954;

        public static int viewTagTwo = 2131363955;

        public static int viewTop = 2131363956;

        public static int viewTopAchievement = 2131363957;

        public static int viewTopAppStats = 2131363958;

        public static int viewTopBadge = 2131363959;

        public static int viewTopHobbies = 2131363960;

        public static int viewTopStatsCount = 2131363961;

        public static int viewTriangle = 2131363962;

        public static int viewTwo = 2131363963;

        public static int viewVideoLanguageLine = 2131363964;

        public static int viewWhiteCircle = 2131363965;

        /**
         * From viewMargin through viewWhiteCircle the values step by one, 25 fields from
         * 2131363941 to 2131363965. The next value then jumps by nine to 2131363974. The 29 fields
         * here spread over 38 values, so neighbouring names need not have neighbouring ids.
         */
        public static int vpChild = 2131363974;

        public static int vpParent = 2131363975;

        public static int webView = 2131363976;

        public static int whatsAppCheckbox = 2131363978;
    }

        /**
         * Layout identifiers, ascending with name order from 2131558428 to 2131558981. The
         * numbering has gaps: activity_main at 2131558466 is followed by activity_my_learning at
         * 2131558469. An id therefore cannot be worked out from a field's position in this list.
         */
        public static final class layout {
        public static int activity_add_address = 2131558428;

        public static int activity_admin = 2131558429;

        public static int activity_all_address = 2131558430;

        public static int activity_all_app_games = 2131558431;

        public static int activity_all_certificate = 2131558432;

        public static int activity_all_profile_frames = 2131558433;

        public static int activity_all_stars = 2131558434;

        public static int activity_all_subjects = 2131558435;

        public static int activity_app_details = 2131558436;

        public static int activity_app_store = 2131558437;

        public static int activity_audio_assistance_toggle = 2131558438;

        public static int activity_badge = 2131558439;

        public static int activity_blockly = 2131558440;

        public static int activity_certificate = 2131558441;

        public static int activity_chapter_rewards = 2131558442;

        public static int activity_choose_language = 2131558443;

        public static int activity_coin_info = 2131558444;

        public static int activity_commodity_features_and_listing = 2131558445;

        public static int activity_commodity_plans = 2131558446;

        public static int activity_common_video = 2131558447;

        public static int activity_competition_arena = 2131558448;

        public static int activity_competition_detail = 2131558449;

        public static int activity_competition_page = 2131558450;

        public static int activity_competition_practice = 2131558451;

        public static int activity_course_player = 2131558452;

        public static int activity_create_profile = 2131558453;

        public static int activity_curriculum_base = 2131558454;

        public static int activity_deeplink = 2131558455;

        public static int activity_developer_details = 2131558456;

        public static int activity_event_info = 2131558457;

        public static int activity_exit_screen = 2131558458;

        public static int activity_extra_class = 2131558459;

        public static int activity_force_app_update = 2131558460;

        public static int activity_ide = 2131558461;

        public static int activity_invite_and_earn = 2131558462;

        public static int activity_learning_streak = 2131558463;

        public static int activity_lesson = 2131558464;

        public static int activity_login = 2131558465;

        public static int activity_main = 2131558466;

        public static int activity_my_learning = 2131558469;

        public static int activity_onboarding_questions = 2131558470;

        public static int activity_onboarding_result = 2131558471;

        public static int activity_online_test = 2131558472;

        public static int activity_order_details = 2131558473;

        public static int activity_otp_verification = 2131558474;

        public static int activity_pathway_coin_info = 2131558475;

        public static int activity_payment = 2131558476;

        public static int activity_phone_number_verification = 2131558477;

        public static int activity_plain_html = 2131558478;

        public static int activity_profile_frame = 2131558479;

        public static int activity_public_profile = 2131558480;

        public static int activity_public_user_app = 2131558481;

        public static int activity_publish_app = 2131558482;

        public static int activity_quiz = 2131558483;

        public static int activity_quiz_challenge = 2131558484;

        public static int activity_quiz_leaderboard = 2131558485;

        public static int activity_quiz_playground = 2131558486;

        public static int activity_quiz_result = 2131558487;

        public static int activity_region_picker = 2131558488;

        public static int activity_registration_success = 2131558489;

        public static int activity_report_card = 2131558490;

        public static int activity_reward = 2131558491;

        public static int activity_reward_commodity_detail = 2131558492;

        public static int activity_reward_pathway_detail = 2131558493;

        public static int activity_reward_transaction_history = 2131558494;

        public static int activity_settings = 2131558495;

        public static int activity_single_category_story = 2131558496;

        public static int activity_splash = 2131558497;

        public static int activity_story = 2131558498;

        public static int activity_streak_details = 2131558499;

        public static int activity_subscription_plan = 2131558500;

        public static int activity_subscription_trial_status = 2131558501;

        public static int activity_video = 2131558502;

        public static int activity_view_app = 2131558503;

        public static int activity_webview = 2131558504;

        public static int activity_xp_distribution = 2131558505;

        public static int activity_xp_info = 2131558506;

        public static int exo_player_control_view = 2131558535;

        public static int exo_seek_animation_view = 2131558537;

        public static int fragment_alert_dialog = 2131558546;

        public static int fragment_app_publish_dialog = 2131558547;

        public static int fragment_audio_exo = 2131558548;

        public static int fragment_badge_or_tick_reward = 2131558549;

        public static int fragment_boolean_quiz = 2131558550;

        public static int fragment_boolean_quiz_lesson = 2131558551;

        public static int fragment_bytes_image = 2131558552;

        public static int fragment_bytes_question = 2131558553;

        public static int fragment_certificate = 2131558554;

        public static int fragment_certificate_story = 2131558555;

        public static int fragment_chapter_end = 2131558556;

        public static int fragment_chapter_locked = 2131558557;

        public static int fragment_chapter_reward = 2131558558;

        public static int fragment_chapter_streak = 2131558559;

        public static int fragment_code_lesson = 2131558560;

        public static int fragment_common_video = 2131558561;

        public static int fragment_competition_result_story = 2131558562;

        public static int fragment_competition_section = 2131558563;

        public static int fragment_competition_story = 2131558564;

        public static int fragment_concept_video_lesson = 2131558565;

        public static int fragment_connectivity = 2131558566;

        public static int fragment_course_section = 2131558567;

        public static int fragment_course_story = 2131558568;

        public static int fragment_courses = 2131558569;

        public static int fragment_current_streak = 2131558570;

        public static int fragment_exo = 2131558571;

        public static int fragment_faq_dialog = 2131558572;

        public static int fragment_feedback_dialog = 2131558573;

        public static int fragment_fill_blanks_quiz_lesson = 2131558574;

        public static int fragment_hint_video_dialog = 2131558575;

        public static int fragment_home = 2131558576;

        public static int fragment_html_lesson = 2131558577;

        public static int fragment_image_picker_dialog = 2131558578;

        public static int fragment_image_story = 2131558579;

        public static int fragment_jumble_lesson = 2131558580;

        public static int fragment_loading_dialog = 2131558581;

        public static int fragment_login_carousel = 2131558582;

        public static int fragment_mcq_quiz = 2131558583;

        public static int fragment_mcq_quiz_lesson = 2131558584;

        public static int fragment_new_feature_dialog = 2131558585;

        public static int fragment_onboarding_box_question = 2131558586;

        public static int fragment_onboarding_tile_question = 2131558587;

        public static int fragment_online_payment_dialog = 2131558588;

        public static int fragment_other_apps = 2131558589;

        public static int fragment_payment_dialog = 2131558590;

        public static int fragment_pre_register = 2131558591;

        public static int fragment_prepare_course_dialog = 2131558592;

        public static int fragment_pro = 2131558593;

        public static int fragment_pro_curriculum_features = 2131558594;

        public static int fragment_profile = 2131558595;

        public static int fragment_profile_options = 2131558596;

        public static int fragment_question = 2131558597;

        public static int fragment_rating_dialog = 2131558598;

        public static int fragment_reward_home = 2131558599;

        public static int fragment_rewind_apps = 2131558600;

        public static int fragment_rewind_certificate = 2131558601;

        public static int fragment_rewind_greetings = 2131558602;

        public static int fragment_rewind_intro = 2131558603;

        public static int fragment_rewind_likes_views = 2131558604;

        public static int fragment_rewind_outro = 2131558605;

        public static int fragment_rewind_summary = 2131558606;

        public static int fragment_rewind_time_spent = 2131558607;

        public static int fragment_rewind_xp = 2131558608;

        public static int fragment_share_loading = 2131558609;

        public static int fragment_share_rank_dialog = 2131558610;

        public static int fragment_show_badge = 2131558611;

        public static int fragment_show_text_dialog = 2131558612;

        public static int fragment_show_text_image = 2131558613;

        public static int fragment_show_tick = 2131558614;

        public static int fragment_start_competition = 2131558615;

        public static int fragment_store = 2131558616;

        public static int fragment_story_child = 2131558617;

        public static int fragment_stream = 2131558618;

        public static int fragment_stream_preview = 2131558619;

        public static int fragment_subscription_trial_end = 2131558620;

        public static int fragment_text_image_lesson = 2131558621;

        public static int fragment_user_story = 2131558622;

        public static int fragment_username_info = 2131558623;

        public static int fragment_vdo_cipher = 2131558624;

        public static int fragment_video_option = 2131558625;

        public static int fragment_video_player = 2131558626;

        public static int fragment_video_story = 2131558627;

        public static int fragment_webview_dialog = 2131558628;

        public static int fragment_xp_distribution = 2131558629;

        public static int item_address = 2131558633;

        public static int item_all_subjects_cta = 2131558634;

        public static int item_apps_published = 2131558635;

        public static int item_assessment_activity = 2131558636;

        public static int item_assessment_activity_preview = 2131558637;

        public static int item_badge = 2131558638;

        public static int item_certificate = 2131558639;

        public static int item_certificate_topic = 2131558640;

        public static int item_code_lesson = 2131558641;

        public static int item_coin_pathway_info = 2131558642;

        public static int item_coin_transaction_history = 2131558643;

        public static int item_commodity_highlight = 2131558644;

        public static int item_competition = 2131558645;

        public static int item_competition_activity = 2131558646;

        public static int item_competition_activity_preview = 2131558647;

        public static int item_competition_banner = 2131558648;

        public static int item_competition_rewards = 2131558649;

        public static int item_competition_section = 2131558650;

        public static int item_competitions = 2131558651;

        public static int item_concept = 2131558652;

        public static int item_concept_lesson = 2131558653;

        public static int item_concept_lesson_preview = 2131558654;

        public static int item_concept_video = 2131558655;

        public static int item_concepts = 2131558656;

        public static int item_container_competition = 2131558657;

        public static int item_container_concept = 2131558658;

        public static int item_container_concept_lesson = 2131558659;

        public static int item_container_current_topic = 2131558660;

        public static int item_container_featured_playstack = 2131558661;

        public static int item_container_learning_topic = 2131558662;

        public static int item_container_play_stack = 2131558663;

        public static int item_container_project = 2131558664;

        public static int item_container_project_lesson = 2131558665;

        public static int item_container_stories = 2131558666;

        public static int item_container_stream = 2131558667;

        public static int item_core_skills = 2131558668;

        public static int item_coupon = 2131558669;

        public static int item_course = 2131558670;

        public static int item_cta = 2131558671;

        public static int item_current_streak = 2131558672;

        public static int item_current_topic = 2131558673;

        public static int item_faq = 2131558674;

        public static int item_featured_playstack = 2131558675;

        public static int item_features_icon_left = 2131558676;

        public static int item_features_icon_right = 2131558677;

        public static int item_fill_blanks = 2131558678;

        public static int item_go_to_all_courses = 2131558679;

        public static int item_highlights = 2131558680;

        public static int item_home_assessment_task = 2131558681;

        public static int item_home_banner = 2131558682;

        public static int item_home_competition_task = 2131558683;

        public static int item_home_masterclass_task = 2131558684;

        public static int item_home_quiz = 2131558685;

        public static int item_home_report_card_task = 2131558686;

        public static int item_home_session_task = 2131558687;

        public static int item_home_stream = 2131558688;

        public static int item_home_stream_concept = 2131558689;

        public static int item_home_stream_container_concept = 2131558690;

        public static int item_home_stream_container_project = 2131558691;

        public static int item_home_stream_preview = 2131558692;

        public static int item_home_stream_project = 2131558693;

        public static int item_home_topic_task = 2131558694;

        public static int item_how_trial_works = 2131558695;

        public static int item_image_lesson = 2131558696;

        public static int item_intro_video = 2131558697;

        public static int item_jumble = 2131558698;

        public static int item_k8_play_stack_banner = 2131558699;

        public static int item_k8_web_playstack = 2131558700;

        public static int item_k8_web_playstack_shimmer = 2131558701;

        public static int item_learning_topic = 2131558702;

        public static int item_live_competitions = 2131558703;

        public static int item_market_place_sales_flyer = 2131558704;

        public static int item_masterclass_activity = 2131558705;

        public static int item_masterclass_activity_preview = 2131558706;

        public static int item_material_container = 2131558707;

        public static int item_mcq_choice = 2131558708;

        public static int item_my_apps = 2131558709;

        public static int item_my_apps_and_courses = 2131558710;

        public static int item_my_courses = 2131558711;

        public static int item_objective_video = 2131558712;

        public static int item_onboarding_question_box_option = 2131558713;

        public static int item_onboarding_question_tile_option = 2131558714;

        public static int item_option = 2131558715;

        public static int item_other_course = 2131558716;

        public static int item_pathway_coin_info = 2131558717;

        public static int item_plan = 2131558718;

        public static int item_play_stack = 2131558719;

        public static int item_previous_competition = 2131558720;

        public static int item_problems = 2131558721;

        public static int item_profile_frame = 2131558722;

        public static int item_programming_section = 2131558723;

        public static int item_project = 2131558724;

        public static int item_project_lesson = 2131558725;

        public static int item_project_lesson_preview = 2131558726;

        public static int item_publish_app = 2131558727;

        public static int item_published_apps = 2131558728;

        public static int item_quiz = 2131558729;

        public static int item_quiz_leaderboard = 2131558730;

        public static int item_telrenia = 2131558731;

        public static int item_recommended_course = 2131558732;

        public static int item_recyclerview_loading = 2131558733;

        public static int item_referrals = 2131558734;

        public static int item_region = 2131558735;

        public static int item_report_card_activity = 2131558736;

        public static int item_report_card_activity_preview = 2131558737;

        public static int item_reward_commodity = 2131558738;

        public static int item_reward_pathway = 2131558739;

        public static int item_reward_snackbar = 2131558740;

        public static int item_rv_certificate = 2131558741;

        public static int item_session_activity = 2131558742;

        public static int item_session_activity_preview = 2131558743;

        public static int item_state_city = 2131558744;

        public static int item_stories = 2131558745;

        public static int item_streak = 2131558746;

        public static int item_stream_certificate = 2131558747;

        public static int item_stream_milestone = 2131558748;

        public static int item_stream_module = 2131558749;

        public static int item_stream_preview_certificate = 2131558750;

        public static int item_stream_preview_module = 2131558751;

        public static int item_stream_title = 2131558752;

        public static int item_subject_list = 2131558753;

        public static int item_subscription_price = 2131558754;

        public static int item_suggestions = 2131558755;

        public static int item_text_lesson = 2131558756;

        public static int item_topic_activity = 2131558757;

        public static int item_topic_activity_preview = 2131558758;

        public static int item_try_app = 2131558759;

        public static int item_upcoming_badge = 2131558760;

        public static int item_user_app_and_course = 2131558761;

        public static int item_user_result = 2131558762;

        public static int item_video_option = 2131558763;

        public static int item_view_all = 2131558764;

        public static int layout_app_header = 2131558765;

        public static int layout_app_name = 2131558766;

        public static int layout_cardview_collapsing_dropdown = 2131558767;

        public static int layout_code_suggestion = 2131558768;

        public static int layout_competition_completed = 2131558769;

        public static int layout_competition_not_completed = 2131558770;

        public static int layout_competition_shimmer = 2131558771;

        public static int layout_countdown_timer = 2131558772;

        public static int layout_generic_info = 2131558773;

        public static int layout_home_shimmer = 2131558774;

        public static int layout_home_subject_shimmer = 2131558775;

        public static int layout_language = 2131558776;

        public static int layout_learning_path_icons = 2131558777;

        public static int layout_learning_summary = 2131558778;

        public static int layout_lesson_reward = 2131558779;

        public static int layout_locked_state = 2131558780;

        public static int layout_market_place_sales_flyer = 2131558781;

        public static int layout_my_apps_and_games_shimmer = 2131558782;

        public static int layout_no_apps_found = 2131558783;

        public static int layout_no_leaderboard = 2131558784;

        public static int layout_playstack_shimmer = 2131558785;

        public static int layout_price = 2131558786;

        public static int layout_profile_common = 2131558787;

        public static int layout_quiz_end_not_submit = 2131558788;

        public static int layout_quiz_leaderboard_top3 = 2131558789;

        public static int layout_rectangle_shimmer = 2131558790;

        public static int layout_reward_snackbar = 2131558791;

        public static int layout_share = 2131558792;

        public static int layout_shimmer_effect = 2131558793;

        public static int layout_star_rules_bottom_sheet = 2131558794;

        public static int layout_stories_shimmer = 2131558795;

        public static int layout_subject_certificate = 2131558796;

        public static int layout_tick_info = 2131558797;

        public static int layout_vdo_control_view = 2131558798;

        public static int layout_welcome_back = 2131558799;

        public static int layout_you_are_viewing = 2131558800;

        public static int lesson_tab = 2131558801;

        /**
         * After lesson_tab at 2131558801 the next value is 2131558963, a jump of 162. These last
         * two ids sit apart from the rest of the layout range.
         */
        public static int spinner_dropdown_item = 2131558963;

        public static int view_spinner_item = 2131558981;
    }

        /**
         * Menu identifiers, three consecutive values from 2131623937 to 2131623939.
         */
        public static final class menu {
        public static int navigation_bottom = 2131623937;

        public static int navigation_menu = 2131623938;

        public static int profile_menu = 2131623939;
    }

        /**
         * A single launcher icon identifier. Its value, 2131689472, lies between the menu range
         * and the plurals range.
         */
        public static final class mipmap {
        public static int ic_launcher = 2131689472;
    }

        /**
         * Identifiers of plural-form entries, ascending with name order from 2131755010 to
         * 2131755023. Only the identifier is held here. The text chosen for a given count is not
         * part of this class.
         */
        public static final class plurals {
        public static int label_app_likes = 2131755010;

        public static int label_app_views = 2131755011;

        public static int label_games_count = 2131755012;

        public static int label_referral = 2131755013;

        public static int msg_badge_details = 2131755014;

        public static int msg_header_streak = 2131755015;

        public static int msg_locked_learning_streak_description = 2131755016;

        public static int msg_reward_points = 2131755017;

        public static int msg_streak = 2131755018;

        public static int msg_streak_count = 2131755019;

        public static int msg_streak_daily = 2131755020;

        public static int msg_unlocked_learning_streak_description = 2131755021;

        /**
         * This entry and msg_reward_points are separate, with ids 2131755023 and 2131755017. Using
         * one in place of the other still compiles but points at a different entry.
         */
        public static int reward_points = 2131755023;
    }

        /**
         * Raw entry identifiers, ascending with name order from 2131820544 to 2131820570. Gaps
         * occur here too: certificate_tick at 2131820551 is followed by congratulate at
         * 2131820554.
         */
        public static final class raw {
        public static int app_update = 2131820544;

        public static int applause = 2131820545;

        public static int audio_correct = 2131820546;

        public static int audio_wrong = 2131820547;

        public static int beep = 2131820548;

        public static int blocks = 2131820549;

        public static int celebrate = 2131820550;

        public static int certificate_tick = 2131820551;

        public static int congratulate = 2131820554;

        public static int country_code_mapping = 2131820555;

        public static int dance = 2131820556;

        public static int demo = 2131820557;

        public static int ide = 2131820559;

        public static int lesson_done = 2131820560;

        public static int live = 2131820561;

        public static int no_internet = 2131820562;

        public static int owl = 2131820563;

        public static int playstack = 2131820564;

        public static int quiz = 2131820565;

        public static int remove = 2131820566;

        public static int right = 2131820567;

        public static int thumbsup = 2131820569;

        public static int wrong = 2131820570;
    }

        /**
         * String identifiers, ascending from 2131886080. The two upper-case names sort before the
         * lower-case ones, which matches their lower values. Each field here is an identifier for
         * an entry, including the ones whose names end in _id, and not the text of that entry.
         */
        public static final class string {
        /**
         * This int only identifies a string entry. The key text itself does not appear in this
         * class, so reading the field yields the identifier, never the key.
         */
        public static int RAZORPAY_KEY_ID = 2131886080;

        /**
         * As with the entry above, this field holds the identifier of the entry and not the key
         * value it names.
         */
        public static int TRUECALLER_PARTNER_KEY = 2131886081;

        public static int account_closure_is_permanent = 2131886110;

        public static int account_closure_note = 2131886111;

        public static int account_closure_warning = 2131886112;

        public static int account_closure_warning_points = 2131886113;

        public static int account_deletion_description = 2131886114;

        public static int account_deletion_note = 2131886115;

        public static int account_deletion_reason_terms = 2131886116;

        public static int account_deletion_reason_title = 2131886117;

        public static int account_verification = 2131886118;

        public static int account_verification_description = 2131886119;

        public static int account_verification_note = 2131886120;

        public static int app_name = 2131886122;

        public static int app_views = 2131886123;

        public static int back = 2131886125;

        public static int cancel = 2131886135;

        public static int close = 2131886142;

        public static int coin_text = 2131886145;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886146;

        public static int continue_learning = 2131886188;

        public static int default_notification_channel_id = 2131886191;

        public static int default_web_client_id = 2131886193;

        public static int delete_account = 2131886194;

        public static int desc_msg_order_successful = 2131886195;

        public static int desc_msg_payment_successful = 2131886196;

        public static int didn_t_get_an_otp = 2131886198;

        public static int err_msg_empty_country_code = 2131886200;

        public static int err_msg_feedback_empty = 2131886201;

        public static int err_msg_google_play_not_installed = 2131886202;

        public static int err_msg_hobby_max_limit = 2131886203;

        public static int err_msg_invalid_country_code = 2131886204;

        public static int err_msg_invalid_otp = 2131886205;

        public static int err_msg_invalid_phone_number = 2131886206;

        public static int err_msg_missing_app_name = 2131886207;

        public static int err_msg_missing_class = 2131886208;

        public static int err_msg_missing_dob = 2131886209;
    }

}
