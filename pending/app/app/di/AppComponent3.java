package app.di;

import achievement.AchievementSheet;
import achievement.AchievementViewModel;
import alert.AlertSheet;
import alert.AlertViewModel;
import analytics.EventLogger;
import app.network.ApiService;
import app.network.RequestHeaders;
import badge.BadgeSheet;
import badge.BadgeSheetInjector;
import badge.BadgeViewModel;
import base.BaseMembersInjector;
import base.DialogMembersInjector;
import base.FragmentMembersInjector;
import batches.BatchesFragment;
import batches.BatchesFragmentInjector;
import batches.BatchesViewModel;
import booking.BookingFragment;
import booking.BookingFragmentInjector;
import booking.BookingViewModel;
import byteplayer.BytePlayerViewModel;
import bytes.BytesFragment;
import bytes.BytesFragmentInjector;
import bytes.BytesViewModel;
import bytesfeed.BytesFeedFragment;
import bytesfeed.BytesFeedFragmentInjector;
import bytesfeed.BytesFeedViewModel;
import cart.CartViewModel;
import catalog.CatalogFragment;
import catalog.CatalogFragmentInjector;
import catalog.CatalogViewModel;
import certificate.course.CertificatesFragment;
import certificates.CertificatesFragmentInjector;
import certificate.course.CertificatesViewModel;
import chapter.ChapterFragment;
import chapter.ChapterFragmentInjector;
import chapter.ChapterViewModel;
import classes.ClassesFragment;
import classes.ClassesFragmentInjector;
import classes.ClassesViewModel;
import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel;
import com.fendavo.ui.k8courses.K8CoursesFragment;
import com.fendavo.ui.k8courses.K8CoursesSheet;
import com.fendavo.ui.profile.create.CreateProfileFragment;
import com.fendavo.ui.store.AppStoreFragment;
import com.fendavo.ui.subscriptiontrialend.SubscriptionTrialEndFragment;
import competition.CompetitionFragment;
import competition.registration.CompetitionViewModel;
import app.coupon.CouponDialog;
import coupon.CouponDialogInjector;
import app.coupon.CouponViewModel;
import course.CourseFragment;
import course.CourseFragmentInjector;
import course.CourseViewModel;
import curriculum.CurriculumSheet;
import curriculum.CurriculumSheetViewModel;
import curriculum.CurriculumViewModel;
import dagger.internal.Preconditions;
import doubt.DoubtViewModel;
import doubtdetail.DoubtDetailFragment;
import doubtdetail.DoubtDetailFragmentInjector;
import doubtdetail.DoubtDetailViewModel;
import doubtlist.DoubtListFragment;
import doubtlist.DoubtListFragmentInjector;
import doubtlist.DoubtListViewModel;
import doubts.DoubtsFragment;
import doubts.DoubtsFragmentInjector;
import doubts.DoubtsViewModel;
import app.download2.AssetDownloader;
import explore.ExploreFragment;
import explore.ExploreFragmentInjector;
import explore.ExploreViewModel;
import faq.FaqDialog;
import faq.FaqViewModel;
import feedback.FeedbackDialog;
import feedback.FeedbackViewModel;
import files.FileService;
import gallery.GalleryFragment;
import gallery.GalleryFragmentInjector;
import gallery.GalleryViewModel;
import gradecourses.K8CoursesFragmentInjector;
import gradecourses.K8CoursesViewModel;
import app.helper.CohortIdHandler;
import app.helper.CurrentlyLearningHelper;
import app.helper.CurrentlySubjectLearningHelper;
import helper.LessonViewModel;
import app.helper.TelreniaHelper;
import app.helper.SessionViewModel;
import helper.ShareViewModel;
import app.helper.UserStarsState;
import hint.HintVideoDialog;
import oblaria.OblaRiaViewModel;
import app.home2.HomeFragment;
import home.HomeFragmentInjector;
import home.HomeViewModel;
import imagepicker.ImagePickerDialog;
import app.imagepicker.ImagePickerViewModel;
import images.ImageLoader;
import invite.InviteSheet;
import invite.InviteSheetInjector;
import invite.InviteViewModel;
import java.io.File;
import app.ui.language.LanguagePickerDialog;
import languagepicker.LanguagePickerDialogInjector;
import languagepicker.LanguagePickerViewModel;
import leaderboard.LeaderboardFragment;
import leaderboard.LeaderboardFragmentInjector;
import leaderboard.LeaderboardViewModel;
import loading.LoadingDialog;
import loading.LoadingDialogInjector;
import app.viewmodel4.LoadingViewModel;
import locale.LanguageFragment;
import locale.LanguageFragmentInjector;
import locale.LanguagePromptFragment;
import locale.LanguagePromptViewModel;
import app.ui.language.LanguageViewModel;
import locale.LocaleManager;
import modules.AchievementViewModelFactory;
import modules.AlertViewModelFactory;
import modules.AppComponent;
import modules.AppStoreViewModelFactory;
import modules.BadgeViewModelFactory;
import modules.BannerAdapterFactory;
import modules.BatchesViewModelFactory;
import modules.BookingViewModelFactory;
import modules.BytePlayerViewModelFactory;
import modules.BytesAdapterFactory;
import modules.BytesFeedAdapterFactory;
import modules.BytesFeedViewModelFactory;
import modules.BytesViewModelFactory;
import modules.CartViewModelFactory;
import modules.CatalogAdapterFactory;
import modules.CatalogViewModelFactory;
import modules.CategoryAdapterFactory;
import modules.CertificateAdapterFactory;
import modules.CertificatesViewModelFactory;
import modules.ChapterViewModelFactory;
import modules.ClassAdapterFactory;
import modules.ClassesViewModelFactory;
import modules.CompetitionViewModelFactory;
import modules.CouponAdapterFactory;
import modules.CouponViewModelFactory;
import modules.CourseAdapterFactory;
import modules.CourseViewModelFactory;
import modules.CreateProfileViewModelFactory;
import modules.CurriculumSheetViewModelFactory;
import modules.CurriculumViewModelFactory;
import modules.DoubtDetailViewModelFactory;
import modules.DoubtListViewModelFactory;
import modules.DoubtViewModelFactory;
import modules.DoubtsViewModelFactory;
import modules.ExploreViewModelFactory;
import modules.FaqViewModelFactory;
import modules.FeedbackViewModelFactory;
import modules.FilterAdapterFactory;
import modules.FrameViewModelFactory;
import modules.GalleryAdapterFactory;
import modules.GalleryViewModelFactory;
import modules.GridLayoutFactory;
import modules.HintVideoViewModelFactory;
import modules.HomeAdapterFactory;
import modules.HomeViewModelFactory;
import modules.ImagePickerViewModelFactory;
import modules.InviteViewModelFactory;
import modules.K8CoursesViewModelFactory;
import modules.LanguageAdapterFactory;
import modules.LanguagePickerViewModelFactory;
import modules.LanguagePreferenceViewModelFactory;
import modules.LanguagePromptViewModelFactory;
import modules.LanguageViewModelFactory;
import modules.LeaderboardViewModelFactory;
import modules.ListLayoutFactory;
import modules.LoadingViewModelFactory;
import modules.NewFeatureViewModelFactory;
import modules.NoConnectivityViewModelFactory;
import modules.OfferAdapterFactory;
import modules.OffersViewModelFactory;
import modules.OfflineContentViewModelFactory;
import modules.OptionAdapterFactory;
import modules.PaymentInfoViewModelFactory;
import modules.PaymentMethodAdapterFactory;
import modules.PlanAdapterFactory;
import modules.PlansViewModelFactory;
import modules.PracticeViewModelFactory;
import modules.ProfileFrameSheetViewModelFactory;
import modules.QuestionAdapterFactory;
import modules.QuizAdapterFactory;
import modules.QuizViewModelFactory;
import modules.QuizpackAdapterFactory;
import modules.QuizpackViewModelFactory;
import modules.RankViewModelFactory;
import modules.RatingViewModelFactory;
import modules.RedeemItemsViewModelFactory;
import modules.RedeemViewModelFactory;
import modules.ReferralViewModelFactory;
import modules.RevisionAdapterFactory;
import modules.RevisionViewModelFactory;
import modules.RewardItemAdapterFactory;
import modules.RewardSheetViewModelFactory;
import modules.RewardStoreViewModelFactory;
import modules.RewindAppsViewModelFactory;
import modules.RewindBadgesViewModelFactory;
import modules.RewindCertificateAdapterFactory;
import modules.RewindCertificateViewModelFactory;
import modules.RewindGreetingsViewModelFactory;
import modules.RewindIntroViewModelFactory;
import modules.RewindLessonsViewModelFactory;
import modules.RewindLikesViewModelFactory;
import modules.RewindMilestoneViewModelFactory;
import modules.RewindOutroViewModelFactory;
import modules.RewindPagerViewModelFactory;
import modules.RewindQuizzesViewModelFactory;
import modules.RewindRewardsViewModelFactory;
import modules.RewindShareViewModelFactory;
import modules.RewindStarsViewModelFactory;
import modules.RewindStreakAdapterFactory;
import modules.RewindStreakViewModelFactory;
import modules.RewindSummaryViewModelFactory;
import modules.RewindTimeSpentViewModelFactory;
import modules.RewindViewModelFactory;
import modules.RewindViewsViewModelFactory;
import modules.RewindXpViewModelFactory;
import modules.SettingsViewModelFactory;
import modules.ShareCardViewModelFactory;
import modules.SharedPaymentInfoViewModelFactory;
import modules.SlotAdapterFactory;
import modules.StarsViewModelFactory;
import modules.StoryAdapterFactory;
import modules.StoryViewModelFactory;
import modules.StreakCalendarViewModelFactory;
import modules.StreakViewModelFactory;
import modules.StreamBannerAdapterFactory;
import modules.StreamClassAdapterFactory;
import modules.StreamViewModelFactory;
import modules.SubscriptionTrialEndViewModelFactory;
import modules.SubscriptionViewModelFactory;
import modules.TickDetailViewModelFactory;
import modules.TopicViewModelFactory;
import modules.VideoLessonViewModelFactory;
import modules.VideoPlayerViewModelFactory;
import modules.VideoQualityViewModelFactory;
import modules.VideoSettingsDialogViewModelFactory;
import modules.VideoSettingsViewModelFactory;
import modules.VideoSpeedViewModelFactory;
import modules.WorksheetAdapterFactory;
import modules.WorksheetViewModelFactory;
import app.network2.NetworkHelper;
import newfeature.NewFeatureDialog;
import app.ui.newfeature.NewFeatureViewModel;
import noconnectivity.NoConnectivityFragment;
import noconnectivity.NoConnectivityViewModel;
import offers.OffersDialog;
import offers.OffersDialogInjector;
import offers.OffersViewModel;
import offline.OfflineContentViewModel;
import payment.PaymentInfoDialog;
import payment.PaymentInfoDialogInjector;
import payment.PaymentInfoViewModel;
import plans.PlansDialog;
import plans.PlansDialogInjector;
import plans.PlansViewModel;
import playbacksettings.VideoSettingsDialog;
import playbacksettings.VideoSettingsDialogInjector;
import playbacksettings.VideoSettingsDialogViewModel;
import app.player.VideoPlayerFragment;
import player.VideoPlayerFragmentInjector;
import player.VideoPlayerViewModel;
import practice.PracticeFragment;
import practice.PracticeFragmentInjector;
import practice.PracticeViewModel;
import profileframe.FrameViewModel;
import profileframe.ProfileFrameSheet;
import profileframe.ProfileFrameSheetInjector;
import profileframe.ProfileFrameSheetViewModel;
import app.profile3.CreateProfileViewModel;
import quiz.QuizFragment;
import quiz.QuizFragmentInjector;
import quiz.QuizViewModel;
import telrenia.TelreniaFragment;
import telrenia.TelreniaFragmentInjector;
import telrenia.TelreniaViewModel;
import ranks.RankViewModel;
import rating.RatingDialog;
import rating.RatingDialogInjector;
import app.rating.RatingViewModel;
import redeem.RedeemFragment;
import redeem.RedeemFragmentInjector;
import redeem.RedeemViewModel;
import redeemitems.RedeemItemsViewModel;
import referral.ReferralViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AppRepository;
import app.remote.repository.BadgeRepository;
import app.remote.repository.ByteRepository;
import app.remote.repository.CommodityRepository;
import app.remote.repository.CompetitionRepository;
import app.remote.repository.CurrentDateRepository;
import repository.LanguageRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.LocalFilesRepository;
import app.remote.repository.PaymentRepository;
import repository.ProfileRepository;
import app.remote.repository.TelreniaRepository;
import app.remote.repository.ReferralRepository;
import region.RegionRepository;
import repository.RewardRepository;
import app.remote.repository.ShareRepository;
import repository.StoryRepository;
import repository.StreakRepository;
import app.remote.repository.StreamRepository;
import repository.UserRepository;
import app.remote.repository.VideoAccessRepository;
import app.remote.repository.VideoKeyRepository;
import revision.RevisionFragment;
import revision.RevisionFragmentInjector;
import revision.RevisionViewModel;
import rewardsheet.RewardSheet;
import rewardsheet.RewardSheetViewModel;
import rewardstore.RewardStoreFragment;
import rewardstore.RewardStoreFragmentInjector;
import rewardstore.RewardStoreViewModel;
import rewind.RewindFragment;
import rewind.RewindFragmentInjector;
import rewind.RewindPagerViewModel;
import app.rewind2.RewindViewModel;
import rewind.RewindAppsFragment;
import rewindapps.RewindAppsFragmentInjector;
import rewindapps.RewindAppsViewModel;
import rewindbadges.RewindBadgesFragment;
import rewindbadges.RewindBadgesFragmentInjector;
import rewindbadges.RewindBadgesViewModel;
import app.rewind.RewindCertificateFragment;
import rewindcertificate.RewindCertificateFragmentInjector;
import rewindcertificate.RewindCertificateViewModel;
import app.rewind2.RewindGreetingsFragment;
import rewindgreetings.RewindGreetingsFragmentInjector;
import rewindgreetings.RewindGreetingsViewModel;
import app.dratevio.DrateVioFragment;
import dratevio.DrateVioFragmentInjector;
import app.dratevio.DrateVioViewModel;
import rewindlessons.RewindLessonsFragment;
import rewindlessons.RewindLessonsFragmentInjector;
import rewindlessons.RewindLessonsViewModel;
import rewindlikes.RewindLikesFragment;
import rewindlikes.RewindLikesFragmentInjector;
import rewindlikes.RewindLikesViewModel;
import rewindmilestone.RewindMilestoneFragment;
import rewindmilestone.RewindMilestoneFragmentInjector;
import rewindmilestone.RewindMilestoneViewModel;
import rewind.outro.RewindOutroFragment;
import rewindoutro.RewindOutroFragmentInjector;
import rewind.outro.RewindOutroViewModel;
import rewindquizzes.RewindQuizzesFragment;
import rewindquizzes.RewindQuizzesFragmentInjector;
import rewindquizzes.RewindQuizzesViewModel;
import rewindrewards.RewindRewardsFragment;
import rewindrewards.RewindRewardsFragmentInjector;
import rewindrewards.RewindRewardsViewModel;
import rewindshare.RewindShareFragment;
import rewindshare.RewindShareFragmentInjector;
import rewindshare.RewindShareViewModel;
import rewindstars.RewindStarsFragment;
import rewindstars.RewindStarsFragmentInjector;
import rewindstars.RewindStarsViewModel;
import rewindstreak.RewindStreakFragment;
import rewindstreak.RewindStreakFragmentInjector;
import rewindstreak.RewindStreakViewModel;
import app.rewind.summary.RewindSummaryFragment;
import rewindsummary.RewindSummaryFragmentInjector;
import rewindsummary.RewindSummaryViewModel;
import image.viewmodel.RewindTimeSpentFragment;
import rewindtime.RewindTimeSpentFragmentInjector;
import rewindtime.RewindTimeSpentViewModel;
import rewindviews.RewindViewsFragment;
import rewindviews.RewindViewsFragmentInjector;
import rewindviews.RewindViewsViewModel;
import app.rewind3.RewindXpFragment;
import rewindxp.RewindXpFragmentInjector;
import rewindxp.RewindXpViewModel;
import settings.LanguagePreferenceViewModel;
import settings.SettingsFragment;
import settings.SettingsFragmentInjector;
import settings.SettingsViewModel;
import sharecard.ShareCardViewModel;
import stars.StarsDialog;
import stars.StarsDialogInjector;
import stars.StarsViewModel;
import stories.StoryFragment;
import stories.StoryFragmentInjector;
import app.story.StoryViewModel;
import storefront.AppStoreViewModel;
import app.curriculum.stream.StreamFragment;
import stream.StreamFragmentInjector;
import app.curriculum.stream.StreamViewModel;
import streak.StreakCalendarViewModel;
import streak.StreakSheet;
import streak.StreakSheetInjector;
import app.streak3.StreakViewModel;
import subscription.SubscriptionViewModel;
import theme.ThemeHelper;
import tickdetail.TickDetailSheet;
import app.feature.tickdetail.TickDetailViewModel;
import topic.TopicFragment;
import topic.TopicFragmentInjector;
import topic.TopicViewModel;
import tracking.AttributionTracker;
import trial.SubscriptionTrialEndViewModel;
import video.VideoLessonFragment;
import video.VideoLessonFragmentInjector;
import video.VideoLessonViewModel;
import app.video.quality.VideoQualityDialog;
import app.video.quality.VideoQualityViewModel;
import videosettings.VideoSettingsViewModel;
import app.video.VideoSpeedDialog;
import app.video.VideoSpeedViewModel;
import worksheet.WorksheetFragment;
import worksheet.WorksheetFragmentInjector;
import worksheet.WorksheetViewModel;

/**
 * Abstract holder for the static builder() entry point. All wiring lives in the nested
 * AppComponentImpl, which this class does not extend.
 */
public abstract class AppComponent3 {
  /**
   * Each call returns a new, empty Builder. This is the only way to get one, since the Builder
   * constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs before build(). Neither setter may be skipped, and neither
   * accepts null.
   */
  public static final class Builder {
    private AppComponent appModule;
    private ApplicationComponent appDependencies;

    /**
     * Rejects null at once with NullPointerException, so build() can only find this missing if the
     * setter was never called. A second call replaces the first value.
     */
    public Builder setAppDependencies(ApplicationComponent appDependencies) {
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    /**
     * Checks only that both inputs were given. It calls nothing on appDependencies, so a null from
     * that component shows up later, when a screen is injected, as a NullPointerException from
     * checkNotNullFromComponent.
     */
    public AppInjector build() {
      // A missing input throws IllegalStateException that names its class. The module is checked
      // first, so if both are missing only the module is reported.
      Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
      Preconditions.checkBuilderRequirement(appDependencies, ApplicationComponent.class);
      return new AppComponentImpl(appModule, appDependencies);
    }

    /**
     * Null is rejected here, as in setAppDependencies. The last value set before build() is the
     * one used.
     */
    public Builder setAppModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Private, so builder() is the only way in.
     */
    private Builder() {
    }
  }

  /**
   * Nothing built below is kept in a field, so every call to a provision method makes new objects.
   * Two screens, or two injections of the same screen, never get the same view model or repository
   * through this class. Any sharing comes from what appDependencies returns, or from a factory
   * that returns one object on repeated calls.
   */
  private static final class AppComponentImpl implements AppInjector {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Passed as the first argument to every ...Factory.provide call below. It is fixed for the
     * life of this object, so all screens injected here use the same module.
     */
    private final AppComponent appModule;

    /**
     * The parent component that supplies the common inputs. Every value read from it goes through
     * checkNotNullFromComponent, so a null is caught when it is read and is never injected into a
     * screen.
     */
    private final ApplicationComponent appDependencies;

    /**
     * The leaderboard gets two view models built in this call: its own as the startup view model
     * and a RankViewModel. StoryFragment builds a separate RankViewModel, so the two screens do
     * not share one through this class.
     */
    private LeaderboardFragment populateLeaderboardFragment(LeaderboardFragment instance) {
      // The startup view model is made by a factory call here on every injection. The lesson view
      // model is read from appDependencies, so its lifetime is that component's choice.
      FragmentMembersInjector.injectStartupViewModel(instance, leaderboardViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      LeaderboardFragmentInjector.injectRankViewModel(instance, rankViewModel());
      // userStarsState comes from appDependencies, as it does for StoryFragment and StarsDialog.
      // Those screens see the same object only if that component returns the same one each time.
      LeaderboardFragmentInjector.injectUserStarsState(instance, Preconditions.checkNotNullFromComponent(appDependencies.userStarsState()));
      LeaderboardFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      return instance;
    }

    /**
     * Sheets go through BaseMembersInjector, which sets one view model and no lesson view model.
     */
    private TickDetailSheet populateTickDetailSheet(TickDetailSheet instance) {
      BaseMembersInjector.injectViewModel(instance, tickDetailViewModel());
      return instance;
    }

    /**
     * Uses the five common inputs in the order most factories here take them: networkHelper,
     * eventLogger, userRepository, appConfig, appMetricsRepository.
     */
    private RewindLikesViewModel rewindLikesViewModel() {
      return RewindLikesViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Besides the two base view models, the topic screen gets its own OfflineContentViewModel.
     * That view model reads currentlyLearningHelper as well, so the helper is read from
     * appDependencies twice in this call.
     */
    private TopicFragment populateTopicFragment(TopicFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, topicViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      TopicFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      TopicFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      TopicFragmentInjector.injectOfflineContentViewModel(instance, offlineContentViewModel());
      return instance;
    }

    /**
     * The stream view model built here also builds StreamRepository, CompetitionRepository and
     * ProfileRepository for this injection.
     */
    private StreamFragment populateStreamFragment(StreamFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, streamViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      // StreamClassAdapterFactory.provide is called twice below, so the upcoming and recorded
      // lists each get the result of their own call. They do not share one adapter.
      StreamFragmentInjector.injectBannerAdapter(instance, StreamBannerAdapterFactory.provide(appModule));
      StreamFragmentInjector.injectUpcomingClassAdapter(instance, StreamClassAdapterFactory.provide(appModule));
      StreamFragmentInjector.injectRecordedClassAdapter(instance, StreamClassAdapterFactory.provide(appModule));
      StreamFragmentInjector.injectGridLayout(instance, GridLayoutFactory.provide(appModule));
      // cohortIdHandler is read from appDependencies. This screen is the only one in this class
      // that receives it.
      StreamFragmentInjector.injectCohortIdHandler(instance, Preconditions.checkNotNullFromComponent(appDependencies.cohortIdHandler()));
      return instance;
    }

    private RewindViewsViewModel rewindViewsViewModel() {
      return RewindViewsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Every Rewind page follows the same pattern: a page view model as the startup view model,
     * plus its own RewindViewModel from rewindViewModel().
     */
    private DrateVioFragment populateDrateVioFragment(DrateVioFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, drateVioViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      DrateVioFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      DrateVioFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      return instance;
    }

    /**
     * No screen-specific field besides the rewind view model, so a new dependency here needs both
     * an injector method and a line below.
     */
    private RewindLikesFragment populateRewindLikesFragment(RewindLikesFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindLikesViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindLikesFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private RewindAppsViewModel rewindAppsViewModel() {
      return RewindAppsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The streak page's view model carries a StreakRepository, and the page gets an adapter from
     * RewindStreakAdapterFactory.
     */
    private RewindStreakFragment populateRewindStreakFragment(RewindStreakFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindStreakViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindStreakFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      RewindStreakFragmentInjector.injectStreakAdapter(instance, RewindStreakAdapterFactory.provide(appModule));
      return instance;
    }

    private RewindViewsFragment populateRewindViewsFragment(RewindViewsFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindViewsViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindViewsFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private RewindSummaryViewModel rewindSummaryViewModel() {
      return RewindSummaryViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Used only by CurriculumSheet. This is a different type from CurriculumViewModel, which
     * ExploreFragment gets.
     */
    private CurriculumSheetViewModel curriculumSheetViewModel() {
      return CurriculumSheetViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Dialogs go through DialogMembersInjector, which sets the startup view model only. The
     * feedback dialog needs nothing more.
     */
    private FeedbackDialog populateFeedbackDialog(FeedbackDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, feedbackViewModel());
      return instance;
    }

    private RewindAppsFragment populateRewindAppsFragment(RewindAppsFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindAppsViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindAppsFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private RewindTimeSpentViewModel rewindTimeSpentViewModel() {
      return RewindTimeSpentViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Wraps apiService. Within this class only homeViewModel uses it, and each call makes a new
     * AppRepository.
     */
    private AppRepository appRepository() {
      return new AppRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private RewindGreetingsFragment populateRewindGreetingsFragment(RewindGreetingsFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindGreetingsViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindGreetingsFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private RewindSummaryFragment populateRewindSummaryFragment(RewindSummaryFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindSummaryViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindSummaryFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private RewindLessonsViewModel rewindLessonsViewModel() {
      return RewindLessonsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Built anew for each of its three users here: appStoreViewModel, rewardStoreViewModel and
     * homeViewModel.
     */
    private CommodityRepository commodityRepository() {
      return new CommodityRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    /**
     * Doubts, DoubtList and DoubtDetail each get a separately built DoubtViewModel. Moving between
     * these screens does not carry a doubt view model with it through this class.
     */
    private DoubtsFragment populateDoubtsFragment(DoubtsFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, doubtsViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      DoubtsFragmentInjector.injectDoubtViewModel(instance, doubtViewModel());
      return instance;
    }

    private RewindTimeSpentFragment populateRewindTimeSpentFragment(RewindTimeSpentFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindTimeSpentViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindTimeSpentFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private RewindQuizzesViewModel rewindQuizzesViewModel() {
      return RewindQuizzesViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The only extra input is CommodityRepository, which rewardStoreViewModel also takes as its
     * own instance.
     */
    private AppStoreViewModel appStoreViewModel() {
      return AppStoreViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), commodityRepository());
    }

    /**
     * Besides the startup view model, the rating dialog gets currentlyLearningHelper from
     * appDependencies.
     */
    private RatingDialog populateRatingDialog(RatingDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, ratingViewModel());
      RatingDialogInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      return instance;
    }

    private RewindLessonsFragment populateRewindLessonsFragment(RewindLessonsFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindLessonsViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindLessonsFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private RewindBadgesViewModel rewindBadgesViewModel() {
      return RewindBadgesViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Within this class only homeViewModel uses BadgeRepository.
     */
    private BadgeRepository badgeRepository() {
      return new BadgeRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private DoubtListFragment populateDoubtListFragment(DoubtListFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, doubtListViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      DoubtListFragmentInjector.injectDoubtViewModel(instance, doubtViewModel());
      return instance;
    }

    private RewindQuizzesFragment populateRewindQuizzesFragment(RewindQuizzesFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindQuizzesViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindQuizzesFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private RewindStarsViewModel rewindStarsViewModel() {
      return RewindStarsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Topic, course, chapter, quiz, practice, revision, worksheet and video lesson view models all
     * take LessonProgressRepository then VideoAccessRepository, in that order, after the common
     * inputs.
     */
    private TopicViewModel topicViewModel() {
      return TopicViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), lessonProgressRepository(), videoAccessRepository());
    }

    /**
     * The detail screen gets three view models built here: the detail one, a DoubtViewModel and a
     * SubscriptionViewModel.
     */
    private DoubtDetailFragment populateDoubtDetailFragment(DoubtDetailFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, doubtDetailViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      DoubtDetailFragmentInjector.injectDoubtViewModel(instance, doubtViewModel());
      DoubtDetailFragmentInjector.injectSubscriptionViewModel(instance, subscriptionViewModel());
      return instance;
    }

    private RewindBadgesFragment populateRewindBadgesFragment(RewindBadgesFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindBadgesViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindBadgesFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    /**
     * appMetricsRepository comes before appConfig here, unlike most factories in this class. The
     * order follows this factory's own parameters. The two types differ, so swapping them would
     * not compile.
     */
    private AchievementViewModel achievementViewModel() {
      return AchievementViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), shareRepository());
    }

    private LeaderboardViewModel leaderboardViewModel() {
      return LeaderboardViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Coupon, offers, plans and several fragments each call ListLayoutFactory.provide separately,
     * so no two screens share a list layout object through this class.
     */
    private CouponDialog populateCouponDialog(CouponDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, couponViewModel());
      CouponDialogInjector.injectCouponAdapter(instance, CouponAdapterFactory.provide(appModule));
      CouponDialogInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    private RewindStarsFragment populateRewindStarsFragment(RewindStarsFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindStarsViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindStarsFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private StarsViewModel starsViewModel() {
      return StarsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Used by rewindStreakViewModel and rewindPagerViewModel, each with its own instance.
     */
    private StreakRepository streakRepository() {
      return new StreakRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    /**
     * The offers dialog gets its adapter and list layout from module factories, which take no
     * input besides appModule.
     */
    private OffersDialog populateOffersDialog(OffersDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, offersViewModel());
      OffersDialogInjector.injectOfferAdapter(instance, OfferAdapterFactory.provide(appModule));
      OffersDialogInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    /**
     * The achievement sheet's view model carries a ShareRepository, as the rewind share, milestone
     * and XP view models do.
     */
    private AchievementSheet populateAchievementSheet(AchievementSheet instance) {
      BaseMembersInjector.injectViewModel(instance, achievementViewModel());
      return instance;
    }

    /**
     * Four view models here take this repository. Each call wraps the same apiService only if
     * appDependencies returns the same one.
     */
    private ShareRepository shareRepository() {
      return new ShareRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private DrateVioViewModel drateVioViewModel() {
      return RewindIntroViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private PlansDialog populatePlansDialog(PlansDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, plansViewModel());
      PlansDialogInjector.injectPlanAdapter(instance, PlanAdapterFactory.provide(appModule));
      PlansDialogInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    /**
     * The stars dialog reads imageLoader and userStarsState from appDependencies after its startup
     * view model is set.
     */
    private StarsDialog populateStarsDialog(StarsDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, starsViewModel());
      StarsDialogInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      StarsDialogInjector.injectUserStarsState(instance, Preconditions.checkNotNullFromComponent(appDependencies.userStarsState()));
      return instance;
    }

    private CurriculumViewModel curriculumViewModel() {
      return CurriculumViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private RewindStreakViewModel rewindStreakViewModel() {
      return RewindStreakViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), streakRepository());
    }

    /**
     * The course screen gets currentlyLearningHelper from appDependencies and a separately built
     * OfflineContentViewModel.
     */
    private CourseFragment populateCourseFragment(CourseFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, courseViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      CourseFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      CourseFragmentInjector.injectOfflineContentViewModel(instance, offlineContentViewModel());
      return instance;
    }

    private NewFeatureDialog populateNewFeatureDialog(NewFeatureDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, newFeatureViewModel());
      return instance;
    }

    private DoubtViewModel doubtViewModel() {
      return DoubtViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private FeedbackViewModel feedbackViewModel() {
      return FeedbackViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private AlertSheet populateAlertSheet(AlertSheet instance) {
      BaseMembersInjector.injectViewModel(instance, alertViewModel());
      return instance;
    }

    /**
     * The badge sheet adds an ImageLoader after its single view model is set.
     */
    private BadgeSheet populateBadgeSheet(BadgeSheet instance) {
      BaseMembersInjector.injectViewModel(instance, badgeViewModel());
      BadgeSheetInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      return instance;
    }

    /**
     * Takes LanguageRepository after the common inputs. Settings, Chapter and RewindMilestone each
     * get their own instance of this view model.
     */
    private LanguagePreferenceViewModel languagePreferenceViewModel() {
      return LanguagePreferenceViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), languageRepository());
    }

    private RewindGreetingsViewModel rewindGreetingsViewModel() {
      return RewindGreetingsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * localeManager comes from appDependencies, as it does for LanguageFragment, and can be common
     * to both screens only through that component.
     */
    private SettingsFragment populateSettingsFragment(SettingsFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, settingsViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      SettingsFragmentInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(appDependencies.localeManager()));
      SettingsFragmentInjector.injectLanguagePreferenceViewModel(instance, languagePreferenceViewModel());
      return instance;
    }

    /**
     * The quality, speed, FAQ, new feature, hint video and image picker dialogs take only their
     * startup view model.
     */
    private VideoQualityDialog populateVideoQualityDialog(VideoQualityDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, videoQualityViewModel());
      return instance;
    }

    private FrameViewModel frameViewModel() {
      return FrameViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private DoubtsViewModel doubtsViewModel() {
      return DoubtsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Classes and Batches both use ClassAdapterFactory, each with its own call, so each gets its
     * own adapter object.
     */
    private ClassesFragment populateClassesFragment(ClassesFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, classesViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      ClassesFragmentInjector.injectClassAdapter(instance, ClassAdapterFactory.provide(appModule));
      ClassesFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    private VideoSpeedDialog populateVideoSpeedDialog(VideoSpeedDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, videoSpeedViewModel());
      return instance;
    }

    /**
     * The three extra inputs from appDependencies (assetDownloader, cacheDirectory,
     * currentlyLearningHelper) are each null-checked on every call. This provider is called by
     * eight fragments, and each gets a separately built view model.
     */
    private OfflineContentViewModel offlineContentViewModel() {
      return OfflineContentViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), Preconditions.checkNotNullFromComponent(appDependencies.assetDownloader()),
          Preconditions.checkNotNullFromComponent(appDependencies.cacheDirectory()), Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
    }

    private RatingViewModel ratingViewModel() {
      return RatingViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Certificate page: besides the rewind view model, it gets an adapter from
     * RewindCertificateAdapterFactory and an ImageLoader.
     */
    private RewindCertificateFragment populateRewindCertificateFragment(RewindCertificateFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindCertificateViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindCertificateFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      RewindCertificateFragmentInjector.injectCertificateAdapter(instance, RewindCertificateAdapterFactory.provide(appModule));
      RewindCertificateFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      return instance;
    }

    /**
     * The pager view model and the rewind view model each build a StoryRepository, so one
     * injection here creates two StoryRepository objects, one StreakRepository and three view
     * models.
     */
    private RewindFragment populateRewindFragment(RewindFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindPagerViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      RewindFragmentInjector.injectShareCardViewModel(instance, shareCardViewModel());
      return instance;
    }

    private SubscriptionViewModel subscriptionViewModel() {
      return SubscriptionViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private DoubtListViewModel doubtListViewModel() {
      return DoubtListViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Certificates screen: the adapter comes from CertificateAdapterFactory, which is separate
     * from RewindCertificateAdapterFactory.
     */
    private CertificatesFragment populateCertificatesFragment(CertificatesFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, certificatesViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      CertificatesFragmentInjector.injectCertificateAdapter(instance, CertificateAdapterFactory.provide(appModule));
      CertificatesFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    /**
     * The list layout and two grid layouts come from separate factory calls, so each list gets its
     * own layout object. The same holds for the three adapters. This fragment's cart view model is
     * separate from the one CatalogFragment gets.
     */
    private ExploreFragment populateExploreFragment(ExploreFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, exploreViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      ExploreFragmentInjector.injectBannerAdapter(instance, BannerAdapterFactory.provide(appModule));
      ExploreFragmentInjector.injectCategoryAdapter(instance, CategoryAdapterFactory.provide(appModule));
      ExploreFragmentInjector.injectCourseAdapter(instance, CourseAdapterFactory.provide(appModule));
      ExploreFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      ExploreFragmentInjector.injectGridLayout(instance, GridLayoutFactory.provide(appModule));
      ExploreFragmentInjector.injectCourseGridLayout(instance, GridLayoutFactory.provide(appModule));
      ExploreFragmentInjector.injectCurriculumViewModel(instance, curriculumViewModel());
      ExploreFragmentInjector.injectCartViewModel(instance, cartViewModel());
      ExploreFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      return instance;
    }

    /**
     * Bytes and BytesFeed each call this, so each screen holds its own BytePlayerViewModel.
     */
    private BytePlayerViewModel bytePlayerViewModel() {
      return BytePlayerViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Takes a CurrentDateRepository, as k8CoursesViewModel and homeViewModel do, each building its
     * own.
     */
    private DoubtDetailViewModel doubtDetailViewModel() {
      return DoubtDetailViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), currentDateRepository());
    }

    private RewindRewardsFragment populateRewindRewardsFragment(RewindRewardsFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindRewardsViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindRewardsFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    /**
     * The catalog gets both a list layout and a grid layout, each from its own factory call, and
     * its own CartViewModel.
     */
    private CatalogFragment populateCatalogFragment(CatalogFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, catalogViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      CatalogFragmentInjector.injectCatalogAdapter(instance, CatalogAdapterFactory.provide(appModule));
      CatalogFragmentInjector.injectFilterAdapter(instance, FilterAdapterFactory.provide(appModule));
      CatalogFragmentInjector.injectCartViewModel(instance, cartViewModel());
      CatalogFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      CatalogFragmentInjector.injectGridLayout(instance, GridLayoutFactory.provide(appModule));
      return instance;
    }

    private SharedPaymentInfoViewModel sharedPaymentInfoViewModel() {
      return SharedPaymentInfoViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private CouponViewModel couponViewModel() {
      return CouponViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The chapter screen gets both an OfflineContentViewModel and a LanguagePreferenceViewModel,
     * each new for this injection.
     */
    private ChapterFragment populateChapterFragment(ChapterFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, chapterViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      ChapterFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      ChapterFragmentInjector.injectOfflineContentViewModel(instance, offlineContentViewModel());
      ChapterFragmentInjector.injectLanguagePreferenceViewModel(instance, languagePreferenceViewModel());
      return instance;
    }

    /**
     * Only the two base view models are injected here.
     */
    private SubscriptionTrialEndFragment populateSubscriptionTrialEndFragment(SubscriptionTrialEndFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, subscriptionTrialEndViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      return instance;
    }

    private ReferralViewModel referralViewModel() {
      return ReferralViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private OffersViewModel offersViewModel() {
      return OffersViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Uses the same adapter factory as ClassesFragment but builds a BatchesViewModel as its
     * startup view model.
     */
    private BatchesFragment populateBatchesFragment(BatchesFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, batchesViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      BatchesFragmentInjector.injectClassAdapter(instance, ClassAdapterFactory.provide(appModule));
      BatchesFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    /**
     * The revision screen gets a RevisionAdapter and a list layout, besides the offline content
     * view model and currentlyLearningHelper.
     */
    private RevisionFragment populateRevisionFragment(RevisionFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, revisionViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RevisionFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      RevisionFragmentInjector.injectOfflineContentViewModel(instance, offlineContentViewModel());
      RevisionFragmentInjector.injectRevisionAdapter(instance, RevisionAdapterFactory.provide(appModule));
      RevisionFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    private VideoSettingsViewModel videoSettingsViewModel() {
      return VideoSettingsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private PlansViewModel plansViewModel() {
      return PlansViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The booking view model takes LessonProgressRepository then PaymentRepository, not
     * VideoAccessRepository.
     */
    private BookingFragment populateBookingFragment(BookingFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, bookingViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      BookingFragmentInjector.injectSlotAdapter(instance, SlotAdapterFactory.provide(appModule));
      BookingFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    private HintVideoDialog populateOblaRiaDialog(HintVideoDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, oblaRiaViewModel());
      return instance;
    }

    private RankViewModel rankViewModel() {
      return RankViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Same inputs as topicViewModel, in the same order.
     */
    private CourseViewModel courseViewModel() {
      return CourseViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), lessonProgressRepository(), videoAccessRepository());
    }

    private RewindShareFragment populateRewindShareFragment(RewindShareFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindShareViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindShareFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private RewindOutroFragment populateRewindOutroFragment(RewindOutroFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindOutroViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindOutroFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      RewindOutroFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      return instance;
    }

    private RedeemItemsViewModel redeemItemsViewModel() {
      return RedeemItemsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Used by telreniaViewModel and homeViewModel, each with its own instance.
     */
    private TelreniaRepository telreniaRepository() {
      return new TelreniaRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private GalleryFragment populateGalleryFragment(GalleryFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, galleryViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      GalleryFragmentInjector.injectGalleryAdapter(instance, GalleryAdapterFactory.provide(appModule));
      GalleryFragmentInjector.injectGridLayout(instance, GridLayoutFactory.provide(appModule));
      return instance;
    }

    /**
     * Although a fragment, this is filled through DialogMembersInjector. It gets the startup view
     * model only, and no lesson view model is injected.
     */
    private CreateProfileFragment populateCreateProfileFragment(CreateProfileFragment instance) {
      DialogMembersInjector.injectStartupViewModel(instance, createProfileViewModel());
      return instance;
    }

    /**
     * Called by 19 populate methods, once for every Rewind page and once for RewindFragment
     * itself. Each call builds its own RewindViewModel and its own StoryRepository, so this class
     * gives no two rewind pages the same RewindViewModel.
     */
    private RewindViewModel rewindViewModel() {
      return RewindViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), storyRepository());
    }

    private SettingsViewModel settingsViewModel() {
      return SettingsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The fragment receives its own LanguageRepository, and languageViewModel() builds another, so
     * one injection makes two LanguageRepository objects. regionRepository is read from
     * appDependencies twice, once for the view model and once for the fragment. They hold the same
     * object only if that component returns the same one each time.
     */
    private LanguageFragment populateLanguageFragment(LanguageFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, languageViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      LanguageFragmentInjector.injectRequestHeaders(instance, Preconditions.checkNotNullFromComponent(appDependencies.requestHeaders()));
      LanguageFragmentInjector.injectLanguageRepository(instance, languageRepository());
      LanguageFragmentInjector.injectRegionRepository(instance, Preconditions.checkNotNullFromComponent(appDependencies.regionRepository()));
      LanguageFragmentInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(appDependencies.localeManager()));
      return instance;
    }

    private LanguagePromptFragment populateLanguagePromptFragment(LanguagePromptFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, languagePromptViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      return instance;
    }

    private ShareCardViewModel shareCardViewModel() {
      return ShareCardViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private AlertViewModel alertViewModel() {
      return AlertViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private LanguagePickerDialog populateLanguagePickerDialog(LanguagePickerDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, languagePickerViewModel());
      LanguagePickerDialogInjector.injectLanguageAdapter(instance, LanguageAdapterFactory.provide(appModule));
      return instance;
    }

    private RewindMilestoneFragment populateRewindMilestoneFragment(RewindMilestoneFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindMilestoneViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindMilestoneFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      RewindMilestoneFragmentInjector.injectLanguagePreferenceViewModel(instance, languagePreferenceViewModel());
      return instance;
    }

    private CartViewModel cartViewModel() {
      return CartViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private ClassesViewModel classesViewModel() {
      return ClassesViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private WorksheetFragment populateWorksheetFragment(WorksheetFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, worksheetViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      WorksheetFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      WorksheetFragmentInjector.injectOfflineContentViewModel(instance, offlineContentViewModel());
      WorksheetFragmentInjector.injectWorksheetAdapter(instance, WorksheetAdapterFactory.provide(appModule));
      WorksheetFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    private LoadingDialog populateLoadingDialog(LoadingDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, loadingViewModel());
      LoadingDialogInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      return instance;
    }

    private StreakCalendarViewModel streakCalendarViewModel() {
      return StreakCalendarViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Used by rewindRewardsViewModel and homeViewModel, each with its own instance.
     */
    private RewardRepository rewardRepository() {
      return new RewardRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private FaqDialog populateFaqDialog(FaqDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, faqViewModel());
      return instance;
    }

    private QuizViewModel quizViewModel() {
      return QuizViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), lessonProgressRepository(), videoAccessRepository());
    }

    private NewFeatureViewModel newFeatureViewModel() {
      return NewFeatureViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private RewindCertificateViewModel rewindCertificateViewModel() {
      return RewindCertificateViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The video lesson screen adds themeHelper from appDependencies to the usual offline content
     * view model and currentlyLearningHelper.
     */
    private VideoLessonFragment populateVideoLessonFragment(VideoLessonFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, videoLessonViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      VideoLessonFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      VideoLessonFragmentInjector.injectOfflineContentViewModel(instance, offlineContentViewModel());
      VideoLessonFragmentInjector.injectThemeHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.themeHelper()));
      return instance;
    }

    /**
     * videoKeyRepository sits between userRepository and appConfig, not after the common inputs.
     * This follows the factory's parameter order, so keep it when editing.
     */
    private K8CoursesViewModel k8CoursesViewModel() {
      return K8CoursesViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()), videoKeyRepository(),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), currentDateRepository());
    }

    private BadgeViewModel badgeViewModel() {
      return BadgeViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private CertificatesViewModel certificatesViewModel() {
      return CertificatesViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The streak sheet gets two view models built here, a StreakViewModel and a
     * StreakCalendarViewModel, plus telreniaHelper from appDependencies.
     */
    private StreakSheet populateStreakSheet(StreakSheet instance) {
      BaseMembersInjector.injectViewModel(instance, streakViewModel());
      StreakSheetInjector.injectStreakCalendarViewModel(instance, streakCalendarViewModel());
      StreakSheetInjector.injectTelreniaHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.telreniaHelper()));
      return instance;
    }

    /**
     * As in achievementViewModel, appMetricsRepository precedes appConfig to match this factory's
     * parameters.
     */
    private RewardSheetViewModel rewardSheetViewModel() {
      return RewardSheetViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), Preconditions.checkNotNullFromComponent(appDependencies.appConfig()));
    }

    private VideoQualityViewModel videoQualityViewModel() {
      return VideoQualityViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private RewindRewardsViewModel rewindRewardsViewModel() {
      return RewindRewardsViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), rewardRepository());
    }

    /**
     * sessionViewModel is read from appDependencies, while subscriptionViewModel is built here.
     * The two have different lifetimes for the same screen.
     */
    private HomeFragment populateHomeFragment(HomeFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, homeViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      HomeFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      HomeFragmentInjector.injectHomeAdapter(instance, HomeAdapterFactory.provide(appModule));
      HomeFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      HomeFragmentInjector.injectSubscriptionViewModel(instance, subscriptionViewModel());
      HomeFragmentInjector.injectSessionViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.sessionViewModel()));
      return instance;
    }

    private CompetitionViewModel competitionViewModel() {
      return CompetitionViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private VideoSpeedViewModel videoSpeedViewModel() {
      return VideoSpeedViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private ChapterViewModel chapterViewModel() {
      return ChapterViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), lessonProgressRepository(), videoAccessRepository());
    }

    /**
     * FrameViewModel is also built for VideoPlayerFragment. The sheet and the player each get
     * their own instance.
     */
    private ProfileFrameSheet populateProfileFrameSheet(ProfileFrameSheet instance) {
      BaseMembersInjector.injectViewModel(instance, profileFrameSheetViewModel());
      ProfileFrameSheetInjector.injectFrameViewModel(instance, frameViewModel());
      return instance;
    }

    private PracticeViewModel practiceViewModel() {
      return PracticeViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), lessonProgressRepository(), videoAccessRepository());
    }

    /**
     * The only factory here that takes both StoryRepository and StreakRepository, in that order.
     */
    private RewindPagerViewModel rewindPagerViewModel() {
      return RewindPagerViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), storyRepository(), streakRepository());
    }

    /**
     * The one repository here built on fileService, not apiService.
     */
    private LocalFilesRepository localFilesRepository() {
      return new LocalFilesRepository(Preconditions.checkNotNullFromComponent(appDependencies.fileService()));
    }

    private RewindXpFragment populateRewindXpFragment(RewindXpFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewindXpViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewindXpFragmentInjector.injectRewindViewModel(instance, rewindViewModel());
      return instance;
    }

    private StoryViewModel storyViewModel() {
      return StoryViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Used by rewindViewModel, rewindPagerViewModel and homeViewModel, each with its own instance.
     */
    private StoryRepository storyRepository() {
      return new StoryRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private BatchesViewModel batchesViewModel() {
      return BatchesViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The quiz and option lists each get their own adapter factory and their own ListLayoutFactory
     * call, so neither list reuses the other's layout object.
     */
    private QuizFragment populateQuizFragment(QuizFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, quizViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      QuizFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      QuizFragmentInjector.injectOfflineContentViewModel(instance, offlineContentViewModel());
      QuizFragmentInjector.injectQuizAdapter(instance, QuizAdapterFactory.provide(appModule));
      QuizFragmentInjector.injectOptionAdapter(instance, OptionAdapterFactory.provide(appModule));
      QuizFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      QuizFragmentInjector.injectOptionListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    private ImagePickerViewModel imagePickerViewModel() {
      return ImagePickerViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * A repository like the others, built on apiService, with a new instance per call.
     */
    private CurrentDateRepository currentDateRepository() {
      return new CurrentDateRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private BookingViewModel bookingViewModel() {
      return BookingViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), lessonProgressRepository(), paymentRepository());
    }

    /**
     * The only screen here that gets attributionTracker and currentlySubjectLearningHelper. Both
     * are read from appDependencies.
     */
    private K8CoursesFragment populateK8CoursesFragment(K8CoursesFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, k8CoursesViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      K8CoursesFragmentInjector.injectAttributionTracker(instance, Preconditions.checkNotNullFromComponent(appDependencies.attributionTracker()));
      K8CoursesFragmentInjector.injectSubscriptionViewModel(instance, subscriptionViewModel());
      K8CoursesFragmentInjector.injectCurrentlySubjectLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlySubjectLearningHelper()));
      return instance;
    }

    private NoConnectivityViewModel noConnectivityViewModel() {
      return NoConnectivityViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Catalog and explore view models take the same two extras, VideoAccessRepository then
     * CompetitionRepository.
     */
    private CatalogViewModel catalogViewModel() {
      return CatalogViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), videoAccessRepository(), competitionRepository());
    }

    private RewindShareViewModel rewindShareViewModel() {
      return RewindShareViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), shareRepository());
    }

    private RewardSheet populateRewardSheet(RewardSheet instance) {
      BaseMembersInjector.injectViewModel(instance, rewardSheetViewModel());
      return instance;
    }

    private BytesViewModel bytesViewModel() {
      return BytesViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The most used repository in this class, taken by eleven view models. Each gets its own
     * instance.
     */
    private VideoAccessRepository videoAccessRepository() {
      return new VideoAccessRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private GalleryViewModel galleryViewModel() {
      return GalleryViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private CompetitionFragment populateCompetitionFragment(CompetitionFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, competitionViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      return instance;
    }

    private BytesFeedViewModel bytesFeedViewModel() {
      return BytesFeedViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private ExploreViewModel exploreViewModel() {
      return ExploreViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), videoAccessRepository(), competitionRepository());
    }

    /**
     * Taken by ten view models. Each call wraps apiService in a new object.
     */
    private LessonProgressRepository lessonProgressRepository() {
      return new LessonProgressRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    /**
     * The story screen reads imageLoader and userStarsState from appDependencies and builds a
     * RankViewModel here.
     */
    private StoryFragment populateStoryFragment(StoryFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, storyViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      StoryFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      StoryFragmentInjector.injectStoryAdapter(instance, StoryAdapterFactory.provide(appModule));
      StoryFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      StoryFragmentInjector.injectRankViewModel(instance, rankViewModel());
      StoryFragmentInjector.injectUserStarsState(instance, Preconditions.checkNotNullFromComponent(appDependencies.userStarsState()));
      return instance;
    }

    /**
     * Used by bookingViewModel, paymentInfoViewModel and homeViewModel, each with its own
     * instance.
     */
    private PaymentRepository paymentRepository() {
      return new PaymentRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private SubscriptionTrialEndViewModel subscriptionTrialEndViewModel() {
      return SubscriptionTrialEndViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * Used by the catalog, explore, stream and home view models.
     */
    private CompetitionRepository competitionRepository() {
      return new CompetitionRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    /**
     * The practice screen reuses StoryAdapterFactory, so its list adapter is of the same kind as
     * StoryFragment's. Each screen makes its own provide call.
     */
    private PracticeFragment populatePracticeFragment(PracticeFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, practiceViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      PracticeFragmentInjector.injectCurrentlyLearningHelper(instance, Preconditions.checkNotNullFromComponent(appDependencies.currentlyLearningHelper()));
      PracticeFragmentInjector.injectOfflineContentViewModel(instance, offlineContentViewModel());
      PracticeFragmentInjector.injectStoryAdapter(instance, StoryAdapterFactory.provide(appModule));
      PracticeFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      PracticeFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      return instance;
    }

    private RewardStoreViewModel rewardStoreViewModel() {
      return RewardStoreViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), commodityRepository());
    }

    private RevisionViewModel revisionViewModel() {
      return RevisionViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), lessonProgressRepository(), videoAccessRepository());
    }

    /**
     * regionRepository from appDependencies comes before the newly built LanguageRepository. This
     * is the only factory here that takes both.
     */
    private LanguageViewModel languageViewModel() {
      return LanguageViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), Preconditions.checkNotNullFromComponent(appDependencies.regionRepository()), languageRepository());
    }

    private ImagePickerDialog populateImagePickerDialog(ImagePickerDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, imagePickerViewModel());
      return instance;
    }

    private PaymentInfoViewModel paymentInfoViewModel() {
      return PaymentInfoViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), paymentRepository());
    }

    private OblaRiaViewModel oblaRiaViewModel() {
      return HintVideoViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private LanguagePickerViewModel languagePickerViewModel() {
      return LanguagePickerViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private NoConnectivityFragment populateNoConnectivityFragment(NoConnectivityFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, noConnectivityViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      return instance;
    }

    /**
     * appMetricsRepository precedes appConfig, matching this factory's parameter order, as in
     * rewardSheetViewModel.
     */
    private InviteViewModel inviteViewModel() {
      return InviteViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), Preconditions.checkNotNullFromComponent(appDependencies.appConfig()));
    }

    private RewindOutroViewModel rewindOutroViewModel() {
      return RewindOutroViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private WorksheetViewModel worksheetViewModel() {
      return WorksheetViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), lessonProgressRepository(), videoAccessRepository());
    }

    private BytesFragment populateBytesFragment(BytesFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, bytesViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      BytesFragmentInjector.injectBytePlayerViewModel(instance, bytePlayerViewModel());
      BytesFragmentInjector.injectBytesAdapter(instance, BytesAdapterFactory.provide(appModule));
      return instance;
    }

    private TelreniaViewModel telreniaViewModel() {
      return QuizpackViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), telreniaRepository());
    }

    private CreateProfileViewModel createProfileViewModel() {
      return CreateProfileViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private FaqViewModel faqViewModel() {
      return FaqViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private BytesFeedFragment populateBytesFeedFragment(BytesFeedFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, bytesFeedViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      BytesFeedFragmentInjector.injectBytePlayerViewModel(instance, bytePlayerViewModel());
      BytesFeedFragmentInjector.injectBytesFeedAdapter(instance, BytesFeedAdapterFactory.provide(appModule));
      BytesFeedFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    private VideoSettingsDialogViewModel videoSettingsDialogViewModel() {
      return VideoSettingsDialogViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private LanguagePromptViewModel languagePromptViewModel() {
      return LanguagePromptViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private VideoLessonViewModel videoLessonViewModel() {
      return VideoLessonViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), lessonProgressRepository(), videoAccessRepository());
    }

    /**
     * The sheet builds its own K8CoursesViewModel, separate from the one K8CoursesFragment gets.
     */
    private K8CoursesSheet populateK8CoursesSheet(K8CoursesSheet instance) {
      BaseMembersInjector.injectViewModel(instance, k8CoursesViewModel());
      return instance;
    }

    /**
     * Used by k8CoursesViewModel and videoPlayerViewModel, each with its own instance.
     */
    private VideoKeyRepository videoKeyRepository() {
      return new VideoKeyRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    /**
     * Called twice for every LanguageFragment injection, once for the fragment and once for its
     * view model.
     */
    private LanguageRepository languageRepository() {
      return new LanguageRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private StreakViewModel streakViewModel() {
      return StreakViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private RewardStoreFragment populateRewardStoreFragment(RewardStoreFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, rewardStoreViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RewardStoreFragmentInjector.injectRewardItemAdapter(instance, RewardItemAdapterFactory.provide(appModule));
      RewardStoreFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    /**
     * The only view model here that reads files. It gets the downloads directory from
     * appDependencies and a LocalFilesRepository backed by fileService, not apiService, along with
     * its own VideoKeyRepository.
     */
    private VideoPlayerViewModel videoPlayerViewModel() {
      return VideoPlayerViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), videoKeyRepository(), Preconditions.checkNotNullFromComponent(appDependencies.downloadsDirectory()), localFilesRepository());
    }

    private RewindMilestoneViewModel rewindMilestoneViewModel() {
      return RewindMilestoneViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), shareRepository());
    }

    /**
     * Within this class only homeViewModel uses ByteRepository.
     */
    private ByteRepository byteRepository() {
      return new ByteRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    /**
     * sharedPaymentInfoViewModel() is built anew for every injection, so this class shares nothing
     * between dialogs despite the name.
     */
    private PaymentInfoDialog populatePaymentInfoDialog(PaymentInfoDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, paymentInfoViewModel());
      PaymentInfoDialogInjector.injectSharedPaymentInfoViewModel(instance, sharedPaymentInfoViewModel());
      PaymentInfoDialogInjector.injectPaymentMethodAdapter(instance, PaymentMethodAdapterFactory.provide(appModule));
      PaymentInfoDialogInjector.injectGridLayout(instance, GridLayoutFactory.provide(appModule));
      return instance;
    }

    private RedeemViewModel redeemViewModel() {
      return RedeemViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private LoadingViewModel loadingViewModel() {
      return LoadingViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The widest graph in this class: appModule, the five common inputs, then fourteen
     * repositories, each newly built. One HomeFragment injection therefore creates 14 repositories
     * for this view model, plus a SubscriptionViewModel for the fragment. The argument order must
     * match the factory's parameter list. All fourteen types differ, so a misplaced argument fails
     * to compile rather than being passed in the wrong slot.
     */
    private HomeViewModel homeViewModel() {
      return HomeViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), byteRepository(), currentDateRepository(), badgeRepository(), profileRepository(), storyRepository(), lessonProgressRepository(), referralRepository(), videoAccessRepository(),
          telreniaRepository(), competitionRepository(), rewardRepository(), commodityRepository(), paymentRepository(), appRepository());
    }

    /**
     * The invite sheet gets a second view model, ReferralViewModel, through its own injector after
     * the base one is set.
     */
    private InviteSheet populateInviteSheet(InviteSheet instance) {
      BaseMembersInjector.injectViewModel(instance, inviteViewModel());
      InviteSheetInjector.injectReferralViewModel(instance, referralViewModel());
      return instance;
    }

    /**
     * Within this class only homeViewModel uses ReferralRepository.
     */
    private ReferralRepository referralRepository() {
      return new ReferralRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private ProfileFrameSheetViewModel profileFrameSheetViewModel() {
      return ProfileFrameSheetViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    /**
     * The telrenia screen gets two adapters and one list layout, each from its own factory call.
     */
    private TelreniaFragment populateTelreniaFragment(TelreniaFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, telreniaViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      TelreniaFragmentInjector.injectTelreniaAdapter(instance, QuizpackAdapterFactory.provide(appModule));
      TelreniaFragmentInjector.injectQuestionAdapter(instance, QuestionAdapterFactory.provide(appModule));
      TelreniaFragmentInjector.injectListLayout(instance, ListLayoutFactory.provide(appModule));
      return instance;
    }

    private TickDetailViewModel tickDetailViewModel() {
      return TickDetailViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()));
    }

    private RewindXpViewModel rewindXpViewModel() {
      return RewindXpViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), shareRepository());
    }

    /**
     * The video settings view model built here is separate from the one
     * populateVideoSettingsDialog builds. The player and that dialog hold different instances
     * unless the factory returns the same object. shareViewModel comes from appDependencies
     * instead.
     */
    private VideoPlayerFragment populateVideoPlayerFragment(VideoPlayerFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, videoPlayerViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      VideoPlayerFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      VideoPlayerFragmentInjector.injectVideoSettingsViewModel(instance, videoSettingsViewModel());
      VideoPlayerFragmentInjector.injectFrameViewModel(instance, frameViewModel());
      VideoPlayerFragmentInjector.injectShareViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.shareViewModel()));
      return instance;
    }

    /**
     * Used by homeViewModel and streamViewModel, each with its own instance.
     */
    private ProfileRepository profileRepository() {
      return new ProfileRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    private CurriculumSheet populateCurriculumSheet(CurriculumSheet instance) {
      BaseMembersInjector.injectViewModel(instance, curriculumSheetViewModel());
      return instance;
    }

    /**
     * The dialog gets its own view model and a separately built VideoSettingsViewModel.
     */
    private VideoSettingsDialog populateVideoSettingsDialog(VideoSettingsDialog instance) {
      DialogMembersInjector.injectStartupViewModel(instance, videoSettingsDialogViewModel());
      VideoSettingsDialogInjector.injectVideoSettingsViewModel(instance, videoSettingsViewModel());
      return instance;
    }

    /**
     * The only user of StreamRepository. It also takes CompetitionRepository and
     * ProfileRepository, in that order.
     */
    private StreamViewModel streamViewModel() {
      return StreamViewModelFactory.provide(appModule, Preconditions.checkNotNullFromComponent(appDependencies.networkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.eventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.userRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.appConfig()), Preconditions.checkNotNullFromComponent(appDependencies.appMetricsRepository()), streamRepository(), competitionRepository(), profileRepository());
    }

    private AppStoreFragment populateAppStoreFragment(AppStoreFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, appStoreViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      return instance;
    }

    /**
     * The redeem screen gets a second view model, RedeemItemsViewModel, and an ImageLoader from
     * appDependencies.
     */
    private RedeemFragment populateRedeemFragment(RedeemFragment instance) {
      FragmentMembersInjector.injectStartupViewModel(instance, redeemViewModel());
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.lessonViewModel()));
      RedeemFragmentInjector.injectRedeemItemsViewModel(instance, redeemItemsViewModel());
      RedeemFragmentInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appDependencies.imageLoader()));
      return instance;
    }

    /**
     * Only streamViewModel uses it.
     */
    private StreamRepository streamRepository() {
      return new StreamRepository(Preconditions.checkNotNullFromComponent(appDependencies.apiService()));
    }

    /**
     * Each public inject method fills the given object in place and discards the populate result,
     * since the argument and the result are the same object. All fields are set before it returns,
     * so the screen should not read them before this call completes.
     */
    @Override
    public void injectBytesFragment(BytesFragment bytesFragment) {
      populateBytesFragment(bytesFragment);
    }

    @Override
    public void injectOblaRiaDialog(HintVideoDialog oblaRiaDialog) {
      populateOblaRiaDialog(oblaRiaDialog);
    }

    @Override
    public void injectK8CoursesFragment(K8CoursesFragment k8CoursesFragment) {
      populateK8CoursesFragment(k8CoursesFragment);
    }

    @Override
    public void injectNoConnectivityFragment(NoConnectivityFragment noConnectivityFragment) {
      populateNoConnectivityFragment(noConnectivityFragment);
    }

    @Override
    public void injectRewindViewsFragment(RewindViewsFragment rewindViewsFragment) {
      populateRewindViewsFragment(rewindViewsFragment);
    }

    @Override
    public void injectGalleryFragment(GalleryFragment galleryFragment) {
      populateGalleryFragment(galleryFragment);
    }

    @Override
    public void injectTopicFragment(TopicFragment topicFragment) {
      populateTopicFragment(topicFragment);
    }

    @Override
    public void injectRewindRewardsFragment(RewindRewardsFragment rewindRewardsFragment) {
      populateRewindRewardsFragment(rewindRewardsFragment);
    }

    @Override
    public void injectCompetitionFragment(CompetitionFragment competitionFragment) {
      populateCompetitionFragment(competitionFragment);
    }

    @Override
    public void injectRewindStreakFragment(RewindStreakFragment rewindStreakFragment) {
      populateRewindStreakFragment(rewindStreakFragment);
    }

    @Override
    public void injectOffersDialog(OffersDialog offersDialog) {
      populateOffersDialog(offersDialog);
    }

    @Override
    public void injectStoryFragment(StoryFragment storyFragment) {
      populateStoryFragment(storyFragment);
    }

    @Override
    public void injectNewFeatureDialog(NewFeatureDialog newFeatureDialog) {
      populateNewFeatureDialog(newFeatureDialog);
    }

    @Override
    public void injectCurriculumSheet(CurriculumSheet curriculumSheet) {
      populateCurriculumSheet(curriculumSheet);
    }

    @Override
    public void injectRatingDialog(RatingDialog ratingDialog) {
      populateRatingDialog(ratingDialog);
    }

    /**
     * Gives the pager screen three newly built view models. The rewind pages it hosts get their
     * own RewindViewModel when they are injected.
     */
    @Override
    public void injectRewindFragment(RewindFragment rewindFragment) {
      populateRewindFragment(rewindFragment);
    }

    @Override
    public void injectCertificatesFragment(CertificatesFragment certificatesFragment) {
      populateCertificatesFragment(certificatesFragment);
    }

    @Override
    public void injectRewindAppsFragment(RewindAppsFragment rewindAppsFragment) {
      populateRewindAppsFragment(rewindAppsFragment);
    }

    @Override
    public void injectRewindCertificateFragment(RewindCertificateFragment rewindCertificateFragment) {
      populateRewindCertificateFragment(rewindCertificateFragment);
    }

    @Override
    public void injectBookingFragment(BookingFragment bookingFragment) {
      populateBookingFragment(bookingFragment);
    }

    @Override
    public void injectBytesFeedFragment(BytesFeedFragment bytesFeedFragment) {
      populateBytesFeedFragment(bytesFeedFragment);
    }

    @Override
    public void injectVideoSettingsDialog(VideoSettingsDialog videoSettingsDialog) {
      populateVideoSettingsDialog(videoSettingsDialog);
    }

    @Override
    public void injectAppStoreFragment(AppStoreFragment appStoreFragment) {
      populateAppStoreFragment(appStoreFragment);
    }

    @Override
    public void injectRewindXpFragment(RewindXpFragment rewindXpFragment) {
      populateRewindXpFragment(rewindXpFragment);
    }

    @Override
    public void injectDrateVioFragment(DrateVioFragment drateVioFragment) {
      populateDrateVioFragment(drateVioFragment);
    }

    @Override
    public void injectRewindTimeSpentFragment(RewindTimeSpentFragment rewindTimeSpentFragment) {
      populateRewindTimeSpentFragment(rewindTimeSpentFragment);
    }

    @Override
    public void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
      populateVideoPlayerFragment(videoPlayerFragment);
    }

    @Override
    public void injectLoadingDialog(LoadingDialog loadingDialog) {
      populateLoadingDialog(loadingDialog);
    }

    @Override
    public void injectDoubtDetailFragment(DoubtDetailFragment doubtDetailFragment) {
      populateDoubtDetailFragment(doubtDetailFragment);
    }

    @Override
    public void injectRewindQuizzesFragment(RewindQuizzesFragment rewindQuizzesFragment) {
      populateRewindQuizzesFragment(rewindQuizzesFragment);
    }

    @Override
    public void injectBadgeSheet(BadgeSheet badgeSheet) {
      populateBadgeSheet(badgeSheet);
    }

    @Override
    public void injectVideoQualityDialog(VideoQualityDialog videoQualityDialog) {
      populateVideoQualityDialog(videoQualityDialog);
    }

    @Override
    public void injectCourseFragment(CourseFragment courseFragment) {
      populateCourseFragment(courseFragment);
    }

    @Override
    public void injectPaymentInfoDialog(PaymentInfoDialog paymentInfoDialog) {
      populatePaymentInfoDialog(paymentInfoDialog);
    }

    @Override
    public void injectRewindOutroFragment(RewindOutroFragment rewindOutroFragment) {
      populateRewindOutroFragment(rewindOutroFragment);
    }

    @Override
    public void injectDoubtsFragment(DoubtsFragment doubtsFragment) {
      populateDoubtsFragment(doubtsFragment);
    }

    @Override
    public void injectRewindStarsFragment(RewindStarsFragment rewindStarsFragment) {
      populateRewindStarsFragment(rewindStarsFragment);
    }

    @Override
    public void injectLanguageFragment(LanguageFragment languageFragment) {
      populateLanguageFragment(languageFragment);
    }

    @Override
    public void injectFeedbackDialog(FeedbackDialog feedbackDialog) {
      populateFeedbackDialog(feedbackDialog);
    }

    @Override
    public void injectImagePickerDialog(ImagePickerDialog imagePickerDialog) {
      populateImagePickerDialog(imagePickerDialog);
    }

    @Override
    public void injectRewindLikesFragment(RewindLikesFragment rewindLikesFragment) {
      populateRewindLikesFragment(rewindLikesFragment);
    }

    @Override
    public void injectProfileFrameSheet(ProfileFrameSheet profileFrameSheet) {
      populateProfileFrameSheet(profileFrameSheet);
    }

    @Override
    public void injectExploreFragment(ExploreFragment exploreFragment) {
      populateExploreFragment(exploreFragment);
    }

    @Override
    public void injectAchievementSheet(AchievementSheet achievementSheet) {
      populateAchievementSheet(achievementSheet);
    }

    @Override
    public void injectWorksheetFragment(WorksheetFragment worksheetFragment) {
      populateWorksheetFragment(worksheetFragment);
    }

    @Override
    public void injectFaqDialog(FaqDialog faqDialog) {
      populateFaqDialog(faqDialog);
    }

    @Override
    public void injectK8CoursesSheet(K8CoursesSheet k8CoursesSheet) {
      populateK8CoursesSheet(k8CoursesSheet);
    }

    /**
     * The profile screen gets only its startup view model, since it is filled through the dialog
     * injector.
     */
    @Override
    public void injectCreateProfileFragment(CreateProfileFragment createProfileFragment) {
      populateCreateProfileFragment(createProfileFragment);
    }

    @Override
    public void injectRewindSummaryFragment(RewindSummaryFragment rewindSummaryFragment) {
      populateRewindSummaryFragment(rewindSummaryFragment);
    }

    @Override
    public void injectVideoLessonFragment(VideoLessonFragment videoLessonFragment) {
      populateVideoLessonFragment(videoLessonFragment);
    }

    @Override
    public void injectRewindLessonsFragment(RewindLessonsFragment rewindLessonsFragment) {
      populateRewindLessonsFragment(rewindLessonsFragment);
    }

    @Override
    public void injectPlansDialog(PlansDialog plansDialog) {
      populatePlansDialog(plansDialog);
    }

    @Override
    public void injectInviteSheet(InviteSheet inviteSheet) {
      populateInviteSheet(inviteSheet);
    }

    @Override
    public void injectTelreniaFragment(TelreniaFragment telreniaFragment) {
      populateTelreniaFragment(telreniaFragment);
    }

    @Override
    public void injectStreakSheet(StreakSheet streakSheet) {
      populateStreakSheet(streakSheet);
    }

    @Override
    public void injectLanguagePromptFragment(LanguagePromptFragment languagePromptFragment) {
      populateLanguagePromptFragment(languagePromptFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      populateSettingsFragment(settingsFragment);
    }

    @Override
    public void injectRewardSheet(RewardSheet rewardSheet) {
      populateRewardSheet(rewardSheet);
    }

    @Override
    public void injectRewindBadgesFragment(RewindBadgesFragment rewindBadgesFragment) {
      populateRewindBadgesFragment(rewindBadgesFragment);
    }

    @Override
    public void injectVideoSpeedDialog(VideoSpeedDialog videoSpeedDialog) {
      populateVideoSpeedDialog(videoSpeedDialog);
    }

    @Override
    public void injectRewindMilestoneFragment(RewindMilestoneFragment rewindMilestoneFragment) {
      populateRewindMilestoneFragment(rewindMilestoneFragment);
    }

    @Override
    public void injectStarsDialog(StarsDialog starsDialog) {
      populateStarsDialog(starsDialog);
    }

    @Override
    public void injectQuizFragment(QuizFragment quizFragment) {
      populateQuizFragment(quizFragment);
    }

    @Override
    public void injectCouponDialog(CouponDialog couponDialog) {
      populateCouponDialog(couponDialog);
    }

    @Override
    public void injectDoubtListFragment(DoubtListFragment doubtListFragment) {
      populateDoubtListFragment(doubtListFragment);
    }

    @Override
    public void injectTickDetailSheet(TickDetailSheet tickDetailSheet) {
      populateTickDetailSheet(tickDetailSheet);
    }

    @Override
    public void injectRewardStoreFragment(RewardStoreFragment rewardStoreFragment) {
      populateRewardStoreFragment(rewardStoreFragment);
    }

    @Override
    public void injectRewindShareFragment(RewindShareFragment rewindShareFragment) {
      populateRewindShareFragment(rewindShareFragment);
    }

    @Override
    public void injectChapterFragment(ChapterFragment chapterFragment) {
      populateChapterFragment(chapterFragment);
    }

    @Override
    public void injectSubscriptionTrialEndFragment(SubscriptionTrialEndFragment subscriptionTrialEndFragment) {
      populateSubscriptionTrialEndFragment(subscriptionTrialEndFragment);
    }

    @Override
    public void injectCatalogFragment(CatalogFragment catalogFragment) {
      populateCatalogFragment(catalogFragment);
    }

    @Override
    public void injectRewindGreetingsFragment(RewindGreetingsFragment rewindGreetingsFragment) {
      populateRewindGreetingsFragment(rewindGreetingsFragment);
    }

    @Override
    public void injectBatchesFragment(BatchesFragment batchesFragment) {
      populateBatchesFragment(batchesFragment);
    }

    @Override
    public void injectLeaderboardFragment(LeaderboardFragment leaderboardFragment) {
      populateLeaderboardFragment(leaderboardFragment);
    }

    @Override
    public void injectAlertSheet(AlertSheet alertSheet) {
      populateAlertSheet(alertSheet);
    }

    @Override
    public void injectRevisionFragment(RevisionFragment revisionFragment) {
      populateRevisionFragment(revisionFragment);
    }

    @Override
    public void injectRedeemFragment(RedeemFragment redeemFragment) {
      populateRedeemFragment(redeemFragment);
    }

    @Override
    public void injectPracticeFragment(PracticeFragment practiceFragment) {
      populatePracticeFragment(practiceFragment);
    }

    @Override
    public void injectStreamFragment(StreamFragment streamFragment) {
      populateStreamFragment(streamFragment);
    }

    @Override
    public void injectLanguagePickerDialog(LanguagePickerDialog languagePickerDialog) {
      populateLanguagePickerDialog(languagePickerDialog);
    }

    @Override
    public void injectClassesFragment(ClassesFragment classesFragment) {
      populateClassesFragment(classesFragment);
    }

    /**
     * One call here builds the home view model's fourteen repositories, so it costs more than any
     * other inject method in this class.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      populateHomeFragment(homeFragment);
    }

    /**
     * Takes both values without checking them. Builder.build() has already checked both for null,
     * and this private constructor is reachable only from there.
     */
    private AppComponentImpl(AppComponent appModuleParam, ApplicationComponent appDependenciesParam) {
      this.appModule = appModuleParam;
      this.appDependencies = appDependenciesParam;
    }
  }
}
