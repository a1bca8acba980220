package com.fendavo;

/**
 * Holder for id tables, kept as nested static classes so callers read them as
 * AppResources.ViewIds.name without creating an instance. Being final, it cannot be subclassed to
 * shadow or add tables.
 */
public final class AppResources {

    /**
     * Maps each view name to its int id. Values rise strictly from one field to the next, so no
     * two fields share an id. A value therefore identifies exactly one name, for example as a map
     * key. Field order follows case-sensitive code-point order of the names: uppercase letters
     * sort before lowercase, and '_' sorts after uppercase. A new entry placed by that rule keeps
     * the values ascending. Neighbouring values are not always consecutive (2131361917 is followed
     * by 2131361922), so no code should derive one id from another by adding an offset.
     */
    public static final class ViewIds {
        /**
         * The fields are static but not final, so they are not compile-time constants. javac does
         * not inline them into callers, and they cannot serve as case labels in a switch. Every
         * use reads the current field value at run time, and any assignment would change what all
         * later reads see. This first entry holds the lowest value in the table.
         */
        public static int bgLottie = 2131361917;
        public static int bottomLayout = 2131361922;
        public static int bottomLine = 2131361923;
        public static int bottomNavigation = 2131361924;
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
         * The values jump from 2131362007 to 2131362043 here. The gap only means no listed name
         * uses the values in between, and it keeps the ordering intact.
         */
        public static int cgHobbies = 2131362043;
        public static int cgTags = 2131362044;
        public static int circleTapView = 2131362058;
        public static int circleView = 2131362059;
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
        public static int drawerLayout = 2131362404;
        public static int endPb = 2131362414;
        public static int etAboutApp = 2131362422;
        public static int etAppName = 2131362423;
        public static int etBio = 2131362424;
        public static int etBuildingNumber = 2131362425;
        public static int etCity = 2131362426;
        public static int etCountryCode = 2131362427;
        public static int etCouponCode = 2131362428;
        public static int etDeeplink = 2131362429;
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
         * The underscore names sort after exoSeekAnimationViewRewind because '_' follows 'S' in
         * code-point order. Renaming them to camelCase changes the field name every caller refers
         * to.
         */
        public static int exo_position = 2131362481;
        public static int exo_progress = 2131362483;
        public static int fcv = 2131362504;
        public static int flConceptVideo = 2131362514;
        public static int flLearningStreakInfoVideo = 2131362515;
        public static int flParent = 2131362516;
        public static int flVideo = 2131362517;
        /**
         * fragmentContainer (2131362523), fragmentContainerV (2131362524) and fragment_container
         * (2131362525) are three separate fields with three separate ids. Mixing them up points at
         * a different view, with no compile error.
         */
        public static int fragmentContainer = 2131362523;
        public static int fragmentContainerV = 2131362524;
        public static int fragment_container = 2131362525;
        public static int general = 2131362528;
        public static int groupContentView = 2131362540;
        public static int guideline4 = 2131362545;
        public static int guideline46 = 2131362546;
        public static int guideline54 = 2131362547;
        public static int guideline96 = 2131362548;
        public static int hintNativeVideoContainer = 2131362556;
        /**
         * horizontalGuideLine50 (2131362594) and horizontalGuideline50 (2131362595) differ only in
         * the case of one letter and hold different ids. Java names are case-sensitive, so each
         * spelling resolves to its own value.
         */
        public static int horizontalGuideLine50 = 2131362594;
        public static int horizontalGuideline50 = 2131362595;
        public static int horizontalGuideline96 = 2131362596;
        public static int horizontalGuidelineBottom96 = 2131362597;
        public static int horizontalGuidelineBottom98 = 2131362598;
        public static int horizontalGuidelineTop2 = 2131362599;
        public static int hsvStarDistribution = 2131362601;
        public static int icDropDown1 = 2131362603;
        public static int icDropDown2 = 2131362604;
        public static int indicatorContainer = 2131362618;
        public static int innerClLeftHalf = 2131362622;
        public static int innerClRightHalf = 2131362623;
        public static int innerVerticalGuideline4 = 2131362624;
        public static int innerVerticalGuideline50 = 2131362625;
        public static int innerVerticalGuideline96 = 2131362626;
        public static int ivAdmin = 2131362633;
        public static int ivAnswerIndicator = 2131362634;
        public static int ivAppIcon = 2131362635;
        public static int ivAppLanguage = 2131362636;
        public static int ivAppSetting = 2131362637;
        public static int ivAppUpdate = 2131362638;
        public static int ivAppView = 2131362639;
        public static int ivApps = 2131362640;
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
        /**
         * ivCalendar (2131362669) and ivCalender (2131362670) differ by one letter and are
         * distinct fields with distinct ids. Replacing one spelling with the other silently
         * selects the other view.
         */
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
         * Last and highest entry. Every value here stays below Integer.MAX_VALUE (2147483647), so
         * a plain int holds all of them without overflow or sign change.
         */
        public static int ivConcept = 2131362692;
    }
}
