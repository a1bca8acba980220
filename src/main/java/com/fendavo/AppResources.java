/*
 * Holds integer identifiers as public static int fields, sorted into nested classes that each
 * gather one kind of entry; there are no methods, so callers only read fields such as
 * AppResources.color.white. Initialized values run from 2130968637 (attr.appIcon) to 2132213764
 * (array.preloaded_fonts), so all are positive and well below Integer.MAX_VALUE. Within each class
 * the values rise down the list, and no two classes' ranges overlap, though the classes are not
 * declared in numeric order. No field is final, so every value is shared static state that is read
 * at run time, can be reassigned, and cannot serve as a switch case label.
 */
package com.fendavo;

// Resource identifiers grouped by resource type.
public final class AppResources {
    /**
     * Being the only constructor and private, it stops code outside this class from creating an
     * AppResources object. None is needed, since every member is static and each group is reached
     * by its qualified name, for example AppResources.dimen.dimen_16.
     */
    private AppResources() {}

    /**
     * Values ascend in the order the names are sorted, but they are not contiguous: ease_out is
     * 2132017180 and float_up_down is 2132017185, a gap of 5. Never derive one identifier from
     * another by adding an offset.
     */
    public static final class anim {
        public static int ease_out = 2132017180;
        public static int float_up_down = 2132017185;
        /**
         * The step from float_up_down is 2 here and only 1 to the next field, so spacing varies
         * from field to field. A range test such as ease_out <= v && v <= zoom_in_fade_out admits
         * 35 numbers (2132017180 to 2132017214 inclusive), but only 13 of them belong to a field,
         * so passing that test does not mean v names an entry.
         */
        public static int item_animation_fall_down = 2132017187;
        public static int layout_animation_fall_down = 2132017188;
        /**
         * slide_in_down jumps 12 past layout_animation_fall_down (2132017188 to 2132017200). From
         * here through slide_in_up_repeat the five values 2132017200 to 2132017204 have no holes,
         * the longest unbroken run in this group.
         */
        public static int slide_in_down = 2132017200;
        public static int slide_in_left = 2132017201;
        public static int slide_in_right = 2132017202;
        public static int slide_in_up = 2132017203;
        public static int slide_in_up_repeat = 2132017204;
        /**
         * slide_out_right, 2132017207, sits three above slide_in_up_repeat even though its name
         * comes straight after it in the list, so neighbouring names can stand for values several
         * numbers apart.
         */
        public static int slide_out_right = 2132017207;
        /**
         * zoom_in, zoom_in_fade_in and zoom_in_fade_out take 2132017212 to 2132017214 in a row.
         * They are in this order because zoom_in is a prefix of the other two, and 'i' sorts below
         * 'o'. zoom_in_fade_out is the largest anim value, 65475 below the smallest xml value
         * (2132082689).
         */
        public static int zoom_in = 2132017212;
        public static int zoom_in_fade_in = 2132017213;
        public static int zoom_in_fade_out = 2132017214;
    }

    /**
     * This group holds one entry, and its value, 2132148233, lies above every anim value and below
     * every array value. Each group keeps to its own numeric range, and the ranges never overlap.
     */
    public static final class animator {
        /**
         * The three xml values, 2132082689 to 2132082699, also lie between anim and this field.
         * The source order of the groups (anim, animator, array, attr and so on) is therefore not
         * their numeric order. attr, declared fourth, holds the smallest values of all, starting
         * at 2130968637.
         */
        public static int item_animator = 2132148233;
    }

    /**
     * Holds the four largest values in the file, 2132213760 to 2132213764. The top one,
     * preloaded_fonts, is still 15269883 below Integer.MAX_VALUE (2147483647), so none of these
     * constants wraps to a negative int. The difference between any two identifiers in the file is
     * at most 1245127 in magnitude.
     */
    public static final class array {
        /**
         * This field and the next two share one name stem and take the consecutive values
         * 2132213760, 2132213761 and 2132213762. Choosing the wrong suffix still gives a valid
         * identifier from the same group, and because all three are plain ints, the compiler
         * cannot tell them apart.
         */
        public static int com_google_android_gms_fonts_certs = 2132213760;
        public static int com_google_android_gms_fonts_certs_dev = 2132213761;
        public static int com_google_android_gms_fonts_certs_prod = 2132213762;
        /**
         * preloaded_fonts is 2132213764, two above the previous field, so 2132213763 belongs to no
         * field. It is also the largest value anywhere in the file.
         */
        public static int preloaded_fonts = 2132213764;
    }

    /**
     * Has 33 fields, from appIcon at 2130968637 to windowBackground at 2130969795, a span of 1158.
     * It sits lowest of all groups, 129886 below color's first value. Three names here, appIcon,
     * btnCertificate and btnPublishApp, recur in id or ViewIds with different numbers, so the
     * enclosing class, not the simple name, decides which value a reference gets.
     */
    public static final class attr {
        /**
         * id.appIcon is 2131361889, exactly 393252 above this field. If both groups were
         * statically imported on demand, an unqualified appIcon would be ambiguous and the
         * compiler would reject it, so references name the group, as in attr.appIcon.
         */
        public static int appIcon = 2130968637;
        /**
         * bottomNavCheckedColor and bottomNavUnCheckedColor take the adjacent values 2130968691
         * and 2130968692; capital C sorts below capital U, which sets their order. They sit 54
         * above appIcon, so the group has a wide hole right at its start.
         */
        public static int bottomNavCheckedColor = 2130968691;
        public static int bottomNavUnCheckedColor = 2130968692;
        /**
         * ViewIds.btnCertificate is 2131361945, 393237 above this value. Both are plain ints with
         * the same simple name, so writing one where the other was meant still compiles, and only
         * the numbers differ.
         */
        public static int btnCertificate = 2130968708;
        /**
         * This field is just one past btnCertificate (2130968708 to 2130968709). In ViewIds the
         * fields with the same two names are 37 apart (2131361945 and 2131361982), so relations
         * between names in one group do not carry over to another.
         */
        public static int btnPublishApp = 2130968709;
        /**
         * buttonTextColor, 2130968723, comes after the btn names because 't' sorts below 'u'. It
         * is 14 above btnPublishApp, with no field in between.
         */
        public static int buttonTextColor = 2130968723;
        public static int cardBg = 2130968738;
        /**
         * courseCardBgColor is 163 above cardBg (2130968738). The four course fields then run from
         * 2130968901 to 2130968904 without a hole.
         */
        public static int courseCardBgColor = 2130968901;
        public static int courseMaterialButtonBorder = 2130968902;
        public static int coursePathDoing = 2130968903;
        public static int coursePathDone = 2130968904;
        public static int datePickerColor = 2130968921;
        public static int editTextBackgroundColor = 2130968965;
        /**
         * highEmphasisTextColor, 2130969076, is 111 above editTextBackgroundColor (2130968965),
         * and hintColor follows two later at 2130969078.
         */
        public static int highEmphasisTextColor = 2130969076;
        public static int hintColor = 2130969078;
        public static int iconTintColor = 2130969093;
        /**
         * The same number, 2130969114, is the only element of styleable.ExoSeekAnimationView. That
         * array is filled from a literal, not from this field. If isForward were reassigned at run
         * time, the array would keep 2130969114 and the two would no longer match.
         */
        public static int isForward = 2130969114;
        /**
         * lowEmphasisTextColor, 2130969280, is 166 above isForward, the widest hole in attr.
         * mainButtonColor and mainButtonFontColor follow directly at 2130969281 and 2130969282.
         */
        public static int lowEmphasisTextColor = 2130969280;
        public static int mainButtonColor = 2130969281;
        public static int mainButtonFontColor = 2130969282;
        /**
         * materialCardBgColor (2130969313) and materialContainerBackground (2130969317) are four
         * apart, although no field name sorts between them.
         */
        public static int materialCardBgColor = 2130969313;
        public static int materialContainerBackground = 2130969317;
        public static int mediumEmphasisTextColor = 2130969334;
        public static int moduleCardBgColor = 2130969350;
        public static int popupMenuBackgroundColor = 2130969442;
        /**
         * primary (2130969451) and primaryDark (2130969453) leave 2130969452 without a field. A
         * name that is a prefix of another sorts first, which puts primary before primaryDark.
         * primaryDark precedes progressBarBg because 'i' sorts below 'o' at the third character.
         */
        public static int primary = 2130969451;
        public static int primaryDark = 2130969453;
        public static int progressBarBg = 2130969454;
        public static int shareCardBgColor = 2130969513;
        public static int statusBarColor = 2130969596;
        public static int textColor = 2130969677;
        /**
         * viewColor, 2130969777, is exactly 100 above textColor (2130969677), and windowBackground
         * closes the group 18 later at 2130969795.
         */
        public static int viewColor = 2130969777;
        public static int windowBackground = 2130969795;
    }

    /**
     * Holds color entries from black at 2131099681 to yellow50 at 2131100028, a span of 347. Names
     * compare character by character, not by the number they contain. So blue100, blue200,
     * blue300, blue400, blue50 and blue500 take 2131099691 to 2131099696 in that order, and blue50
     * lands between blue400 and blue500.
     */
    public static final class color {
        public static int black = 2131099681;
        public static int black400 = 2131099682;
        public static int black500 = 2131099683;
        public static int blackHighEmphasis = 2131099684;
        public static int blackLowEmphasis = 2131099685;
        public static int blackMediumEmphasis = 2131099686;
        public static int blackTextColor = 2131099687;
        public static int blackTintColor = 2131099688;
        /**
         * blue is 2131099690, while blackTintColor just before it is 2131099688, so 2131099689 is
         * unused. Another hole lies between bronze (2131099704) and colorAccent (2131099718), 14
         * apart, so adjacent fields cannot be assumed to be one apart.
         */
        public static int blue = 2131099690;
        public static int blue100 = 2131099691;
        public static int blue200 = 2131099692;
        public static int blue300 = 2131099693;
        public static int blue400 = 2131099694;
        public static int blue50 = 2131099695;
        public static int blue500 = 2131099696;
        /**
         * bottom_navigation_color, 2131099697, follows blue500 directly because 'l' sorts below
         * 'o' at the second character. bronze then jumps 7 to 2131099704.
         */
        public static int bottom_navigation_color = 2131099697;
        public static int bronze = 2131099704;
        /**
         * colorAccent, colorPrimary, colorPrimaryDark and colorSecondary take 2131099718 to
         * 2131099721 with no hole. colorPrimary is a prefix of colorPrimaryDark, so it comes
         * first.
         */
        public static int colorAccent = 2131099718;
        public static int colorPrimary = 2131099719;
        public static int colorPrimaryDark = 2131099720;
        public static int colorSecondary = 2131099721;
        /**
         * fullWhite, 2131099804, is 83 above colorSecondary (2131099721), the second widest hole
         * in this group after the one before orange.
         */
        public static int fullWhite = 2131099804;
        public static int gold = 2131099805;
        public static int gold100 = 2131099806;
        public static int gold200 = 2131099807;
        /**
         * gradient_end_color, gradient_end_purple_color, gradient_start_blue_color and
         * gradient_start_color take 2131099808 to 2131099811. The letter after the shared stem
         * sets the order: 'c' before 'p', then 'b' before 'c'.
         */
        public static int gradient_end_color = 2131099808;
        public static int gradient_end_purple_color = 2131099809;
        public static int gradient_start_blue_color = 2131099810;
        public static int gradient_start_color = 2131099811;
        /**
         * gray (2131099812) and grey (2131099832) are separate fields 20 apart, and so are gray100
         * to gray300 and grey100 to grey300. The spelling in a reference decides which number it
         * reads, so the two families cannot be swapped for each other.
         */
        public static int gray = 2131099812;
        public static int gray100 = 2131099813;
        public static int gray200 = 2131099814;
        public static int gray300 = 2131099815;
        public static int gray400 = 2131099816;
        public static int gray50 = 2131099817;
        public static int green = 2131099818;
        /**
         * green10, green100, green20 and green200 take 2131099819 to 2131099822 in that order.
         * green10 is a prefix of green100 and so comes first, and green100 precedes green20
         * because '1' sorts below '2'. The same pattern orders the orange and yellow families
         * further down.
         */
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
        /**
         * greenDark, 2131099830, follows green900 because the digit 9 sorts below capital D. grey
         * then starts at 2131099832, leaving 2131099831 without a field.
         */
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
        /**
         * lightBlack, lightBlue, lightGray, lightGreen and lightRed take 2131099843 to 2131099847
         * in a row. Their order comes from the capital letter after "light": B, B, G, G, R, with
         * the letters after them breaking the ties.
         */
        public static int lightBlack = 2131099843;
        public static int lightBlue = 2131099844;
        public static int lightGray = 2131099845;
        public static int lightGreen = 2131099846;
        public static int lightRed = 2131099847;
        /**
         * orange, 2131099943, is 96 above lightRed (2131099847), the widest hole in this group,
         * ahead of the 83 between colorSecondary and fullWhite. None of the numbers in between
         * belongs to a field here.
         */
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
        /**
         * purple400, 2131099968, is 9 above pink600 (2131099959). purple600 follows by one, and
         * raisinBlackDark skips 2131099970 to take 2131099971.
         */
        public static int purple400 = 2131099968;
        public static int purple600 = 2131099969;
        public static int raisinBlackDark = 2131099971;
        public static int raisinBlackLight = 2131099972;
        public static int red = 2131099973;
        public static int red400 = 2131099974;
        public static int red500 = 2131099975;
        /**
         * secondaryWhite (2131099979) is 4 above red500, and shadow follows 5 later at 2131099984,
         * so even this short stretch has holes.
         */
        public static int secondaryWhite = 2131099979;
        public static int shadow = 2131099984;
        public static int silver = 2131099985;
        public static int transparent = 2131099996;
        /**
         * white, 2131100012, is 16 above transparent (2131099996). From here to yellow50, the 17
         * values 2131100012 to 2131100028 follow one another without a hole, and this run ends the
         * color group.
         */
        public static int white = 2131100012;
        public static int white300 = 2131100013;
        public static int white400 = 2131100014;
        public static int white500 = 2131100015;
        public static int white600 = 2131100016;
        /**
         * whiteAlpha30 follows white600 because the digit 6 sorts below capital A. The four
         * whiteAlpha fields take 2131100017 to 2131100020.
         */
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
     * Holds size entries in three runs with no holes inside them: dimen_0 to
     * dimen_streak_progress_circle fill 2131165353 to 2131165406 (54 fields), font_size_10 to
     * font_size_40 fill 2131165447 to 2131165455 (9 fields), and wrap_constraint stands alone at
     * 2131165879.
     */
    public static final class dimen {
        public static int dimen_0 = 2131165353;
        /**
         * dimen_0 is a prefix of dimen_0_5, so it comes first. dimen_0_5 and dimen_0_7 then
         * precede dimen_1 because '0' sorts below '1'.
         */
        public static int dimen_0_5 = 2131165354;
        public static int dimen_0_7 = 2131165355;
        public static int dimen_1 = 2131165356;
        public static int dimen_10 = 2131165357;
        /**
         * dimen_100 (2131165358) comes before dimen_12 (2131165360) because the names compare
         * character by character and '0' sorts below '2'. The number inside a name says nothing
         * about where its identifier falls relative to the others.
         */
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
         * dimen_16sp, 2131165367, falls between dimen_160 and dimen_170: 's' sorts above '0', but
         * '6' sorts below '7'. dimen_24sp, dimen_28sp and dimen_32sp are placed the same way next
         * to their neighbours.
         */
        public static int dimen_16sp = 2131165367;
        public static int dimen_170 = 2131165368;
        public static int dimen_18 = 2131165369;
        public static int dimen_180 = 2131165370;
        public static int dimen_184 = 2131165371;
        /**
         * dimen_2, 2131165372, comes right after dimen_184 and before dimen_20. A single-digit
         * name lands among the longer names that share its first character.
         */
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
        /**
         * dimen_4, 2131165390, follows dimen_380 and precedes dimen_40, so its neighbours' numbers
         * in name are 380 and 40, not 3 and 5.
         */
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
        /**
         * dimen_8, 2131165403, sits between dimen_72 and dimen_80, and dimen_92 follows. The three
         * names starting with 8 and 9 close out the dimen_ stem.
         */
        public static int dimen_8 = 2131165403;
        public static int dimen_80 = 2131165404;
        public static int dimen_92 = 2131165405;
        /**
         * dimen_streak_progress_circle closes the first run at 2131165406. font_size_10, next, is
         * 41 higher at 2131165447, so 2131165407 to 2131165446 have no field in this group.
         */
        public static int dimen_streak_progress_circle = 2131165406;
        /**
         * font_size_10 to font_size_40 take nine consecutive values ending at 2131165455. Here
         * name order matches the numbers in the names only because every suffix has exactly two
         * digits.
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
        /**
         * wrap_constraint, 2131165879, is 424 above font_size_40 (2131165455), the largest hole in
         * this group. It is still 64926 below drawable's first value (2131230805), so the dimen
         * and drawable ranges stay apart.
         */
        public static int wrap_constraint = 2131165879;
    }

    /**
     * Holds 222 drawable entries from audio_assistant at 2131230805 to wrong_answer at 2131231261,
     * a span of 456. Values rise down the list, but names do not stay alphabetical: five fields
     * after correct_answer come before cursor_color, and one ic_ field sits between ic_crown and
     * ic_current. A field's place follows its number, not its name.
     */
    public static final class drawable {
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
        /**
         * The seven bottom_nav_ selector fields take 2131230844 to 2131230850 in a row.
         * bottom_nav_pro_selector precedes bottom_nav_profile_selector because the underscore
         * sorts below 'f'.
         */
        public static int bottom_nav_app_store_selector = 2131230844;
        public static int bottom_nav_competition_selector = 2131230845;
        public static int bottom_nav_courses_selector = 2131230846;
        public static int bottom_nav_home_selector = 2131230847;
        public static int bottom_nav_pro_selector = 2131230848;
        public static int bottom_nav_profile_selector = 2131230849;
        public static int bottom_nav_reward_selector = 2131230850;
        public static int bottom_two_rounded_corners_rectangle = 2131230851;
        public static int brackground_transparent_no_stroke = 2131230852;
        /**
         * button_bg_style, 2131230862, is 10 above the field before it (2131230852). It is one of
         * several holes, the next being 45 wide before competition_frame.
         */
        public static int button_bg_style = 2131230862;
        public static int cake_asset = 2131230863;
        public static int circle_shape = 2131230864;
        public static int circular_progress_bar = 2131230865;
        /**
         * competition_frame, 2131230910, is 45 above circular_progress_bar (2131230865). The
         * fields after it run without a hole up to 2131230929.
         */
        public static int competition_frame = 2131230910;
        public static int corner_border_rect_gray = 2131230911;
        public static int correct_answer = 2131230912;
        /**
         * This field and the four after it take 2131230913 to 2131230917, right after
         * correct_answer (2131230912), and cursor_color continues at 2131230918. A field's name
         * alone does not tell where its number falls in this stretch.
         */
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
        /**
         * gender_asset, 2131231009, is 80 above edittext_cursor (2131230929), the widest hole
         * inside this group.
         */
        public static int gender_asset = 2131231009;
        public static int gray_rounded_corner_rect = 2131231012;
        /**
         * ic_app_store, ic_app_store_filled, ic_app_store_placeholder and ic_app_store_white take
         * 2131231014 to 2131231017. The bare stem comes first as a prefix, and the suffixes then
         * sort by letter.
         */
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
        /**
         * Its value, 2131231060, lies between ic_crown (2131231059) and ic_current (2131231061),
         * although its name sorts after both. This is another case where position in the list
         * follows the number, not the name.
         */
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
        /**
         * ic_medal_rank_1 to ic_medal_rank_3 take 2131231097 to 2131231099, right after ic_medal
         * at 2131231096, because ic_medal is a prefix of all three.
         */
        public static int ic_medal_rank_1 = 2131231097;
        public static int ic_medal_rank_2 = 2131231098;
        public static int ic_medal_rank_3 = 2131231099;
        public static int ic_menu = 2131231100;
        /**
         * ic_onboarding, 2131231105, is 5 above ic_menu (2131231100), so 2131231101 to 2131231104
         * have no field in this group.
         */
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
        /**
         * ic_search, 2131231139, leaves 2131231138 unused after ic_school. The ic_tick to ic_timer
         * step further down skips 2131231145 the same way.
         */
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
        /**
         * no_answer, 2131231214, is 51 above material_container_bg (2131231163). The onboarding
         * fields that follow resume at 2131231228, 14 higher.
         */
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
        /**
         * top_two_rounded_corners_rectangle is 15 above ripple_orange50_background (2131231238).
         * It starts the group's last unbroken run, nine fields ending at wrong_answer at
         * 2131231261.
         */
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
     * Holds seven entries filling 2131296256 to 2131296262 with no holes. Apart from menu, this is
     * the only group of more than one field whose values are all consecutive. noto_sans precedes
     * noto_sans_bold and noto_sans_regular because it is a prefix of both.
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
     * Holds twelve entries, 2131361793 to 2131361906. The numbering runs on into ViewIds, whose
     * first value is 11 higher, and ViewIds ends one below view's first value. These three classes
     * therefore split a single ascending sequence, and a new identifier in any of them must avoid
     * the numbers used by all three.
     */
    public static final class id {
        /**
         * Capitalised names come first because 'A' sorts below every lowercase letter.
         * AppBarVerticalGuideline4 and AppBarVerticalGuideline96 take 2131361793 and 2131361794,
         * and appCompatImageView then jumps 92 to 2131361886.
         */
        public static int AppBarVerticalGuideline4 = 2131361793;
        public static int AppBarVerticalGuideline96 = 2131361794;
        public static int appCompatImageView = 2131361886;
        public static int appCompatTextView = 2131361887;
        public static int appHeader = 2131361888;
        public static int appIcon = 2131361889;
        /**
         * appName is 2131361891 and appIcon is 2131361889, so 2131361890 has no field; a hole can
         * sit between names that look like close neighbours.
         */
        public static int appName = 2131361891;
        public static int appbar = 2131361892;
        public static int audioAssistanceToggle = 2131361898;
        public static int bannerImageView = 2131361904;
        public static int bannerShimmerFrameLayout = 2131361905;
        /**
         * bannerViewPager is the last id value. ViewIds.bgLottie resumes at 2131361917, leaving
         * 2131361907 to 2131361916 to neither class.
         */
        public static int bannerViewPager = 2131361906;
    }

    /**
     * Holds the largest group, from bgLottie at 2131361917 to viewLineTwo at 2131363940, a span of
     * 2023. The indentation changes partway down, but every field up to viewLineTwo belongs to
     * this class, because the first closing brace after this line comes only after viewLineTwo.
     * Fields sharing a prefix such as btn, cl, iv, rv or tv form unbroken runs of values, and the
     * values rise down the list even where names leave alphabetical order.
     */
    public static final class ViewIds {
        /**
         * bottomLayout, next, is 5 higher than bgLottie at 2131361922. btnAdd later jumps 12 past
         * bottomNavigation (2131361924), so the start of this class is sparse.
         */
        public static int bgLottie = 2131361917;
        public static int bottomLayout = 2131361922;
        public static int bottomLine = 2131361923;
        public static int bottomNavigation = 2131361924;
        /**
         * btnAdd opens a run of 72 consecutive values ending at btnViewNow (2131362007). Every btn
         * field lies inside 2131361936 to 2131362007, and every number in that range is already
         * taken.
         */
        public static int btnAdd = 2131361936;
        public static int btnAddAddress = 2131361937;
        public static int btnAppDetails = 2131361938;
        public static int btnApplyFrame = 2131361939;
        public static int btnBuy = 2131361940;
        public static int btnBytes = 2131361941;
        public static int btnCTA = 2131361942;
        public static int btnCTAAfterOrder = 2131361943;
        public static int btnCancel = 2131361944;
        public static int btnCertificate = 2131361945;
        public static int btnCheck = 2131361946;
        public static int btnCheckDeeplink = 2131361947;
        public static int btnChoosePlan = 2131361948;
        public static int btnCode = 2131361949;
        public static int btnCompetition = 2131361950;
        public static int btnContactUs = 2131361951;
        public static int btnContinue = 2131361952;
        public static int btnContinueLearning = 2131361953;
        public static int btnCourse = 2131361954;
        public static int btnCreateApp = 2131361955;
        public static int btnEditAddress = 2131361956;
        public static int btnExit = 2131361957;
        public static int btnExpandMaterial = 2131361958;
        public static int btnFollowUser = 2131361959;
        public static int btnFullShare = 2131361960;
        public static int btnGoTo = 2131361961;
        public static int btnGotIt = 2131361962;
        public static int btnHalfShare = 2131361963;
        public static int btnHorizontalCheck = 2131361964;
        public static int btnHorizontalNext = 2131361965;
        public static int btnLater = 2131361966;
        public static int btnLeaderboard = 2131361967;
        public static int btnLetsGetStarted = 2131361968;
        public static int btnLetsGo = 2131361969;
        public static int btnLikeApp = 2131361970;
        public static int btnMakePayment = 2131361971;
        public static int btnNext = 2131361972;
        public static int btnNextQuiz = 2131361973;
        public static int btnOpenVelmeVo = 2131361974;
        public static int btnOpenConceptVideo = 2131361975;
        public static int btnOpenIntroVideo = 2131361976;
        public static int btnOpenCalneTec = 2131361977;
        public static int btnOpenQuiz = 2131361978;
        public static int btnPracticeNow = 2131361979;
        public static int btnPrevious = 2131361980;
        public static int btnPrice = 2131361981;
        public static int btnPublishApp = 2131361982;
        public static int btnPublishOnAppStore = 2131361983;
        public static int btnRateOnPlayStore = 2131361984;
        public static int btnRegister = 2131361985;
        public static int btnRemoveAddress = 2131361986;
        public static int btnRetry = 2131361987;
        public static int btnSeeCertificate = 2131361988;
        public static int btnShare = 2131361989;
        public static int btnShareApp = 2131361990;
        public static int btnShareBadge = 2131361991;
        public static int btnShareOthers = 2131361992;
        public static int btnShareOwnProfile = 2131361993;
        public static int btnShareUser = 2131361994;
        public static int btnShareWhatsApp = 2131361995;
        public static int btnStart = 2131361996;
        public static int btnStartLearning = 2131361997;
        public static int btnSubmit = 2131361998;
        public static int btnSwitchEnvironment = 2131361999;
        public static int btnTry = 2131362000;
        public static int btnUpdate = 2131362001;
        public static int btnUpdateProfile = 2131362002;
        public static int btnUseAddress = 2131362003;
        public static int btnVerify = 2131362004;
        public static int btnVerticalCheck = 2131362005;
        public static int btnVerticalNext = 2131362006;
        public static int btnViewNow = 2131362007;
        /**
         * cgHobbies, 2131362043, is 36 above btnViewNow (2131362007), the hole that ends the btn
         * run. cgTags follows by one at 2131362044.
         */
        public static int cgHobbies = 2131362043;
        public static int cgTags = 2131362044;
        public static int circleTapView = 2131362058;
        public static int circleView = 2131362059;
        /**
         * clAccountDetails starts a run of 187 consecutive values ending at clYourStreak
         * (2131362247). Names sort by character code, so parts such as clFAQs, clIDEParent and
         * clWA fall where their letters put them; clFAQs precedes clFragmentContainer because
         * capital A sorts below 'r'.
         */
        public static int clAccountDetails = 2131362061;
        public static int clAddress = 2131362062;
        public static int clAdmin = 2131362063;
        public static int clAnnouncements = 2131362064;
        public static int clAppLanguage = 2131362065;
        public static int clAppName = 2131362066;
        public static int clAppSetting = 2131362067;
        public static int clAppUpdate = 2131362068;
        public static int clApplication = 2131362069;
        public static int clApps = 2131362070;
        public static int clAppsPublished = 2131362071;
        public static int clAudioAssistance = 2131362072;
        public static int clBackground = 2131362073;
        public static int clBadge = 2131362074;
        public static int clBadgeDetails = 2131362075;
        public static int clBadgeImageView = 2131362076;
        public static int clBadgeInfo = 2131362077;
        public static int clBenchmarkTitleAndStreakCount = 2131362078;
        public static int clBlocklyParent = 2131362079;
        public static int clBottomActions = 2131362080;
        public static int clBtnRegister = 2131362081;
        public static int clBtnRegisterIcon = 2131362082;
        public static int clBuyGoodies = 2131362083;
        public static int clBytesQuizImageView = 2131362084;
        public static int clCertificate = 2131362085;
        public static int clCertificatePageTopView = 2131362086;
        public static int clChangeProfileFrame = 2131362087;
        public static int clChangeProfileImage = 2131362088;
        public static int clClassDropDown = 2131362089;
        public static int clCodeImprovement = 2131362090;
        public static int clCodingProficiency = 2131362091;
        public static int clCoin = 2131362092;
        public static int clCoinImageView = 2131362093;
        public static int clCoins = 2131362094;
        public static int clCompetition = 2131362095;
        public static int clCompetitionBtn = 2131362096;
        public static int clCompetitionCompleted = 2131362097;
        public static int clCompetitionDetail = 2131362098;
        public static int clCompetitionImageView = 2131362099;
        public static int clCompetitionNotCompleted = 2131362100;
        public static int clCompetitions = 2131362101;
        public static int clCompleteProfile = 2131362102;
        public static int clConceptImageView = 2131362103;
        public static int clContactUs = 2131362104;
        public static int clContent = 2131362105;
        public static int clContinue = 2131362106;
        public static int clCoreSkills = 2131362107;
        public static int clCouponEt = 2131362108;
        public static int clCoupons = 2131362109;
        public static int clCourse = 2131362110;
        public static int clCourseStars = 2131362111;
        public static int clCurrentUser = 2131362112;
        public static int clDetails = 2131362113;
        public static int clDiscountedPct = 2131362114;
        public static int clEarnCoin = 2131362115;
        public static int clEarnedMsg = 2131362116;
        public static int clEditProfile = 2131362117;
        public static int clFAQs = 2131362118;
        public static int clFragmentContainer = 2131362119;
        public static int clGetXP = 2131362120;
        public static int clHeader = 2131362121;
        public static int clHighlight1 = 2131362122;
        public static int clHighlight2 = 2131362123;
        public static int clHighlightImageView1 = 2131362124;
        public static int clHighlightImageView2 = 2131362125;
        public static int clHowToEarnXp = 2131362126;
        public static int clIDEParent = 2131362127;
        public static int clImageView = 2131362128;
        public static int clInvite = 2131362129;
        public static int clItemProfileFrame = 2131362130;
        public static int clLeaderboard = 2131362131;
        public static int clLearningStreakInfo = 2131362132;
        public static int clLearningTime = 2131362133;
        public static int clLeftHalf = 2131362134;
        public static int clLetsGo = 2131362135;
        public static int clLevel = 2131362136;
        public static int clLevelImageView = 2131362137;
        public static int clLevelParent = 2131362138;
        public static int clLocked = 2131362139;
        public static int clModuleInfo = 2131362140;
        public static int clName = 2131362141;
        public static int clNameFoundOrNot = 2131362142;
        public static int clNameTick = 2131362143;
        public static int clNext = 2131362144;
        public static int clNextQuiz = 2131362145;
        public static int clNoCertificateFound = 2131362146;
        public static int clOptionDetails = 2131362147;
        public static int clOptionImage = 2131362148;
        public static int clOtp = 2131362149;
        public static int clPaid = 2131362150;
        public static int clParent = 2131362151;
        public static int clParentLayout = 2131362152;
        public static int clParentProfileFrame = 2131362153;
        public static int clParticipants = 2131362154;
        public static int clParticipantsProfilePic = 2131362155;
        public static int clPaymentFailed = 2131362156;
        public static int clPhoneNumber = 2131362157;
        public static int clPlayVideo = 2131362158;
        public static int clPosition = 2131362159;
        public static int clPrice = 2131362160;
        public static int clPrivacy = 2131362161;
        public static int clProfile = 2131362162;
        public static int clProfileCommon = 2131362163;
        public static int clProfileFrame = 2131362164;
        public static int clProfileImageView = 2131362165;
        public static int clProfileParent = 2131362166;
        public static int clProfilePictureFrame = 2131362167;
        public static int clProfilePictureFrameEditProgress = 2131362168;
        public static int clProjects = 2131362169;
        public static int clProjectsImageView = 2131362170;
        public static int clPublicUserCertificateViewing = 2131362171;
        public static int clQuestion = 2131362172;
        public static int clQuestionStatement = 2131362173;
        public static int clQuiz = 2131362174;
        public static int clQuizImageView = 2131362175;
        public static int clQuizProgress = 2131362176;
        public static int clQuizStats = 2131362177;
        public static int clQuizpacks = 2131362178;
        public static int clRankDetail = 2131362179;
        public static int clRateApp = 2131362180;
        public static int clRegistrationStatus = 2131362181;
        public static int clReminder = 2131362182;
        public static int clReminderImageView = 2131362183;
        public static int clReportCardTitle = 2131362184;
        public static int clResentOtp = 2131362185;
        public static int clResult = 2131362186;
        public static int clResultAnnounced = 2131362187;
        public static int clResultNotAnnounced = 2131362188;
        public static int clReward = 2131362189;
        /**
         * clRewardVerticalGuideline4, clRewardVerticalGuideline50 and clRewardVerticalGuideline96
         * take 2131362190 to 2131362192. Here character order happens to match the size of the
         * numbers in the names, because 4, 5 and 9 are already in order as first digits.
         */
        public static int clRewardVerticalGuideline4 = 2131362190;
        public static int clRewardVerticalGuideline50 = 2131362191;
        public static int clRewardVerticalGuideline96 = 2131362192;
        public static int clRightHalf = 2131362193;
        public static int clRules = 2131362194;
        public static int clShare = 2131362195;
        public static int clShareBanner = 2131362196;
        public static int clShareFollow = 2131362197;
        public static int clShareLearningStreak = 2131362198;
        public static int clShareProfileFrame = 2131362199;
        public static int clShimmer = 2131362200;
        public static int clStanding = 2131362201;
        public static int clStarRules = 2131362202;
        public static int clStatus = 2131362203;
        public static int clStoryImage = 2131362204;
        public static int clStreak = 2131362205;
        public static int clStreakImageView = 2131362206;
        public static int clStreakReminder = 2131362207;
        public static int clStreakReminderImageView = 2131362208;
        public static int clSubParent = 2131362209;
        public static int clSubjectInfo = 2131362210;
        public static int clSubscriptionPricing = 2131362211;
        public static int clText = 2131362212;
        public static int clTickImageView = 2131362213;
        public static int clTickInfo = 2131362214;
        public static int clTimer = 2131362215;
        public static int clTitle = 2131362216;
        public static int clTitleAndDesc = 2131362217;
        public static int clTopBar = 2131362218;
        public static int clTopRankBg = 2131362219;
        public static int clTopRankBottomBg = 2131362220;
        public static int clTopRanks = 2131362221;
        public static int clTopic = 2131362222;
        public static int clTopicDetails = 2131362223;
        public static int clTreasureHuntImage = 2131362224;
        public static int clTrialInfo = 2131362225;
        public static int clTryGame = 2131362226;
        public static int clUnLockedState = 2131362227;
        public static int clUserAppViewing = 2131362228;
        public static int clUserCertificateViewing = 2131362229;
        public static int clUserRank = 2131362230;
        public static int clUserStarViewing = 2131362231;
        public static int clUserStats = 2131362232;
        public static int clUserStatsCount = 2131362233;
        public static int clUserXP = 2131362234;
        public static int clUsername = 2131362235;
        public static int clUsernameHeader = 2131362236;
        public static int clUsernameInfo = 2131362237;
        public static int clVerify = 2131362238;
        public static int clVideo = 2131362239;
        public static int clVideoLanguage = 2131362240;
        public static int clWA = 2131362241;
        public static int clWhatsApp = 2131362242;
        public static int clWhatsappLogin = 2131362243;
        public static int clXP = 2131362244;
        public static int clXPImageView = 2131362245;
        public static int clXPParent = 2131362246;
        public static int clYourStreak = 2131362247;
        /**
         * closeBtn, 2131362253, is 6 above clYourStreak (2131362247). It sorts after every cl name
         * with a capital third letter because lowercase 'o' sorts above every capital.
         */
        public static int closeBtn = 2131362253;
        public static int coinCheckBox = 2131362256;
        public static int collapsingToolbar = 2131362260;
        public static int commonVideoFragmentVideoContainer = 2131362273;
        public static int competitionBannerShimmerFrameLayout = 2131362274;
        public static int connectWithUs = 2131362278;
        public static int constraintLayout = 2131362280;
        public static int container = 2131362282;
        public static int containerCurrentCurrentStreakFragment = 2131362283;
        public static int containerDialogFragment = 2131362284;
        public static int countDownTimer = 2131362292;
        public static int cta = 2131362294;
        public static int currentLessonLottie = 2131362295;
        public static int currentStreakContainer = 2131362297;
        public static int currentTaskLottie = 2131362298;
        /**
         * cv begins a run of 68 consecutive values ending at cvYourStreak (2131362369). It comes
         * first because it is a prefix of all the other cv names.
         */
        public static int cv = 2131362302;
        public static int cvAchievements = 2131362303;
        public static int cvAddAddress = 2131362304;
        public static int cvAppCount = 2131362305;
        public static int cvAppIcon = 2131362306;
        public static int cvAppName = 2131362307;
        public static int cvBadgeCount = 2131362308;
        public static int cvBanner = 2131362309;
        public static int cvBytes = 2131362310;
        public static int cvCard1 = 2131362311;
        public static int cvCard2 = 2131362312;
        public static int cvCertificate = 2131362313;
        public static int cvCertificateCount = 2131362314;
        public static int cvCoach = 2131362315;
        public static int cvCoin = 2131362316;
        public static int cvCommodity = 2131362317;
        public static int cvCompetition = 2131362318;
        public static int cvCompetitionDetails = 2131362319;
        public static int cvConcept = 2131362320;
        public static int cvConnect = 2131362321;
        public static int cvCorrect = 2131362322;
        public static int cvCourse = 2131362323;
        public static int cvCurrentLesson = 2131362324;
        public static int cvDetail = 2131362325;
        public static int cvDevelopment = 2131362326;
        public static int cvFrame = 2131362327;
        public static int cvHighlight = 2131362328;
        public static int cvIcon = 2131362329;
        public static int cvIncorrect = 2131362330;
        public static int cvInviteNow = 2131362331;
        public static int cvItem1 = 2131362332;
        public static int cvItem2 = 2131362333;
        public static int cvItem3 = 2131362334;
        public static int cvItem4 = 2131362335;
        public static int cvLearningStreakVideo = 2131362336;
        public static int cvLevel = 2131362337;
        public static int cvMilestone = 2131362338;
        public static int cvModule = 2131362339;
        public static int cvNav = 2131362340;
        public static int cvOption = 2131362341;
        public static int cvOrderDetail = 2131362342;
        public static int cvOutcomes = 2131362343;
        public static int cvParent = 2131362344;
        public static int cvPlan = 2131362345;
        public static int cvProject = 2131362346;
        public static int cvQuiz = 2131362347;
        public static int cvTelreNia = 2131362348;
        public static int cvReportCardTitle = 2131362349;
        public static int cvRewards = 2131362350;
        public static int cvSection = 2131362351;
        public static int cvSeeAll = 2131362352;
        public static int cvSingleBanner = 2131362353;
        public static int cvStory = 2131362354;
        public static int cvStory1 = 2131362355;
        public static int cvStory2 = 2131362356;
        public static int cvStory3 = 2131362357;
        public static int cvStreak = 2131362358;
        public static int cvSubject = 2131362359;
        public static int cvSubject1 = 2131362360;
        public static int cvSubject2 = 2131362361;
        public static int cvSuggestion = 2131362362;
        public static int cvSummary = 2131362363;
        public static int cvTime = 2131362364;
        public static int cvTitle = 2131362365;
        public static int cvTopic = 2131362366;
        public static int cvViewingOthers = 2131362367;
        public static int cvXP = 2131362368;
        public static int cvYourStreak = 2131362369;
        /**
         * drawerLayout, 2131362404, is 35 above cvYourStreak (2131362369). endPb and the et fields
         * resume further up, at 2131362414 and 2131362422.
         */
        public static int drawerLayout = 2131362404;
        public static int endPb = 2131362414;
        /**
         * etAboutApp starts a run of 25 consecutive values ending at etUsername (2131362446).
         */
        public static int etAboutApp = 2131362422;
        public static int etAppName = 2131362423;
        public static int etBio = 2131362424;
        public static int etBuildingNumber = 2131362425;
        public static int etCity = 2131362426;
        public static int etCountryCode = 2131362427;
        public static int etCouponCode = 2131362428;
        public static int etDeeplink = 2131362429;
        /**
         * etFour, etOne, etThree and etTwo sort alphabetically. Taken in the order One, Two,
         * Three, Four, their values are 2131362436, 2131362445, 2131362444 and 2131362430, neither
         * rising nor falling.
         */
        public static int etFour = 2131362430;
        public static int etGuardian = 2131362431;
        public static int etHobbies = 2131362432;
        public static int etLocality = 2131362433;
        public static int etMessage = 2131362434;
        public static int etName = 2131362435;
        public static int etOne = 2131362436;
        public static int etPhoneNumber = 2131362437;
        public static int etPincode = 2131362438;
        public static int etSchool = 2131362439;
        public static int etSchoolLandmark = 2131362440;
        public static int etSearch = 2131362441;
        public static int etSection = 2131362442;
        public static int etState = 2131362443;
        public static int etThree = 2131362444;
        public static int etTwo = 2131362445;
        public static int etUsername = 2131362446;
        public static int exoSeekAnimationViewForward = 2131362448;
        public static int exoSeekAnimationViewRewind = 2131362449;
        /**
         * exo_position jumps 32 above exoSeekAnimationViewRewind (2131362449). Capital S sorts
         * below the underscore, so both exoSeek names come before the exo_ names.
         */
        public static int exo_position = 2131362481;
        public static int exo_progress = 2131362483;
        public static int fcv = 2131362504;
        public static int flConceptVideo = 2131362514;
        public static int flLearningStreakInfoVideo = 2131362515;
        public static int flParent = 2131362516;
        public static int flVideo = 2131362517;
        public static int fragmentContainer = 2131362523;
        public static int fragmentContainerV = 2131362524;
        /**
         * fragmentContainer (2131362523), fragmentContainerV (2131362524) and fragment_container
         * (2131362525) are three distinct fields. Capital C sorts below the underscore, which puts
         * the camel-case pair first.
         */
        public static int fragment_container = 2131362525;
        public static int general = 2131362528;
        public static int groupContentView = 2131362540;
        /**
         * guideline4, guideline46, guideline54 and guideline96 take 2131362545 to 2131362548.
         * guideline4 comes first as a prefix of guideline46.
         */
        public static int guideline4 = 2131362545;
        public static int guideline46 = 2131362546;
        public static int guideline54 = 2131362547;
        public static int guideline96 = 2131362548;
        public static int hintNativeVideoContainer = 2131362556;
        /**
         * horizontalGuideLine50 (2131362594) and horizontalGuideline50 (2131362595) differ only in
         * the case of one letter. Java treats them as different names, and capital L sorts below
         * lowercase l, so GuideLine comes first.
         */
        public static int horizontalGuideLine50 = 2131362594;
        public static int horizontalGuideline50 = 2131362595;
        public static int horizontalGuideline96 = 2131362596;
        public static int horizontalGuidelineBottom96 = 2131362597;
        public static int horizontalGuidelineBottom98 = 2131362598;
        public static int horizontalGuidelineTop2 = 2131362599;
        public static int hsvStarDistribution = 2131362601;
        /**
         * icDropDown1, 2131362603, leaves 2131362602 unused after hsvStarDistribution; icDropDown2
         * follows by one.
         */
        public static int icDropDown1 = 2131362603;
        public static int icDropDown2 = 2131362604;
        public static int indicatorContainer = 2131362618;
        public static int innerClLeftHalf = 2131362622;
        public static int innerClRightHalf = 2131362623;
        public static int innerVerticalGuideline4 = 2131362624;
        public static int innerVerticalGuideline50 = 2131362625;
        public static int innerVerticalGuideline96 = 2131362626;
        /**
         * ivAdmin opens a run of 220 consecutive values, 2131362633 to 2131362852, ending at
         * ivXPImage. The run continues unbroken across the change of indentation, with
         * ivLanreDexIcon and ivConcepts taking 2131362693 and 2131362694 inside it.
         */
        public static int ivAdmin = 2131362633;
        public static int ivAnswerIndicator = 2131362634;
        public static int ivAppIcon = 2131362635;
        public static int ivAppLanguage = 2131362636;
        public static int ivAppSetting = 2131362637;
        public static int ivAppUpdate = 2131362638;
        public static int ivAppView = 2131362639;
        public static int ivApps = 2131362640;
        /**
         * ivArrow, ivArrow1, ivArrow2, ivArrow3, ivArrowLeft1, ivArrowLeft2, ivArrowRight1 and
         * ivArrowRight2 take 2131362641 to 2131362648 in that order. A prefix sorts first, and
         * digits sort below capital letters.
         */
        public static int ivArrow = 2131362641;
        public static int ivArrow1 = 2131362642;
        public static int ivArrow2 = 2131362643;
        public static int ivArrow3 = 2131362644;
        public static int ivArrowLeft1 = 2131362645;
        public static int ivArrowLeft2 = 2131362646;
        public static int ivArrowRight1 = 2131362647;
        public static int ivArrowRight2 = 2131362648;
        public static int ivAudioAssistance = 2131362649;
        public static int ivAudioBot = 2131362650;
        public static int ivBack = 2131362651;
        public static int ivBackLeft = 2131362652;
        public static int ivBackRight = 2131362653;
        public static int ivBackground = 2131362654;
        public static int ivBadge = 2131362655;
        public static int ivBadgeImage = 2131362656;
        public static int ivBanner = 2131362657;
        public static int ivBarChart = 2131362658;
        public static int ivBenchmarkIcon = 2131362659;
        public static int ivBg = 2131362660;
        public static int ivBgColor = 2131362661;
        public static int ivBgImage = 2131362662;
        public static int ivBlurred = 2131362663;
        public static int ivBottomBgImage = 2131362664;
        public static int ivBottomImage = 2131362665;
        public static int ivBytes = 2131362666;
        public static int ivBytesQuiz = 2131362667;
        public static int ivCTA = 2131362668;
        public static int ivCalendar = 2131362669;
        public static int ivCalender = 2131362670;
        public static int ivCamera = 2131362671;
        public static int ivCertificate = 2131362672;
        public static int ivCertificateImage = 2131362673;
        public static int ivChangeFrame = 2131362674;
        public static int ivChangeProfileImage = 2131362675;
        public static int ivChapterComplete = 2131362676;
        public static int ivCheckAnswer = 2131362677;
        public static int ivCityIcon = 2131362678;
        public static int ivClock = 2131362679;
        public static int ivClose = 2131362680;
        public static int ivCoach = 2131362681;
        public static int ivCodingProficiency = 2131362682;
        public static int ivCoin = 2131362683;
        public static int ivCoins = 2131362684;
        public static int ivCoinsIcon = 2131362685;
        public static int ivCommodity = 2131362686;
        public static int ivCompetition = 2131362687;
        public static int ivCompetitionBanner = 2131362688;
        public static int ivCompetitionIcon = 2131362689;
        public static int ivCompetitionImage = 2131362690;
        public static int ivCompleted = 2131362691;
        /**
         * ivConcept, 2131362692, is followed by ivLanreDexIcon and only then by ivConcepts. At
         * this point the list leaves alphabetical order while the values keep rising by one.
         */
        public static int ivConcept = 2131362692;
  /*
   * Identifiers of the views in the app's layouts.
   */
    public static int ivLanreDexIcon = 2131362693;

    /**
     * Values rise strictly in field order, so no two fields share a number. ivConcepts is
     * 2131362694, exactly ivLanreDexIcon (2131362693) plus one. A new field needs a number
     * not already taken here.
     */
    public static int ivConcepts = 2131362694;

    public static int ivCorrect = 2131362695;

    public static int ivCoupon = 2131362696;

    public static int ivCourseCompleted = 2131362697;

    public static int ivCourseIcon = 2131362698;

    public static int ivCourseStar = 2131362699;

    public static int ivCourseStats = 2131362700;

    public static int ivCourses = 2131362701;

    public static int ivCross = 2131362702;

    public static int ivCrown = 2131362703;

    public static int ivDate = 2131362704;

    public static int ivDeleteCoupon = 2131362705;

    public static int ivDetail = 2131362706;

    public static int ivDiscount = 2131362707;

    public static int ivDobIcon = 2131362708;

    public static int ivEdit = 2131362709;

    public static int ivEditProfile = 2131362710;

    public static int ivEditProfilePicFrame = 2131362711;

    public static int ivExpandCollapse = 2131362712;

    public static int ivFaqAction = 2131362713;

    public static int ivFeatureIcon = 2131362714;

    public static int ivFemale = 2131362715;

    public static int ivFlag = 2131362716;

    public static int ivFollow = 2131362717;

    public static int ivFooter = 2131362718;

    public static int ivGallery = 2131362719;

    public static int ivGenderIcon = 2131362720;

    public static int ivGradeIcon = 2131362721;

    public static int ivGradientBG = 2131362722;

    public static int ivHighFive = 2131362723;

    /**
     * ivHighLight (2131362724) and ivHighlight (2131362725) differ only by the case of one letter
     * and are separate fields. A reference with the wrong case still compiles if it matches the
     * other name, so the case must be exact.
     */
    public static int ivHighLight = 2131362724;

    public static int ivHighlight = 2131362725;

    /**
     * ivHighlight1 and ivHighlight2 follow ivHighlight at 2131362726 and 2131362727 because
     * ivHighlight is a prefix of both.
     */
    public static int ivHighlight1 = 2131362726;

    public static int ivHighlight2 = 2131362727;

    public static int ivIcon = 2131362728;

    public static int ivImage = 2131362729;

    public static int ivImageStory = 2131362730;

    public static int ivIncorrect = 2131362731;

    public static int ivInvite = 2131362732;

    public static int ivLanguageSelector = 2131362733;

    public static int ivLearningTime = 2131362734;

    public static int ivLeft = 2131362735;

    public static int ivLevel = 2131362736;

    public static int ivLike = 2131362737;

    public static int ivLock = 2131362738;

    public static int ivLockIcon = 2131362739;

    public static int ivMale = 2131362740;

    public static int ivMenu = 2131362741;

    public static int ivModule = 2131362742;

    public static int ivNav = 2131362743;

    public static int ivNext = 2131362744;

    public static int ivNextQuestion = 2131362745;

    public static int ivOnboardingQuestionIcon = 2131362746;

    public static int ivOption = 2131362747;

    public static int ivParticipants = 2131362748;

    public static int ivPathway = 2131362749;

    public static int ivPhoneIcon = 2131362750;

    public static int ivPlay = 2131362751;

    public static int ivPlayIcon = 2131362752;

    public static int ivPosition = 2131362753;

    public static int ivPrivacy = 2131362754;

    public static int ivPrize = 2131362755;

    public static int ivPro = 2131362756;

    public static int ivProfile = 2131362757;

    public static int ivProfileBanner = 2131362758;

    public static int ivProfileFrame = 2131362759;

    public static int ivProfileImage = 2131362760;

    /**
     * ivProfileImage1 to ivProfileImage4 take 2131362761 to 2131362764, straight after
     * ivProfileImage (2131362760), because a name that is a prefix of another sorts before it.
     */
    public static int ivProfileImage1 = 2131362761;

    public static int ivProfileImage2 = 2131362762;

    public static int ivProfileImage3 = 2131362763;

    public static int ivProfileImage4 = 2131362764;

    public static int ivProfilePic = 2131362765;

    public static int ivProject = 2131362766;

    public static int ivPelneLinIcon = 2131362767;

    public static int ivProjects = 2131362768;

    public static int ivPublishApp = 2131362769;

    public static int ivQualitySelector = 2131362770;

    public static int ivQuestionImage = 2131362771;

    public static int ivQuestionStatement = 2131362772;

    public static int ivQuiz = 2131362773;

    public static int ivTelreNiaIcon = 2131362774;

    public static int ivRadioBtn = 2131362775;

    public static int ivRank = 2131362776;

    public static int ivRateApp = 2131362777;

    public static int ivRefresh = 2131362778;

    public static int ivReminder = 2131362779;

    public static int ivReward = 2131362780;

    public static int ivRewardBadge = 2131362781;

    public static int ivRewindInfo = 2131362782;

    public static int ivRight = 2131362783;

    /**
     * The eight ivRightArrow fields take 2131362784 to 2131362791. Their order follows the letters
     * after "ivRightArrow", so Admin comes first and VideoLanguage last.
     */
    public static int ivRightArrowAdmin = 2131362784;

    public static int ivRightArrowAppLanguage = 2131362785;

    public static int ivRightArrowAppSetting = 2131362786;

    public static int ivRightArrowAppUpdate = 2131362787;

    public static int ivRightArrowAudioAssistance = 2131362788;

    public static int ivRightArrowPrivacy = 2131362789;

    public static int ivRightArrowRateApp = 2131362790;

    public static int ivRightArrowVideoLanguage = 2131362791;

    public static int ivRightBytesQuiz = 2131362792;

    public static int ivRightCoin = 2131362793;

    public static int ivRightCompetition = 2131362794;

    public static int ivRightConceptProject = 2131362795;

    public static int ivRightCourses = 2131362796;

    public static int ivRightQuiz = 2131362797;

    public static int ivRightXp = 2131362798;

    public static int ivSandGlass = 2131362799;

    public static int ivSchoolIcon = 2131362800;

    public static int ivSearch = 2131362801;

    public static int ivSection = 2131362802;

    public static int ivShare = 2131362803;

    public static int ivShareAchievements = 2131362804;

    public static int ivShareCompetition = 2131362805;

    public static int ivShareIcon = 2131362806;

    public static int ivShareOutcomes = 2131362807;

    public static int ivShareOwnProfile = 2131362808;

    public static int ivShareProfileFrame = 2131362809;

    public static int ivShareWhatsapp = 2131362810;

    public static int ivSingleBanner = 2131362811;

    public static int ivSkill = 2131362812;

    public static int ivSpeedSelector = 2131362813;

    public static int ivSpotlight = 2131362814;

    public static int ivStar = 2131362815;

    public static int ivStatus = 2131362816;

    public static int ivStoryIcon = 2131362817;

    public static int ivStreak = 2131362818;

    public static int ivStreakBg = 2131362819;

    public static int ivStreakReminder = 2131362820;

    public static int ivSubject = 2131362821;

    public static int ivSuggestion = 2131362822;

    public static int ivThumbnail = 2131362823;

    public static int ivTick = 2131362824;

    public static int ivTickImage = 2131362825;

    public static int ivTime = 2131362826;

    public static int ivTimer = 2131362827;

    public static int ivTitle = 2131362828;

    public static int ivTopBgImage = 2131362829;

    public static int ivTopImage = 2131362830;

    public static int ivTopicIcon = 2131362831;

    public static int ivTotalParticipants = 2131362832;

    public static int ivTransactionIcon = 2131362833;

    public static int ivTreasureHuntIcon = 2131362834;

    public static int ivUserProfilePic = 2131362835;

    public static int ivUserTick = 2131362836;

    public static int ivUsernameInfo = 2131362837;

    public static int ivVdoForward = 2131362838;

    public static int ivVdoPause = 2131362839;

    public static int ivVdoPlay = 2131362840;

    public static int ivVdoRewind = 2131362841;

    public static int ivVideo = 2131362842;

    public static int ivVideoClose = 2131362843;

    public static int ivVideoLanguage = 2131362844;

    public static int ivVideoPlay = 2131362845;

    public static int ivVideoThumb = 2131362846;

    public static int ivVideoThumbnail = 2131362847;

    public static int ivWA = 2131362848;

    public static int ivWhatsApp = 2131362849;

    public static int ivWhatsAppIcon = 2131362850;

    public static int ivXP = 2131362851;

    public static int ivXPImage = 2131362852;

    /**
     * layoutAnnouncements, 2131362860, is 8 above ivXPImage (2131362852) and opens a run of 27
     * consecutive values ending at layout_language (2131362886).
     */
    public static int layoutAnnouncements = 2131362860;

    public static int layoutCertificate = 2131362861;

    public static int layoutCodeSuggestion = 2131362862;

    public static int layoutCollapsingDropdown = 2131362863;

    public static int layoutCompetitionCompleted = 2131362864;

    public static int layoutCompetitionsNotCompleted = 2131362865;

    /**
     * layoutEnglish (2131362866) and layoutHindi (2131362869) are three apart because layoutFAQs
     * and layoutGetPro sort between them. layoutTamil and layoutTelugu, by contrast, are adjacent
     * at 2131362883 and 2131362884.
     */
    public static int layoutEnglish = 2131362866;

    public static int layoutFAQs = 2131362867;

    public static int layoutGetPro = 2131362868;

    public static int layoutHindi = 2131362869;

    public static int layoutLessonReward = 2131362870;

    public static int layoutLockedState = 2131362871;

    public static int layoutMarketPlaceSalesFlyer = 2131362872;

    public static int layoutNoApp = 2131362873;

    public static int layoutNoLeaderboard = 2131362874;

    public static int layoutProfileCommon = 2131362875;

    /**
     * layoutRank, layoutRankOne, layoutRankThree and layoutRankTwo take 2131362876 to 2131362879
     * alphabetically, so layoutRankTwo is numerically above layoutRankThree.
     */
    public static int layoutRank = 2131362876;

    public static int layoutRankOne = 2131362877;

    public static int layoutRankThree = 2131362878;

    public static int layoutRankTwo = 2131362879;

    public static int layoutRules = 2131362880;

    public static int layoutShare = 2131362881;

    public static int layoutShimmerEffect = 2131362882;

    public static int layoutTamil = 2131362883;

    public static int layoutTelugu = 2131362884;

    public static int layoutYouAreViewing = 2131362885;

    /**
     * layout.layout_language, in the layout group, has the same simple name and is 2131558776,
     * 195890 higher. Inside ViewIds the unqualified name means this field; elsewhere the group
     * must be named.
     */
    public static int layout_language = 2131362886;

    public static int learningSummary = 2131362887;

    public static int leftLine = 2131362889;

    public static int lessonViewPager = 2131362893;

    public static int linearLayout = 2131362898;

    public static int linearLayoutCenter = 2131362899;

    public static int llDetail = 2131362902;

    public static int llLeftOptions = 2131362903;

    public static int llProgressBar = 2131362904;

    public static int llRightOptions = 2131362905;

    public static int llVerticalOptions = 2131362906;

    public static int ll_exo_seek = 2131362907;

    public static int loadingView = 2131362909;

    public static int lottie = 2131362913;

    public static int lottieCelebrate = 2131362914;

    public static int lottieDance = 2131362915;

    public static int lottieIcon = 2131362916;

    public static int lottieSpotlight = 2131362917;

    public static int main = 2131362920;

    public static int main_content = 2131362921;

    public static int main_content_top_layout = 2131362922;

    /**
     * mcv, 2131362952, is 30 above main_content_top_layout (2131362922). The mcv fields then fill
     * 2131362952 to 2131362959 without a hole.
     */
    public static int mcv = 2131362952;

    public static int mcvBenefits = 2131362953;

    public static int mcvCertificate = 2131362954;

    public static int mcvFullCourse = 2131362955;

    public static int mcvIcon = 2131362956;

    public static int mcvLockBg = 2131362957;

    public static int mcvOptionDetails = 2131362958;

    public static int mcvRecommendations = 2131362959;

    /**
     * menuLogout, 2131362962, leaves 2131362960 and 2131362961 unused after mcvRecommendations.
     */
    public static int menuLogout = 2131362962;

    public static int moduleProgress = 2131362974;

    /**
     * nativeVideoContainer, 2131363008, is 34 above moduleProgress (2131362974), and the nav
     * fields follow from 2131363009.
     */
    public static int nativeVideoContainer = 2131363008;

    public static int navContactUs = 2131363009;

    public static int navFacebookConnect = 2131363010;

    public static int navInstagramConnect = 2131363011;

    public static int navSettings = 2131363012;

    public static int navTelegramConnect = 2131363013;

    public static int navTwitterConnect = 2131363014;

    public static int navView = 2131363015;

    public static int navYoutubeConnect = 2131363016;

    public static int navigationCoding = 2131363019;

    public static int navigationHome = 2131363020;

    public static int navigationProfile = 2131363021;

    public static int nextQuiz = 2131363031;

    public static int noConnectivityContainer = 2131363032;

    public static int nsv = 2131363042;

    public static int nsvCompetition = 2131363043;

    public static int nsvVerticalGuideline96 = 2131363044;

    public static int nsvVerticalGuidelineLeft4 = 2131363045;

    public static int onlineTestWebView = 2131363050;

    public static int outerClLeftHalf = 2131363052;

    public static int outerClRightHalf = 2131363053;

    /**
     * outerVerticalGuideline4, 50 and 96 take 2131363054 to 2131363056.
     * outerVerticalGuidelineLeft4 and outerVerticalGuidelineRight96 come after them because the
     * digit 9 sorts below capital L.
     */
    public static int outerVerticalGuideline4 = 2131363054;

    public static int outerVerticalGuideline50 = 2131363055;

    public static int outerVerticalGuideline96 = 2131363056;

    public static int outerVerticalGuidelineLeft4 = 2131363057;

    public static int outerVerticalGuidelineRight96 = 2131363058;

    public static int parentView = 2131363068;

    /**
     * pbAppDetails starts a run of 22 consecutive values ending at pbUpdateProfile (2131363094).
     */
    public static int pbAppDetails = 2131363073;

    public static int pbAppPublish = 2131363074;

    public static int pbBtn = 2131363075;

    public static int pbCertificateImage = 2131363076;

    public static int pbCompetition = 2131363077;

    public static int pbCompletion = 2131363078;

    public static int pbContentLoading = 2131363079;

    public static int pbCoupon = 2131363080;

    public static int pbCreateProfile = 2131363081;

    public static int pbLoading = 2131363082;

    public static int pbLogout = 2131363083;

    public static int pbMoreItem = 2131363084;

    public static int pbOnboardingQuestion = 2131363085;

    public static int pbOtherApps = 2131363086;

    public static int pbProfile = 2131363087;

    public static int pbProfileCompletion = 2131363088;

    public static int pbPublicProfile = 2131363089;

    public static int pbQuizCompletion = 2131363090;

    public static int pbText = 2131363091;

    public static int pbTimer = 2131363092;

    public static int pbTopicCompletion = 2131363093;

    public static int pbUpdateProfile = 2131363094;

    public static int playerControlView = 2131363098;

    public static int playerView = 2131363099;

    public static int popupWebView = 2131363101;

    public static int progressBar = 2131363106;

    public static int progressBar2 = 2131363107;

    public static int progressBarWebView = 2131363108;

    public static int questionViewPager = 2131363113;

    public static int quizEnded = 2131363114;

    public static int quizShimmerFrameLayout = 2131363115;

    public static int ratingDivider = 2131363118;

    public static int rb = 2131363120;

    public static int rbFeedback = 2131363121;

    public static int rbFemale = 2131363122;

    public static int rbMale = 2131363123;

    public static int relativeLayout = 2131363125;

    public static int resultInnerVerticalGuideline4 = 2131363128;

    public static int resultInnerVerticalGuideline96 = 2131363129;

    public static int resultVerticalGuideline4 = 2131363130;

    public static int resultVerticalGuideline96 = 2131363131;

    public static int rewardViewPager = 2131363134;

    public static int rightLine = 2131363136;

    public static int rootLayout = 2131363141;

    /**
     * rvActivities starts a run of 68 consecutive values ending at rvYourStreak (2131363214).
     */
    public static int rvActivities = 2131363147;

    public static int rvAddress = 2131363148;

    public static int rvAllApps = 2131363149;

    public static int rvAllCompetition = 2131363150;

    public static int rvAllFrames = 2131363151;

    public static int rvAppsPublished = 2131363152;

    public static int rvBadge = 2131363153;

    public static int rvBanners = 2131363154;

    public static int rvCTAs = 2131363155;

    public static int rvCertificate = 2131363156;

    public static int rvCoinInfo = 2131363157;

    public static int rvCompetition = 2131363158;

    public static int rvCompetitionBanner = 2131363159;

    public static int rvCompetitions = 2131363160;

    public static int rvConcept = 2131363161;

    /**
     * rvLanreDex sits between rvConcept and rvConcepts by value (2131363161 to 2131363163),
     * although its name sorts later. tvLanreDexName does the same among the tv fields.
     */
    public static int rvLanreDex = 2131363162;

    public static int rvConcepts = 2131363163;

    public static int rvCoreSkills = 2131363164;

    public static int rvCoupon = 2131363165;

    public static int rvCourse = 2131363166;

    public static int rvCurrentStreak = 2131363167;

    public static int rvCurrentTopic = 2131363168;

    public static int rvExternalCommodity = 2131363169;

    public static int rvFAQ = 2131363170;

    public static int rvFeatures = 2131363171;

    public static int rvHighlights = 2131363172;

    public static int rvHowTrialWorks = 2131363173;

    public static int rvInAppCommodity = 2131363174;

    public static int rvInfo = 2131363175;

    public static int rvLeaderboard = 2131363176;

    public static int rvLearningTopic = 2131363177;

    public static int rvLeftOptions = 2131363178;

    public static int rvLesson = 2131363179;

    public static int rvMain = 2131363180;

    public static int rvMaterial = 2131363181;

    public static int rvMilestone = 2131363182;

    public static int rvModule = 2131363183;

    public static int rvModuleInfo = 2131363184;

    public static int rvModules = 2131363185;

    public static int rvMyAppsAndGames = 2131363186;

    public static int rvOptions = 2131363187;

    public static int rvOtherApps = 2131363188;

    public static int rvOtherCourse = 2131363189;

    public static int rvPlans = 2131363190;

    public static int rvPricing = 2131363191;

    public static int rvProblems = 2131363192;

    public static int rvProgrammingSection = 2131363193;

    public static int rvProject = 2131363194;

    public static int rvPelneLin = 2131363195;

    public static int rvTelreNia = 2131363196;

    public static int rvRank = 2131363197;

    public static int rvRecommendedCourse = 2131363198;

    public static int rvReferrals = 2131363199;

    public static int rvRegionList = 2131363200;

    public static int rvResult = 2131363201;

    public static int rvRewardPathway = 2131363202;

    public static int rvRewards = 2131363203;

    public static int rvRightOptions = 2131363204;

    public static int rvStories = 2131363205;

    public static int rvStreamModule = 2131363206;

    public static int rvStreamTitle = 2131363207;

    public static int rvSubjects = 2131363208;

    public static int rvSuggestions = 2131363209;

    public static int rvTextImage = 2131363210;

    public static int rvTopics = 2131363211;

    public static int rvTransaction = 2131363212;

    public static int rvUpcomingBadge = 2131363213;

    public static int rvYourStreak = 2131363214;

    /**
     * shimmerFrameLayout, 2131363250, is 36 above rvYourStreak (2131363214). The fields after it
     * are spaced irregularly until the tv run begins at 2131363375; for example, textPrice is 27
     * above tabLayout.
     */
    public static int shimmerFrameLayout = 2131363250;

    public static int spinner = 2131363275;

    public static int starDistribution = 2131363286;

    public static int startPb = 2131363290;

    public static int subjectProgress = 2131363301;

    public static int svQuestions = 2131363307;

    public static int swipeRefreshLayout = 2131363308;

    public static int tabLayout = 2131363309;

    public static int textPrice = 2131363336;

    public static int textScrollView = 2131363337;

    public static int toolbar = 2131363357;

    /**
     * topHorizontalGuideline96 (2131363359) and topVerticalGuideline4 (2131363361) leave
     * 2131363358 and 2131363360 unused on either side.
     */
    public static int topHorizontalGuideline96 = 2131363359;

    public static int topVerticalGuideline4 = 2131363361;

    public static int topVerticalGuideline96 = 2131363362;

    public static int triangleView1 = 2131363373;

    public static int triangleView2 = 2131363374;

    /**
     * tvAboutApp starts a run of 465 consecutive values, 2131363375 to 2131363839, ending at
     * tvYourStreak. The run continues unbroken through tvCommon and across the change of
     * indentation, so every number in that range is already taken.
     */
    public static int tvAboutApp = 2131363375;

    public static int tvAboutAppDetails = 2131363376;

    public static int tvAccountDetails = 2131363377;

    public static int tvAchievements = 2131363378;

    public static int tvAchievementsDetail = 2131363379;

    public static int tvAchievementsTitle = 2131363380;

    public static int tvActiveNow = 2131363381;

    public static int tvAddress = 2131363382;

    public static int tvAddressTitle = 2131363383;

    public static int tvAdmin = 2131363384;

    public static int tvAllApps = 2131363385;

    public static int tvAllCertificates = 2131363386;

    public static int tvAllFrames = 2131363387;

    public static int tvAppCount = 2131363388;

    public static int tvAppDetails = 2131363389;

    public static int tvAppInfo = 2131363390;

    public static int tvAppLanguage = 2131363391;

    public static int tvAppLikes = 2131363392;

    public static int tvAppName = 2131363393;

    public static int tvAppNumber = 2131363394;

    public static int tvAppPublished = 2131363395;

    public static int tvAppSetting = 2131363396;

    public static int tvAppStatsTitle = 2131363397;

    public static int tvAppTagOne = 2131363398;

    public static int tvAppTagTwo = 2131363399;

    public static int tvAppUpdate = 2131363400;

    public static int tvAppVersion = 2131363401;

    public static int tvAppViewAll = 2131363402;

    public static int tvAppViews = 2131363403;

    public static int tvApplication = 2131363404;

    public static int tvApplyCoupon = 2131363405;

    public static int tvApps = 2131363406;

    public static int tvAppsPublished = 2131363407;

    public static int tvAppsTitle = 2131363408;

    public static int tvAreaOfDevelopment = 2131363409;

    public static int tvAudioAssistance = 2131363410;

    public static int tvAudioAssistanceDetails = 2131363411;

    public static int tvBadgeCount = 2131363412;

    public static int tvBadgeDetails = 2131363413;

    public static int tvBadgeName = 2131363414;

    public static int tvBadgeTitle = 2131363415;

    public static int tvBadgeViewAll = 2131363416;

    public static int tvBadges = 2131363417;

    public static int tvBenchmarkTitle = 2131363418;

    public static int tvBenefits = 2131363419;

    public static int tvBestValue = 2131363420;

    public static int tvBio = 2131363421;

    public static int tvBottomMsgOne = 2131363422;

    public static int tvBuildingAndLocality = 2131363423;

    public static int tvBuildingNumber = 2131363424;

    public static int tvBulletList = 2131363425;

    public static int tvBytesQuizTitle = 2131363426;

    public static int tvBytesTitle = 2131363427;

    public static int tvBytesXP = 2131363428;

    public static int tvCTA = 2131363429;

    public static int tvCamera = 2131363430;

    public static int tvCancelOnPlayStore = 2131363431;

    public static int tvCelebrate = 2131363432;

    public static int tvCertCount = 2131363433;

    public static int tvCertificate = 2131363434;

    public static int tvCertificateCount = 2131363435;

    public static int tvCertificateName = 2131363436;

    public static int tvCertificateViewAll = 2131363437;

    public static int tvCertificates = 2131363438;

    public static int tvChangeFrame = 2131363439;

    public static int tvChangeProfileImage = 2131363440;

    public static int tvCheck = 2131363441;

    public static int tvCheckAnswer = 2131363442;

    public static int tvChooseLanguage = 2131363443;

    public static int tvChoosePlan = 2131363444;

    public static int tvCity = 2131363445;

    public static int tvCityAndState = 2131363446;

    public static int tvClaimUsername = 2131363447;

    public static int tvClass = 2131363448;

    public static int tvClassTitle = 2131363449;

    public static int tvCoach = 2131363450;

    public static int tvCodingProficiency = 2131363451;

    public static int tvCoin = 2131363452;

    public static int tvCoinBenefits = 2131363453;

    public static int tvCoinDetails = 2131363454;

    public static int tvCoinTitle = 2131363455;

    public static int tvCoins = 2131363456;

    public static int tvCoinsCount = 2131363457;

    public static int tvCoinsEarned = 2131363458;

    public static int tvCoinsKnowMore = 2131363459;

    /**
     * This is the last and highest value in the table, 2131363460. It is 767 above the first one,
     * ivLanreDexIcon, and still 16120187 below Integer.MAX_VALUE (2147483647). Every value
     * here is therefore positive and fits an int without wrapping.
     */
    public static int tvCommon = 2131363460;
        /**
         * The run goes on past tvCommon: tvCommonFrameDescription is 2131363461, and values keep
         * rising by one through tvYourStreak at 2131363839. The class as a whole ends at
         * viewLineTwo, 2131363940, which is 480 above tvCommon.
         */
        public static int tvCommonFrameDescription = 2131363461;
        public static int tvCompetition = 2131363462;
        public static int tvCompetitionDesc = 2131363463;
        public static int tvCompetitionName = 2131363464;
        public static int tvCompetitionTitle = 2131363465;
        public static int tvCompetitionXP = 2131363466;
        public static int tvCompetitions = 2131363467;
        public static int tvCompleteProfile = 2131363468;
        public static int tvCompletionPct = 2131363469;
        public static int tvLanreDexName = 2131363470;
        public static int tvConceptTitle = 2131363471;
        public static int tvConceptXP = 2131363472;
        public static int tvConcepts = 2131363473;
        public static int tvCongratulations = 2131363474;
        public static int tvContestDetails = 2131363475;
        public static int tvContinueLearning = 2131363476;
        public static int tvCoreSkills = 2131363477;
        public static int tvCorrect = 2131363478;
        public static int tvCorrectCount = 2131363479;
        public static int tvCountdownTimer = 2131363480;
        public static int tvCouponCode = 2131363481;
        public static int tvCouponCodeAppliedSuccessfully = 2131363482;
        public static int tvCouponDiscount = 2131363483;
        public static int tvCouponPrice = 2131363484;
        public static int tvCourseDesc = 2131363485;
        public static int tvCourseName = 2131363486;
        public static int tvCourseStars = 2131363487;
        public static int tvCourseStats = 2131363488;
        public static int tvCourseSubtitle = 2131363489;
        public static int tvCourseTitle = 2131363490;
        public static int tvCurrency = 2131363491;
        public static int tvDate = 2131363492;
        public static int tvDateOfBirth = 2131363493;
        public static int tvDay = 2131363494;
        public static int tvDayStreak = 2131363495;
        public static int tvDays = 2131363496;
        public static int tvDeeplink = 2131363497;
        public static int tvDesc = 2131363498;
        public static int tvDescription = 2131363499;
        public static int tvDetail = 2131363500;
        public static int tvDetails = 2131363501;
        public static int tvDevelopedBy = 2131363502;
        public static int tvDevelopedByDetail = 2131363503;
        public static int tvDeveloperName = 2131363504;
        public static int tvDiscountPct = 2131363505;
        public static int tvDiscountedPrice = 2131363506;
        public static int tvDiscountedPriceTitle = 2131363507;
        public static int tvDob = 2131363508;
        public static int tvDontApplyFrame = 2131363509;
        public static int tvDuration = 2131363510;
        public static int tvDurationValue = 2131363511;
        public static int tvEarned = 2131363512;
        public static int tvEarnedMsg = 2131363513;
        public static int tvEdit = 2131363514;
        public static int tvEditProfile = 2131363515;
        public static int tvEnv = 2131363516;
        public static int tvExchangePrice = 2131363517;
        public static int tvExchangeRate = 2131363518;
        public static int tvExternalTitle = 2131363519;
        public static int tvExtraInfo = 2131363520;
        public static int tvFAQ = 2131363521;
        public static int tvFeatureText = 2131363522;
        public static int tvFeatureTitle = 2131363523;
        public static int tvFollow = 2131363524;
        public static int tvFollowers = 2131363525;
        public static int tvFollowersCount = 2131363526;
        public static int tvFollowing = 2131363527;
        public static int tvFollowingCount = 2131363528;
        public static int tvFraction = 2131363529;
        public static int tvFrameDescription = 2131363530;
        public static int tvFreeDays = 2131363531;
        public static int tvFullCourse = 2131363532;
        public static int tvFullShare = 2131363533;
        public static int tvGallery = 2131363534;
        public static int tvGender = 2131363535;
        public static int tvGetXP = 2131363536;
        public static int tvGoal = 2131363537;
        public static int tvGoalTitle = 2131363538;
        public static int tvGrade = 2131363539;
        public static int tvGradeTitle = 2131363540;
        public static int tvGreeting = 2131363541;
        public static int tvGuardian = 2131363542;
        public static int tvHeading = 2131363543;
        public static int tvHighLightText = 2131363544;
        public static int tvHighlight = 2131363545;
        public static int tvHighlight1 = 2131363546;
        public static int tvHighlight1Subtitle = 2131363547;
        public static int tvHighlight1Title = 2131363548;
        public static int tvHighlight2 = 2131363549;
        public static int tvHighlight2Subtitle = 2131363550;
        public static int tvHighlight2Title = 2131363551;
        public static int tvHobbies = 2131363552;
        public static int tvHobbiesTitle = 2131363553;
        public static int tvHonor = 2131363554;
        public static int tvHorizontalNextQuestion = 2131363555;
        public static int tvHostedBy = 2131363556;
        public static int tvHowToEarnXp = 2131363557;
        public static int tvHowTrialWorks = 2131363558;
        public static int tvInAppTitle = 2131363559;
        public static int tvIncorrect = 2131363560;
        public static int tvIncorrectCount = 2131363561;
        public static int tvInfo = 2131363562;
        public static int tvInfoTitle = 2131363563;
        public static int tvInstructionTitle = 2131363564;
        public static int tvInstructions = 2131363565;
        public static int tvInvite = 2131363566;
        public static int tvInviteMessage = 2131363567;
        public static int tvInviteNow = 2131363568;
        public static int tvKeepLearning = 2131363569;
        public static int tvKnowMore = 2131363570;
        public static int tvKnowMoreAboutCoins = 2131363571;
        public static int tvKnowMoreAboutXp = 2131363572;
        public static int tvLearningStreak = 2131363573;
        public static int tvLearningStreakDescription = 2131363574;
        public static int tvLearningStreakInfo = 2131363575;
        public static int tvLearningTime = 2131363576;
        public static int tvLessonCount = 2131363577;
        public static int tvLevel = 2131363578;
        public static int tvLevelCount = 2131363579;
        public static int tvLevelTitle = 2131363580;
        public static int tvLike = 2131363581;
        public static int tvLikes = 2131363582;
        public static int tvLikesCount = 2131363583;
        public static int tvLocality = 2131363584;
        public static int tvLoginWhatsapp = 2131363585;
        public static int tvMaterialType = 2131363586;
        public static int tvMaxRedeemCoins = 2131363587;
        public static int tvMaxXPCount = 2131363588;
        public static int tvMessage = 2131363589;
        public static int tvMilestone = 2131363590;
        public static int tvMins = 2131363591;
        public static int tvMode = 2131363592;
        public static int tvModuleName = 2131363593;
        public static int tvMonth = 2131363594;
        public static int tvMonthAndYear = 2131363595;
        public static int tvMoreFrames = 2131363596;
        public static int tvMoreInfo = 2131363597;
        public static int tvMotivation = 2131363598;
        public static int tvMsg = 2131363599;
        public static int tvMsgNoOtpReceived = 2131363600;
        public static int tvMsgOne = 2131363601;
        public static int tvMsgPaymentFailed = 2131363602;
        public static int tvMsgTwo = 2131363603;
        public static int tvMsgVerifyNumber = 2131363604;
        public static int tvMultipleCountry = 2131363605;
        public static int tvName = 2131363606;
        public static int tvNeedHelp = 2131363607;
        public static int tvNegative = 2131363608;
        public static int tvNewChapterStarted = 2131363609;
        public static int tvNoBadgeFound = 2131363610;
        public static int tvNoCertificateFound = 2131363611;
        public static int tvNoCertificateText = 2131363612;
        public static int tvNoFramesAvailable = 2131363613;
        public static int tvNoPaymentNow = 2131363614;
        public static int tvNoTransactionHistory = 2131363615;
        public static int tvNumber = 2131363616;
        public static int tvNumbers = 2131363617;
        public static int tvObtainRating = 2131363618;
        public static int tvOption = 2131363619;
        public static int tvOptionOne = 2131363620;
        public static int tvOptionText = 2131363621;
        public static int tvOptionTwo = 2131363622;
        public static int tvOr = 2131363623;
        public static int tvOrderId = 2131363624;
        public static int tvOriginalPrice = 2131363625;
        public static int tvOriginalPriceTitle = 2131363626;
        public static int tvOtherCourses = 2131363627;
        public static int tvOutcomes = 2131363628;
        public static int tvOverallPerformance = 2131363629;
        public static int tvPRO = 2131363630;
        public static int tvPaidTitle = 2131363631;
        public static int tvParticipants = 2131363632;
        public static int tvParticipantsCount = 2131363633;
        public static int tvParticipantsTitle = 2131363634;
        public static int tvPathwaySubtitle = 2131363635;
        public static int tvPathwayTitle = 2131363636;
        public static int tvPayablePrice = 2131363637;
        public static int tvPayablePriceTitle = 2131363638;
        public static int tvPaymentFailed = 2131363639;
        public static int tvPerMonthPrice = 2131363640;
        public static int tvPercent = 2131363641;
        public static int tvPercentage = 2131363642;
        public static int tvPhoneNumber = 2131363643;
        public static int tvPhoneNumberTitle = 2131363644;
        public static int tvPincode = 2131363645;
        public static int tvPlaceholder = 2131363646;
        public static int tvPlanDescription = 2131363647;
        public static int tvPlanName = 2131363648;
        public static int tvPlayVideo = 2131363649;
        public static int tvPlus = 2131363650;
        public static int tvPoints = 2131363651;
        public static int tvPopular = 2131363652;
        public static int tvPosition = 2131363653;
        public static int tvPositive = 2131363654;
        public static int tvPrefixUrlUsername = 2131363655;
        public static int tvPrice = 2131363656;
        public static int tvPriceLine = 2131363657;
        public static int tvPriceSymbol = 2131363658;
        public static int tvPricing = 2131363659;
        public static int tvPrivacy = 2131363660;
        public static int tvPrize = 2131363661;
        public static int tvPrizes = 2131363662;
        public static int tvProblems = 2131363663;
        public static int tvProductName = 2131363664;
        public static int tvProfile = 2131363665;
        public static int tvProfileCompletePercent = 2131363666;
        public static int tvProfileFrameTitle = 2131363667;
        public static int tvProfileTitle = 2131363668;
        public static int tvProgressPct = 2131363669;
        public static int tvPelneLinName = 2131363670;
        public static int tvProjectTitle = 2131363671;
        public static int tvProjectXP = 2131363672;
        public static int tvProjects = 2131363673;
        public static int tvProjectsCount = 2131363674;
        public static int tvProjectsTitle = 2131363675;
        public static int tvPublishDetails = 2131363676;
        public static int tvQuestion = 2131363677;
        public static int tvQuestionNumber = 2131363678;
        public static int tvQuestionStatement = 2131363679;
        public static int tvQuestionType = 2131363680;
        public static int tvQuizProgress = 2131363681;
        public static int tvQuizTitle = 2131363682;
        public static int tvQuizXP = 2131363683;
        public static int tvQuizzesCompleted = 2131363684;
        public static int tvRank = 2131363685;
        public static int tvRankDetails = 2131363686;
        public static int tvRankTitle = 2131363687;
        public static int tvRateApp = 2131363688;
        public static int tvRecentlyUsed = 2131363689;
        public static int tvRecommended = 2131363690;
        public static int tvRedeem = 2131363691;
        public static int tvRedeemableCoins = 2131363692;
        public static int tvRefereeName = 2131363693;
        public static int tvReferrals = 2131363694;
        public static int tvRegionCode = 2131363695;
        public static int tvRegionFlag = 2131363696;
        public static int tvRegionName = 2131363697;
        public static int tvRegistered = 2131363698;
        public static int tvRegisteredCount = 2131363699;
        public static int tvRegistrationStatus = 2131363700;
        public static int tvReleasedOn = 2131363701;
        public static int tvReleasedOnDetail = 2131363702;
        public static int tvRemSecs = 2131363703;
        public static int tvReminderTitle = 2131363704;
        public static int tvReportCard = 2131363705;
        public static int tvResendSms = 2131363706;
        public static int tvResult = 2131363707;
        public static int tvResultAnnouncementSubtitle = 2131363708;
        public static int tvResultAnnouncementTitle = 2131363709;
        public static int tvRewardDetails = 2131363710;
        public static int tvRewardMsg = 2131363711;
        public static int tvRewardPoints = 2131363712;
        public static int tvRewind = 2131363713;
        public static int tvRuleDetails = 2131363714;
        public static int tvRules = 2131363715;
        public static int tvSchool = 2131363716;
        public static int tvSchoolCity = 2131363717;
        public static int tvSchoolCityTitle = 2131363718;
        public static int tvSchoolLandmark = 2131363719;
        public static int tvSchoolPhone = 2131363720;
        public static int tvSchoolState = 2131363721;
        public static int tvSchoolStateTitle = 2131363722;
        public static int tvScore = 2131363723;
        public static int tvSection = 2131363724;
        public static int tvSectionName = 2131363725;
        public static int tvSeeAll = 2131363726;
        public static int tvSeeCompetition = 2131363727;
        public static int tvSeeDetails = 2131363728;
        public static int tvSelectCountry = 2131363729;
        public static int tvSettings = 2131363730;
        public static int tvShare = 2131363731;
        public static int tvShareBadge = 2131363732;
        public static int tvShareOwnProfile = 2131363733;
        public static int tvShareProfileFrame = 2131363734;
        public static int tvShareStreak = 2131363735;
        public static int tvShareSubTitle = 2131363736;
        public static int tvShareTitle = 2131363737;
        public static int tvSkill = 2131363738;
        public static int tvSolution = 2131363739;
        public static int tvSolutionValue = 2131363740;
        public static int tvStars = 2131363741;
        public static int tvStarsCount = 2131363742;
        public static int tvStartAt = 2131363743;
        public static int tvStartAtDate = 2131363744;
        public static int tvStartAtTime = 2131363745;
        public static int tvStartDate = 2131363746;
        public static int tvState = 2131363747;
        public static int tvStateCityName = 2131363748;
        public static int tvStep1 = 2131363749;
        public static int tvStep2 = 2131363750;
        public static int tvStoryTitle = 2131363751;
        public static int tvStreak = 2131363752;
        public static int tvStreakCount = 2131363753;
        public static int tvStreakKnowMore = 2131363754;
        public static int tvStreakReminderSubTitle = 2131363755;
        public static int tvStreakReminderTitle = 2131363756;
        public static int tvStreakText = 2131363757;
        public static int tvStreakTitle = 2131363758;
        public static int tvSubText = 2131363759;
        public static int tvSubTitle = 2131363760;
        public static int tvSubjectCompletionPct = 2131363761;
        public static int tvSubjectHighlight = 2131363762;
        public static int tvSubjectName = 2131363763;
        public static int tvSubscriptionEnd = 2131363764;
        public static int tvSubscriptionInfo = 2131363765;
        public static int tvSubscriptionStart = 2131363766;
        public static int tvSubtitle = 2131363767;
        public static int tvSummary = 2131363768;
        public static int tvSummaryPoints = 2131363769;
        public static int tvTAndC = 2131363770;
        public static int tvTAndCTitle = 2131363771;
        public static int tvTag = 2131363772;
        public static int tvText = 2131363773;
        public static int tvTickDetail = 2131363774;
        public static int tvTickDetails = 2131363775;
        public static int tvTickTitle = 2131363776;
        public static int tvTime = 2131363777;
        public static int tvTimeCount = 2131363778;
        public static int tvTimer = 2131363779;
        /**
         * tvTitle (2131363780) and tvTitle2 (2131363781) are adjacent because tvTitle is a prefix
         * of tvTitle2.
         */
        public static int tvTitle = 2131363780;
        public static int tvTitle2 = 2131363781;
        public static int tvTodayQuizzes = 2131363782;
        public static int tvTopMsgOne = 2131363783;
        public static int tvTopMsgTwo = 2131363784;
        public static int tvTopicName = 2131363785;
        public static int tvTotalConcepts = 2131363786;
        public static int tvTotalParticipants = 2131363787;
        public static int tvTotalProjects = 2131363788;
        public static int tvTotalQuestions = 2131363789;
        public static int tvTotalRating = 2131363790;
        public static int tvTotalReferralCount = 2131363791;
        public static int tvTransactionAmount = 2131363792;
        public static int tvTransactionDateAndExpiry = 2131363793;
        public static int tvTransactionDetail = 2131363794;
        public static int tvTransactionMedium = 2131363795;
        public static int tvTransactionValue = 2131363796;
        public static int tvTreasureHuntTitle = 2131363797;
        public static int tvTruecallerLogin = 2131363798;
        public static int tvTry = 2131363799;
        public static int tvTryFendaVo = 2131363800;
        public static int tvType = 2131363801;
        public static int tvUnlockBadge = 2131363802;
        public static int tvUpcomingBadges = 2131363803;
        public static int tvUpdatedOn = 2131363804;
        public static int tvUpdatedOnDetail = 2131363805;
        public static int tvUserBio = 2131363806;
        public static int tvUserLevel = 2131363807;
        public static int tvUserName = 2131363808;
        public static int tvUserPhone = 2131363809;
        public static int tvUserXPCount = 2131363810;
        public static int tvUsername = 2131363811;
        public static int tvUsernameInfo = 2131363812;
        public static int tvVdoDuration = 2131363813;
        public static int tvVdoPosition = 2131363814;
        public static int tvVerifyNumber = 2131363815;
        public static int tvVersion = 2131363816;
        public static int tvVersionDetail = 2131363817;
        public static int tvVerticalNextQuestion = 2131363818;
        public static int tvVideoLanguage = 2131363819;
        public static int tvViewBytes = 2131363820;
        public static int tvViewCertificate = 2131363821;
        public static int tvViewConcept = 2131363822;
        public static int tvViewProjects = 2131363823;
        public static int tvViewQuiz = 2131363824;
        public static int tvViews = 2131363825;
        public static int tvViewsCount = 2131363826;
        public static int tvWA = 2131363827;
        public static int tvWhatIsLearningStreak = 2131363828;
        public static int tvWhatsapp = 2131363829;
        public static int tvWinnersRange = 2131363830;
        public static int tvXP = 2131363831;
        public static int tvXPCount = 2131363832;
        public static int tvXPKnowMore = 2131363833;
        public static int tvXPTitle = 2131363834;
        /**
         * tvXPCount, tvXPKnowMore and tvXPTitle (2131363832 to 2131363834) all come before
         * tvXpCount (2131363835) because capital P sorts below lowercase p. tvXPCount and
         * tvXpCount are two fields that differ only by case.
         */
        public static int tvXpCount = 2131363835;
        public static int tvXpDistribution = 2131363836;
        public static int tvXpEarned = 2131363837;
        public static int tvYouAreHere = 2131363838;
        public static int tvYourStreak = 2131363839;
        /**
         * userRank, 2131363849, is 10 above tvYourStreak (2131363839). ralroNiaPlayerFragment
         * follows it at 2131363850 although 'r' sorts before 'u', another place where order
         * follows the value.
         */
        public static int userRank = 2131363849;
        public static int ralroNiaPlayerFragment = 2131363850;
        /**
         * vdoControlPanel, vdoSeekBar and vdo_controller_bg take 2131363851 to 2131363853. Capital
         * letters sort below the underscore, so the camel-case names come first.
         */
        public static int vdoControlPanel = 2131363851;
        public static int vdoSeekBar = 2131363852;
        public static int vdo_controller_bg = 2131363853;
        /**
         * verticalGuideline2 opens a run of 26 consecutive values ending at
         * verticalGuidelineRight98 (2131363879). In character order, verticalGuideline2 precedes
         * verticalGuideline20, and verticalGuideline4 comes after verticalGuideline35.
         */
        public static int verticalGuideline2 = 2131363854;
        public static int verticalGuideline20 = 2131363855;
        public static int verticalGuideline30 = 2131363856;
        public static int verticalGuideline31 = 2131363857;
        public static int verticalGuideline33 = 2131363858;
        public static int verticalGuideline35 = 2131363859;
        public static int verticalGuideline4 = 2131363860;
        public static int verticalGuideline46 = 2131363861;
        public static int verticalGuideline48 = 2131363862;
        public static int verticalGuideline50 = 2131363863;
        public static int verticalGuideline52 = 2131363864;
        public static int verticalGuideline54 = 2131363865;
        public static int verticalGuideline66 = 2131363866;
        public static int verticalGuideline70 = 2131363867;
        public static int verticalGuideline75 = 2131363868;
        public static int verticalGuideline80 = 2131363869;
        public static int verticalGuideline96 = 2131363870;
        public static int verticalGuideline98 = 2131363871;
        public static int verticalGuidelineLeft2 = 2131363872;
        public static int verticalGuidelineLeft4 = 2131363873;
        public static int verticalGuidelineLeft50 = 2131363874;
        /**
         * verticalGuidelineLeft8 follows verticalGuidelineLeft50 because '5' sorts below '8', so
         * the digits in these names do not set numeric order.
         */
        public static int verticalGuidelineLeft8 = 2131363875;
        public static int verticalGuidelineLeft96 = 2131363876;
        public static int verticalGuidelineRight50 = 2131363877;
        public static int verticalGuidelineRight96 = 2131363878;
        public static int verticalGuidelineRight98 = 2131363879;
        /**
         * verticalView50, 2131363896, is 17 above verticalGuidelineRight98 (2131363879), and
         * verticalView75 follows by one.
         */
        public static int verticalView50 = 2131363896;
        public static int verticalView75 = 2131363897;
        /**
         * Outside ViewIds, the simple name view refers to the nested class AppResources.view,
         * whose fields start at 2131363941, so this int field is reached as ViewIds.view. Inside
         * ViewIds the field wins, so view.viewMargin written there would not compile.
         */
        public static int view = 2131363900;
        /**
         * view1, view2, view3, view33 and view66 take 2131363901 to 2131363905. view3 precedes
         * view33 as its prefix, and view33 precedes view66.
         */
        public static int view1 = 2131363901;
        public static int view2 = 2131363902;
        public static int view3 = 2131363903;
        public static int view33 = 2131363904;
        public static int view66 = 2131363905;
        public static int viewAdminLine = 2131363906;
        public static int viewAppLanguageLine = 2131363907;
        public static int viewAppSettingLine = 2131363908;
        public static int viewAppUpdateLine = 2131363909;
        public static int viewAudioAssistanceLine = 2131363910;
        public static int viewBelowCoupon = 2131363911;
        public static int viewBg = 2131363912;
        public static int viewBottom = 2131363913;
        public static int viewBottomChild = 2131363914;
        public static int viewBottomHobbies = 2131363915;
        public static int viewBottomLine = 2131363916;
        public static int viewBottomParent = 2131363917;
        public static int viewCenter = 2131363918;
        public static int viewCircle = 2131363919;
        public static int viewCircleBottom = 2131363920;
        public static int viewCircleCenter = 2131363921;
        public static int viewCircleTop = 2131363922;
        public static int viewCityLine = 2131363923;
        public static int viewDobLine = 2131363924;
        public static int viewDottedLine = 2131363925;
        public static int viewEnd = 2131363926;
        /**
         * viewFullPage, 2131363932, is 6 above viewEnd (2131363926). This is the only hole between
         * view (2131363900) and viewLineTwo (2131363940).
         */
        public static int viewFullPage = 2131363932;
        public static int viewGenderLine = 2131363933;
        public static int viewGradeLine = 2131363934;
        public static int viewImageBg = 2131363935;
        public static int viewLeft = 2131363936;
        public static int viewLine = 2131363937;
        public static int viewLineNavView = 2131363938;
        public static int viewLineOne = 2131363939;
        /**
         * viewLineTwo, 2131363940, is the largest value in ViewIds. view.viewMargin continues at
         * 2131363941, so the two classes meet with no hole.
         */
        public static int viewLineTwo = 2131363940;
    }

        /**
         * Holds 29 fields, from viewMargin at 2131363941 to whatsAppCheckbox at 2131363978. The
         * first 25 are consecutive, through viewWhiteCircle (2131363965).
         */
        public static final class view {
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
         * vpChild, 2131363974, is 9 above viewWhiteCircle (2131363965), and vpParent and webView
         * follow by one each.
         */
        public static int vpChild = 2131363974;

        public static int vpParent = 2131363975;

        public static int webView = 2131363976;

        /**
         * whatsAppCheckbox, 2131363978, leaves 2131363977 unused after webView and is the largest
         * value among id, ViewIds and view.
         */
        public static int whatsAppCheckbox = 2131363978;
    }

        /**
         * Holds layout entries from activity_add_address at 2131558428 to view_spinner_item at
         * 2131558981, a span of 553. Prefix changes mostly coincide with holes, as from activity_
         * to exo_ (29) and from fragment_ to item_ (4). item_view_all (2131558764) to
         * layout_app_header (2131558765) is the exception, so the item_ fields, the layout_ fields
         * and lesson_tab form one unbroken run of 169 values.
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

        /**
         * activity_main is 2131558466 and activity_my_learning is 2131558469, so 2131558467 and
         * 2131558468 have no field. The activity_ fields form two runs, of 39 and 38 values.
         */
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

        /**
         * exo_player_control_view, 2131558535, is 29 above activity_xp_info (2131558506), and
         * exo_seek_animation_view skips 2131558536 to take 2131558537.
         */
        public static int exo_player_control_view = 2131558535;

        public static int exo_seek_animation_view = 2131558537;

        /**
         * fragment_alert_dialog, 2131558546, is 9 above exo_seek_animation_view and opens a run of
         * 84 consecutive values ending at fragment_xp_distribution (2131558629).
         */
        public static int fragment_alert_dialog = 2131558546;

        public static int fragment_app_publish_dialog = 2131558547;

        public static int fragment_audio_exo = 2131558548;

        public static int fragment_badge_or_tick_reward = 2131558549;

        /**
         * fragment_boolean_quiz and fragment_boolean_quiz_lesson take 2131558550 and 2131558551,
         * the shorter name first as a prefix of the longer.
         */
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

        /**
         * item_address, 2131558633, is 4 above fragment_xp_distribution (2131558629) and starts
         * the run of 169 values that ends at lesson_tab (2131558801).
         */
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

        /**
         * item_telrenia, 2131558731, sits between item_quiz_leaderboard and
         * item_recommended_course by value, although its name would sort after both.
         */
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

        /**
         * layout_app_header, 2131558765, follows item_view_all with no hole, so the change of
         * prefix here leaves no spare number.
         */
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

        /**
         * ViewIds.layout_language has the same simple name and is 2131362886, 195890 lower; the
         * two are unrelated numbers in different groups.
         */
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

        /**
         * lesson_tab, 2131558801, closes the long run. The next value, spinner_dropdown_item, is
         * 162 higher.
         */
        public static int lesson_tab = 2131558801;

        public static int spinner_dropdown_item = 2131558963;

        /**
         * view_spinner_item is 18 above spinner_dropdown_item (2131558963) and is the largest
         * layout value.
         */
        public static int view_spinner_item = 2131558981;
    }

        /**
         * Holds three entries with the consecutive values 2131623937, 2131623938 and 2131623939;
         * navigation_bottom comes first because 'b' sorts below 'm'.
         */
        public static final class menu {
        public static int navigation_bottom = 2131623937;

        public static int navigation_menu = 2131623938;

        public static int profile_menu = 2131623939;
    }

        /**
         * Holds one entry, 2131689472, which is 65533 above menu's last value and 65538 below the
         * first plurals value.
         */
        public static final class mipmap {
        public static int ic_launcher = 2131689472;
    }

        /**
         * Holds 13 entries, 2131755010 to 2131755023, with only 2131755022 unassigned.
         */
        public static final class plurals {
        public static int label_app_likes = 2131755010;

        public static int label_app_views = 2131755011;

        public static int label_games_count = 2131755012;

        public static int label_referral = 2131755013;

        public static int msg_badge_details = 2131755014;

        public static int msg_header_streak = 2131755015;

        public static int msg_locked_learning_streak_description = 2131755016;

        /**
         * msg_reward_points (2131755017) and reward_points (2131755023) are different fields six
         * apart; the shared ending does not make one an alias of the other.
         */
        public static int msg_reward_points = 2131755017;

        public static int msg_streak = 2131755018;

        public static int msg_streak_count = 2131755019;

        public static int msg_streak_daily = 2131755020;

        public static int msg_unlocked_learning_streak_description = 2131755021;

        public static int reward_points = 2131755023;
    }

        /**
         * Holds 23 entries, from app_update at 2131820544 to wrong at 2131820570. 2131820552,
         * 2131820553, 2131820558 and 2131820568 have no field, so the 27 numbers in that span
         * carry 23 names.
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

        /**
         * congratulate, 2131820554, is 3 above certificate_tick (2131820551), the widest hole in
         * this group.
         */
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

        /**
         * thumbsup, 2131820569, skips 2131820568 after right (2131820567). wrong then ends the
         * group at 2131820570.
         */
        public static int thumbsup = 2131820569;

        public static int wrong = 2131820570;
    }

        /**
         * Holds string entries from 2131886080 to 2131887235, a span of 1155. Names sort by
         * character code, so the two all-capital names come first, and names with a capital
         * inside, such as label_tap_to_Agree and nav_Settings, fall where that code puts them. The
         * label_ fields form one unbroken run of 467 values, and the msg_ fields one of 257.
         */
        public static final class string {
        public static int RAZORPAY_KEY_ID = 2131886080;

        /**
         * The two all-capital names take 2131886080 and 2131886081 because capital letters sort
         * below every lowercase letter. account_closure_is_permanent then starts 29 higher, at
         * 2131886110.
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

        /**
         * app_name, 2131886122, leaves 2131886121 unused after account_verification_note.
         */
        public static int app_name = 2131886122;

        public static int app_views = 2131886123;

        public static int back = 2131886125;

        /**
         * cancel (2131886135) and label_cancel (2131886365) are separate fields 230 apart.
         * label_cancel_on_playstore follows label_cancel at 2131886366 because it extends that
         * name.
         */
        public static int cancel = 2131886135;

        public static int close = 2131886142;

        public static int coin_text = 2131886145;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886146;

        /**
         * continue_learning, 2131886188, is 42 above the field before it. It,
         * label_continue_learning (2131886415) and msg_continue_learning (2131886936) are three
         * separate fields with related names and unrelated numbers.
         */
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
        /**
         * From here the fields are written without spaces around the equals sign. Java reads them
         * the same way, and the values carry on at 2131886210 from err_msg_missing_dob
         * (2131886209).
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
         * error_msg_material_locked, 2131886244, comes after every err_ name because the
         * underscore sorts below 'o'. 2131886243, between it and the previous field, is unused.
         */
        public static int error_msg_material_locked=2131886244;
        /**
         * This field is 57 above the one before it (2131886244), one of the larger holes in the
         * group.
         */
        public static int facebook_app_id=2131886301;
        public static int firebase_database_url=2131886306;
        public static int gcm_defaultSenderId=2131886307;
        public static int google_api_key=2131886308;
        public static int google_app_id=2131886309;
        public static int google_crash_reporting_api_key=2131886310;
        public static int google_storage_bucket=2131886311;
        public static int i_agree=2131886313;
        /**
         * label_about_app, 2131886318, opens a run of 467 consecutive values ending at
         * label_your_streak (2131886784).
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
        public static int label_current_rank_details=2131886427;
        public static int label_current_rank_details_rank_one=2131886428;
        public static int label_currently_learning=2131886429;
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
        /**
         * label_learn_in_english to label_learn_in_telugu take 2131886509 to 2131886512 in a row.
         * By contrast, label_english (2131886456) and label_telugu (2131886700) are far apart,
         * because many names sort between them.
         */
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
         * The capital A in label_tap_to_Agree does not affect its place. label_tamil precedes it
         * because 'm' sorts below 'p', and label_tc follows because 'a' sorts below 'c'.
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
        public static int label_verify=2131886742;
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
        /**
         * label_whats_app (2131886767) precedes label_whatsapp (2131886768) because the underscore
         * sorts below 'a'. They are two fields, not two spellings of one.
         */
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
         * msg_address_added, 2131886891, is 107 above label_your_streak (2131886784). It opens a
         * run of 257 consecutive values ending at msg_your_certificate_generated_successfully
         * (2131887147).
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
         * msg_motivation_0_pct, _100_pct, _20_pct, _50_pct and _80_pct take 2131887029 to
         * 2131887033 in character order, so _100_pct is second, between _0_pct and _20_pct.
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
         * nav_Settings, 2131887183, precedes nav_connect_with_us (2131887186) because capital S
         * sorts below lowercase c. It is 36 above the last msg_ value, and 2131887184 and
         * 2131887185 are unused.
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
        public static int project_id = 2131887206;
        /**
         * The five reason_ fields take 2131887209 to 2131887213 without a hole, after project_id
         * (2131887206) leaves 2131887207 and 2131887208 unused.
         */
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
        /**
         * verify_otp, 2131887235, is the largest string value, 3 above too_many_otp_requests
         * (2131887232).
         */
        public static int verify_otp = 2131887235;
    }

    /**
     * Holds 69 entries, from AlertDialogCustom at 2131951618 to
     * Widget_Custom_NavigationViewListDivider at 2131952382. The AppTheme names fill 2131951625 to
     * 2131951681, 57 fields with no hole. The rest are spread out, with the largest jump, 232,
     * from SpinnerTheme (2131952072) to WebViewActivityTheme (2131952304).
     */
    public static final class style
    {
        /**
         * AlertDialogCustom, 2131951618, is 7 below AppTheme and comes first because 'l' sorts
         * below 'p' at the second character.
         */
        public static int AlertDialogCustom = 2131951618;
        public static int AppTheme = 2131951625;
        /**
         * AppTheme is a prefix of every AppTheme_ name, so it comes first at 2131951625. Within
         * the family, a shorter name such as AppTheme_BoldText300 precedes its extensions
         * _HighEmphasis and _MediumEmphasis.
         */
        public static int AppTheme_ActivityTitle = 2131951626;
        public static int AppTheme_AppDarkTheme = 2131951627;
        public static int AppTheme_AppLightTheme = 2131951628;
        public static int AppTheme_BackgroundEditText = 2131951629;
        public static int AppTheme_BoldText300 = 2131951630;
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
        /**
         * AppTheme_BoldTextView follows AppTheme_BoldText900 because the digit 9 sorts below
         * capital V.
         */
        public static int AppTheme_BoldTextView = 2131951643;
        public static int AppTheme_BorderedEditText = 2131951644;
        public static int AppTheme_Button_Primary = 2131951645;
        public static int AppTheme_CardView = 2131951646;
        public static int AppTheme_CustomBottomSheetDialogTheme = 2131951647;
        public static int AppTheme_CustomCardView = 2131951648;
        public static int AppTheme_CustomMaterialCardView = 2131951649;
        public static int AppTheme_LargeOrangeFilledButton = 2131951650;
        public static int AppTheme_LargerButton = 2131951651;
        /**
         * AppTheme_Launcher (2131951652) and Compose_AppTheme_Launcher (2131951906) are separate
         * entries 254 apart; the shared ending ties nothing together.
         */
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
         * Compose_AppTheme_Launcher, 2131951906, is 225 above AppTheme_TabTextAppearance
         * (2131951681). CustomBottomSheetStyle, CustomToolBarStyle and DatePickerTheme follow one
         * apart.
         */
        public static int Compose_AppTheme_Launcher = 2131951906;
        public static int CustomBottomSheetStyle = 2131951907;
        public static int CustomToolBarStyle = 2131951908;
        public static int DatePickerTheme = 2131951909;
        /**
         * NavigationMenuTitleText, 2131952018, is 109 above DatePickerTheme (2131951909), and
         * ShapeAppearanceOverlay_MaterialCardView follows 43 later.
         */
        public static int NavigationMenuTitleText = 2131952018;
        public static int ShapeAppearanceOverlay_MaterialCardView = 2131952061;
        public static int SpinnerTheme = 2131952072;
        public static int WebViewActivityTheme = 2131952304;
        /**
         * The three Widget_Custom names take 2131952380 to 2131952382, 76 above
         * WebViewActivityTheme, which comes first because 'e' sorts below 'i'.
         */
        public static int Widget_Custom_BottomNavigationView = 2131952380;
        public static int Widget_Custom_NavigationView = 2131952381;
        public static int Widget_Custom_NavigationViewListDivider = 2131952382;
    }

    /**
     * Pairs an int field with a one-element int array. It is the only group whose content repeats
     * another group's number: the element equals attr.isForward (2130969114). It is also the only
     * group with an uninitialized field and the only one holding an array.
     */
    public static final class styleable
    {
        /**
         * A static int with no initializer starts at 0 in Java, so this field reads 0 unless some
         * code assigns it, and ExoSeekAnimationView[0] is the array's only element, 2130969114.
         * Any other value would fall outside the one-element array, and an access with it would
         * throw ArrayIndexOutOfBoundsException.
         */
        public static int ExoSeekAnimationView_isForward;
        /**
         * The field is not final and array elements can be changed, so both the reference and the
         * single element can be replaced at run time. Every reader sees such a change, because
         * they all share this one array object, and its length stays 1.
         */
        public static int[] ExoSeekAnimationView = {2130969114};
    }

    /**
     * Holds three entries, 2132082689, 2132082696 and 2132082699, with holes of 7 and 3. By value
     * the group lies between anim and animator, even though it is declared last.
     */
    public static final class xml
    {
        public static int backup_descriptor = 2132082689;
        public static int file_paths = 2132082696;
        public static int moengage_backup_descriptor = 2132082699;
    }
}
