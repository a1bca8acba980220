/*
 * Wires dependencies into the app's fragments, dialogs and bottom sheets. A caller gets a Builder
 * from builder(), gives it a DashboardViewModels module and an ApplicationComponent, and build()
 * checks both and wraps them in AppInjectorImpl, the AppInjector that does the work. Its inject
 * methods take a screen already created elsewhere and fill its view model and, where it has them,
 * its adapters, layout managers and helpers, mostly from five common values read from the
 * component on every call. Per-screen view models are constructed anew each time, while the ones
 * meant to be shared go through ViewModelProvider on the host activity, so screens in one activity
 * get one instance per class. Those shared lookups and the layout managers call requireActivity or
 * requireContext, so such injections need the screen attached to its activity first.
 */
package app.di;

import app.base.FragmentMembersInjector;
import app.di2.DashboardViewModels;
import app.di2.NoConnectivityViewModelProvider;
import app.loading.LoadingDialogFragment;
import app.loading.LoadingDialogViewModel;
import dagger.internal.Preconditions;
import login.carousel.LoginCarouselFragment;
import noconnectivity.NoConnectivityFragment;
import noconnectivity.NoConnectivityViewModel;

/**
 * Abstract holder for the static builder() entry point. All wiring lives in the nested
 * AppInjectorImpl, which this class does not extend.
 */
public abstract class DaggerAppInjector {
  /**
   * Each call returns a new, empty Builder. This is the only way to get one, since the Builder
   * constructor is private.
   */
  public static Builder builder() {
    // Builders share no state. Two calls give two independent builders, and each holds its own
    // pair of inputs until build() reads them.
    return new Builder();
  }

  /**
   * Collects the two required inputs before build(). Neither setter may be skipped, and neither
   * accepts null.
   */
  public static final class Builder {
    /**
     * Null until setAppModule is called. build() refuses to go on while it is still null.
     */
    private DashboardViewModels appModule;
    /**
     * Null until setAppDependencies is called. Once built into an injector, this component is
     * where most screen values are read from.
     */
    private ApplicationComponent appDependencies;

    /**
     * Rejects null at once with NullPointerException, so build() can only find this missing if the
     * setter was never called. A second call replaces the first value.
     */
    public Builder setAppDependencies(ApplicationComponent appDependencies) {
      // checkNotNull throws before the assignment runs, so a rejected null leaves any value from
      // an earlier call in place.
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      // Returning the same builder lets the two setters be chained in either order ahead of
      // build().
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
      Preconditions.checkBuilderRequirement(appModule, DashboardViewModels.class);
      // Runs only once the module check has passed, so a builder missing both inputs fails on the
      // module alone.
      Preconditions.checkBuilderRequirement(appDependencies, ApplicationComponent.class);
      // The builder keeps its fields after this call, so a second build() on it gives a second
      // injector over the same two objects.
      return new AppInjectorImpl(appModule, appDependencies);
    }

    /**
     * Null is rejected here, as in setAppDependencies. The last value set before build() is the
     * one used.
     */
    public Builder setAppModule(DashboardViewModels appModule) {
      // checkNotNull throws NullPointerException before the assignment, so a rejected call keeps
      // the earlier module, if any.
      this.appModule = Preconditions.checkNotNull(appModule);
      // Returns this for chaining with setAppDependencies and build().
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
  private static final class AppInjectorImpl implements AppInjector {
    /**
     * Passed as the first argument to every ...Factory.provide call below. It is fixed for the
     * life of this object, so all screens injected here use the same module.
     */
    private final DashboardViewModels appModule;

    /**
     * The parent component that supplies the common inputs. Every value read from it goes through
     * checkNotNullFromComponent, so a null is caught when it is read and is never injected into a
     * screen.
     */
    private final ApplicationComponent appDependencies;

    /**
     * Builds the no-connectivity screen's view model by handing the module and five component
     * values to NoConnectivityViewModelProvider.resolve. How the module is used is decided inside
     * resolve. It is called afresh on every injection, so nothing is reused from here.
     */
    private NoConnectivityViewModel noConnectivityViewModel() {
      // Each of the five reads goes through checkNotNullFromComponent, so a null from the
      // component throws NullPointerException here, before resolve runs. Java evaluates arguments
      // left to right, so the network helper is read and checked first.
      return NoConnectivityViewModelProvider.resolve(appModule, Preconditions.checkNotNullFromComponent(appDependencies.getNetworkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.getEventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.getUserRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.getAppConfig()), Preconditions.checkNotNullFromComponent(appDependencies.getAppMetricsRepository()));
    }

    /**
     * Fills both view model slots through FragmentMembersInjector and returns the same fragment it
     * was given. The public inject method does not use that return value.
     */
    private NoConnectivityFragment populateNoConnectivityFragment(NoConnectivityFragment instance) {
      // The startup slot is filled first, with a view model built by noConnectivityViewModel
      // during this call.
      FragmentMembersInjector.injectStartupViewModel(instance, noConnectivityViewModel());
      // The lesson view model comes straight from the component, checked for null. Whether screens
      // share it depends on what the component returns.
      FragmentMembersInjector.injectLessonViewModel(instance, Preconditions.checkNotNullFromComponent(appDependencies.getLessonViewModel()));
      // Returns the argument itself, not a new fragment.
      return instance;
    }

    @Override
    public void injectNoConnectivityFragment(NoConnectivityFragment noConnectivityFragment) {
      // Delegates to populateNoConnectivityFragment and drops its result.
      populateNoConnectivityFragment(noConnectivityFragment);
    }

    @Override
    public void injectLoginCarouselFragment(LoginCarouselFragment instance) {
      // The view model comes from the module's provideLoginCarouselViewModel rather than a
      // constructor. The five reads here are not wrapped in a null check, so a null from the
      // component is passed on to the module as it is.
      FragmentMembersInjector.injectStartupViewModel(instance, appModule.provideLoginCarouselViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // Same component lesson view model as the other screens get, read without a null check.
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
    }

    /**
     * Unlike the other shared lookups, this scopes the ViewModelProvider to the dialog fragment
     * itself, not its activity. A second injection of the same dialog object gets back the view
     * model already in that fragment's store, while a new dialog gets a new one.
     */
    private LoadingDialogFragment populateLoadingDialogFragment(LoadingDialogFragment instance) {
      // ViewModelProvider.get returns the LoadingDialogViewModel already kept under that class in
      // the store if there is one. So the lambda, with its five checked reads, runs only on the
      // first request for that store.
      instance.setViewModel(new androidx.lifecycle.ViewModelProvider(instance, new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(LoadingDialogViewModel.class), () -> new LoadingDialogViewModel(
          Preconditions.checkNotNullFromComponent(appDependencies.getNetworkHelper()), Preconditions.checkNotNullFromComponent(appDependencies.getEventLogger()), Preconditions.checkNotNullFromComponent(appDependencies.getUserRepository()),
          Preconditions.checkNotNullFromComponent(appDependencies.getAppConfig()), Preconditions.checkNotNullFromComponent(appDependencies.getAppMetricsRepository())))).get(LoadingDialogViewModel.class));
      // Returns the same dialog instance it was given.
      return instance;
    }

    @Override
    public void injectLoadingDialogFragment(LoadingDialogFragment loadingDialogFragment) {
      // Delegates to populateLoadingDialogFragment and ignores its result.
      populateLoadingDialogFragment(loadingDialogFragment);
    }

    @Override
    public void injectRatingDialogFragment(app.rating.RatingDialogFragment instance) {
      // Most methods below follow this shape: a view model constructed here from five component
      // values, passed in this order: network helper, event logger, user repository, app config,
      // metrics repository. None of these reads is null-checked, and each injection sets a new
      // view model, replacing any earlier one on the same dialog.
      instance.setViewModel(new app.rating.RatingViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void injectNewFeatureDialogFragment(app.ui.newfeature.NewFeatureDialogFragment instance) {
      // A new view model is built for each injection, so reinjecting one dialog does not reuse the
      // previous view model.
      instance.setViewModel(new app.ui.newfeature.NewFeatureViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void injectOnboardingQuestionsBoxFragment(app.onboarding.OnboardingQuestionsBoxFragment instance) {
      // Startup view model first, then the component's lesson view model, then the shared
      // selection view model and the adapter. The startup view model is built here and belongs to
      // this fragment alone.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.onboarding.OnboardingQuestionsBoxViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Fetched from the activity's store, so this box and OnboardingQuestionsFragment in the same
      // activity get the same OnboardingSelectionViewModel. This throws IllegalStateException if
      // the fragment is not yet attached.
      instance.sharedOnboardingQuestionViewModel = sharedOnboardingQuestionViewModel(instance);
      // The adapter starts with an empty list and null as its third argument, and is bound to this
      // fragment's lifecycle object.
      instance.onboardingQuestionBoxOptionAdapter = new app.onboarding2.OnboardingAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
    }

    @Override
    public void injectOnboardingQuestionsFragment(onboarding.OnboardingQuestionsFragment instance) {
      // Same order as the questions box: a fresh startup view model, then the component's lesson
      // view model.
      FragmentMembersInjector.injectStartupViewModel(instance, new onboarding.OnboardingViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Same activity-scoped selection view model that the questions box receives.
      instance.sharedOnboardingQuestionViewModel = sharedOnboardingQuestionViewModel(instance);
      instance.onboardingQuestionOptionAdapter = new app.onboarding2.OnboardingAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      // requireContext needs the fragment attached. The two-argument form gives a vertical list
      // that is not reversed.
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void injectProfileFragment(app.profile3.ProfileFragment instance) {
      // CreateProfileViewModel takes eight arguments: the five common ones, a ProfileRepository
      // built around the component's API service, the cache directory, and a LocalFilesRepository
      // built around the region repository. Both repositories are new objects for this view model
      // only.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.profile3.CreateProfileViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.ProfileRepository(appDependencies.getApiService()), appDependencies.getCacheDirectory(), new app.remote.repository.LocalFilesRepository(appDependencies.getRegionRepository())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // These values go in through LoaderWiring's static helpers, each taking the fragment and the
      // value, instead of direct field writes.
      app.profile3.LoaderWiring.injectGlideHelper(instance, appDependencies.getGlideHelper());
      // The component's session view model fills the profile page refresh broadcast slot.
      app.profile3.LoaderWiring.injectProfilePageRefreshBroadcast(instance, appDependencies.getSessionViewModel());
      // ImagePickerDialogFragment asks the same activity store for SharedImagePickerViewModel, so
      // both screens in one activity share one instance. Only the first request runs its lambda.
      app.profile3.LoaderWiring.injectSharedImagePickerViewModel(instance, activityShared(instance, app.imagepicker.SharedImagePickerViewModel.class, () -> new app.imagepicker.SharedImagePickerViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository())));
      // FlagViewModel is also requested by ProfileFrameDialog. Within one activity, that dialog
      // and this fragment share the instance.
      app.profile3.LoaderWiring.injectSharedProfileViewModel(instance, activityShared(instance, app.flags.FlagViewModel.class, () -> new app.flags.FlagViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository())));
    }

    @Override
    public void injectTickDetailDialog(app.feature.tickdetail.TickDetailDialog instance) {
      // A fresh view model from the five common values, set through the dialog's setter.
      instance.setViewModel(new app.feature.tickdetail.TickDetailViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void injectStreakBottomSheet(caldetix.StreakBottomSheet instance) {
      // The sheet's setViewModel receives a newly built StreakPresenter.
      instance.setViewModel(new caldetix.StreakPresenter(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // The helper is read from the component on each injection, so it is shared only if the
      // component returns one object.
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
    }

    @Override
    public void injectImagePickerDialogFragment(app.imagepicker.ImagePickerDialogFragment instance) {
      // The dialog's own view model is new on each injection. Only the picker state below is
      // shared.
      instance.setViewModel(new app.imagepicker.ImagePickerViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // Same activity-store key as ProfileFragment's picker slot, so a selection made here is
      // visible to the profile screen through the shared instance.
      instance.sharedImagePickerViewModel = activityShared(instance, app.imagepicker.SharedImagePickerViewModel.class, () -> new app.imagepicker.SharedImagePickerViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void inject(app.reward.dialog.TickMedalDialog instance) {
      // Fresh view model per injection, from the five common values.
      instance.setViewModel(new app.reward.dialog.TickViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void inject(badge.BadgeFragment instance) {
      // Fresh view model per injection, from the five common values.
      instance.setViewModel(new badge.BadgeViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void inject(app.ui.publish.PublishStatusFragment instance) {
      // Fresh view model per injection, from the five common values.
      instance.setViewModel(new app.ui.publish.AppDetailViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void inject(prepare.course.PrepareCourseDialogFragment instance) {
      // The dialog's own view model is fresh, while the selection view model below comes from the
      // activity.
      instance.setViewModel(new prepare.course.PrepareCourseViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // Shared with any other screen in the activity that asks for SelectionViewModel. The lambda
      // runs only when the store has none yet.
      instance.sharedPrepareCourseViewModel = activityShared(instance, app.mylearning.SelectionViewModel.class, () -> new app.mylearning.SelectionViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void injectAlertDialogFragment(app.alertdialog.AlertDialogFragment instance) {
      // Fresh view model per injection, from the five common values.
      instance.setViewModel(new app.alertdialog.AlertDialogViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void injectOblaRiaDialogFragment(oblaria.OblaRiaDialogFragment instance) {
      // Fresh view model first, then a helper from the component, then the activity-shared video
      // state.
      instance.setViewModel(new oblaria.OblaRiaViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      instance.currentlyLearningHelper = appDependencies.getCurrentlyLearningHelper();
      // Built inline instead of through activityShared, but with the same effect: the activity's
      // store keyed by SharedVideoViewModel, so repeated injections in one activity reuse one
      // instance.
      instance.sharedVideoViewModel = new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(oblaria.SharedVideoViewModel.class), () -> new oblaria.SharedVideoViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()))).get(oblaria.SharedVideoViewModel.class);
    }

    @Override
    public void inject(app.video.dialog.VideoDialogFragment instance) {
      // Fresh view model per injection, from the five common values.
      instance.setViewModel(new app.video.dialog.VideoViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void inject(competition.registration.RegistrationSuccessFragment instance) {
      // Fresh view model per injection, from the five common values.
      instance.setViewModel(new competition.registration.CompetitionViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void injectK8CoursesFragment(com.fendavo.ui.k8courses.K8CoursesFragment instance) {
      // The argument order differs from the common shape. The ProfileRepository sits between the
      // user repository and the app config, and a StreakRepository comes last. Both wrap the same
      // API service object read from the component.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.cohort.CohortViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(),
          new app.remote.repository.ProfileRepository(appDependencies.getApiService()), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(), new app.remote.repository.StreakRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Taken from the component as is. Any sharing depends on what the component returns.
      instance.appsFlyerTracker = appDependencies.getAppsFlyerTracker();
      // Fetched from the activity store. ChapterStreakFragment's navigator is a
      // CohortSelectionViewModel built separately, so it is not this instance.
      instance.sharedMainViewModel = activityShared(instance, app.viewmodel3.CohortSelectionViewModel.class, () -> new app.viewmodel3.CohortSelectionViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // Read from the component on each injection.
      instance.cohortIdHandler = appDependencies.getCohortIdHandler();
    }

    @Override
    public void injectShareLoadingDialogFragment(app.share.ShareLoadingDialogFragment instance) {
      // The view model gets its own ShareRepository around the component's API service, in sixth
      // position.
      instance.setViewModel(new app.share.ShareViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.ShareRepository(appDependencies.getApiService())));
    }

    @Override
    public void injectShareRankBottomSheet(app.midevel.ShareRankBottomSheet instance) {
      // Fresh view model, then two helpers read directly from the component.
      instance.setViewModel(new app.midevel.ShareRankViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      instance.telreniaHelper = appDependencies.getTelreniaHelper();
      // Read from the component, as in the quiz and profile screens.
      instance.glideHelper = appDependencies.getGlideHelper();
    }

    @Override
    public void injectRewardHomeFragment(app.reward.home.RewardHomeFragment instance) {
      // Three repositories, for rewards, current date and referrals, each wrap the same API
      // service object and are new for this view model.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.reward.home.RewardHomeViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.RewardRepository(appDependencies.getApiService()), new app.remote.repository.CurrentDateRepository(appDependencies.getApiService()), new app.remote.repository.ReferralRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // This adapter is given the fragment itself, not its lifecycle as the commodity adapters
      // below are.
      instance.rewardPathwayAdapter = new reward.pathway.list.RewardPathwayAdapter(instance, new java.util.ArrayList<>(), null);
      // The in-app and external commodity lists get two separate adapter objects of the same
      // class, so their items stay apart.
      instance.inAppRewardCommodityAdapter = new app.rewards.ui.RewardCommodityAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.externalRewardCommodityAdapter = new app.rewards.ui.RewardCommodityAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      // Vertical, non-reversed list, which needs an attached context.
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
      // The component's share view model fills the refresh broadcast slot.
      instance.rewardHomePageRefreshBroadcast = appDependencies.getShareViewModel();
    }

    @Override
    public void injectLanraFenFragment(app.curriculum.LanraFenFragment instance) {
      // The preview view model gets a lesson progress and a current date repository, both new and
      // both wrapping the component's API service.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.curriculum.CurriculumPreviewViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonProgressRepository(appDependencies.getApiService()), new app.remote.repository.CurrentDateRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // StreamFragment requests the same LoadingViewModel class, so both screens in one activity
      // share the instance.
      instance.sharedStreamViewModel = activityShared(instance, app.viewmodel4.LoadingViewModel.class, () -> new app.viewmodel4.LoadingViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // The item adapter starts with an empty list followed by eleven nulls.
      instance.lanraFenItemAdapter = new app.streammodule.ModuleListAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null, null, null, null, null, null, null, null);
      instance.lanraFenTitleAdapter = new app.lanrafen.LanraFenAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      // Two layout managers are needed because a single manager serves one list. This one is
      // vertical.
      instance.verticalLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
      // Horizontal and not reversed, for the second list.
      instance.horizontalLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void injectAppStoreFragment(com.fendavo.ui.store.AppStoreFragment instance) {
      // StoreViewModel is constructed directly with an AppRepository around the API service as the
      // sixth argument.
      FragmentMembersInjector.injectStartupViewModel(instance, new store.StoreViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.AppRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
    }

    @Override
    public void injectOtherAppsFragment(app.sections2.OtherAppsFragment instance) {
      // The view model comes from the module's getStoreViewModel, given the same six values that
      // AppStoreFragment passes to a constructor.
      FragmentMembersInjector.injectStartupViewModel(instance, appModule.getStoreViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.AppRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // The section adapter starts with an empty list and six nulls.
      instance.otherAppsAdapter = new home.HomeSectionAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null, null, null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void injectCompetitionSectionFragment(competition.section.CompetitionSectionFragment instance) {
      // Fresh view model from the five common values, then the lesson view model from the
      // component.
      FragmentMembersInjector.injectStartupViewModel(instance, new competition.section.CompetitionSectionViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // The adapter starts with an empty list and two nulls, bound to the fragment's lifecycle.
      instance.competitionSectionAdapter = new app.competition4.CompetitionAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null, null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void inject(quiz.McqQuizFragment instance) {
      // Fresh quiz view model, then the component's lesson view model, then helpers, adapter and
      // the shared quiz state.
      FragmentMembersInjector.injectStartupViewModel(instance, new quiz.QuizViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.glideHelper = appDependencies.getGlideHelper();
      instance.mcqChoiceAdapter = new app.choice2.ChoiceAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
      // BooleanQuizFragment requests the same QuizStateViewModel class from the activity store, so
      // both quiz screens in one activity see one state object.
      instance.sharedQuizChallengeViewModel = new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.quiz3.QuizStateViewModel.class), () -> new app.quiz3.QuizStateViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()))).get(app.quiz3.QuizStateViewModel.class);
      // Read from the component on each injection.
      instance.telreniaHelper = appDependencies.getTelreniaHelper();
    }

    @Override
    public void injectMcqQuizLessonFragment(app.lessons.McqQuizLessonFragment instance) {
      // This screen-level LessonViewModel, from the app.lessons package, gets a lesson remote
      // source and a progress repository, both new. It is not the shared lesson view model
      // assigned below.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.lessons.LessonViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonRemoteSource(appDependencies.getApiService()), new app.remote.repository.LessonProgressRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
      // The shared slot holds app.presenter.LessonViewModel from the activity store, a class
      // different from the startup view model above.
      instance.sharedLessonViewModel = sharedLessonViewModel(instance);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
      // Choice list starts empty, bound to the fragment's lifecycle.
      instance.mcqChoiceAdapter = new app.choice2.ChoiceAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.glideHelper = appDependencies.getGlideHelper();
    }

    @Override
    public void inject(app.lesson.html.HtmlLessonFragment instance) {
      // Same shape as the other lesson screens: five common values plus a new LessonRemoteSource
      // and LessonProgressRepository.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.lesson.html.LessonProgressViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonRemoteSource(appDependencies.getApiService()), new app.remote.repository.LessonProgressRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
      // Shared with the other lesson fragments of the activity through sharedLessonViewModel.
      instance.sharedLessonViewModel = sharedLessonViewModel(instance);
      // Theme helper from the component.
      instance.themeHelper = appDependencies.getThemeHelper();
    }

    @Override
    public void injectBooleanQuizLesson(app.lesson2.BooleanQuizLessonFragment instance) {
      // Lesson shape again, with this package's own LessonProgressViewModel class.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.lesson2.LessonProgressViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonRemoteSource(appDependencies.getApiService()), new app.remote.repository.LessonProgressRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
      // Activity-shared lesson view model, the same instance the other lesson screens of that
      // activity receive.
      instance.sharedLessonViewModel = sharedLessonViewModel(instance);
      instance.glideHelper = appDependencies.getGlideHelper();
    }

    @Override
    public void injectFillBlanksQuizLesson(fillblanks.FillBlanksQuizLessonFragment instance) {
      // Lesson shape: five common values plus two new repositories.
      FragmentMembersInjector.injectStartupViewModel(instance, new fillblanks.QuizViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonRemoteSource(appDependencies.getApiService()), new app.remote.repository.LessonProgressRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
      instance.sharedLessonViewModel = sharedLessonViewModel(instance);
      // The blanks list starts empty, bound to the fragment's lifecycle.
      instance.fillBlanksAdapter = new app.choice.ChoiceListAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void inject(app.velmevo.VelmeVoFragment instance) {
      // Lesson shape: five common values plus two new repositories.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.velmevo.VelmeVoViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonRemoteSource(appDependencies.getApiService()), new app.remote.repository.LessonProgressRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
      // Activity-shared lesson view model.
      instance.sharedLessonViewModel = sharedLessonViewModel(instance);
    }

    @Override
    public void inject(selvino.SelviNoFragment instance) {
      // Fresh view model, then the component's image helper.
      instance.setViewModel(new selvino.ConfirmDialogViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      instance.glideHelper = appDependencies.getGlideHelper();
    }

    @Override
    public void inject(app.lessonprogress2.TextImageLessonFragment instance) {
      // Lesson shape: five common values plus two new repositories.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.lessonprogress2.LessonProgressViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonRemoteSource(appDependencies.getApiService()), new app.remote.repository.LessonProgressRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
      instance.sharedLessonViewModel = sharedLessonViewModel(instance);
      // The content adapter starts with an empty list and two nulls.
      instance.textImageAdapter = new app.ui.list.ContentAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null, null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void inject(app.lessonprogress.ConceptVideoLessonFragment instance) {
      // Lesson shape: five common values plus two new repositories.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.lessonprogress.LessonProgressViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonRemoteSource(appDependencies.getApiService()), new app.remote.repository.LessonProgressRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
      instance.sharedLessonViewModel = sharedLessonViewModel(instance);
      // Same activity-store key as CommonVideoPlayerFragment, so the lesson and the player share
      // one VideoAccessViewModel. The VideoAccessRepository inside the lambda is built only if the
      // store has none yet.
      instance.sharedCommonVideoPlayerViewModel = new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(video.VideoAccessViewModel.class), () -> new video.VideoAccessViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
              new app.remote.repository.VideoAccessRepository(appDependencies.getApiService())))).get(video.VideoAccessViewModel.class);
    }

    @Override
    public void inject(app.jumble.ui.JumbleLessonFragment instance) {
      // Lesson shape: five common values plus two new repositories.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.jumble.ui.LessonProgressViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonRemoteSource(appDependencies.getApiService()), new app.remote.repository.LessonProgressRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
      // Activity-shared lesson view model.
      instance.sharedLessonViewModel = sharedLessonViewModel(instance);
      // The left and right columns use two different adapter classes, each starting empty.
      instance.jumbleLeftAdapter = new app.jumble.ui2.JumbleChoiceAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.jumbleRightAdapter = new app.jumble.ui2.JumbleChoiceListAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      // Each column gets its own manager, as a RecyclerView cannot share one.
      instance.leftLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
      instance.rightLinearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void inject(app.chapterend.ChapterEndFragment instance) {
      // Fresh view model, then the shared trigger below.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.chapterend.ChapterEndViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // The same TriggerViewModel is handed to ZenlaLiaFragment and ChapterStreakFragment in that
      // activity.
      instance.sharedZenlaLiaViewModel = sharedZenlaLiaViewModel(instance);
    }

    @Override
    public void inject(app.zenlalia.ZenlaLiaFragment instance) {
      // Fresh view model, then the shared trigger below.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.zenlalia.ZenlaLiaViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Activity-scoped TriggerViewModel, shared with ChapterEndFragment.
      instance.sharedZenlaLiaViewModel = sharedZenlaLiaViewModel(instance);
    }

    @Override
    public void inject(app.streak2.CurrentStreakFragment instance) {
      // Fresh view model from the five common values.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.streak2.CurrentStreakViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // This adapter is built with no arguments, unlike the list adapters that take a lifecycle.
      instance.currentStreakAdapter = new app.streak2.CurrentStreakAdapter();
      // LinearLayoutManager.HORIZONTAL is the same constant as the RecyclerView.HORIZONTAL used
      // elsewhere, so the list scrolls sideways without being reversed.
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void inject(app.streak3.ChapterStreakFragment instance) {
      // StreakViewModel takes a StreakRepository around the API service as its sixth argument.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.streak3.StreakViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.StreakRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Activity-scoped trigger, shared with ChapterEnd and ZenlaLia.
      instance.sharedZenlaLiaViewModel = sharedZenlaLiaViewModel(instance);
      // Built directly with the constructor, so this navigator is a new object per injection and
      // is not the activity-shared CohortSelectionViewModel.
      instance.navigator = new app.viewmodel3.CohortSelectionViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository());
    }

    /** The rewards screen's Next trigger, from its activity's view model store. */
    private app.preferences2.TriggerViewModel sharedZenlaLiaViewModel(androidx.fragment.app.Fragment instance) {
      // ViewModelProvider on the activity returns the stored TriggerViewModel if one exists.
      // Otherwise the lambda builds one from the five common values, which are read only at that
      // moment.
      return new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.preferences2.TriggerViewModel.class), () -> new app.preferences2.TriggerViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()))).get(app.preferences2.TriggerViewModel.class);
    }

    /**
     * Shared lesson state for all the lesson fragments in one activity, held in the activity's
     * view model store.
     */
    private app.presenter.LessonViewModel sharedLessonViewModel(androidx.fragment.app.Fragment instance) {
      // The lambda runs only when the activity store holds no LessonViewModel yet. So the
      // AssetDownloader, built from the component's request headers, along with the files
      // directory and learning helper, is fixed by the first lesson fragment injected in that
      // activity.
      return new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.presenter.LessonViewModel.class), () -> new app.presenter.LessonViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
              new app.download2.AssetDownloader(appDependencies.getRequestHeaders()), appDependencies.getFilesDirectory(), appDependencies.getCurrentlySubjectLearningHelper()))).get(app.presenter.LessonViewModel.class);
    }

    @Override
    public void inject(app.quiz4.BooleanQuizFragment instance) {
      // Fresh startup view model, then the activity-shared quiz state below.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.quiz4.StartupViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Shared with McqQuizFragment through the activity store under QuizStateViewModel.
      instance.sharedQuizChallengeViewModel = new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.quiz3.QuizStateViewModel.class), () -> new app.quiz3.QuizStateViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()))).get(app.quiz3.QuizStateViewModel.class);
      instance.telreniaHelper = appDependencies.getTelreniaHelper();
      // Read from the component on each injection.
      instance.glideHelper = appDependencies.getGlideHelper();
    }

    @Override
    public void inject(ui.coursesection.CourseSectionFragment instance) {
      // The course section view model gets a LessonRemoteSource and a PaymentRepository, both new
      // around the API service.
      FragmentMembersInjector.injectStartupViewModel(instance, new ui.coursesection.CourseSectionViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonRemoteSource(appDependencies.getApiService()), new app.remote.repository.PaymentRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // The course adapter takes the fragment itself as its first argument.
      instance.allCourseAdapter = new app.courses.CourseListAdapter(instance, new java.util.ArrayList<>(), null);
    }

    @Override
    public void inject(certificate.course.CertificatesFragment instance) {
      // Fresh view model from the five common values.
      FragmentMembersInjector.injectStartupViewModel(instance, new certificate.course.CertificatesViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // The adapter starts empty and is bound to the fragment's lifecycle.
      instance.allCertificateAdapter = new app.certificates.CertificateAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void inject(dordalia.DordaLiaFragment instance) {
      // Same adapter class as CertificatesFragment, but each screen gets its own instance.
      FragmentMembersInjector.injectStartupViewModel(instance, new dordalia.DordaLiaViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // A new adapter each injection, starting empty.
      instance.allCertificateAdapter = new app.certificates.CertificateAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void injectSubscriptionTrialEndFragment(com.fendavo.ui.subscriptiontrialend.SubscriptionTrialEndFragment instance) {
      // Fresh view model from the five common values, then the component's lesson view model.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.screens.SupportViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
    }

    @Override
    public void injectCreateProfileFragment(com.fendavo.ui.profile.create.CreateProfileFragment instance) {
      // A fresh view model is set through the fragment's setter, from the five common values.
      instance.setViewModel(new app.jumble.viewmodel.JumbleViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void injectProfileFrameDialog(app.profileframe.ProfileFrameDialog instance) {
      // The dialog's own view model is new, while the flag state below is shared.
      instance.setViewModel(new app.profileframe.ProfileFrameViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // Same activity key as ProfileFragment's shared profile slot, so edits made in this dialog
      // reach the profile screen through one FlagViewModel.
      instance.sharedProfileViewModel = activityShared(instance, app.flags.FlagViewModel.class, () -> new app.flags.FlagViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void injectCouponDialog(app.coupon.CouponDialog instance) {
      // The coupon view model gets a PaymentRepository around the API service as its sixth
      // argument.
      instance.setViewModel(new app.coupon.CouponViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.PaymentRepository(appDependencies.getApiService())));
      // The list starts empty. A vertical manager follows, which needs an attached context.
      instance.couponAdapter = new coupon.CouponAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
      // Payment info is shared through the activity store, so a sheet in the same activity asking
      // for SharedPaymentInfoViewModel gets this instance.
      instance.sharedPaymentInfoViewModel = activityShared(instance, com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel.class, () -> new com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    /**
     * From the activity's store, so a screen and the sheets it opens share one.
     */
    private <T extends androidx.lifecycle.ViewModel> T activityShared(androidx.fragment.app.Fragment instance, Class<T> type, kotlin.jvm.functions.Function0<T> create) {
      // ViewModelProvider.get returns the instance already stored under type in the activity's
      // store, and asks the factory only when there is none. For example, if ProfileFragment and
      // then ImagePickerDialogFragment are injected in one activity, the first call runs its
      // lambda and the second receives that same object. requireActivity throws
      // IllegalStateException when the fragment is not attached.
      return new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), create)).get(type);
    }

    /**
     * From the activity's store, so the question pages and OnboardingQuestionsActivity share one.
     */
    private onboarding.viewmodel.OnboardingSelectionViewModel sharedOnboardingQuestionViewModel(androidx.fragment.app.Fragment instance) {
      // Same lookup as activityShared, written out for OnboardingSelectionViewModel. The five
      // component values are read only when the store has no such view model yet.
      return new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(onboarding.viewmodel.OnboardingSelectionViewModel.class), () -> new onboarding.viewmodel.OnboardingSelectionViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(),
          appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()))).get(onboarding.viewmodel.OnboardingSelectionViewModel.class);
    }

    /**
     * Takes both values without checking them. Builder.build() has already checked both for null,
     * and this private constructor is reachable only from there.
     */
    private AppInjectorImpl(DashboardViewModels appModuleParam, ApplicationComponent appDependenciesParam) {
      // Stored as given and read by every inject call for the life of this injector.
      this.appModule = appModuleParam;
      this.appDependencies = appDependenciesParam;
    }

    @Override
    public void inject(video.CommonVideoPlayerFragment instance) {
      // Fresh video view model, then the component's lesson view model, cache manager and the
      // shared access view model.
      FragmentMembersInjector.injectStartupViewModel(instance, new video.VideoViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // The component's video cache manager fills the fragment's exoPlayerCacheHelper slot.
      instance.exoPlayerCacheHelper = appDependencies.getVideoCacheManager();
      // Same key as ConceptVideoLessonFragment's slot, so in one activity the player and the
      // lesson share this VideoAccessViewModel.
      instance.sharedCommonVideoPlayerViewModel = new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), new app.state.TypedViewModelFactory(
          kotlin.jvm.JvmClassMappingKt.getKotlinClass(video.VideoAccessViewModel.class), () -> new video.VideoAccessViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
              new app.remote.repository.VideoAccessRepository(appDependencies.getApiService())))).get(video.VideoAccessViewModel.class);
    }

    @Override
    public void injectStoryChildFragment(app.story.StoryChildFragment instance) {
      // The story child view model gets a StoryRepository and a ByteRepository, both new. The
      // StoryRepository is separate from the one inside the shared StoryViewModel.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.story.StoryChildViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.StoryRepository(appDependencies.getApiService()), new app.remote.repository.ByteRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // SharedStoryViewModel is fetched from the activity store, so every story child in that
      // activity sees one.
      instance.sharedStoryViewModel = activityShared(instance, storyviewmodels.SharedStoryViewModel.class, () -> new storyviewmodels.SharedStoryViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // Also activity-shared, like the image and bytes story screens.
      instance.sharedStoryChildViewModel = sharedStoryChildViewModel(instance);
    }

    @Override
    public void injectImageStoryFragment(ui.imagestory.ImageStoryFragment instance) {
      // The image story view model gets its own ShareRepository in sixth position.
      FragmentMembersInjector.injectStartupViewModel(instance, new ui.imagestory.ImageStoryViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.ShareRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Activity-shared StoryViewModel, the same one the story child receives.
      instance.sharedStoryChildViewModel = sharedStoryChildViewModel(instance);
    }

    @Override
    public void inject(app.bytes2.BytesQuestionFragment instance) {
      // The bytes view model gets a ByteRepository around the API service.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.bytes2.ByteActivityViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.ByteRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Passed in through SessionWiring's static helpers, not by field assignment. The option list
      // starts empty.
      app.bytes2.SessionWiring.injectOptionAdapter(instance, new ui.options.OptionAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null));
      // Activity-shared StoryViewModel, handed over through SessionWiring.
      app.bytes2.SessionWiring.injectSharedStoryChildViewModel(instance, sharedStoryChildViewModel(instance));
    }

    @Override
    public void inject(app.share2.BytesImageFragment instance) {
      // Fresh view model from the five common values.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.share2.NoOpViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Activity-shared StoryViewModel.
      instance.sharedStoryChildViewModel = sharedStoryChildViewModel(instance);
      instance.glideHelper = appDependencies.getGlideHelper();
    }

    /** The story pages' events, shared by every story fragment of the activity. */
    private app.story.StoryViewModel sharedStoryChildViewModel(androidx.fragment.app.Fragment instance) {
      // The StoryRepository in the lambda is created only when the activity store has no
      // StoryViewModel yet, so later story fragments reuse the first one's repository.
      return activityShared(instance, app.story.StoryViewModel.class, () -> new app.story.StoryViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.StoryRepository(appDependencies.getApiService())));
    }

    @Override
    public void inject(app.player.ExoPlayerFragment instance) {
      // The player view model takes the component's video key repository and a new
      // VideoAccessRepository after the five common values.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.player.ExoPlayerViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          appDependencies.getVideoKeyRepository(), new app.remote.repository.VideoAccessRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // The rest are direct field writes from the component, plus one repository built here.
      instance.requestHeaders = appDependencies.getRequestHeaders();
      // A second VideoAccessRepository, separate from the one inside the view model.
      instance.videoRepository = new app.remote.repository.VideoAccessRepository(appDependencies.getApiService());
      // getVideoKeyRepository is called again here. Whether the field and the view model end up
      // holding one object depends on the component.
      instance.videoTokenRepository = appDependencies.getVideoKeyRepository();
      instance.exoPlayerCacheHelper = appDependencies.getVideoCacheManager();
    }

    @Override
    public void inject(app.player.VideoPlayerFragment instance) {
      // Fresh view model, then the component's lesson view model.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.player.VideoViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
    }

    @Override
    public void injectProCurriculumFeaturesFragment(ui.procurriculumfeatures.ProCurriculumFeaturesFragment instance) {
      // The features view model gets a CommodityRepository around the API service.
      FragmentMembersInjector.injectStartupViewModel(instance, new ui.procurriculumfeatures.ProCurriculumFeaturesViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.CommodityRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      // Two adapters, one for highlights and one for features, each starting empty and bound to
      // the lifecycle.
      instance.highlightsAdapter = new app.list.ItemSelectionAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.featuresAdapter = new app.imagecarousel.ImageListAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void inject(app.bottomsheet.GenericBottomSheet instance) {
      // The sheet's view model comes from the module's createSettingsViewModel, given the five
      // common values.
      instance.setViewModel(appModule.createSettingsViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
    }

    @Override
    public void inject(app.video.VideoSpeedDialog instance) {
      // The module's createStoreViewModel supplies the dialog's view model.
      instance.setViewModel(appModule.createStoreViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // The speed list starts empty, with a vertical manager after it.
      instance.videoSpeedAdapter = new app.speed.SpeedAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void insert(app.faq.FaqDialogFragment instance) {
      // The module's createUserViewModel supplies the FAQ dialog's view model, then an empty FAQ
      // adapter is set.
      instance.setViewModel(appModule.createUserViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      instance.faqAdapter = new app.faq2.FaqAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
    }

    @Override
    public void injectStreamFragment(app.curriculum.stream.StreamFragment instance) {
      // The stream view model gets a lesson progress and a current date repository, both new
      // around the API service.
      FragmentMembersInjector.injectStartupViewModel(instance, new app.curriculum.stream.StreamViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(),
          new app.remote.repository.LessonProgressRepository(appDependencies.getApiService()), new app.remote.repository.CurrentDateRepository(appDependencies.getApiService())));
      FragmentMembersInjector.injectLessonViewModel(instance, appDependencies.getLessonViewModel());
      instance.milestoneAdapter = new app.milestone.MilestoneAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      // The item adapter starts with an empty list and eleven nulls.
      instance.streamItemAdapter = new app.stream.StreamModuleAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null, null, null, null, null, null, null, null, null, null, null);
      instance.streamTitleAdapter = new app.feature.stream.StreamAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      // One vertical manager for modules, then two horizontal non-reversed managers for milestones
      // and titles, one per list.
      instance.moduleLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
      instance.milestoneLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false);
      instance.streamTitleLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false);
      // streamCardAdapter receives a new DualStoreViewModel built from the five common values.
      instance.streamCardAdapter = new app.alertdialog.DualStoreViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository());
      // The same LoadingViewModel key that LanraFenFragment uses, so both screens in one activity
      // share the instance.
      instance.sharedStreamViewModel = activityShared(instance, app.viewmodel4.LoadingViewModel.class, () -> new app.viewmodel4.LoadingViewModel(
          appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      // Read from the component on each injection.
      instance.currentlySubjectLearningHelper = appDependencies.getCurrentlySubjectLearningHelper();
    }

    @Override
    public void injectVideoQualityDialog(app.video.quality.VideoQualityDialog instance) {
      // The module's createBadgeViewModel supplies the view model, then an empty quality list and
      // its vertical manager are set.
      instance.setViewModel(appModule.createBadgeViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      instance.videoQualityAdapter = new app.videoquality.VideoQualityAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void inject(app.ui.language.LanguagePickerDialog instance) {
      // The module's createProgressViewModel supplies the view model. The language list starts
      // empty.
      instance.setViewModel(appModule.createProgressViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository()));
      instance.languageAdapter = new app.itemselection.ItemSelectionAdapter(instance.getLifecycle(), new java.util.ArrayList<>(), null);
      instance.linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(instance.requireContext());
    }

    @Override
    public void injectOnlinePaymentDialog(com.fendavo.ui.k8courses.OnlinePaymentDialog instance) {
      // Same constructor and argument order as in injectK8CoursesFragment, but set through the
      // dialog's setter and built here, so the dialog and the courses screen each hold their own
      // CohortViewModel.
      instance.setViewModel(new app.cohort.CohortViewModel(appDependencies.getNetworkHelper(), appDependencies.getEventLogger(), appDependencies.getUserRepository(),
          new app.remote.repository.ProfileRepository(appDependencies.getApiService()), appDependencies.getAppConfig(), appDependencies.getAppMetricsRepository(), new app.remote.repository.StreakRepository(appDependencies.getApiService())));
    }
  }
}
