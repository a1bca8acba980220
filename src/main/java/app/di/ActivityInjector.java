/*
 * Declares one void method per activity type, each taking that activity instance as its only
 * argument and returning nothing, so any effect an implementation has must land on the passed
 * object or on other state. Every method name is distinct, so there are no overloads: a call
 * resolves by name, and passing the wrong activity type is a compile error. Two signatures, for
 * AppSettingsActivity and OnboardingActivity, repeat those in SettingsInjector.
 */
package app.di;

import com.fendavo.ui.store.AppStoreActivity;
import com.fendavo.ui.appdetails.AppDetailsActivity;
import com.fendavo.ui.admin.AdminActivity;
import com.fendavo.ui.selvovia.SelvoViaActivity;
import com.fendavo.ui.plainhtml.PlainHTMLActivity;
import com.fendavo.ui.subscriptiontrialend.SubscriptionTrialStatusActivity;

import com.fendavo.ui.chooselanguage.ChooseLanguageActivity;
import com.fendavo.ui.compose.demo.OnboardingActivity;
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity;
import com.fendavo.ui.deeplink.DeeplinkActivity;
import com.fendavo.ui.exitscreen.ExitScreenActivity;
import com.fendavo.ui.login.LoginActivity;
import com.fendavo.ui.main.MainActivity;
import com.fendavo.ui.onboarding.questions.OnboardingQuestionsActivity;
import com.fendavo.ui.onboarding.result.OnboardingResultActivity;
import com.fendavo.ui.otpverification.OtpVerificationActivity;
import com.fendavo.ui.payment.PaymentActivity;
import com.fendavo.ui.plans.commodityplans.CommodityPlansActivity;
import com.fendavo.ui.plans.subscription.SubscriptionPlanActivity;
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity;
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity;
import com.fendavo.ui.regionpicker.RegionPickerActivity;
import com.fendavo.ui.settings.SettingsActivity;
import com.fendavo.ui.splash.SplashActivity;
import com.fendavo.ui.update.ForceAppUpdateActivity;
import com.fendavo.ui.zenlalia.ZenlaLiaActivity;

/**
 * All methods are implicitly public and abstract with no default bodies, so a class implementing
 * this interface must implement every one; adding a method here makes each implementing class fail
 * to compile until it provides the new method.
 */
public interface ActivityInjector {
    /**
     * PaymentActivity is imported by simple name; if a PaymentActivity from another package were
     * ever needed here too, one of the two would have to be written fully qualified to avoid a
     * name clash.
     */
    void injectPayment(PaymentActivity activity);

    void injectSettings(SettingsActivity activity);
    /**
     * From here on many parameter types are written fully qualified instead of imported, so the
     * package path in the signature is the only thing tying the method to its class; moving or
     * renaming such a class means editing this line rather than an import.
     */
    void injectAllBadge(com.fendavo.ui.badge.all.AllBadgeActivity activity);
    /**
     * ViewBadgeActivity is a different type from the com.fendavo.ui.stars.viewbadge.BadgeActivity
     * taken by injectStarsBadge, so an instance of one cannot be passed to the other's method
     * unless the two types are related by inheritance.
     */
    void injectViewBadge(com.fendavo.ui.badge.view.ViewBadgeActivity activity);
    void injectAllCertificate(com.fendavo.ui.certificate.allcertificate.AllCertificateActivity activity);
    void injectCertificate(com.fendavo.ui.certificate.viewcertificate.CertificateActivity activity);
    void injectPublicProfile(com.fendavo.ui.profile.publicprofile.PublicProfileActivity activity);
    void injectAudioAssistanceToggle(com.fendavo.ui.audioassistancetoggle.AudioAssistanceToggleActivity activity);
    void injectOnlineTest(com.fendavo.ui.k8courses.OnlineTestActivity activity);
    /**
     * Accepts a LecturePlayerActivity from the k8courses package, the same package as
     * OnlineTestActivity on the line above; callers reach it by this method name together with
     * that parameter type.
     */
    void injectOnlineTestNavigator(com.fendavo.ui.k8courses.LecturePlayerActivity activity);
    void injectWebView(com.fendavo.ui.webview.WebViewActivity activity);
    void injectViewApp(com.fendavo.ui.viewapp.ViewAppActivity activity);
    /**
     * Same signature as SettingsInjector.injectAppSettings, so a class implementing both
     * interfaces satisfies both with a single method body.
     */
    void injectAppSettings(com.fendavo.feaures.appsettings.AppSettingsActivity activity);
    void injectCommonVideo(com.fendavo.ui.introvideo.CommonVideoActivity activity);

    void injectReward(com.fendavo.ui.reward.RewardActivity activity);
    void injectXpInfo(com.fendavo.ui.xpinfo.XpInfoActivity activity);
    void injectEventInfo(com.fendavo.ui.event.EventInfoActivity activity);
    void injectXpDistribution(com.fendavo.ui.xpdistribution.XpDistributionActivity activity);
    void injectCoinInfo(com.fendavo.ui.reward.info.CoinInfoActivity activity);
    void injectPathwayCoinInfo(com.fendavo.ui.reward.pathwaycoininfo.PathwayCoinInfoActivity activity);
    void injectOrderDetails(com.fendavo.ui.orderdetails.OrderDetailsActivity activity);
    void injectCoinTransactionHistory(com.fendavo.ui.reward.transactionhistory.CoinTransactionHistoryActivity activity);
    void injectRewardCommodityDetail(com.fendavo.ui.reward.commodity.RewardCommodityDetailActivity activity);
    void injectAllAddress(com.fendavo.ui.address.all.AllAddressActivity activity);
    void injectAddOrUpdateAddress(com.fendavo.ui.address.addorupdate.AddOrUpdateAddressActivity activity);
    void injectRewardPathwayDetail(com.fendavo.ui.reward.pathway.RewardPathwayDetailActivity activity);

    void injectMain(MainActivity activity);

    void injectExitScreen(ExitScreenActivity activity);

    void injectSplash(SplashActivity activity);

    void injectOtpVerification(OtpVerificationActivity activity);

    void injectLogin(LoginActivity activity);

    void injectDeeplink(DeeplinkActivity activity);

    void injectQuizPlayground(QuizPlaygroundActivity activity);

    void injectQuizResult(com.fendavo.ui.quizchallenge.result.QuizResultActivity activity);

    void injectQuizChallengeHome(com.fendavo.ui.quizchallenge.home.QuizChallengeHomeActivity activity);

    void injectQuizLeaderboard(com.fendavo.ui.quizchallenge.leaderboard.QuizLeaderboardActivity activity);
    void injectCompetitionDetail(com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity activity);
    /**
     * JalsaRexActivity comes from the fenlara.practice package and FenlaRaActivity on the next
     * line from fenlara.live; they are separate parameter types, each with its own method.
     */
    void injectJalsaRex(com.fendavo.ui.competition.fenlara.practice.JalsaRexActivity activity);
    void injectFenlaRa(com.fendavo.ui.competition.fenlara.live.FenlaRaActivity activity);

    void injectCompetitionPage(com.fendavo.ui.competition.competitionpage.CompetitionPageActivity activity);

    void injectCompetitionRegistrationSuccess(com.fendavo.ui.competition.competitionregister.CompetitionRegistrationSuccessActivity activity);

    void injectPhoneNumberVerification(PhoneNumberVerificationActivity activity);

    void injectForceAppUpdate(ForceAppUpdateActivity activity);

    void injectSubscriptionPlan(SubscriptionPlanActivity activity);

    void injectCommodityPlans(CommodityPlansActivity activity);

    /**
     * Same signature as SettingsInjector.injectOnboarding, using the OnboardingActivity from
     * com.fendavo.ui.compose.demo; OnboardingQuestionsActivity and OnboardingResultActivity below
     * are separate types with their own methods.
     */
    void injectOnboarding(OnboardingActivity activity);

    void injectRegionPicker(RegionPickerActivity activity);

    void injectCreateProfile(com.fendavo.ui.profile.create.CreateProfileActivity activity);

    void injectOnboardingQuestions(OnboardingQuestionsActivity activity);

    void injectOnboardingResult(OnboardingResultActivity activity);

    void injectChooseLanguage(ChooseLanguageActivity activity);

    void injectLesson(com.fendavo.ui.lesson.LessonActivity activity);

    void injectZenlaLia(ZenlaLiaActivity activity);

    /**
     * A CurriculumActivity instance can be passed here only if CurriculumActivity is a subtype of
     * CurriculumBaseActivity; otherwise it has to go through injectCurriculum.
     */
    void injectCurriculumBase(CurriculumBaseActivity activity);

    void injectAppStore(AppStoreActivity activity);

    void injectSingleCategoryStory(com.fendavo.ui.story.singlecategory.SingleCategoryStoryActivity activity);

    void injectStory(com.fendavo.ui.story.StoryActivity activity);

    void injectAppDetails(AppDetailsActivity activity);

    void injectUserApps(com.fendavo.ui.userapps.UserAppsActivity activity);
    void injectMyLearning(com.fendavo.ui.mylearning.MyLearningActivity activity);
    void injectAllSubjects(com.fendavo.ui.allsubjects.AllSubjectsActivity activity);
    void injectAllFrames(com.fendavo.ui.profile.frame.all.AllFramesActivity activity);
    void injectLearningStreak(com.fendavo.ui.streak.all.LearningStreakActivity activity);
    void injectExtraClass(com.fendavo.ui.extraclass.ExtraClassActivity activity);
    void injectReportCard(com.fendavo.ui.reportcard.ReportCardActivity activity);
    void injectStreakDetails(com.fendavo.ui.streak.detail.StreakDetailsActivity activity);
    void injectAllAppsGames(com.fendavo.ui.allappsgames.AllAppsGamesActivity activity);
    void injectCurriculum(com.fendavo.ui.curriculum.CurriculumActivity activity);
    void injectStarsBadge(com.fendavo.ui.stars.viewbadge.BadgeActivity activity);
    void injectDeveloperDetails(com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity activity);
    void injectPublishApp(com.fendavo.ui.publishapp.PublishAppActivity activity);
    void injectProfileFrame(com.fendavo.ui.profile.frame.detail.ProfileFrameActivity activity);

    void injectCommodityFeaturesAndListing(com.fendavo.ui.commodityfeatures.CommodityFeaturesAndListingActivity activity);

    void injectVideo(com.fendavo.ui.video.VideoActivity activity);
    void injectQuiz(com.fendavo.ui.quiz.QuizActivity activity);
    void injectBlockly(com.fendavo.ui.blockly.BlocklyActivity activity);

    void injectIde(com.fendavo.ui.ide.IDEActivity activity);

    /**
     * SubscriptionTrialStatusActivity and the three types below are imported by simple name,
     * unlike most of their neighbours, so moving their packages means updating the imports at the
     * top.
     */
    void injectSubscriptionTrialStatus(SubscriptionTrialStatusActivity activity);
    void injectAdmin(AdminActivity activity);
    void injectPlainHtml(PlainHTMLActivity activity);
    void injectSelvoVia(SelvoViaActivity activity);
    void injectAllCourse(com.fendavo.ui.allcourse.AllCourseActivity activity);
    void injectUserAppsPublished(com.fendavo.ui.userpublishedapps.UserAppsPublishedActivity activity);
    /**
     * Last declared method; an implementing class must provide this one too, and a new activity
     * can be added after it in the same single-argument void form.
     */
    void injectPublicUserApp(com.fendavo.ui.publicuserapps.PublicUserAppActivity activity);
}
