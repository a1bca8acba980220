/*
 * Builds, once during class initialization, a fixed table that maps remote config key names to
 * default values, and hands that table out through a single shared instance. The static block
 * fills a local map with autoboxed Integers, Booleans and Strings, then publishes it to the static
 * field in one assignment. Many String values are themselves JSON text: per-language objects keyed
 * "en" and "hi", arrays, or nested records. Those are stored unparsed, so each reader must parse
 * them and substitute any upper-case placeholder tokens itself. Callers reach the table only
 * through getDefaults on the shared instance.
 */
package app.remoteconfig.defaults;

import java.util.HashMap;

/**
 * Default values for the remote config keys.
 */
public final class RemoteConfigDefaults {
    /**
     * This initializer runs before the static block below, because static initializers run in
     * textual order, so at that moment the defaults field is still null. That does no harm: the
     * constructor reads nothing, and getDefaults reads the field only when it is called. Any use
     * from another class first waits for class initialization to finish, so the map is filled by
     * then.
     */
    public static final RemoteConfigDefaults instance = new RemoteConfigDefaults();
    /**
     * Raw map whose values mix Integer, Boolean and String, so each reader must cast to the type
     * of its key. A String cast on an Integer entry throws ClassCastException. It is assigned
     * exactly once, at the end of the static block, and is never replaced.
     */
    private static final HashMap defaults;
    /**
     * Compile-time constant: other classes that reference it have the value 8 copied into their
     * own bytecode when they are compiled. Changing it here has no effect on such callers until
     * they are recompiled as well.
     */
    public static final int schemaVersion = 8;

    static {
        // Local map that is filled first and published last. If the same key were put twice, the
        // later put would silently overwrite the earlier value, so every key literal must stay
        // distinct.
        HashMap kpHashMap = new HashMap();
        // Rating
        kpHashMap.put("rating_dialog_max_rating", 5);
        // Integer 500. Despite the video prefix in its name it sits among the rating keys, so a
        // search by prefix will not find it next to the rating entries.
        kpHashMap.put("video_access_token_string_length", 500);
        // After 5 open app
        kpHashMap.put("rating_dialog_min_gap_app_open_count", 5);
        // 2 times in same version
        kpHashMap.put("rating_dialog_max_show_count_in_current_version", 2);
        // Autoboxes to Boolean.FALSE. Like every boolean flag in this table, it is stored as a
        // Boolean object rather than as text.
        kpHashMap.put("rating_dialog_later_to_show", false);

        // Share
        kpHashMap.put("contact_deep_link", "https://wa.me/915550100200?text=I'm%20using%20CodeSprout%20Android%20App%20");
        // Plain sentence in one language, not a JSON object keyed by language the way the badge
        // and certificate texts below are.
        kpHashMap.put("share_text_blockly", "Check my code on CodeSprout App, and Learn Coding on Mobile. Curious Today, Conqueror Tomorrow. Download the CodeSprout App Now.");
        // Link prefix stored as a bare string with no trailing slash.
        kpHashMap.put("share_from_blockly_link", "https://share.codesprout.example/blockly");

        // Force Update
        kpHashMap.put("force_update_latest_working_version", 0);
        kpHashMap.put("force_update_app_version", 0);
        // Package name as a plain string, kept next to the update keys.
        kpHashMap.put("force_package_name", "com.example.codesprout");

        // Badges :-
        kpHashMap.put("badge_share_text", "{\"en\":\"Now I am a Level LEVEL_NUMBER_PLACEHOLDER coder. Check my Badge which I got by creating amazing apps and games. \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb.\n\nLink: LINK_PLACEHOLDER \n\nDownload the CodeSprout app and learn to create your apps on mobile \ud83d\udcf1\u2705\",\"hi\":\"\u0939\u0947\u0932\u094b \u0905\u092c \u092e\u0948\u0902 Level LEVEL_NUMBER_PLACEHOLDER Coder \u0939\u0942\u0901, \u0926\u0947\u0916\u0947\u0902 \u092e\u0947\u0930\u093e \u092c\u0948\u091c \u091c\u094b \u092e\u0941\u091d\u0947 CodeSprout \u092a\u0930  games \u0914\u0930 apps \u092c\u0928\u093e \u0915\u0930 \u092e\u093f\u0932\u093e \u0939\u0948.\ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\n\nLink: LINK_PLACEHOLDER\n\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0938\u0940\u0916\u0947\u0902 \u0914\u0930 \u092c\u0928\u093e\u090f\u0902 \u0905\u092a\u0928\u0947 games \u0914\u0930 apps. \ud83d\udcf1\u2705\"}");
        // One of three report card templates with the same "en"/"hi" layout. Each carries
        // USER_NAME and LINK_PLACEHOLDER tokens, and this one covers achievements only.
        kpHashMap.put("report_card_achievement_share_text", "{\"en\":\" \ud83d\udc4b \ud83c\udf1e \ud83e\udd17 Hi, It\u2019s USER_NAME, I\u2019m learning Coding from CodeSprout Pro. Take a look at coding achievements. \ud83d\udcaa \n\nLink: LINK_PLACEHOLDER \n\nDownload the CodeSprout app. Join us be best, Better than rest.   \ud83d\udcf1\u2705\",\"hi\":\" \ud83d\udc4b \ud83c\udf1e \ud83e\udd17 \u0939\u0947\u0932\u094b, \u092e\u0948\u0902 USER_NAME \n \u092e\u0948\u0902 CodeSprout Pro \u092a\u0930 coding \u0938\u0940\u0916 \u0930\u0939\u093e/\u0930\u0939\u0940 \u0939\u0942\u0901\u0964 \u092e\u0947\u0930\u0947 coding achievements \u0926\u0947\u0916\u0947\u0902 \ud83d\udcaa \n\nLink: LINK_PLACEHOLDER\n\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0926\u0942\u0938\u0930\u094b\u0902 \u0938\u0947 \u092c\u0947\u0939\u0924\u0930 \u092c\u0928\u0947\u0902\u0964 \ud83d\udcf1\u2705\"}");
        // Report card variant for the progress report, with the same tokens as the achievement
        // text above.
        kpHashMap.put("report_card_outcomes_share_text", "{\"en\":\" \ud83d\udc4b \ud83c\udf1e \ud83e\udd17 Hi, It\u2019s USER_NAME, I\u2019m learning Coding from CodeSprout Pro. Coding has helped me develop many skills. Check my progress report. \ud83d\udcaa \n\nLink: LINK_PLACEHOLDER \n\nDownload the CodeSprout app. Join us be best, Better than rest. \ud83d\udcf1\u2705\",\"hi\":\" \ud83d\udc4b \ud83c\udf1e \ud83e\udd17 \u0939\u0947\u0932\u094b, \u092e\u0948\u0902 USER_NAME \n \u092e\u0948\u0902 CodeSprout Pro \u092a\u0930 coding \u0938\u0940\u0916 \u0930\u0939\u093e/\u0930\u0939\u0940 \u0939\u0942\u0901\u0964 \u092e\u0947\u0930\u0940 progress report \u0926\u0947\u0916\u0947\u0902\u0964 \ud83d\udcaa \n\nLink: LINK_PLACEHOLDER\n\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0926\u0942\u0938\u0930\u094b\u0902 \u0938\u0947 \u092c\u0947\u0939\u0924\u0930 \u092c\u0928\u0947\u0902\u0964 \ud83d\udcf1\u2705\"}");
        // Variant that mentions both achievements and the progress report. It uses the same
        // USER_NAME and LINK_PLACEHOLDER tokens as the two before it.
        kpHashMap.put("whole_report_card_share_text", "{\"en\":\" \ud83d\udc4b \ud83c\udf1e \ud83e\udd17 Hi, It\u2019s USER_NAME, I\u2019m learning Coding from CodeSprout Pro. Coding has helped me develop many skills. Take a look at my coding achievements and progress report. \ud83d\udcaa \n\nLink: LINK_PLACEHOLDER \n\nDownload the CodeSprout app. Join us be best, Better than rest. \ud83d\udcf1\u2705\",\"hi\":\" \ud83d\udc4b \ud83c\udf1e \ud83e\udd17 \u0939\u0947\u0932\u094b, \u092e\u0948\u0902 USER_NAME \n \u092e\u0948\u0902 CodeSprout Pro \u092a\u0930 coding \u0938\u0940\u0916 \u0930\u0939\u093e/\u0930\u0939\u0940 \u0939\u0942\u0901\u0964 \u092e\u0947\u0930\u0947 coding achievements \u0914\u0930 progress report \u0926\u0947\u0916\u0947\u0902\u0964 \ud83d\udcaa \n\nLink: LINK_PLACEHOLDER\n\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0926\u0942\u0938\u0930\u094b\u0902 \u0938\u0947 \u092c\u0947\u0939\u0924\u0930 \u092c\u0928\u0947\u0902\u0964 \ud83d\udcf1\u2705\"}");

        // Unlike the badge text at the top of this group, this generic template has no placeholder
        // tokens, so it can be shared exactly as stored.
        kpHashMap.put("generic_badge_share_text", "{\"en\":\"Check my Badge which I got by creating amazing apps and games on CodeSprout. \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb.\n\nDownload the CodeSprout app and learn to create your apps on mobile \ud83d\udcf1\u2705\",\"hi\":\"\u0926\u0947\u0916\u0947\u0902 \u092e\u0947\u0930\u093e \u092c\u0948\u091c \u091c\u094b \u092e\u0941\u091d\u0947 CodeSprout \u092a\u0930 games \u0914\u0930 apps \u092c\u0928\u093e \u0915\u0930 \u092e\u093f\u0932\u093e \u0939\u0948.\ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\n\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0938\u0940\u0916\u0947\u0902 \u0914\u0930 \u092c\u0928\u093e\u090f\u0902 \u0905\u092a\u0928\u0947 games \u0914\u0930 apps.\ud83d\udcf1\u2705\"}");
        // Same layout and same lack of tokens as the generic badge text, worded for a tick.
        kpHashMap.put("generic_tick_share_text", "{\"en\":\"Check my Tick which I got by creating amazing apps and games on CodeSprout. \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb.\n\nDownload the CodeSprout app and learn to create your apps on mobile \ud83d\udcf1\u2705\",\"hi\":\"\u0926\u0947\u0916\u0947\u0902 \u092e\u0947\u0930\u093e Tick \u091c\u094b \u092e\u0941\u091d\u0947 CodeSprout \u092a\u0930 games \u0914\u0930 apps \u092c\u0928\u093e \u0915\u0930 \u092e\u093f\u0932\u093e \u0939\u0948.\ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\n\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0938\u0940\u0916\u0947\u0902 \u0914\u0930 \u092c\u0928\u093e\u090f\u0902 \u0905\u092a\u0928\u0947 games \u0914\u0930 apps.\ud83d\udcf1\u2705\"}");
        // Profile frame variant. It also has no tokens to replace.
        kpHashMap.put("generic_profile_frame_share_text", "{\"en\":\"Check my Profile Frame which I got by learning on CodeSprout. \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb.\n\nDownload the CodeSprout app and learn to create your apps on mobile \ud83d\udcf1\u2705\",\"hi\":\"\u0926\u0947\u0916\u0947\u0902 \u092e\u0947\u0930\u093e Profile Frame \u091c\u094b \u092e\u0941\u091d\u0947 CodeSprout \u092a\u0930 concepts \u0938\u0940\u0916 \u0915\u0930 \u092e\u093f\u0932\u093e \u0939\u0948.\ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\n\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0938\u0940\u0916\u0947\u0902 \u0914\u0930 \u092c\u0928\u093e\u090f\u0902 \u0905\u092a\u0928\u0947 games \u0914\u0930 apps.\ud83d\udcf1\u2705\"}");
        // The only generic text in this group with a LINK_PLACEHOLDER, which appears in both the
        // "en" and the "hi" template, so the reader must substitute a link here.
        kpHashMap.put("generic_rewind_share_text", "{\"en\":\"Check my 2022 Year Rewind on CodeSprout. \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb.\n\nDownload the CodeSprout app and learn to create your apps on mobile\ud83d\udcf1\u2705 \nLink: LINK_PLACEHOLDER\",\"hi\":\"CodeSprout \u092a\u0930 \u0926\u0947\u0916\u0947\u0902 \u092e\u0947\u0930\u093e 2022 \u0915\u093e Year Rewind.\ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\n\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0938\u0940\u0916\u0947\u0902 \u0914\u0930 \u092c\u0928\u093e\u090f\u0902 \u0905\u092a\u0928\u0947 games \u0914\u0930 apps.\ud83d\udcf1\u2705 \n Link: LINK_PLACEHOLDER\"}");


        // Plain single-language text, not a JSON object keyed by language.
        kpHashMap.put("profile_page_url_share_text", "Learn to Code on CodeSprout and Create your Coder Profile. Create many apps and become the Best Coder. Download CodeSprout App.");

        // Plain description string. It is not split by language and carries no tokens.
        kpHashMap.put("metadata_description_share_text", "CodeSprout is the online coding platform for Kids, where Kids are taught coding with the help of effective curriculum and practice modules. Coding education is the most important part of future education. Founded by IITians to help kids in getting future skills.");

        // Integer 10000. The key name carries no unit, unlike the _in_ms and _in_seconds keys
        // further down, so check how the reader uses it before changing the number.
        kpHashMap.put("branch_first_referring_params_timeout", 10000);

        // Boolean flag stored as Boolean.TRUE.
        kpHashMap.put("should_use_user_lang_in_truecaller", true);

        // Display name used for the in-app currency, stored as plain text.
        kpHashMap.put("coin_name", "Curious Coin");

        // Two independent navigation flags: the first defaults on and the second defaults off.
        kpHashMap.put("show_share_app_on_nav", true);
        kpHashMap.put("show_invite_and_earn", false);

        // Percentage value, so its meaningful range is 0 to 100. With 80, a 10-minute video would
        // need 8 minutes watched to pass this threshold.
        kpHashMap.put("video_min_percent_watch_time_for_done", 80);

        // Boolean flag that defaults to off.
        kpHashMap.put("show_view_app_in_landscape", false);

        // Each of these five URL keys is paired with one show_ flag just below: facebook, twitter,
        // instagram, telegram and youtube.
        kpHashMap.put("facebook_page_url", "https://www.facebook.com/CodeSprout");
        kpHashMap.put("twitter_page_url", "https://twitter.com/codesprout_app");
        kpHashMap.put("instagram_page_url", "http://instagram.com/_u/codesprout_app");
        kpHashMap.put("telegram_group_url", "https://t.me/codesprout");
        kpHashMap.put("youtube_url", "https://www.youtube.com/channel/UC0000000000000000000000");
        // All five visibility flags default to true, so every link above is shown unless a remote
        // value turns it off.
        kpHashMap.put("show_facebook", true);
        kpHashMap.put("show_instagram", true);
        kpHashMap.put("show_telegram", true);
        kpHashMap.put("show_twitter", true);
        kpHashMap.put("show_youtube", true);

        // JSON array held as text, not as a Java List. It contains four language codes, and the
        // reader must parse it before use.
        kpHashMap.put("video_language_list", "[\"hi\",\"en\",\"ta\",\"te\"]");

        // Seconds: 300 is five minutes for the competition threshold, and the OTP resend threshold
        // below is 30 seconds.
        kpHashMap.put("threshold_for_competition_submission_in_seconds", 300);
        kpHashMap.put("threshold_for_otp_resend_in_seconds", 30);

        // Boolean flag that defaults to off.
        kpHashMap.put("show_in_app_update", false);

        // Certificate templates use the same "en"/"hi" JSON layout as the badge texts. This one
        // and the two after the next carry LINK_PLACEHOLDER in both languages.
        kpHashMap.put("own_course_certificate_share_text", "{\"en\":\"Hey, I just completed a course on CodeSprout app and earned a certificate.\ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\n\nDownload the CodeSprout app and learn to code like me.\n\nSee all my certificates here: LINK_PLACEHOLDER\",\"hi\":\"\u0939\u0947\u0932\u094b, \u092e\u0948\u0902\u0928\u0947 CodeSprout \u0910\u092a \u092a\u0930 \u090f\u0915 \u0915\u094b\u0930\u094d\u0938 \u092a\u0942\u0930\u093e \u0915\u093f\u092f\u093e \u0914\u0930 \u0938\u0930\u094d\u091f\u093f\u092b\u093f\u0915\u0947\u091f \u0939\u093e\u0938\u093f\u0932 \u0915\u093f\u092f\u093e \u0939\u0948. \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u092e\u0947\u0930\u0940 \u0924\u0930\u0939 \u0915\u094b\u0921 \u0915\u0930\u0928\u093e \u0938\u0940\u0916\u0947\u0902. \ud83d\ude80\n\n\u092e\u0947\u0930\u0947 \u0938\u093e\u0930\u0947 certificates \u0926\u0947\u0916\u0947\u0902: LINK_PLACEHOLDER\"}");
        // Template for another user's certificate. Each language names a placeholder for that
        // user's name, and both include LINK_PLACEHOLDER.
        kpHashMap.put("public_user_course_certificate_share_text", "{\"en\":\"Hey, Check USER_NAME certificate which he got by completing a course on CodeSprout.\ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\nDownload the CodeSprout app and learn to code on mobile.\ud83d\ude80\n\nSee other certificates here: LINK_PLACEHOLDER\",\"hi\":\"\u0939\u0947\u0932\u094b ! \u0906\u092a\u0928\u0947 USER_NAME_PLACEHOLDER \u0915\u093e \u0938\u0930\u094d\u091f\u093f\u092b\u093f\u0915\u0947\u091f \u0926\u0947\u0916\u093e \u0915\u094d\u092f\u093e \u091c\u094b \u0909\u0938\u0947 CodeSprout \u092a\u0930 \u0915\u094b\u0930\u094d\u0938 \u092a\u0942\u0930\u093e \u0915\u0930\u0915\u0947 \u092e\u093f\u0932\u093e \u0939\u0948? CodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u092e\u094b\u092c\u093e\u0907\u0932 \u092a\u0930 \u0915\u094b\u0921 \u0915\u0930\u0928\u093e \u0938\u0940\u0916\u0947\u0902. \ud83d\ude80\n\n\u0907\u0928\u0915\u0947 \u0938\u093e\u0930\u0947 certificates \u0926\u0947\u0916\u0947\u0902: LINK_PLACEHOLDER\"}");
        // Developer certificate variant, with a LINK_PLACEHOLDER token in each language.
        kpHashMap.put("own_developer_certificate_share_text", "{\"en\":\"Hey, I just earned a developer certificate on CodeSprout. Check my certificate \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\nDownload the CodeSprout app and learn to code like me. \ud83d\ude80\n\nSee all my certificates here: LINK_PLACEHOLDER\",\"hi\":\"\u0939\u0947\u0932\u094b, CodeSprout \u092a\u0930 \u092e\u0941\u091d\u0947 \u0938\u0930\u094d\u091f\u093f\u092b\u093e\u0907\u0921 \u0921\u0947\u0935\u0932\u092a\u0930 \u0915\u093e \u0938\u0930\u094d\u091f\u093f\u092b\u093f\u0915\u0947\u091f \u092e\u093f\u0932\u093e \u0939\u0948. \u0926\u0947\u0916\u0947\u0902 \u092e\u0947\u0930\u093e \u0938\u0930\u094d\u091f\u093f\u092b\u093f\u0915\u0947\u091f \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u092e\u0947\u0930\u0940 \u0924\u0930\u0939 \u0915\u094b\u0921 \u0915\u0930\u0928\u093e \u0938\u0940\u0916\u0947\u0902. \ud83d\ude80\n\n\u092e\u0947\u0930\u0947 \u0938\u093e\u0930\u0947 certificates \u0926\u0947\u0916\u0947\u0902: LINK_PLACEHOLDER\"}");
        // Competition certificate variant, with a LINK_PLACEHOLDER token in each language.
        kpHashMap.put("own_competition_certificate_share_text", "{\"en\":\"Hey, I just participated in a competition on CodeSprout and earned this certificate. \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\nDownload the CodeSprout app and participate in competitions and earn rewards & goodies.\ud83c\udfc5\ud83c\udf81\n\nSee all my certificates here: LINK_PLACEHOLDER\",\"hi\":\"\u0939\u0947\u0932\u094b, \u092e\u0948\u0902\u0928\u0947 CodeSprout \u092a\u0930 \u090f\u0915 competiton \u092e\u0947\u0902 \u092d\u093e\u0917 \u0932\u093f\u092f\u093e \u0914\u0930 \u092f\u0939 certificate \u0905\u0930\u094d\u091c\u093f\u0924 \u0915\u093f\u092f\u093e. \ud83d\udc46\ud83c\udffb\ud83c\udf89\ud83e\udd18\ud83c\udffb\nCodeSprout \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902, competitions \u092e\u0947\u0902 \u092d\u093e\u0917 \u0932\u0947\u0902 \u0914\u0930 \u092a\u0941\u0930\u0938\u094d\u0915\u093e\u0930 \u0914\u0930 \u0909\u092a\u0939\u093e\u0930 \u091c\u0940\u0924\u0947\u0902. \ud83c\udfc5\ud83c\udf81\n\n\u092e\u0947\u0930\u0947 \u0938\u093e\u0930\u0947 certificates \u0926\u0947\u0916\u0947\u0902: LINK_PLACEHOLDER\"}");

        // Boolean flags in this run each stand alone and are read by key; none of them depends on
        // another entry here.
        kpHashMap.put("use_audio_assistant", true);

        kpHashMap.put("show_demo_app_on_order", true);

        // Short title string shown as given, not a JSON object keyed by language.
        kpHashMap.put("advert_banner_title", "Live Now");

        kpHashMap.put("show_study_chapter_animation", true);

        // Profile prefix stored without a trailing slash, unlike the two store prefixes below that
        // end in one, so the joining code must supply the separator itself.
        kpHashMap.put("curious_junior_profile_prefix_url", "https://codesprout.example/profile");

        // Milliseconds, as the key says: 3000 ms is 3 seconds.
        kpHashMap.put("controller_show_timeout_in_ms", 3000);

        // Single-language template containing one RANK_PLACEHOLDER token. The asterisks are
        // literal characters in the text.
        kpHashMap.put("quiz_rank_share_text", "Hi, I have participated in Quiz Mania on CodeSprout and currently my *Rank is RANK_PLACEHOLDER*. See here");

        // JSON record with versionCode written as the string "66" rather than a number, localized
        // title, details and btnText objects, and a deeplink on a custom scheme. A reader that
        // compares versionCode with an int must parse it first.
        kpHashMap.put("new_feature_data", "{\"versionCode\":\"66\",\"title\":{\"en\":\"New: Quiz Feature\",\"hi\":\"New: Quiz Feature\"},\"details\":[{\"en\":\"Participate in Live Quiz\",\"hi\":\"Live Quiz \u092e\u0947\u0902 \u092d\u093e\u0917 \u0932\u0947\u0902\"},{\"en\":\"Compete and be on the Top of leaderboard\",\"hi\":\"Compete \u0915\u0930\u0947\u0902 \u0914\u0930 leaderboard \u092e\u0947\u0902 \u0936\u0940\u0930\u094d\u0937 \u092a\u0930 \u0930\u0939\u0947\u0902\"},{\"en\":\"Increase XP\",\"hi\":\"XP \u092c\u0922\u093c\u093e\u090f\"}],\"btnText\":{\"en\":\"Let's Try\",\"hi\":\"\u0905\u092d\u0940 try \u0915\u0930\u0947\u0902\"},\"deeplink\":\"cjr://quizpack/all\"}");
        // Both new-feature flags default to false, so the record above is not shown unless a
        // remote value turns one of them on.
        kpHashMap.put("should_show_new_feature_data", false);
        kpHashMap.put("force_show_new_feature_data", false);

        // Per-lesson video entry, with the language given by the _en or _hi suffix. It holds a
        // player URL plus a "native" object with a mimeType and a direct file URL under "res".
        kpHashMap.put("chapter_t1_c1_l1_en", "{\"player\":\"https://player.dev.codesprout.example/video/43062637d953adba9aa8b142ff13cadf.abe7ca31de549cb90a85e952d4571812f6c3a4ff6cc478998145e21be8d15bab476a79ae9bc4e0f3c552d4dcbf69952b83ae03bb24a3bf3d22898c6b211cc8fd8801586de8f6ce\",\"native\":{\"mimeType\":\"BLOB\",\"res\":\"https://assets.codesprout.example/assets/M1-C1-Eng-1080_1652351469317.mp4\"}}");
        // Same structure as the English entry above, pointing to a separate player URL and file.
        kpHashMap.put("chapter_t1_c1_l1_hi", "{\"player\":\"https://player.dev.codesprout.example/video/5898712c11b16a6ef812beadced8eb5b.6ef36e55d4a6f763fedd4e97a6418d3458417f73138d3646606d1eae7e1f28ef6b738f822b0c41c5a419b4127f10369a7e3bc08497b80948f2a2c5caa51458092eeec31889cc98\",\"native\":{\"mimeType\":\"BLOB\",\"res\":\"https://assets.codesprout.example/assets/M1-C1-Hindi-1080_1652351523507.mp4\"}}");

        // Boolean flag that defaults to on.
        kpHashMap.put("use_video_cache", true);

        // Both store prefixes end with a slash, so the id that follows is appended directly with
        // no separator.
        kpHashMap.put("prod_store_prefix_url", "https://apps.codesprout.example/store/");
        kpHashMap.put("dev_store_prefix_url", "https://apps.dev.codesprout.example/store/");

        // Question graph per language, with 8 questions each in "en" and "hi" sharing the same ids
        // and links. nextQuestion is a numeric id as a string ("8" means q8), or null when the
        // option ends the flow; every such ending option sets an experience level. Trace: "Above
        // 16" leads to q8, "Expert Coder" to q7, and "Yes" ends with ADVANCE after three questions
        // at positions 1, 2 and 3, which fits maxQuestions 3.
        kpHashMap.put("onboarding_questions_data", "{\"id\":\"1\",\"maxQuestions\":3,\"en\":[{\"id\":\"q1\",\"type\":\"TILE\",\"statement\":\"Which age group do you belong to?\",\"prevQuestion\":null,\"position\":1,\"options\":[{\"id\":\"q1o1\",\"thumbnail\":null,\"text\":\"Below 10\",\"nextQuestion\":\"2\",\"experience\":null},{\"id\":\"q1o2\",\"thumbnail\":null,\"text\":\"10 - 13\",\"nextQuestion\":\"3\",\"experience\":null},{\"id\":\"q1o3\",\"thumbnail\":null,\"text\":\"14 - 16\",\"nextQuestion\":\"6\",\"experience\":null},{\"id\":\"q1o4\",\"thumbnail\":null,\"text\":\"Above 16\",\"nextQuestion\":\"8\",\"experience\":null}]},{\"id\":\"q2\",\"type\":\"BOX\",\"statement\":\"Have you tried coding before?\",\"prevQuestion\":1,\"position\":2,\"options\":[{\"id\":\"q2o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_UP_%281%29_1653482160163.png\",\"text\":\"Yes\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q2o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_DOWN_%281%29_1653482299403.png\",\"text\":\"No\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"}]},{\"id\":\"q3\",\"type\":\"BOX\",\"statement\":\"What is your coding experience?\",\"prevQuestion\":1,\"position\":2,\"options\":[{\"id\":\"q3o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/1_1653738031002.png\",\"text\":\"Never tried\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q3o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/2_1653738027234.png\",\"text\":\"Written a simple Program\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q3o3\",\"thumbnail\":\"https://cdn.codesprout.example/assets/3_1653738016006.png\",\"text\":\"Expert Coder\",\"nextQuestion\":\"4\",\"experience\":null}]},{\"id\":\"q4\",\"type\":\"BOX\",\"statement\":\"Have you ever tried Javascript before?\",\"prevQuestion\":3,\"position\":3,\"options\":[{\"id\":\"q4o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_UP_%281%29_1653482160163.png\",\"text\":\"Yes\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"},{\"id\":\"q4o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_DOWN_%281%29_1653482299403.png\",\"text\":\"No\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"}]},{\"id\":\"q5\",\"type\":\"BOX\",\"statement\":\"Have you ever tried python before?\",\"prevQuestion\":6,\"position\":3,\"options\":[{\"id\":\"q5o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_UP_%281%29_1653482160163.png\",\"text\":\"Yes\",\"nextQuestion\":null,\"experience\":\"ADVANCE\"},{\"id\":\"q5o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_DOWN_%281%29_1653482299403.png\",\"text\":\"No\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"}]},{\"id\":\"q6\",\"type\":\"BOX\",\"statement\":\"What is your coding experience?\",\"prevQuestion\":1,\"position\":2,\"options\":[{\"id\":\"q6o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/1_1653738031002.png\",\"text\":\"Never tried\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q6o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/2_1653738027234.png\",\"text\":\"Written a simple Program\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q6o3\",\"thumbnail\":\"https://cdn.codesprout.example/assets/3_1653738016006.png\",\"text\":\"Expert Coder\",\"nextQuestion\":\"5\",\"experience\":null}]},{\"id\":\"q7\",\"type\":\"BOX\",\"statement\":\"Have you ever tried python before?\",\"prevQuestion\":8,\"position\":3,\"options\":[{\"id\":\"q7o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_UP_%281%29_1653482160163.png\",\"text\":\"Yes\",\"nextQuestion\":null,\"experience\":\"ADVANCE\"},{\"id\":\"q7o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_DOWN_%281%29_1653482299403.png\",\"text\":\"No\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"}]},{\"id\":\"q8\",\"type\":\"BOX\",\"statement\":\"What is your coding experience?\",\"prevQuestion\":1,\"position\":2,\"options\":[{\"id\":\"q8o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/1_1653738031002.png\",\"text\":\"Never tried\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"},{\"id\":\"q8o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/2_1653738027234.png\",\"text\":\"Written a simple Program\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"},{\"id\":\"q8o3\",\"thumbnail\":\"https://cdn.codesprout.example/assets/3_1653738016006.png\",\"text\":\"Expert Coder\",\"nextQuestion\":\"7\",\"experience\":null}]}],\"hi\":[{\"id\":\"q1\",\"type\":\"TILE\",\"statement\":\"\u0906\u092a \u0915\u093f\u0938 age group \u0938\u0947 \u0939\u0948\u0902?\",\"prevQuestion\":null,\"position\":1,\"options\":[{\"id\":\"q1o1\",\"thumbnail\":null,\"text\":\"Below 10\",\"nextQuestion\":\"2\",\"experience\":null},{\"id\":\"q1o2\",\"thumbnail\":null,\"text\":\"10 - 13\",\"nextQuestion\":\"3\",\"experience\":null},{\"id\":\"q1o3\",\"thumbnail\":null,\"text\":\"14 - 16\",\"nextQuestion\":\"6\",\"experience\":null},{\"id\":\"q1o4\",\"thumbnail\":null,\"text\":\"Above 16\",\"nextQuestion\":\"8\",\"experience\":null}]},{\"id\":\"q2\",\"type\":\"BOX\",\"statement\":\"\u0915\u094d\u092f\u093e \u0906\u092a\u0928\u0947 coding \u092a\u0939\u0932\u0947 \u0938\u0940\u0916\u0940 \u0939\u0948?\",\"prevQuestion\":1,\"position\":2,\"options\":[{\"id\":\"q2o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_UP_%281%29_1653482160163.png\",\"text\":\"\u0939\u093e\u0901\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q2o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_DOWN_%281%29_1653482299403.png\",\"text\":\"\u0928\u0939\u0940\u0902\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"}]},{\"id\":\"q3\",\"type\":\"BOX\",\"statement\":\"\u0906\u092a\u0915\u093e coding experience \u0915\u094d\u092f\u093e \u0939\u0948?\",\"prevQuestion\":1,\"position\":2,\"options\":[{\"id\":\"q3o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/1_1653738031002.png\",\"text\":\"Basic\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q3o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/2_1653738027234.png\",\"text\":\"Intermediate\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q3o3\",\"thumbnail\":\"https://cdn.codesprout.example/assets/3_1653738016006.png\",\"text\":\"Expert\",\"nextQuestion\":\"4\",\"experience\":null}]},{\"id\":\"q4\",\"type\":\"BOX\",\"statement\":\"\u0915\u094d\u092f\u093e \u0906\u092a\u0928\u0947 \u092a\u0939\u0932\u0947 \u0915\u092d\u0940 JavaScript \u0938\u0940\u0916\u0940 \u0939\u0948?\",\"prevQuestion\":3,\"position\":3,\"options\":[{\"id\":\"q4o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_UP_%281%29_1653482160163.png\",\"text\":\"\u0939\u093e\u0901\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"},{\"id\":\"q4o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_DOWN_%281%29_1653482299403.png\",\"text\":\"\u0928\u0939\u0940\u0902\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"}]},{\"id\":\"q5\",\"type\":\"BOX\",\"statement\":\"\u0915\u094d\u092f\u093e \u0906\u092a\u0928\u0947 \u092a\u0939\u0932\u0947 \u0915\u092d\u0940 python \u0938\u0940\u0916\u0940 \u0939\u0948?\",\"prevQuestion\":6,\"position\":3,\"options\":[{\"id\":\"q5o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_UP_%281%29_1653482160163.png\",\"text\":\"\u0939\u093e\u0901\",\"nextQuestion\":null,\"experience\":\"ADVANCE\"},{\"id\":\"q5o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_DOWN_%281%29_1653482299403.png\",\"text\":\"\u0928\u0939\u0940\u0902\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"}]},{\"id\":\"q6\",\"type\":\"BOX\",\"statement\":\"\u0906\u092a\u0915\u093e coding experience \u0915\u094d\u092f\u093e \u0939\u0948?\",\"prevQuestion\":1,\"position\":2,\"options\":[{\"id\":\"q6o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/1_1653738031002.png\",\"text\":\"Basic\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q6o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/2_1653738027234.png\",\"text\":\"Intermediate\",\"nextQuestion\":null,\"experience\":\"BEGINNER\"},{\"id\":\"q6o3\",\"thumbnail\":\"https://cdn.codesprout.example/assets/3_1653738016006.png\",\"text\":\"Expert\",\"nextQuestion\":\"5\",\"experience\":null}]},{\"id\":\"q7\",\"type\":\"BOX\",\"statement\":\"\u0915\u094d\u092f\u093e \u0906\u092a\u0928\u0947 \u092a\u0939\u0932\u0947 \u0915\u092d\u0940 python \u0938\u0940\u0916\u0940 \u0939\u0948?\",\"prevQuestion\":8,\"position\":3,\"options\":[{\"id\":\"q7o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_UP_%281%29_1653482160163.png\",\"text\":\"\u0939\u093e\u0901\",\"nextQuestion\":null,\"experience\":\"ADVANCE\"},{\"id\":\"q7o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/Thumbs_DOWN_%281%29_1653482299403.png\",\"text\":\"\u0928\u0939\u0940\u0902\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"}]},{\"id\":\"q8\",\"type\":\"BOX\",\"statement\":\"\u0906\u092a\u0915\u093e coding experience \u0915\u094d\u092f\u093e \u0939\u0948?\",\"prevQuestion\":1,\"position\":2,\"options\":[{\"id\":\"q8o1\",\"thumbnail\":\"https://cdn.codesprout.example/assets/1_1653738031002.png\",\"text\":\"Basic\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"},{\"id\":\"q8o2\",\"thumbnail\":\"https://cdn.codesprout.example/assets/2_1653738027234.png\",\"text\":\"Intermediate\",\"nextQuestion\":null,\"experience\":\"INTERMEDIATE\"},{\"id\":\"q8o3\",\"thumbnail\":\"https://cdn.codesprout.example/assets/3_1653738016006.png\",\"text\":\"Expert\",\"nextQuestion\":\"7\",\"experience\":null}]}]}");

        // Boolean flags that default to true, so these features are on unless a remote value turns
        // them off.
        kpHashMap.put("use_onboarding", true);

        kpHashMap.put("show_reward_outside_india", true);

        kpHashMap.put("show_reward", true);

        kpHashMap.put("show_competition_tab", true);

        // Both chat links have percent-encoded text that ends in %3A%20, a colon and a space, so
        // the value appended after them reads after "name:" or "is:".
        kpHashMap.put("payment_connect_wa_msg", "https://wa.me/915550100200?text=Hey!%20I%20need%20some%20help%20in%20buying%20this%20item.%20Product%20name%3A%20");
        kpHashMap.put("order_detail_wa_msg", "https://wa.me/915550100200?text=Hey!%20I%20have%20done%20a%20transaction%20and%20I%20need%20some%20help.%20My%20transaction%20id%20is%3A%20");
        // JSON object whose "start" holds a 24-hour clock time as text and whose "mm" holds a
        // number as text. The reader parses both values from strings.
        kpHashMap.put("telrenia_buffer_time", "{\"start\":\"23:30\",\"mm\":\"30\"}");
        // Unlike telrenia_buffer_time, the values here are JSON numbers.
        kpHashMap.put("one_referral_milestone", "{\"count\": 1,\"coins\": 50}");

        // Boolean flag that defaults to on.
        kpHashMap.put("use_tamil_telugu", true);

        // JSON object with five skill strings per language, listed in the same order in each.
        // Every entry is a name, then " : ##", then a description, so readers split on that
        // marker.
        kpHashMap.put("core_skills_data", "{\"en\":[\"Critical Thinking : ##Analysis of the complex problem statement and its data to develop a solution.\",\"Problem solving : ##Finding solution to the problem statement through step by step process.\",\"Mathematical Skills : ##Application of different mathematical concepts and skills for solution building.\",\"Analytical skills : ##Analysis of the given statement and finding the right solution technique.\",\"Design thinking : ##Solve complex problems in a user-centric way.\"],\"hi\":[\"Critical Thinking : ##\u0915\u093f\u0938\u0940 complex problem statement \u0914\u0930 \u0909\u0938\u0915\u0947 data \u0915\u094b analyse \u0915\u0930\u0928\u093e \u0914\u0930 \u090f\u0915 solution develop \u0915\u0930\u0928\u093e.\",\"Problem solving : ##Step by step process \u0915\u0947 \u091c\u093c\u0930\u093f\u090f \u090f\u0915 problem statement \u0915\u0947 solution \u0915\u094b \u0922\u0942\u0901\u0922\u0928\u093e.\",\"Mathematical Skills : ##Solution build \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f mathematical concepts \u0914\u0930 skills \u0915\u094b apply \u0915\u0930\u0928\u093e.\",\"Analytical skills : ##\u0926\u093f\u090f \u0917\u090f statement \u0915\u094b analyse \u0915\u0930\u0928\u093e \u0914\u0930 \u0938\u0939\u0940 technique \u0938\u0947 \u0909\u0938\u0915\u093e solution \u0922\u0942\u0901\u0922\u0928\u093e.\",\"Design thinking : ##User-centric \u0924\u0930\u0940\u0915\u0947 \u0938\u0947 complex problems \u0915\u093e solution \u0928\u093f\u0915\u093e\u0932\u0928\u093e.\"]}");

        // These page names match the story_ and telrenia_ prefixes of the treasure hunt keys
        // below.
        kpHashMap.put("treasure_hunt_pages", "[\"STORY\",\"QUIZPACK\"]");

        // Each page prefix has an icon image key and a data key. The data is a JSON record with an
        // image plus a cta that holds an action, a button text and a "res" link.
        kpHashMap.put("story_treasure_hunt_image", "https://assets.codesprout.example/assets/treasure-hunt-story-icon_1666203773304.png");
        kpHashMap.put("story_treasure_hunt_data", "{\"image\":\"https://assets.codesprout.example/assets/treasure-hunt_1666203316136.jpg\",\"cta\":{\"action\":\"WEB\",\"text\":\"Get Discount Coupon\",\"res\":\"https://api.whatsapp.com/send/?phone=915550100200&text=Hi%21%20I%20have%20found%20the%20Treasure%20Hunt%20on%20the%20CodeSprout%20App.%20Please%20provide%20me%20with%20the%20Discount%20Coupon\"}}");
        kpHashMap.put("telrenia_treasure_hunt_image", "https://assets.codesprout.example/assets/treasure-hunt-story-icon_1666203773304.png");
        kpHashMap.put("telrenia_treasure_hunt_data", "{\"image\":\"https://assets.codesprout.example/assets/treasure-hunt_1666203316136.jpg\",\"cta\":{\"action\":\"WEB\",\"text\":\"Get Discount Coupon\",\"res\":\"https://api.whatsapp.com/send/?phone=915550100200&text=Hi%21%20I%20have%20found%20the%20Treasure%20Hunt%20on%20the%20CodeSprout%20App.%20Please%20provide%20me%20with%20the%20Discount%20Coupon\"}}");
        // Fallback record. Its text is currently identical to both page-specific records above, so
        // changing one page's content means editing that page's own key.
        kpHashMap.put("default_treasure_hunt_data", "{\"image\":\"https://assets.codesprout.example/assets/treasure-hunt_1666203316136.jpg\",\"cta\":{\"action\":\"WEB\",\"text\":\"Get Discount Coupon\",\"res\":\"https://api.whatsapp.com/send/?phone=915550100200&text=Hi%21%20I%20have%20found%20the%20Treasure%20Hunt%20on%20the%20CodeSprout%20App.%20Please%20provide%20me%20with%20the%20Discount%20Coupon\"}}");

        // Three slides per language, each with a title, subTitle, imgUrl and a three-entry
        // titleColor array that repeats one hex colour. The "en" subtitles are empty strings,
        // while the "hi" slides fill them in.
        kpHashMap.put("login_carousel_data", "{\"en\":[{\"title\":\"Learn, play, and enjoy fun challenges!\",\"subTitle\":\"\",\"imgUrl\":\"https://cdn.codesprout.example/assets/onboarding-1_1715674742902.png\",\"titleColor\":[\"#FF5305\",\"#FF5305\",\"#FF5305\"]},{\"title\":\"Learn Coding Languages\",\"subTitle\":\"\",\"imgUrl\":\"https://cdn.codesprout.example/assets/onboarding-3_1715674777600.png\",\"titleColor\":[\"#8854F8\",\"#8854F8\",\"#8854F8\"]},{\"title\":\"Create, play, bond with friends & family!\",\"subTitle\":\"\",\"imgUrl\":\"https://cdn.codesprout.example/assets/onboarding-2_1715674760737.png\",\"titleColor\":[\"#05A5D2\",\"#05A5D2\",\"#05A5D2\"]}],\"hi\":[{\"title\":\"Learn, play, and enjoy fun challenges!\",\"subTitle\":\"\u0938\u0940\u0916\u0947\u0902 coding languages : JavaScript, Python, Block Coding \u0914\u0930 Computer fundamentals\",\"imgUrl\":\"https://cdn.codesprout.example/assets/onboarding-1_1715674742902.png\",\"titleColor\":[\"#FF5305\",\"#FF5305\",\"#FF5305\"]},{\"title\":\"Learn Coding Languages\",\"subTitle\":\"Coding \u0915\u0940 practice \u0915\u0930\u0947\u0902 projects, apps \u0914\u0930 games \u092c\u0928\u093e\u0915\u0930\",\"imgUrl\":\"https://cdn.codesprout.example/assets/onboarding-3_1715674777600.png\",\"titleColor\":[\"#8854F8\",\"#8854F8\",\"#8854F8\"]},{\"title\":\"Create, play, bond with friends & family!\",\"subTitle\":\"CodeSprout Appstore \u092a\u0930 \u0905\u092a\u0928\u0940 apps publish \u0915\u0930\u0947\u0902 \u0914\u0930 \u0905\u092a\u0928\u0947 \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0915\u0947 \u0938\u093e\u0925 share \u0915\u0930\u0947\u0902\",\"imgUrl\":\"https://cdn.codesprout.example/assets/onboarding-2_1715674760737.png\",\"titleColor\":[\"#05A5D2\",\"#05A5D2\",\"#05A5D2\"]}]}");

        // Section name stored as a plain string.
        kpHashMap.put("app_publish_landing_section_name_on_app_store", "LATEST");

        // JSON array of four status names, written with spaces after the commas, which JSON
        // allows. The list order is the priority order the key refers to.
        kpHashMap.put("my_apps_courses_priority_list", "[\"APP_PUBLISHED\", \"COMPLETED\", \"INCOMPLETE\", \"NEW\"]");

        // Each use_ flag below pairs with the _data key that follows it. Both backgrounds default
        // off, so their image records are ignored unless a remote value turns the flag on.
        kpHashMap.put("use_whatsapp_otp_login", false);
        kpHashMap.put("use_home_bg", false);
        // The images array lists each entry with a component name and a "res" image link.
        kpHashMap.put("home_bg_data", "{\"images\":[{\"component\":\"BACKGROUND\",\"res\":\"https://assets.codesprout.example/assets/home-bg_1671610230432.png\"}]}");
        kpHashMap.put("use_quiz_bg", false);
        kpHashMap.put("quiz_bg_data", "{\"images\":[{\"component\":\"BACKGROUND\",\"res\":\"https://assets.codesprout.example/assets/quiz-playground-bg_1671607875335.png\"}]}");

        // Banner image URL stored as a plain string.
        kpHashMap.put("profile_banner_url", "https://assets.codesprout.example/assets/ic_profile_banner_1643150580525.png");

        // Three trial steps, each with an icon, a title ("Today", "Day 5", "Day 7") and a
        // subtitle.
        kpHashMap.put("subscription_free_trial", "{\"trialInfo\":[{\"icon\":\"https://assets.codesprout.example/assets/lock_open_1676023314021.png\",\"title\":\"Today\",\"subTitle\":\"Start your trial to unlock all course content, projects and certificates\"},{\"icon\":\"https://assets.codesprout.example/assets/notifications_active_%283%29_1676024637626.png\",\"title\":\"Day 5\",\"subTitle\":\"Get a reminder about your trial ending\"},{\"icon\":\"https://assets.codesprout.example/assets/check_1676023507645.png\",\"title\":\"Day 7\",\"subTitle\":\"Your subscription starts, cancel anytime before\"}]}");

        // Boolean flag that defaults to on.
        kpHashMap.put("enable_video_cookies_for_vod", true);

        // Despite the enable_ prefix, this value is JSON text, not a Boolean. The switch is the
        // inner "enable" field, stored alongside a host to replace and the host to use in its
        // place.
        kpHashMap.put("enable_video_secure_cdn_for_vod", "{\"enable\":true,\"cdn_to_replace\":\"vod.codesprout.example\",\"secure_cdn\":\"secure-vod.codesprout.example\"}");

        // Published only after every put, as the last step of the static initializer. The JVM runs
        // that initializer once, under its class-initialization lock, so no thread sees a partly
        // filled map through this field.
        defaults = kpHashMap;
    }

    /**
     * Private, so the shared instance above is the only instance. All of its data is static
     * anyway.
     */
    private RemoteConfigDefaults() {}

    /**
     * Returns the same static map object on every call, not a copy. Any put or remove by one
     * caller changes the defaults that every later caller sees.
     */
    public final HashMap getDefaults() {
        return defaults;
    }
}
