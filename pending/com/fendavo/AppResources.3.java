package com.fendavo;

public final class AppResources {
  /*
   * Identifiers of the views in the app's layouts.
   */
  public static final class ViewIds {
    /**
     * Every field in this table is static but not final, so none is a constant expression. Callers
     * read each value from the field at run time instead of having the number copied into them.
     * None of these fields can appear as a case label in a switch, so code that branches on an id
     * has to compare with if/else.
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

    public static int ivHighLight = 2131362724;

    /**
     * ivHighLight (2131362724) and ivHighlight (2131362725) differ only in the case of one letter,
     * but they are separate ids one apart. Java names are case-sensitive, which is why both can
     * exist. Uppercase 'L' sorts before lowercase 'l' in ASCII, so the capital form comes first.
     * Folding them into one name would not compile while both declarations remain.
     */
    public static int ivHighlight = 2131362725;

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
     * ivProfileImage1 to ivProfileImage4 run consecutively from 2131362761 to 2131362764. Each is
     * ivProfileImage (2131362760) plus the digit in its name, so ivProfileImage3 is 2131362760 + 3
     * = 2131362763. That pattern holds only for this run of fields.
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

    /**
     * ivWA (2131362848), ivWhatsApp (2131362849) and ivWhatsAppIcon (2131362850) are three
     * distinct ids. Similar names do not mean these fields point at one view.
     */
    public static int ivWA = 2131362848;

    public static int ivWhatsApp = 2131362849;

    public static int ivWhatsAppIcon = 2131362850;

    public static int ivXP = 2131362851;

    public static int ivXPImage = 2131362852;

    /**
     * The numbering jumps here from ivXPImage at 2131362852 to 2131362860, a gap of 8. No field in
     * this table has a number in that range, so an id cannot be worked out as its neighbour's
     * value plus one across a gap.
     */
    public static int layoutAnnouncements = 2131362860;

    public static int layoutCertificate = 2131362861;

    public static int layoutCodeSuggestion = 2131362862;

    public static int layoutCollapsingDropdown = 2131362863;

    public static int layoutCompetitionCompleted = 2131362864;

    public static int layoutCompetitionsNotCompleted = 2131362865;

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
     * layout_language comes after layoutYouAreViewing because '_' (95) follows 'Y' (89) in ASCII.
     * Its value, 2131362886, is one past layoutYouAreViewing's 2131362885. The same ordering puts
     * ll_exo_seek after llVerticalOptions.
     */
    public static int layout_language = 2131362886;

    public static int learningSummary = 2131362887;

    /**
     * leftLine is 2131362889, two past learningSummary at 2131362887. The next field,
     * lessonViewPager, skips four more to 2131362893.
     */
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

    /**
     * loadingView at 2131362909 skips one number after ll_exo_seek at 2131362907. lottie then
     * starts four higher, at 2131362913.
     */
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
     * mcv at 2131362952 follows main_content_top_layout at 2131362922, a gap of 30. The three
     * fields before it already skip from 2131362917 to 2131362920.
     */
    public static int mcv = 2131362952;

    public static int mcvBenefits = 2131362953;

    public static int mcvCertificate = 2131362954;

    public static int mcvFullCourse = 2131362955;

    public static int mcvIcon = 2131362956;

    public static int mcvLockBg = 2131362957;

    public static int mcvOptionDetails = 2131362958;

    public static int mcvRecommendations = 2131362959;

    public static int menuLogout = 2131362962;

    public static int moduleProgress = 2131362974;

    /**
     * nativeVideoContainer at 2131363008 follows moduleProgress at 2131362974, a gap of 34.
     * menuLogout and moduleProgress themselves are 12 apart (2131362962 to 2131362974).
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

    /**
     * nextQuiz at 2131363031 jumps 10 from navigationProfile at 2131363021.
     * noConnectivityContainer follows it directly at 2131363032.
     */
    public static int nextQuiz = 2131363031;

    public static int noConnectivityContainer = 2131363032;

    public static int nsv = 2131363042;

    public static int nsvCompetition = 2131363043;

    /**
     * The 96 and 4 in the guideline names are part of the names, not of the values.
     * nsvVerticalGuideline96 and nsvVerticalGuidelineLeft4 are consecutive ids, 2131363044 and
     * 2131363045.
     */
    public static int nsvVerticalGuideline96 = 2131363044;

    public static int nsvVerticalGuidelineLeft4 = 2131363045;

    public static int onlineTestWebView = 2131363050;

    public static int outerClLeftHalf = 2131363052;

    public static int outerClRightHalf = 2131363053;

    public static int outerVerticalGuideline4 = 2131363054;

    public static int outerVerticalGuideline50 = 2131363055;

    public static int outerVerticalGuideline96 = 2131363056;

    public static int outerVerticalGuidelineLeft4 = 2131363057;

    public static int outerVerticalGuidelineRight96 = 2131363058;

    public static int parentView = 2131363068;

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

    /**
     * The numeric suffix in progressBar2 (2131363107) is part of the name only. It is one above
     * progressBar (2131363106), not two.
     */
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
     * shimmerFrameLayout at 2131363250 follows rvYourStreak at 2131363214, a gap of 36. The rv run
     * just before it is unbroken, from rvActivities at 2131363147 to rvYourStreak at 2131363214.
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

    public static int topHorizontalGuideline96 = 2131363359;

    public static int topVerticalGuideline4 = 2131363361;

    public static int topVerticalGuideline96 = 2131363362;

    public static int triangleView1 = 2131363373;

    public static int triangleView2 = 2131363374;

    /**
     * The tv run begins here at 2131363375, one past triangleView2 (2131363374). It continues
     * without a gap to tvCommon.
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
  }
}
