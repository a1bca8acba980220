package com.fendavo;

// This file is an excerpt of the AppResources class. It holds the string resource IDs for
// error messages and UI labels, from err_msg_missing_gender through label_verify. The other
// parts of the class cover the remaining members.
public final class AppResources {

    /**
     * Each field holds an int identifier for a text entry, not the text itself; callers pass these
     * numbers on to a lookup and never read strings from this class. The class name is lowercase
     * `string`, which Java treats as distinct from `java.lang.String`, so a reference reads
     * `AppResources.string.label_ok`.
     */
    public static final class string {
        /**
         * None of these fields is final, so none is a compile-time constant. Callers read the
         * value at run time instead of copying it into their own code, and the fields cannot be
         * used as `case` labels in a `switch`. Any code can also reassign them, so a value read
         * here is only as fixed as every writer lets it be.
         */
        public static int err_msg_missing_gender=2131886210;
        public static int err_msg_missing_goal=2131886211;
        public static int err_msg_missing_grade=2131886212;
        public static int err_msg_missing_guardian_name=2131886213;
        public static int err_msg_missing_name=2131886214;
        public static int err_msg_missing_school_address=2131886215;
        public static int err_msg_missing_school_city=2131886216;
        public static int err_msg_missing_school_name=2131886217;
        public static int err_msg_missing_school_pincode=2131886218;
        public static int err_msg_my_apps_not_found=2131886219;
        public static int err_msg_network_connection=2131886220;
        public static int err_msg_network_internal=2131886221;
        public static int err_msg_no_app_found=2131886222;
        public static int err_msg_no_badge_found=2131886223;
        public static int err_msg_no_certificate_found=2131886224;
        public static int err_msg_no_coins=2131886225;
        public static int err_msg_no_country_found_for_code=2131886226;
        public static int err_msg_no_internet_connection=2131886227;
        public static int err_msg_payment_err=2131886228;
        public static int err_msg_profile_not_available=2131886229;
        public static int err_msg_rating_not_provided=2131886230;
        public static int err_msg_select_state=2131886231;
        public static int err_msg_server_connection=2131886232;
        public static int err_msg_server_not_available=2131886233;
        public static int err_msg_something_went_wrong=2131886234;
        public static int err_msg_space_in_country_code=2131886235;
        public static int err_msg_too_many_request=2131886236;
        public static int err_msg_whatsapp_not_installed=2131886237;
        public static int err_msg_write_some_hobby=2131886238;
        public static int err_msg_wrong_pincode=2131886239;
        public static int err_no_video_quality_found=2131886240;
        public static int err_quiz_submission_after_timeout=2131886241;
        public static int err_verify_yourself_on_truecaller=2131886242;
        /**
         * This value jumps from 2131886242 to 2131886244, and no field in this listing holds
         * 2131886243. A gap like this does not mean the number is free to take.
         */
        public static int error_msg_material_locked=2131886244;
        /**
         * The `facebook_*`, `firebase_*`, `gcm_*` and `google_*` entries are ordinary int IDs like
         * the labels around them. Their app IDs, URLs or keys are not stored in this class, so
         * changing a configuration value means editing the resource these IDs point to, not this
         * number.
         */
        public static int facebook_app_id=2131886301;
        public static int firebase_database_url=2131886306;
        public static int gcm_defaultSenderId=2131886307;
        /**
         * `google_api_key` and `google_crash_reporting_api_key` are two separate fields with
         * separate IDs (2131886308 and 2131886310). Code reading one never gets the other.
         */
        public static int google_api_key=2131886308;
        public static int google_app_id=2131886309;
        public static int google_crash_reporting_api_key=2131886310;
        public static int google_storage_bucket=2131886311;
        public static int i_agree=2131886313;
        /**
         * From here to `label_verify` the values run without a gap: 425 fields cover 2131886318 to
         * 2131886742. So 2131886742 − 2131886318 + 1 = 425, one ID per line. A new label in this
         * range would break that count unless every later value moved with it.
         */
        public static int label_about_app=2131886318;
        public static int label_account_deletion=2131886319;
        public static int label_account_details=2131886320;
        public static int label_achievements=2131886321;
        public static int label_active_now=2131886322;
        public static int label_add=2131886323;
        public static int label_add_address=2131886324;
        public static int label_add_address_to_buy=2131886325;
        public static int label_add_new_address=2131886326;
        public static int label_address=2131886327;
        public static int label_all_apps=2131886328;
        public static int label_all_certificates=2131886329;
        /**
         * `label_already_attempt` and `label_already_attempted` are distinct fields (2131886330
         * and 2131886331). Picking the wrong one compiles without complaint and shows the other
         * text.
         */
        public static int label_already_attempt=2131886330;
        public static int label_already_attempted=2131886331;
        public static int label_and=2131886332;
        public static int label_announcements=2131886333;
        public static int label_app_info=2131886334;
        public static int label_app_language=2131886335;
        public static int label_app_name_full=2131886336;
        public static int label_app_published=2131886337;
        public static int label_app_settings=2131886338;
        public static int label_app_share=2131886339;
        public static int label_app_stats=2131886340;
        public static int label_app_store=2131886341;
        public static int label_app_update=2131886342;
        /**
         * `label_app_update_available` and `label_app_update_downloading` sort before
         * `label_app_updated` because '_' comes before 'd' in ASCII. That is why the IDs read 342,
         * 343, 344, 345 in this order.
         */
        public static int label_app_update_available=2131886343;
        public static int label_app_update_downloading=2131886344;
        public static int label_app_updated=2131886345;
        public static int label_app_version=2131886346;
        public static int label_apply=2131886347;
        public static int label_apps=2131886348;
        public static int label_assessment=2131886349;
        public static int label_attempt_next_quiz=2131886350;
        public static int label_audio_assistance=2131886351;
        public static int label_audio_assistance_details=2131886352;
        public static int label_badge_level=2131886353;
        public static int label_badges=2131886354;
        public static int label_benchmark_coins_earned=2131886355;
        public static int label_benchmark_days_data=2131886356;
        public static int label_benchmark_earn_coins=2131886357;
        public static int label_benefits=2131886358;
        public static int label_blockly_competition=2131886359;
        public static int label_blockly_lesson=2131886360;
        public static int label_blockly_share_watermark=2131886361;
        public static int label_boolean=2131886362;
        public static int label_bytes=2131886363;
        public static int label_camera=2131886364;
        public static int label_cancel=2131886365;
        public static int label_cancel_on_playstore=2131886366;
        public static int label_certificate=2131886367;
        public static int label_certificate_count=2131886368;
        public static int label_certificate_ready=2131886369;
        public static int label_certificates=2131886370;
        public static int label_challenge_friends=2131886371;
        public static int label_change_profile_frame=2131886372;
        public static int label_change_profile_image=2131886373;
        public static int label_chapter_locked=2131886374;
        public static int label_chapter_locked_info=2131886375;
        public static int label_chapters_count=2131886376;
        public static int label_check=2131886377;
        public static int label_check_answer=2131886378;
        public static int label_choose_app_lang=2131886379;
        public static int label_choose_correct_answer=2131886380;
        public static int label_choose_language=2131886381;
        public static int label_choose_this_plan=2131886382;
        public static int label_choose_video_lang=2131886383;
        public static int label_choose_video_lang_desc=2131886384;
        public static int label_choose_video_quality=2131886385;
        public static int label_choose_video_quality_desc=2131886386;
        public static int label_choose_video_speed=2131886387;
        public static int label_choose_video_speed_desc=2131886388;
        public static int label_choose_your_class=2131886389;
        public static int label_choose_your_plan=2131886390;
        public static int label_cjr_pro=2131886391;
        public static int label_claim_username=2131886392;
        public static int label_class=2131886393;
        public static int label_click_to_continue=2131886394;
        public static int label_code=2131886395;
        public static int label_coding=2131886396;
        public static int label_coin_transaction_history=2131886397;
        public static int label_coins=2131886398;
        public static int label_coins_count=2131886399;
        public static int label_coming_soon=2131886400;
        public static int label_competition=2131886401;
        public static int label_competition_ended=2131886402;
        public static int label_competition_live=2131886403;
        public static int label_competition_started=2131886404;
        public static int label_competition_top=2131886405;
        public static int label_competition_winners=2131886406;
        public static int label_complete=2131886407;
        public static int label_complete_now=2131886408;
        public static int label_complete_your_profile=2131886409;
        public static int label_concept=2131886410;
        /**
         * `label_congratulation` and `label_congratulations` differ only by a trailing 's' and
         * have adjacent IDs (2131886411, 2131886412). Neither is an alias of the other.
         */
        public static int label_congratulation=2131886411;
        public static int label_congratulations=2131886412;
        public static int label_contact_us=2131886413;
        public static int label_continue=2131886414;
        public static int label_continue_learning=2131886415;
        public static int label_correct=2131886416;
        public static int label_country_code_india_91=2131886417;
        public static int label_country_name_india=2131886418;
        public static int label_coupon_discount=2131886419;
        public static int label_coupon_discount_pct=2131886420;
        public static int label_course_enrollment_count=2131886421;
        public static int label_courses=2131886422;
        public static int label_create=2131886423;
        public static int label_create_profile=2131886424;
        public static int label_create_this_app=2131886425;
        public static int label_creator=2131886426;
        /**
         * `label_current_rank_details` (2131886427) and `label_current_rank_details_rank_one`
         * (2131886428) are separate entries. Code that shows a rank must choose between them
         * itself; nothing here switches on the rank.
         */
        public static int label_current_rank_details=2131886427;
        public static int label_current_rank_details_rank_one=2131886428;
        /**
         * `label_currently_learning` follows both `label_current_rank_*` fields because '_' (95)
         * sorts before 'l' (108).
         */
        public static int label_currently_learning=2131886429;
        /**
         * `label_day`, `label_day_of_learning_streak` and `label_days` are three independent IDs
         * (2131886430–2131886432). Any pluralisation between them happens in the calling code, not
         * here.
         */
        public static int label_day=2131886430;
        public static int label_day_of_learning_streak=2131886431;
        public static int label_days=2131886432;
        public static int label_days_to_end=2131886433;
        public static int label_days_to_start=2131886434;
        public static int label_default_app_description=2131886435;
        public static int label_default_bio=2131886436;
        public static int label_deliver_to_this_address=2131886437;
        public static int label_developed_by=2131886438;
        public static int label_disable_audio_assistance=2131886439;
        public static int label_discounted_price=2131886440;
        public static int label_done=2131886441;
        public static int label_dont_apply_frame_on_profile=2131886442;
        public static int label_downloading=2131886443;
        public static int label_duration=2131886444;
        public static int label_earn=2131886445;
        public static int label_earned=2131886446;
        public static int label_earning_details=2131886447;
        public static int label_eat_sleep_code_repeat=2131886448;
        public static int label_edit=2131886449;
        public static int label_edit_address=2131886450;
        public static int label_edit_profile=2131886451;
        public static int label_enable_audio_assistance=2131886452;
        public static int label_end_at=2131886453;
        public static int label_end_competition_in=2131886454;
        public static int label_ended_on=2131886455;
        public static int label_english=2131886456;
        public static int label_enter_otp=2131886457;
        public static int label_exchange_rate=2131886458;
        public static int label_exit=2131886459;
        public static int label_exit_screen=2131886460;
        public static int label_external_reward=2131886461;
        public static int label_extra_session=2131886462;
        public static int label_faqs=2131886463;
        public static int label_feedback=2131886464;
        public static int label_fill_blank=2131886465;
        public static int label_finish=2131886466;
        public static int label_finish_quiz=2131886467;
        public static int label_follow=2131886468;
        public static int label_followers=2131886469;
        public static int label_following=2131886470;
        public static int label_frame_apply_on_profile=2131886471;
        public static int label_frame_getting_ready=2131886472;
        public static int label_frequently_asked_questions=2131886473;
        public static int label_full_profile=2131886474;
        public static int label_gallery=2131886475;
        public static int label_game=2131886476;
        public static int label_gender_female=2131886477;
        public static int label_gender_male=2131886478;
        public static int label_get_certificate=2131886479;
        public static int label_get_more_info_wa=2131886480;
        public static int label_get_views=2131886481;
        public static int label_go_back=2131886482;
        public static int label_go_to_competition=2131886483;
        public static int label_go_to_courses=2131886484;
        public static int label_goal=2131886485;
        public static int label_google_play_store_link=2131886486;
        public static int label_got_it=2131886487;
        public static int label_grade_select=2131886488;
        public static int label_guardian_name=2131886489;
        public static int label_hey=2131886490;
        public static int label_hindi=2131886491;
        public static int label_hint=2131886492;
        public static int label_home=2131886493;
        public static int label_how_to_earn_stars=2131886494;
        public static int label_how_to_redeem=2131886495;
        public static int label_image_picker=2131886496;
        public static int label_improve_rank=2131886497;
        public static int label_in_app_reward=2131886498;
        public static int label_incorrect=2131886499;
        public static int label_initialising_sharing_data=2131886500;
        public static int label_invite_friends=2131886501;
        public static int label_invite_friends_and_earn=2131886502;
        public static int label_invite_now=2131886503;
        public static int label_js_competition=2131886504;
        public static int label_js_lesson=2131886505;
        public static int label_jumble=2131886506;
        public static int label_know_more=2131886507;
        public static int label_later=2131886508;
        public static int label_learn_in_english=2131886509;
        public static int label_learn_in_hindi=2131886510;
        public static int label_learn_in_tamil=2131886511;
        public static int label_learn_in_telugu=2131886512;
        public static int label_lets_code=2131886513;
        public static int label_lets_get_started=2131886514;
        public static int label_like=2131886515;
        public static int label_liked=2131886516;
        public static int label_likes=2131886517;
        public static int label_live_now=2131886518;
        public static int label_live_upcoming=2131886519;
        public static int label_logout=2131886520;
        public static int label_maintain_rank=2131886521;
        public static int label_make_apps=2131886522;
        public static int label_make_payment=2131886523;
        public static int label_market_link=2131886524;
        public static int label_masterclass=2131886525;
        public static int label_max_redeem_coin=2131886526;
        public static int label_max_stars_earning=2131886527;
        public static int label_mcq=2131886528;
        public static int label_mcq_title=2131886529;
        public static int label_me=2131886530;
        public static int label_mins=2131886531;
        public static int label_module_duration=2131886532;
        public static int label_module_open_date=2131886533;
        public static int label_module_started_but_locked=2131886534;
        public static int label_money=2131886535;
        public static int label_my_apps=2131886536;
        public static int label_my_courses=2131886537;
        public static int label_name=2131886538;
        public static int label_nav_competition=2131886539;
        public static int label_need_help=2131886540;
        public static int label_need_help_desc=2131886541;
        public static int label_new_chapter_started=2131886542;
        public static int label_next=2131886543;
        public static int label_next_benchmark_data=2131886544;
        public static int label_next_concept=2131886545;
        public static int label_next_lesson_in=2131886546;
        public static int label_next_question=2131886547;
        public static int label_next_quiz=2131886548;
        public static int label_next_quiz_date=2131886549;
        public static int label_next_streak_data=2131886550;
        public static int label_next_with_number=2131886551;
        public static int label_no=2131886552;
        public static int label_no_app_found=2131886553;
        public static int label_no_badge=2131886554;
        public static int label_no_certificate=2131886555;
        public static int label_no_leaderboard=2131886556;
        public static int label_no_payment_now=2131886557;
        public static int label_no_text_stars=2131886558;
        public static int label_no_user_app=2131886559;
        public static int label_no_user_badge=2131886560;
        public static int label_no_user_certificate=2131886561;
        public static int label_none=2131886562;
        public static int label_not_available=2131886563;
        public static int label_objective=2131886564;
        public static int label_offer_valid_till=2131886565;
        public static int label_ok=2131886566;
        public static int label_onboarding_start_learning=2131886567;
        public static int label_onboarding_stepwise_plan_for_learning=2131886568;
        public static int label_only_tc=2131886569;
        public static int label_or=2131886570;
        public static int label_order_detail=2131886571;
        public static int label_order_id=2131886572;
        public static int label_order_processing=2131886573;
        public static int label_origin_price=2131886574;
        public static int label_other_courses=2131886575;
        public static int label_otp_sent=2131886576;
        public static int label_participants_count=2131886577;
        public static int label_participate_in_competition=2131886578;
        public static int label_pay=2131886579;
        public static int label_payable_price=2131886580;
        public static int label_payment_failed=2131886581;
        public static int label_percent=2131886582;
        public static int label_percent_completed=2131886583;
        public static int label_personalize_plan=2131886584;
        public static int label_phone_number=2131886585;
        public static int label_pin=2131886586;
        public static int label_place_order=2131886587;
        public static int label_play_now=2131886588;
        public static int label_play_video=2131886589;
        public static int label_please_wait=2131886590;
        public static int label_popular=2131886591;
        public static int label_practice=2131886592;
        public static int label_practice_now=2131886593;
        public static int label_practice_with_friends=2131886594;
        public static int label_preparing_learning_page=2131886595;
        /**
         * `label_prev` and `label_previous` are distinct fields (2131886596, 2131886597).
         * Replacing one with the other changes which text appears.
         */
        public static int label_prev=2131886596;
        public static int label_previous=2131886597;
        public static int label_price=2131886598;
        public static int label_privacy=2131886599;
        public static int label_privacy_policy=2131886600;
        public static int label_prizes=2131886601;
        public static int label_pro=2131886602;
        public static int label_problem_details=2131886603;
        public static int label_problems_for_practice=2131886604;
        public static int label_proceed=2131886605;
        public static int label_product_detail=2131886606;
        public static int label_profile=2131886607;
        public static int label_profile_percent=2131886608;
        public static int label_project=2131886609;
        public static int label_publish=2131886610;
        public static int label_publish_app=2131886611;
        public static int label_publish_on_app_store=2131886612;
        public static int label_publish_your_own_app=2131886613;
        public static int label_question_number=2131886614;
        public static int label_quiz=2131886615;
        public static int label_quiz_ended=2131886616;
        public static int label_quiz_mania=2131886617;
        public static int label_quiz_participants=2131886618;
        public static int label_quiz_rank=2131886619;
        public static int label_quiz_submitted=2131886620;
        public static int label_quiz_xp=2131886621;
        public static int label_rank=2131886622;
        public static int label_rate_us=2131886623;
        public static int label_read_this=2131886624;
        public static int label_recently_used=2131886625;
        public static int label_recommended=2131886626;
        public static int label_redeem_with=2131886627;
        public static int label_referral=2131886628;
        public static int label_register_now=2131886629;
        public static int label_registered=2131886630;
        public static int label_registered_count=2131886631;
        public static int label_registered_successfully=2131886632;
        public static int label_registered_text=2131886633;
        public static int label_registering_in_competition=2131886634;
        public static int label_registration_open=2131886635;
        public static int label_registration_successful=2131886636;
        public static int label_released_on=2131886637;
        public static int label_remove=2131886638;
        public static int label_restart_now=2131886639;
        public static int label_result=2131886640;
        public static int label_retry=2131886641;
        public static int label_reward_info_step1=2131886642;
        public static int label_reward_info_step2=2131886643;
        public static int label_rewards_earned_out_of=2131886644;
        public static int label_rewind_2022=2131886645;
        public static int label_rewind_getting_ready=2131886646;
        public static int label_rockstar=2131886647;
        public static int label_rules=2131886648;
        public static int label_saving_competition=2131886649;
        public static int label_school_address=2131886650;
        public static int label_school_city=2131886651;
        public static int label_school_city_select=2131886652;
        public static int label_school_landmark=2131886653;
        public static int label_school_name=2131886654;
        public static int label_school_phone=2131886655;
        public static int label_school_pincode=2131886656;
        public static int label_school_state=2131886657;
        public static int label_score=2131886658;
        public static int label_seat_booked=2131886659;
        public static int label_section=2131886660;
        public static int label_see_all=2131886661;
        public static int label_see_certificate=2131886662;
        public static int label_see_details=2131886663;
        public static int label_select_address=2131886664;
        public static int label_sending_otp=2131886665;
        public static int label_settings=2131886666;
        public static int label_share=2131886667;
        public static int label_share_badge=2131886668;
        public static int label_share_certificate=2131886669;
        public static int label_share_certificate_with_friends=2131886670;
        public static int label_share_competition=2131886671;
        public static int label_share_frame=2131886672;
        public static int label_share_others=2131886673;
        public static int label_share_problem=2131886674;
        public static int label_share_profile_frame=2131886675;
        public static int label_share_streak=2131886676;
        public static int label_share_this_story=2131886677;
        public static int label_share_with_friends=2131886678;
        public static int label_show_full_course=2131886679;
        public static int label_solution=2131886680;
        public static int label_stars=2131886681;
        public static int label_start=2131886682;
        public static int label_start_at=2131886683;
        public static int label_start_free_trial=2131886684;
        public static int label_start_learning=2131886685;
        public static int label_start_now=2131886686;
        public static int label_starting_in=2131886687;
        public static int label_starting_soon=2131886688;
        public static int label_starts_at=2131886689;
        public static int label_subject_progress_pct=2131886690;
        public static int label_submit=2131886691;
        public static int label_submit_solution=2131886692;
        public static int label_submitting_competition=2131886693;
        public static int label_subscription_duration=2131886694;
        public static int label_subscription_price=2131886695;
        public static int label_subscription_price_per_duration=2131886696;
        public static int label_tamil=2131886697;
        /**
         * The capital 'A' in `label_tap_to_Agree` is part of the field name, and Java matches it
         * case-sensitively. Its place in the order still holds, because the names first differ at
         * 'a' versus 'c' against `label_tc`.
         */
        public static int label_tap_to_Agree=2131886698;
        public static int label_tc=2131886699;
        public static int label_telugu=2131886700;
        public static int label_terms_and_condition=2131886701;
        public static int label_theme=2131886702;
        public static int label_time=2131886703;
        public static int label_time_left=2131886704;
        public static int label_time_up=2131886705;
        public static int label_todays_quizzes=2131886706;
        public static int label_total_apps=2131886707;
        public static int label_total_likes=2131886708;
        public static int label_total_price=2131886709;
        public static int label_total_questions=2131886710;
        public static int label_total_views=2131886711;
        public static int label_total_xp=2131886712;
        public static int label_total_xp_earned=2131886713;
        public static int label_track_order=2131886714;
        public static int label_treasure_hunt=2131886715;
        public static int label_truecaller_login=2131886716;
        public static int label_try_fendavo=2131886717;
        public static int label_try_game=2131886718;
        public static int label_type_coupon_code=2131886719;
        public static int label_underline_view=2131886720;
        public static int label_unknown=2131886721;
        public static int label_unpublished=2131886722;
        public static int label_upcoming_badges=2131886723;
        public static int label_update=2131886724;
        public static int label_update_profile=2131886725;
        public static int label_updated_on=2131886726;
        public static int label_use_coins=2131886727;
        public static int label_user_badges=2131886728;
        public static int label_user_bio=2131886729;
        public static int label_user_city=2131886730;
        public static int label_user_class=2131886731;
        public static int label_user_dob=2131886732;
        public static int label_user_gender=2131886733;
        public static int label_user_hobbies=2131886734;
        public static int label_user_name=2131886735;
        public static int label_user_quiz_rank_info=2131886736;
        public static int label_user_school=2131886737;
        public static int label_user_state=2131886738;
        public static int label_username=2131886739;
        public static int label_username_info=2131886740;
        public static int label_valid_till=2131886741;
        /**
         * `label_verify` is the highest value in this listing (2131886742). A field appended after
         * it keeps the ascending order only if it takes a larger value that no other field uses.
         */
        public static int label_verify=2131886742;
    }
}
