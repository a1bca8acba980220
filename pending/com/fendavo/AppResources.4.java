package com.fendavo;

/*
 * Holds the view ID constants used to look up layout views by resource identifier.
 */
public final class AppResources {

    /**
     * Every field here is a mutable static int, not a final constant. A read returns whatever
     * value the field holds at that moment, and any class can assign a new one. None of them is a
     * compile-time constant, so none can be a case label in a switch; comparisons against these
     * ids have to use if tests.
     */
    public static final class ViewIds {
        /**
         * From here through tvYourStreak the values rise in steps of exactly one. 2131363461 up to
         * 2131363839 is 378 steps, so these 379 fields fill one unbroken block. No two fields in
         * this class share a value, so each id maps back to exactly one name.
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
        /**
         * tvDesc and tvDescription are separate entries with the adjacent values 2131363498 and
         * 2131363499. The shorter name is not an alias of the longer one. The same holds for
         * tvHighlight and tvHighLightText, which also differ in case.
         */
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
        /**
         * In this ordering capitals sort before lowercase letters. That is why tvPRO (2131363630)
         * comes before tvPaidTitle (2131363631). tvFAQ and tvTAndC sit ahead of their lowercase
         * neighbours for the same reason.
         */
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
         * tvXpCount and tvXPCount above differ only in letter case. Java names are case sensitive,
         * so these are two separate fields with different values, 2131363835 and 2131363832. Using
         * one in place of the other refers to a different view.
         */
        public static int tvXpCount = 2131363835;
        public static int tvXpDistribution = 2131363836;
        public static int tvXpEarned = 2131363837;
        public static int tvYouAreHere = 2131363838;
        public static int tvYourStreak = 2131363839;
        /**
         * The numbering jumps here. tvYourStreak holds 2131363839 and userRank holds 2131363849,
         * so the nine values 2131363840 through 2131363848 belong to no field in this class. Code
         * that steps through ids by adding one would land on those unnamed values.
         */
        public static int userRank = 2131363849;
        public static int ralroNiaPlayerFragment = 2131363850;
        public static int vdoControlPanel = 2131363851;
        public static int vdoSeekBar = 2131363852;
        public static int vdo_controller_bg = 2131363853;
        /**
         * Names are ordered by character code, not by numeric suffix. That puts verticalGuideline2
         * before verticalGuideline20, and verticalGuideline4 after verticalGuideline35. The ids
         * still rise by one down the list, so id order follows this text order, not the number in
         * the name.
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
        public static int verticalGuidelineLeft8 = 2131363875;
        public static int verticalGuidelineLeft96 = 2131363876;
        public static int verticalGuidelineRight50 = 2131363877;
        public static int verticalGuidelineRight96 = 2131363878;
        public static int verticalGuidelineRight98 = 2131363879;
        /**
         * This is another jump. verticalGuidelineRight98 ends at 2131363879 and this field starts
         * at 2131363896, so the sixteen values 2131363880 through 2131363895 have no name here.
         */
        public static int verticalView50 = 2131363896;
        public static int verticalView75 = 2131363897;
        /**
         * Values 2131363898 and 2131363899 are skipped between verticalView75 and view, so view is
         * not verticalView75 plus one.
         */
        public static int view = 2131363900;
        public static int view1 = 2131363901;
        public static int view2 = 2131363902;
        public static int view3 = 2131363903;
        /**
         * view33 follows view3 and comes before view66 because of the same character ordering. The
         * digits are part of the identifier, not a value stored with the field.
         */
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
         * viewEnd is 2131363926 and viewFullPage is 2131363932, and the five values between them
         * have no field here. From viewFullPage down to viewLineTwo the step is one again.
         */
        public static int viewFullPage = 2131363932;
        public static int viewGenderLine = 2131363933;
        public static int viewGradeLine = 2131363934;
        public static int viewImageBg = 2131363935;
        public static int viewLeft = 2131363936;
        public static int viewLine = 2131363937;
        public static int viewLineNavView = 2131363938;
        public static int viewLineOne = 2131363939;
        public static int viewLineTwo = 2131363940;
    }
}
