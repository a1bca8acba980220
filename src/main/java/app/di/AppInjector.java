/*
 * Declares one entry point per fragment, dialog or bottom sheet type. Each takes an existing
 * instance of that type and returns nothing, so any effect lands on the instance passed in. Most
 * methods carry a type-specific name, but many share the overloaded name inject and are told apart
 * only by parameter type. One is named insert. Several parameter types are written fully qualified
 * instead of imported, which changes nothing about how calls resolve.
 */
package app.di;

import com.fendavo.ui.store.AppStoreFragment;
import app.sections2.OtherAppsFragment;

import app.onboarding.OnboardingQuestionsBoxFragment;
import app.rating.RatingDialogFragment;
import app.share.ShareLoadingDialogFragment;
import com.fendavo.ui.k8courses.OnlinePaymentDialog;
import com.fendavo.ui.k8courses.K8CoursesFragment;
import app.reward.home.RewardHomeFragment;
import app.ui.newfeature.NewFeatureDialogFragment;
import com.fendavo.ui.subscriptiontrialend.SubscriptionTrialEndFragment;
import login.carousel.LoginCarouselFragment;
import app.coupon.CouponDialog;
import app.loading.LoadingDialogFragment;
import app.chapterend.ChapterEndFragment;
import app.zenlalia.ZenlaLiaFragment;
import noconnectivity.NoConnectivityFragment;
import onboarding.OnboardingQuestionsFragment;

public interface AppInjector {
    void injectNoConnectivityFragment(NoConnectivityFragment instance);

    void injectLoginCarouselFragment(LoginCarouselFragment instance);
    void injectLoadingDialogFragment(LoadingDialogFragment instance);

    void injectOnboardingQuestionsBoxFragment(OnboardingQuestionsBoxFragment instance);

    void injectOnboardingQuestionsFragment(OnboardingQuestionsFragment instance);

    void injectRatingDialogFragment(RatingDialogFragment instance);

    void injectNewFeatureDialogFragment(NewFeatureDialogFragment instance);

    void injectK8CoursesFragment(K8CoursesFragment instance);

    void injectShareLoadingDialogFragment(ShareLoadingDialogFragment instance);

    void injectShareRankBottomSheet(app.midevel.ShareRankBottomSheet instance);

    void injectSubscriptionTrialEndFragment(SubscriptionTrialEndFragment instance);

    void injectProfileFragment(app.profile3.ProfileFragment instance);

    void injectCreateProfileFragment(com.fendavo.ui.profile.create.CreateProfileFragment instance);

    void injectTickDetailDialog(app.feature.tickdetail.TickDetailDialog instance);
    void injectStreakBottomSheet(caldetix.StreakBottomSheet instance);

    void injectImagePickerDialogFragment(app.imagepicker.ImagePickerDialogFragment instance);

    void injectAlertDialogFragment(app.alertdialog.AlertDialogFragment instance);
    void injectOblaRiaDialogFragment(oblaria.OblaRiaDialogFragment instance);

    void injectProfileFrameDialog(app.profileframe.ProfileFrameDialog instance);

  void injectCouponDialog(CouponDialog instance);

    void injectRewardHomeFragment(RewardHomeFragment instance);

    void injectLanraFenFragment(app.curriculum.LanraFenFragment instance);

    /**
     * The inject overloads start here. Java picks an overload from the argument's declared type,
     * so an argument typed only as a shared supertype such as a plain fragment matches none of
     * them and won't compile.
     */
    void inject(app.reward.dialog.TickMedalDialog instance);
    void inject(badge.BadgeFragment instance);
    void inject(app.ui.publish.PublishStatusFragment instance);
    void inject(prepare.course.PrepareCourseDialogFragment instance);
    void inject(quiz.McqQuizFragment instance);

    /**
     * McqQuizLessonFragment has its own named method, separate from the inject overload for
     * quiz.McqQuizFragment, because they are different types.
     */
    void injectMcqQuizLessonFragment(app.lessons.McqQuizLessonFragment instance);

    void inject(app.lesson.html.HtmlLessonFragment instance);

    /**
     * BooleanQuizLessonFragment uses this named method, while app.quiz4.BooleanQuizFragment below
     * goes through an inject overload.
     */
    void injectBooleanQuizLesson(app.lesson2.BooleanQuizLessonFragment instance);

    void injectFillBlanksQuizLesson(fillblanks.FillBlanksQuizLessonFragment instance);

    void inject(app.lessonprogress2.TextImageLessonFragment instance);

    void inject(app.lessonprogress.ConceptVideoLessonFragment instance);

    void inject(app.jumble.ui.JumbleLessonFragment instance);

    void inject(ChapterEndFragment instance);

    void inject(ZenlaLiaFragment instance);

    void inject(app.streak3.ChapterStreakFragment instance);

    void inject(app.quiz4.BooleanQuizFragment instance);

  void injectAppStoreFragment(AppStoreFragment instance);

  void injectOtherAppsFragment(OtherAppsFragment instance);
    void injectCompetitionSectionFragment(competition.section.CompetitionSectionFragment instance);
    void inject(certificate.course.CertificatesFragment instance);

    void inject(dordalia.DordaLiaFragment instance);

    void inject(video.CommonVideoPlayerFragment instance);

    void inject(app.streak2.CurrentStreakFragment instance);

    /**
     * ExoPlayerFragment and VideoPlayerFragment live in the same package but are distinct types,
     * so each needs its own overload.
     */
    void inject(app.player.ExoPlayerFragment instance);

    void inject(app.player.VideoPlayerFragment instance);

    void injectStoryChildFragment(app.story.StoryChildFragment instance);

    void injectImageStoryFragment(ui.imagestory.ImageStoryFragment instance);

    void inject(app.bytes2.BytesQuestionFragment instance);

    void inject(app.share2.BytesImageFragment instance);

    void inject(app.velmevo.VelmeVoFragment instance);

    void inject(selvino.SelviNoFragment instance);

    void injectProCurriculumFeaturesFragment(ui.procurriculumfeatures.ProCurriculumFeaturesFragment instance);

    void injectStreamFragment(app.curriculum.stream.StreamFragment instance);

    void inject(app.video.VideoSpeedDialog instance);
    /**
     * Named insert, not inject, so a call written as inject with a FaqDialogFragment finds no
     * matching method.
     */
    void insert(app.faq.FaqDialogFragment instance);
    void inject(app.bottomsheet.GenericBottomSheet instance);

    /**
     * VideoQualityDialog has a named method, while VideoSpeedDialog in the package above uses an
     * inject overload.
     */
    void injectVideoQualityDialog(app.video.quality.VideoQualityDialog instance);

    void inject(app.ui.language.LanguagePickerDialog instance);

    void inject(ui.coursesection.CourseSectionFragment instance);

    void inject(app.video.dialog.VideoDialogFragment instance);

    void inject(competition.registration.RegistrationSuccessFragment instance);
    void injectOnlinePaymentDialog(OnlinePaymentDialog instance);
}
