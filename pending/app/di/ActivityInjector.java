package app.di;

import com.fendavo.ui.address.addorupdate.AddOrUpdateAddressActivity;
import com.fendavo.ui.address.all.AllAddressActivity;
import com.fendavo.ui.admin.AdminActivity;
import com.fendavo.ui.allappsgames.AllAppsGamesActivity;
import com.fendavo.ui.allsubjects.AllSubjectsActivity;
import com.fendavo.ui.appdetails.AppDetailsActivity;
import com.fendavo.ui.audioassistancetoggle.AudioAssistanceToggleActivity;
import com.fendavo.ui.badge.all.AllBadgeActivity;
import com.fendavo.ui.badge.view.ViewBadgeActivity;
import com.fendavo.ui.blockly.BlocklyActivity;
import com.fendavo.ui.certificate.allcertificate.AllCertificateActivity;
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity;
import com.fendavo.ui.zenlalia.ZenlaLiaActivity;
import com.fendavo.ui.chooselanguage.ChooseLanguageActivity;
import com.fendavo.ui.commodityfeatures.CommodityFeaturesAndListingActivity;
import com.fendavo.ui.competition.fenlara.live.FenlaRaActivity;
import com.fendavo.ui.competition.fenlara.practice.JalsaRexActivity;
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity;
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity;
import com.fendavo.ui.competition.competitionregister.CompetitionRegistrationSuccessActivity;
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity;
import com.fendavo.ui.deeplink.DeeplinkActivity;
import com.fendavo.ui.event.EventInfoActivity;
import com.fendavo.ui.exitscreen.ExitScreenActivity;
import com.fendavo.ui.extraclass.ExtraClassActivity;
import com.fendavo.ui.ide.IDEActivity;
import com.fendavo.ui.introvideo.CommonVideoActivity;
import com.fendavo.ui.selvovia.SelvoViaActivity;
import com.fendavo.ui.k8courses.WebViewActivity2;
import com.fendavo.ui.lesson.LessonActivity;
import com.fendavo.ui.login.LoginActivity;
import com.fendavo.ui.main.MainActivity;
import com.fendavo.ui.mylearning.MyLearningActivity;
import com.fendavo.ui.onboarding.questions.OnboardingQuestionsActivity;
import com.fendavo.ui.onboarding.result.OnboardingResultActivity;
import com.fendavo.ui.orderdetails.OrderDetailsActivity;
import com.fendavo.ui.otpverification.OtpVerificationActivity;
import com.fendavo.ui.payment.PaymentActivity;
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity;
import com.fendavo.ui.plainhtml.PlainHTMLActivity;
import com.fendavo.ui.plans.commodityplans.CommodityPlansActivity;
import com.fendavo.ui.plans.subscription.SubscriptionPlanActivity;
import com.fendavo.ui.profile.create.CreateProfileActivity;
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity;
import com.fendavo.ui.profile.frame.all.AllFramesActivity;
import com.fendavo.ui.profile.frame.detail.ProfileFrameActivity;
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity;
import com.fendavo.ui.publishapp.PublishAppActivity;
import com.fendavo.ui.quiz.QuizActivity;
import com.fendavo.ui.quizchallenge.home.QuizChallengeHomeActivity;
import com.fendavo.ui.quizchallenge.leaderboard.QuizLeaderboardActivity;
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity;
import com.fendavo.ui.quizchallenge.result.QuizResultActivity;
import com.fendavo.ui.regionpicker.RegionPickerActivity;
import com.fendavo.ui.reportcard.ReportCardActivity;
import com.fendavo.ui.reward.RewardActivity;
import com.fendavo.ui.reward.commodity.RewardCommodityDetailActivity;
import com.fendavo.ui.reward.info.CoinInfoActivity;
import com.fendavo.ui.reward.pathway.RewardPathwayDetailActivity;
import com.fendavo.ui.reward.pathwaycoininfo.PathwayCoinInfoActivity;
import com.fendavo.ui.reward.transactionhistory.CoinTransactionHistoryActivity;
import com.fendavo.ui.settings.SettingsActivity;
import com.fendavo.ui.splash.SplashActivity;
import com.fendavo.ui.store.AppStoreActivity;
import com.fendavo.ui.story.StoryActivity;
import com.fendavo.ui.story.singlecategory.SingleCategoryStoryActivity;
import com.fendavo.ui.streak.all.LearningStreakActivity;
import com.fendavo.ui.streak.detail.StreakDetailsActivity;
import com.fendavo.ui.subscriptiontrialend.SubscriptionTrialStatusActivity;
import com.fendavo.ui.update.ForceAppUpdateActivity;
import com.fendavo.ui.userapps.UserAppsActivity;
import com.fendavo.ui.video.VideoActivity;
import com.fendavo.ui.viewapp.ViewAppActivity;
import com.fendavo.ui.webview.WebViewActivity;
import com.fendavo.ui.xpdistribution.XpDistributionActivity;
import com.fendavo.ui.xpinfo.XpInfoActivity;

/**
 * Each activity gets its own method name instead of one overloaded name, so a call names the
 * target screen explicitly. A reference typed only as a shared activity supertype cannot be passed
 * to any of these. A new activity type has no entry point until a method taking its type is added.
 * Method names mostly follow the class name without the Activity suffix, with the exceptions noted
 * below.
 */
public interface ActivityInjector {
    /**
     * The practice and live arena screens come from separate packages and have separate methods;
     * see injectFenlaRa.
     */
    void injectJalsaRex(JalsaRexActivity activity);

    void injectLearningStreak(LearningStreakActivity activity);

    void injectAppStore(AppStoreActivity activity);

    void injectXpInfo(XpInfoActivity activity);

    void injectExtraClass(ExtraClassActivity activity);

    void injectMain(MainActivity activity);

    void injectSingleCategoryStory(SingleCategoryStoryActivity activity);

    void injectIde(IDEActivity activity);

    void injectCreateProfile(CreateProfileActivity activity);

    void injectFenlaRa(FenlaRaActivity activity);

    void injectSplash(SplashActivity activity);

    void injectCompetitionPage(CompetitionPageActivity activity);

    void injectViewBadge(ViewBadgeActivity activity);

    void injectCommodityPlans(CommodityPlansActivity activity);

    void injectOtpVerification(OtpVerificationActivity activity);

    void injectRewardCommodityDetail(RewardCommodityDetailActivity activity);

    void injectDeveloperDetails(DeveloperDetailsActivity activity);

    void injectPathwayCoinInfo(PathwayCoinInfoActivity activity);

    void injectLogin(LoginActivity activity);

    void injectQuizChallengeHome(QuizChallengeHomeActivity activity);

    void injectMyLearning(MyLearningActivity activity);

    void injectPublishApp(PublishAppActivity activity);

    /**
     * The parameter is a base type, so Java also accepts any subclass instance here.
     */
    void injectCurriculumBase(CurriculumBaseActivity activity);

    void injectLesson(LessonActivity activity);

    void injectCoinTransactionHistory(CoinTransactionHistoryActivity activity);

    void injectPublicProfile(PublicProfileActivity activity);

    void injectVideo(VideoActivity activity);

    void injectZenlaLia(ZenlaLiaActivity activity);

    void injectReward(RewardActivity activity);

    void injectRegionPicker(RegionPickerActivity activity);

    void injectAppDetails(AppDetailsActivity activity);

    void injectDeeplink(DeeplinkActivity activity);

    void injectPlainHtml(PlainHTMLActivity activity);

    void injectProfileFrame(ProfileFrameActivity activity);

    void injectAllFrames(AllFramesActivity activity);

    void injectAdmin(AdminActivity activity);

    void injectUserApps(UserAppsActivity activity);

    void injectReportCard(ReportCardActivity activity);

    void injectCompetitionRegistrationSuccess(CompetitionRegistrationSuccessActivity activity);

    void injectQuizResult(QuizResultActivity activity);

    void injectBlockly(BlocklyActivity activity);

    void injectAllCertificate(AllCertificateActivity activity);

    void injectViewApp(ViewAppActivity activity);

    void injectStreakDetails(StreakDetailsActivity activity);

    void injectEventInfo(EventInfoActivity activity);

    /**
     * The name does not follow the class. This takes k8courses.WebViewActivity2, while
     * injectWebView takes webview.WebViewActivity and injectOnlineTest takes
     * k8courses.OnlineTestActivity. Passing the wrong one is a compile error, not a silent
     * mismatch.
     */
    void injectOnlineTestNavigator(WebViewActivity2 activity);

    void injectAllBadge(AllBadgeActivity activity);

    void injectPayment(PaymentActivity activity);

    void injectOnboardingQuestions(OnboardingQuestionsActivity activity);

    void injectPhoneNumberVerification(PhoneNumberVerificationActivity activity);

    void injectAudioAssistanceToggle(AudioAssistanceToggleActivity activity);

    void injectCommonVideo(CommonVideoActivity activity);

    void injectQuizPlayground(QuizPlaygroundActivity activity);

    void injectAllAppsGames(AllAppsGamesActivity activity);

    void injectAllSubjects(AllSubjectsActivity activity);

    void injectAllAddress(AllAddressActivity activity);

    void injectCertificate(CertificateActivity activity);

    void injectCompetitionDetail(CompetitionDetailActivity activity);

    void injectSelvoVia(SelvoViaActivity activity);

    void injectOrderDetails(OrderDetailsActivity activity);

    void injectExitScreen(ExitScreenActivity activity);

    /**
     * The method name drops the AndListing part, but the parameter is
     * CommodityFeaturesAndListingActivity.
     */
    void injectCommodityFeatures(CommodityFeaturesAndListingActivity activity);

    void injectOnboardingResult(OnboardingResultActivity activity);

    void injectStory(StoryActivity activity);

    void injectQuiz(QuizActivity activity);

    void injectChooseLanguage(ChooseLanguageActivity activity);

    void injectAddOrUpdateAddress(AddOrUpdateAddressActivity activity);

    void injectRewardPathwayDetail(RewardPathwayDetailActivity activity);

    void injectQuizLeaderboard(QuizLeaderboardActivity activity);

    void injectWebView(WebViewActivity activity);

    void injectSubscriptionTrialStatus(SubscriptionTrialStatusActivity activity);

    void injectXpDistribution(XpDistributionActivity activity);

    void injectSettings(SettingsActivity activity);

    /**
     * Written fully qualified even though WebViewActivity2 from the same package is imported
     * above. Either form resolves to the same class.
     */
    void injectOnlineTest(com.fendavo.ui.k8courses.OnlineTestActivity activity);

    void injectForceAppUpdate(ForceAppUpdateActivity activity);

    /**
     * SubscriptionPlanActivity and CommodityPlansActivity both sit under the plans package but are
     * distinct parameter types with separate methods.
     */
    void injectSubscriptionPlan(SubscriptionPlanActivity activity);

    void injectCoinInfo(CoinInfoActivity activity);
}
