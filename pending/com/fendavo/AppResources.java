package com.fendavo;

// Resource identifiers grouped by resource type.
public final class AppResources {
    /**
     * Private so AppResources is only a holder for its nested groups and is never instantiated.
     */
    private AppResources() {}

    /**
     * Values ascend in the order the names are sorted, but they are not contiguous: ease_out is
     * 2130771996 and float_up_down is 2130772001, a gap of 5. Never derive one identifier from
     * another by adding an offset.
     */
    public static final class anim {
        /**
         * These fields are static but not final, so they are not compile-time constants. Java
         * therefore won't accept them as switch case labels, and every reader fetches the current
         * value at run time instead of having it inlined. Any assignment to one changes what all
         * later readers see.
         */
        public static int ease_out = 2130771996;
        public static int float_up_down = 2130772001;
        public static int item_animation_fall_down = 2130772003;
        public static int layout_animation_fall_down = 2130772004;
        public static int slide_in_down = 2130772016;
        public static int slide_in_left = 2130772017;
        public static int slide_in_right = 2130772018;
        public static int slide_in_up = 2130772019;
        public static int slide_in_up_repeat = 2130772020;
        public static int slide_out_right = 2130772023;
        public static int zoom_in = 2130772028;
        public static int zoom_in_fade_in = 2130772029;
        public static int zoom_in_fade_out = 2130772030;
    }

    /**
     * This group holds one entry, and its value, 2130837513, lies above every anim value and below
     * every array value. Each group keeps to its own numeric range, and the ranges never overlap.
     */
    public static final class animator {
        public static int item_animator = 2130837513;
    }

    /**
     * The entries are identifiers of array resources, not the array contents. Reading the
     * certificate or font lists needs a resource lookup with these values.
     */
    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903044;
    }

    /**
     * Attribute names can repeat names in other groups with different values. Always qualify the
     * reference, as in attr.appIcon, so the right group is used.
     */
    public static final class attr {
        /**
         * attr.appIcon is 2130968637 while id.appIcon is 2131361889. An unqualified or wrongly
         * qualified reference compiles either way but resolves to a different resource.
         */
        public static int appIcon = 2130968637;
        public static int bottomNavCheckedColor = 2130968691;
        public static int bottomNavUnCheckedColor = 2130968692;
        public static int btnCertificate = 2130968708;
        public static int btnPublishApp = 2130968709;
        public static int buttonTextColor = 2130968723;
        public static int cardBg = 2130968738;
        public static int courseCardBgColor = 2130968901;
        public static int courseMaterialButtonBorder = 2130968902;
        public static int coursePathDoing = 2130968903;
        public static int coursePathDone = 2130968904;
        public static int datePickerColor = 2130968921;
        public static int editTextBackgroundColor = 2130968965;
        public static int highEmphasisTextColor = 2130969076;
        public static int hintColor = 2130969078;
        public static int iconTintColor = 2130969093;
        public static int isForward = 2130969114;
        public static int lowEmphasisTextColor = 2130969280;
        public static int mainButtonColor = 2130969281;
        public static int mainButtonFontColor = 2130969282;
        public static int materialCardBgColor = 2130969313;
        public static int materialContainerBackground = 2130969317;
        public static int mediumEmphasisTextColor = 2130969334;
        public static int moduleCardBgColor = 2130969350;
        public static int popupMenuBackgroundColor = 2130969442;
        public static int primary = 2130969451;
        public static int primaryDark = 2130969453;
        public static int progressBarBg = 2130969454;
        public static int shareCardBgColor = 2130969513;
        public static int statusBarColor = 2130969596;
        public static int textColor = 2130969677;
        public static int viewColor = 2130969777;
        public static int windowBackground = 2130969795;
    }

    /**
     * Each field holds a resource identifier, not a colour value. whiteAlpha30 is 2131100017,
     * which says nothing about alpha or RGB, so it must be resolved through the resources before
     * it is used as a colour.
     */
    public static final class color {
        /**
         * Names sort by character code, so blue50 follows blue400 and green10 follows green.
         * Values rise in that same order, not in numeric order of the suffix.
         */
        public static int black = 2131099681;
        public static int black400 = 2131099682;
        public static int black500 = 2131099683;
        public static int blackHighEmphasis = 2131099684;
        public static int blackLowEmphasis = 2131099685;
        public static int blackMediumEmphasis = 2131099686;
        public static int blackTextColor = 2131099687;
        public static int blackTintColor = 2131099688;
        public static int blue = 2131099690;
        public static int blue100 = 2131099691;
        public static int blue200 = 2131099692;
        public static int blue300 = 2131099693;
        public static int blue400 = 2131099694;
        public static int blue50 = 2131099695;
        public static int blue500 = 2131099696;
        public static int bottom_navigation_color = 2131099697;
        public static int bronze = 2131099704;
        public static int colorAccent = 2131099718;
        public static int colorPrimary = 2131099719;
        public static int colorPrimaryDark = 2131099720;
        public static int colorSecondary = 2131099721;
        public static int fullWhite = 2131099804;
        public static int gold = 2131099805;
        public static int gold100 = 2131099806;
        public static int gold200 = 2131099807;
        public static int gradient_end_color = 2131099808;
        public static int gradient_end_purple_color = 2131099809;
        public static int gradient_start_blue_color = 2131099810;
        public static int gradient_start_color = 2131099811;
        public static int gray = 2131099812;
        public static int gray100 = 2131099813;
        public static int gray200 = 2131099814;
        public static int gray300 = 2131099815;
        public static int gray400 = 2131099816;
        public static int gray50 = 2131099817;
        public static int green = 2131099818;
        public static int green10 = 2131099819;
        public static int green100 = 2131099820;
        public static int green20 = 2131099821;
        public static int green200 = 2131099822;
        public static int green300 = 2131099823;
        public static int green400 = 2131099824;
        public static int green50 = 2131099825;
        public static int green500 = 2131099826;
        public static int green700 = 2131099827;
        public static int green800 = 2131099828;
        public static int green900 = 2131099829;
        public static int greenDark = 2131099830;
        public static int grey = 2131099832;
        public static int grey100 = 2131099833;
        public static int grey200 = 2131099834;
        public static int grey300 = 2131099835;
        public static int lavender100 = 2131099838;
        public static int lavender200 = 2131099839;
        public static int lavender400 = 2131099840;
        public static int lavender500 = 2131099841;
        public static int lavender600 = 2131099842;
        public static int lightBlack = 2131099843;
        public static int lightBlue = 2131099844;
        public static int lightGray = 2131099845;
        public static int lightGreen = 2131099846;
        public static int lightRed = 2131099847;
        public static int orange = 2131099943;
        public static int orange10 = 2131099944;
        public static int orange100 = 2131099945;
        public static int orange20 = 2131099946;
        public static int orange200 = 2131099947;
        public static int orange30 = 2131099948;
        public static int orange300 = 2131099949;
        public static int orange400 = 2131099950;
        public static int orange50 = 2131099951;
        public static int orange500 = 2131099952;
        public static int orange600 = 2131099953;
        public static int orangeLight = 2131099954;
        public static int pink100 = 2131099955;
        public static int pink200 = 2131099956;
        public static int pink300 = 2131099957;
        public static int pink500 = 2131099958;
        public static int pink600 = 2131099959;
        public static int purple400 = 2131099968;
        public static int purple600 = 2131099969;
        public static int raisinBlackDark = 2131099971;
        public static int raisinBlackLight = 2131099972;
        public static int red = 2131099973;
        public static int red400 = 2131099974;
        public static int red500 = 2131099975;
        public static int secondaryWhite = 2131099979;
        public static int shadow = 2131099984;
        public static int silver = 2131099985;
        public static int transparent = 2131099996;
        public static int white = 2131100012;
        public static int white300 = 2131100013;
        public static int white400 = 2131100014;
        public static int white500 = 2131100015;
        public static int white600 = 2131100016;
        public static int whiteAlpha30 = 2131100017;
        public static int whiteAlpha40 = 2131100018;
        public static int whiteAlpha50 = 2131100019;
        public static int whiteAlpha60 = 2131100020;
        public static int yellow = 2131100021;
        public static int yellow100 = 2131100022;
        public static int yellow200 = 2131100023;
        public static int yellow30 = 2131100024;
        public static int yellow300 = 2131100025;
        public static int yellow40 = 2131100026;
        public static int yellow400 = 2131100027;
        public static int yellow50 = 2131100028;
    }

    /**
     * Fields are ordered as text, not by the number in the name. dimen_10 (2131165357) comes
     * before dimen_2 (2131165372), so the value alone can't be used to compare sizes.
     */
    public static final class dimen {
        /**
         * The number in a name such as dimen_0 or dimen_16 is only part of the name. The field
         * holds an identifier, and the actual size comes from a resource lookup.
         */
        public static int dimen_0 = 2131165353;
        public static int dimen_0_5 = 2131165354;
        public static int dimen_0_7 = 2131165355;
        public static int dimen_1 = 2131165356;
        public static int dimen_10 = 2131165357;
        public static int dimen_100 = 2131165358;
        public static int dimen_116 = 2131165359;
        public static int dimen_12 = 2131165360;
        public static int dimen_120 = 2131165361;
        public static int dimen_124 = 2131165362;
        public static int dimen_14 = 2131165363;
        public static int dimen_140 = 2131165364;
        public static int dimen_16 = 2131165365;
        public static int dimen_160 = 2131165366;
        /**
         * dimen_16sp and dimen_16 are separate entries with different values, 2131165367 and
         * 2131165365, and are not interchangeable.
         */
        public static int dimen_16sp = 2131165367;
        public static int dimen_170 = 2131165368;
        public static int dimen_18 = 2131165369;
        public static int dimen_180 = 2131165370;
        public static int dimen_184 = 2131165371;
        public static int dimen_2 = 2131165372;
        public static int dimen_20 = 2131165373;
        public static int dimen_200 = 2131165374;
        public static int dimen_22 = 2131165375;
        public static int dimen_24 = 2131165376;
        public static int dimen_240 = 2131165377;
        public static int dimen_24sp = 2131165378;
        public static int dimen_260 = 2131165379;
        public static int dimen_28 = 2131165380;
        public static int dimen_28sp = 2131165381;
        public static int dimen_3 = 2131165382;
        public static int dimen_30 = 2131165383;
        public static int dimen_300 = 2131165384;
        public static int dimen_32 = 2131165385;
        public static int dimen_320 = 2131165386;
        public static int dimen_32sp = 2131165387;
        public static int dimen_36 = 2131165388;
        public static int dimen_380 = 2131165389;
        public static int dimen_4 = 2131165390;
        public static int dimen_40 = 2131165391;
        public static int dimen_400 = 2131165392;
        public static int dimen_44 = 2131165393;
        public static int dimen_48 = 2131165394;
        public static int dimen_50 = 2131165395;
        public static int dimen_500 = 2131165396;
        public static int dimen_52 = 2131165397;
        public static int dimen_56 = 2131165398;
        public static int dimen_60 = 2131165399;
        public static int dimen_64 = 2131165400;
        public static int dimen_68 = 2131165401;
        public static int dimen_72 = 2131165402;
        public static int dimen_8 = 2131165403;
        public static int dimen_80 = 2131165404;
        public static int dimen_92 = 2131165405;
        public static int dimen_streak_progress_circle = 2131165406;
        /**
         * The font_size_ entries follow on from the dimen_ entries in the same range, ending with
         * wrap_constraint at 2131165879. Unused values lie between font_size_40 at 2131165455 and
         * wrap_constraint.
         */
        public static int font_size_10 = 2131165447;
        public static int font_size_12 = 2131165448;
        public static int font_size_14 = 2131165449;
        public static int font_size_16 = 2131165450;
        public static int font_size_18 = 2131165451;
        public static int font_size_20 = 2131165452;
        public static int font_size_24 = 2131165453;
        public static int font_size_32 = 2131165454;
        public static int font_size_40 = 2131165455;
        public static int wrap_constraint = 2131165879;
    }

    /**
     * Drawable names are referenced exactly as spelled here. Renaming a field breaks every
     * reference to it, even where the name looks irregular.
     */
    public static final class drawable {
        /**
         * Values rise strictly in name order and skip numbers in places. For example,
         * button_bg_style is 2131230862, nine above brackground_transparent_no_stroke at
         * 2131230852.
         */
        public static int audio_assistant = 2131230805;
        public static int background_bottom_oval = 2131230808;
        public static int background_circle = 2131230809;
        public static int background_circle_width_4dp = 2131230810;
        public static int background_competition_gradient = 2131230811;
        public static int background_dash_1dp = 2131230812;
        public static int background_gradient_vdo_control_panel = 2131230813;
        public static int background_gradient_vdo_control_panel_bottom = 2131230814;
        public static int background_gray = 2131230815;
        public static int background_gray_12dp_radius = 2131230816;
        public static int background_gray_bordered_button = 2131230817;
        public static int background_gray_with_16dp_radius = 2131230818;
        public static int background_l_shape = 2131230819;
        public static int background_orange50fill_orange_stroke = 2131230820;
        public static int background_orange_bordered_button = 2131230821;
        public static int background_orange_bordered_button_with_transparent = 2131230822;
        public static int background_orange_bordered_white_filled = 2131230823;
        public static int background_orange_button = 2131230824;
        public static int background_orange_gradient = 2131230825;
        public static int background_orange_highlighted = 2131230826;
        public static int background_orange_with_24dp_radius = 2131230827;
        public static int background_popup_menu = 2131230828;
        public static int background_pro_gradient = 2131230829;
        public static int background_rasin_light = 2131230830;
        public static int background_red_borderd = 2131230831;
        public static int background_red_circle = 2131230832;
        public static int background_round_corner_4dp = 2131230833;
        public static int background_snackbar = 2131230834;
        public static int background_top_two_corner_rounded_outline = 2131230835;
        public static int background_topic_end = 2131230836;
        public static int background_white_bordered_button = 2131230837;
        public static int background_white_with_48dp_radius = 2131230838;
        public static int background_whitealpha60_bordered_button = 2131230839;
        public static int background_with_20dp_left_top_bottom_radius = 2131230840;
        public static int background_with_20dp_right_top_bottom_radius = 2131230841;
        public static int blue_rounded_corner_rect = 2131230842;
        public static int border_play_image = 2131230843;
        public static int bottom_nav_app_store_selector = 2131230844;
        public static int bottom_nav_competition_selector = 2131230845;
        public static int bottom_nav_courses_selector = 2131230846;
        public static int bottom_nav_home_selector = 2131230847;
        public static int bottom_nav_pro_selector = 2131230848;
        public static int bottom_nav_profile_selector = 2131230849;
        public static int bottom_nav_reward_selector = 2131230850;
        public static int bottom_two_rounded_corners_rectangle = 2131230851;
        public static int brackground_transparent_no_stroke = 2131230852;
        public static int button_bg_style = 2131230862;
        public static int cake_asset = 2131230863;
        public static int circle_shape = 2131230864;
        public static int circular_progress_bar = 2131230865;
        public static int competition_frame = 2131230910;
        public static int corner_border_rect_gray = 2131230911;
        public static int correct_answer = 2131230912;
        public static int fendavo_footer = 2131230913;
        public static int fendavo_logo_dark = 2131230914;
        public static int fendavo_logo_dark_theme = 2131230915;
        public static int fendavo_logo_light_theme = 2131230916;
        public static int fendavo_logo_with_flag = 2131230917;
        public static int cursor_color = 2131230918;
        public static int custom_green_button_background = 2131230919;
        public static int custom_orange_button_background = 2131230920;
        public static int dehaze_asset = 2131230921;
        public static int dotted_horizontal = 2131230927;
        public static int dotted_vertical = 2131230928;
        public static int edittext_cursor = 2131230929;
        public static int gender_asset = 2131231009;
        public static int gray_rounded_corner_rect = 2131231012;
        public static int ic_app_store = 2131231014;
        public static int ic_app_store_filled = 2131231015;
        public static int ic_app_store_placeholder = 2131231016;
        public static int ic_app_store_white = 2131231017;
        public static int ic_app_update = 2131231018;
        public static int ic_arrow_back = 2131231019;
        public static int ic_arrow_down = 2131231020;
        public static int ic_arrow_forward = 2131231021;
        public static int ic_arrow_left = 2131231022;
        public static int ic_arrow_right = 2131231023;
        public static int ic_arrow_up = 2131231024;
        public static int ic_audio = 2131231025;
        public static int ic_bar_chart = 2131231026;
        public static int ic_books = 2131231027;
        public static int ic_calendar = 2131231028;
        public static int ic_camera = 2131231035;
        public static int ic_certificate = 2131231036;
        public static int ic_certificate_placeholder = 2131231037;
        public static int ic_certificate_white = 2131231038;
        public static int ic_chapter_complete = 2131231039;
        public static int ic_check = 2131231040;
        public static int ic_circle = 2131231041;
        public static int ic_circle_transparent = 2131231042;
        public static int ic_circle_yellow = 2131231043;
        public static int ic_city = 2131231044;
        public static int ic_clear = 2131231045;
        public static int ic_coding_filled = 2131231047;
        public static int ic_coding_outline = 2131231048;
        public static int ic_coin = 2131231049;
        public static int ic_color_camera = 2131231050;
        public static int ic_competition = 2131231051;
        public static int ic_competition_filled = 2131231052;
        public static int ic_contact = 2131231053;
        public static int ic_coupon = 2131231054;
        public static int ic_course_placeholder = 2131231055;
        public static int ic_courses = 2131231056;
        public static int ic_courses_filled = 2131231057;
        public static int ic_cross = 2131231058;
        public static int ic_crown = 2131231059;
        public static int ic_fendavo_notification = 2131231060;
        public static int ic_current = 2131231061;
        public static int ic_date_calendar = 2131231062;
        public static int ic_discount = 2131231063;
        public static int ic_down = 2131231064;
        public static int ic_dropdown = 2131231065;
        public static int ic_dummy_certificate = 2131231066;
        public static int ic_edit = 2131231067;
        public static int ic_empty_box = 2131231068;
        public static int ic_exciting = 2131231069;
        public static int ic_eye = 2131231070;
        public static int ic_facebook = 2131231071;
        public static int ic_feedback_show = 2131231072;
        public static int ic_female = 2131231073;
        public static int ic_follow = 2131231074;
        public static int ic_forward_five_sec = 2131231075;
        public static int ic_frame = 2131231076;
        public static int ic_gallery = 2131231077;
        public static int ic_grade = 2131231078;
        public static int ic_gray_tick = 2131231079;
        public static int ic_hello = 2131231080;
        public static int ic_high_five = 2131231081;
        public static int ic_home = 2131231082;
        public static int ic_home_filled = 2131231083;
        public static int ic_idea = 2131231084;
        public static int ic_image_placeholder = 2131231085;
        public static int ic_info = 2131231086;
        public static int ic_instagram = 2131231087;
        public static int ic_language = 2131231089;
        public static int ic_leaderboard = 2131231090;
        public static int ic_level = 2131231091;
        public static int ic_like = 2131231092;
        public static int ic_lock = 2131231093;
        public static int ic_make_projects = 2131231094;
        public static int ic_man = 2131231095;
        public static int ic_medal = 2131231096;
        public static int ic_medal_rank_1 = 2131231097;
        public static int ic_medal_rank_2 = 2131231098;
        public static int ic_medal_rank_3 = 2131231099;
        public static int ic_menu = 2131231100;
        public static int ic_onboarding = 2131231105;
        public static int ic_outline_lock = 2131231106;
        public static int ic_outlined_calendar = 2131231107;
        public static int ic_outlined_flag = 2131231108;
        public static int ic_outlined_green_tick = 2131231109;
        public static int ic_outlined_whatsapp = 2131231110;
        public static int ic_pending = 2131231111;
        public static int ic_person = 2131231112;
        public static int ic_person_add = 2131231113;
        public static int ic_person_field = 2131231114;
        public static int ic_person_filled = 2131231115;
        public static int ic_person_outline = 2131231116;
        public static int ic_play = 2131231117;
        public static int ic_play_polygon = 2131231118;
        public static int ic_playback_speed = 2131231119;
        public static int ic_plus = 2131231120;
        public static int ic_privacy = 2131231121;
        public static int ic_pro = 2131231122;
        public static int ic_pro_filled = 2131231123;
        public static int ic_profile = 2131231124;
        public static int ic_project = 2131231125;
        public static int ic_quiz = 2131231126;
        public static int ic_quizes = 2131231127;
        public static int ic_rate = 2131231128;
        public static int ic_rate_star = 2131231129;
        public static int ic_refresh = 2131231130;
        public static int ic_reminder = 2131231131;
        public static int ic_replay_five_sec = 2131231132;
        public static int ic_right = 2131231133;
        public static int ic_right_arrow = 2131231134;
        public static int ic_right_check = 2131231135;
        public static int ic_sandglass = 2131231136;
        public static int ic_school = 2131231137;
        public static int ic_search = 2131231139;
        public static int ic_settings = 2131231140;
        public static int ic_share = 2131231141;
        public static int ic_streak = 2131231142;
        public static int ic_telegram = 2131231143;
        public static int ic_tick = 2131231144;
        public static int ic_timer = 2131231146;
        public static int ic_trending = 2131231147;
        public static int ic_trophy = 2131231148;
        public static int ic_trophy_punch = 2131231149;
        public static int ic_twitter = 2131231150;
        public static int ic_video_quality = 2131231151;
        public static int ic_wallet = 2131231152;
        public static int ic_wallet_filled = 2131231153;
        public static int ic_warning = 2131231154;
        public static int ic_warning_triangle = 2131231155;
        public static int ic_whatsapp = 2131231156;
        public static int ic_wrong = 2131231157;
        public static int ic_xp = 2131231158;
        public static int ic_youtube = 2131231159;
        public static int img_success = 2131231161;
        public static int material_container_bg = 2131231163;
        public static int no_answer = 2131231214;
        public static int onboarding_selected_dot_white = 2131231228;
        public static int onboarding_unselected_dot_white = 2131231229;
        public static int onboarding_viewpager_selector_white = 2131231230;
        public static int orange_circle_shape = 2131231231;
        public static int progress_limit = 2131231232;
        public static int progress_prepare_course = 2131231233;
        public static int rectangle_shape = 2131231234;
        public static int rewards_snackbar_background = 2131231235;
        public static int rewind_info = 2131231236;
        public static int ripple_background = 2131231237;
        public static int ripple_orange50_background = 2131231238;
        public static int top_two_rounded_corners_rectangle = 2131231253;
        public static int top_two_rounded_corners_rectangle_16dp = 2131231254;
        public static int trial_end = 2131231255;
        public static int triangle_shape = 2131231256;
        public static int two_rounded_corners_rectangle = 2131231257;
        public static int viewpager_indicator_active = 2131231258;
        public static int viewpager_indicator_non_active = 2131231259;
        public static int white_alha_50_circle_shape = 2131231260;
        public static int wrong_answer = 2131231261;
    }

    /**
     * Font identifiers run contiguously from 2131296256 to 2131296262, one per entry in name
     * order.
     */
    public static final class font {
        public static int bungee_outline = 2131296256;
        public static int noto_sans = 2131296257;
        public static int noto_sans_bold = 2131296258;
        public static int noto_sans_regular = 2131296259;
        public static int poppins_bold = 2131296260;
        public static int roboto_light = 2131296261;
        public static int roboto_medium = 2131296262;
    }

    /**
     * View identifiers sit in the highest range shown. The largest, bannerViewPager at 2131361906,
     * is still below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final class id {
        /**
         * Names starting with an uppercase letter sort before lowercase ones by character code.
         * That is why AppBarVerticalGuideline4 and AppBarVerticalGuideline96 come first and carry
         * the lowest values in the group.
         */
        public static int AppBarVerticalGuideline4 = 2131361793;
        public static int AppBarVerticalGuideline96 = 2131361794;
        public static int appCompatImageView = 2131361886;
        public static int appCompatTextView = 2131361887;
        public static int appHeader = 2131361888;
        /**
         * id.appIcon is distinct from attr.appIcon even though the two share a simple name. Only
         * the enclosing group tells them apart.
         */
        public static int appIcon = 2131361889;
        public static int appName = 2131361891;
        public static int appbar = 2131361892;
        public static int audioAssistanceToggle = 2131361898;
        public static int bannerImageView = 2131361904;
        public static int bannerShimmerFrameLayout = 2131361905;
        public static int bannerViewPager = 2131361906;
    }
}
